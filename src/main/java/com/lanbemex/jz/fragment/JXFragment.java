/*
 * Builds a home tab with an image banner, a horizontal strip that asks for three job entries and a
 * vertical list that asks for twenty, both from the same list request with channel 1 and page 1.
 * initView sets up the banner and then fires the two POST requests, which are asynchronous and
 * independent. Each success callback replaces its list field with the returned items, stamps each
 * with its index, and only then creates the adapter, so no adapter exists until data arrives.
 * Tapping an item opens the detail activity with the job id, and posts a view record first when
 * the user is logged in.
 */
package com.lanbemex.jz.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.activity.JzxqActivity;
import com.lanbemex.jz.activity.Type1Activity;
import com.lanbemex.jz.activity.Type2Activity;
import com.lanbemex.jz.activity.UserHttpsActivity;
import com.lanbemex.jz.adapter.ImageAdapter;
import com.lanbemex.jz.adapter.SJrbzAdpater;
import com.lanbemex.jz.adapter.SyJxAdpater;
import com.lanbemex.jz.base.BaseFragment;
import com.lanbemex.jz.bean.DateBean;
import com.lanbemex.jz.bean.SpeacClickBean;
import com.lanbemex.jz.bean.WorkListBean;
import com.lanbemex.jz.bean.WorkListReturnBean;
import com.lanbemex.jz.view.MyDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.util.MToast;
import krt.wid.util.ParseJsonUtil;

public class JXFragment extends BaseFragment {



    @BindView(R.id.tab_ban)
    Banner tabBan;
    @BindView(R.id.rjjz)
    ImageView rjjz;
    @BindView(R.id.qszq)
    ImageView qszq;
    @BindView(R.id.main_bwbz)
    LinearLayout mainBwbz;
    @BindView(R.id.main_jskz)
    LinearLayout mainJskz;
    @BindView(R.id.main_xrbz)
    LinearLayout mainXrbz;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.lay_qyzz)
    LinearLayout layQyzz;
    @BindView(R.id.lay_rm)
    LinearLayout layRm;


    /**
     * Adapter for the horizontal strip; it stays null until initDate's request succeeds and
     * initAdapter runs.
     */
    private SJrbzAdpater typeWorkAdpater;

    /**
     * Backs the horizontal strip and the banner taps. It starts empty and each successful response
     * replaces it with a new list rather than adding to it, so click handlers read this field at
     * tap time.
     */
    List<WorkListBean.DataBean> workListBeans = new ArrayList<>();
    /**
     * Backs the vertical list and is filled by initDate1 in the same way as workListBeans.
     */
    List<WorkListBean.DataBean> workListBeans1 = new ArrayList<>();
    private SyJxAdpater typeWorkAdpater1;

    // 返回布局ID
    @Override
    public int bindLayout() {
        return R.layout.fragment_jx;
    }

    // 初始化控件
    @Override
    public void initView(View view) {
        // The banner comes first and does not wait for data, because its click handler checks
        // workListBeans only when a slide is tapped.
        initBanner();
        initDate();
        // The vertical list gets its layout manager and dividers here, while the horizontal list
        // gets its layout manager inside initAdapter after its data arrives.
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView1.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        initDate1();

    }

    // 加载数据
    @Override
    public void loadData() {

    }

    @OnClick({R.id.rjjz, R.id.qszq, R.id.lay_qyzz,R.id.lay_rm})
    public void onClick(View view) {
        // Two of the four targets pass a title extra to Type1Activity, one passes a title to
        // Type2Activity, and lay_rm starts Type1Activity with no extra at all.
        switch (view.getId()) {
            case R.id.rjjz:
                startActivity(new Intent(getActivity(),Type1Activity.class).putExtra("title","企业直招"));
                break;
            case R.id.qszq:
                startActivity(new Intent(getActivity(),Type1Activity.class).putExtra("title","热门招聘"));
                break;
            case R.id.lay_qyzz:
                startActivity(new Intent(getContext(), Type2Activity.class).putExtra("title","企业直招"));
                break;
            case R.id.lay_rm:
                startActivity(new Intent(getContext(), Type1Activity.class));
                break;

        }
    }


    private void initAdapter() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        Log.w("workListBeans", JSON.toJSONString(workListBeans));
        // The adapter receives the list instance that onSuccess has just built, so the adapter and
        // the click handler below index the same items.
        typeWorkAdpater = new SJrbzAdpater(workListBeans);
        recyclerView.setAdapter(typeWorkAdpater);
        typeWorkAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN); //设置加载动画
        typeWorkAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Logged-in taps send the view record and open the detail page straight away
                // without waiting for that request, and both branches pass the same job id.
                if (spUtil.isLogin()) {
                    recordView(spUtil.getUserId(), workListBeans.get(position).getId());
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
                } else {
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
                }

            }
        });
    }


    /**
     * 数据
     */
    private void initDate() {
        // Request body for the horizontal strip: channel 1, first page, limit of three items.
        WorkListReturnBean returnBean = new WorkListReturnBean();
        returnBean.setChannelId(1);
        returnBean.setPage(1);
        returnBean.setLimit(3);
        String json = ParseJsonUtil.toJson(returnBean);
        Log.w("json", json);
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=GetCommonListByJson")
                .upJson(json)
                .execute(new MCallBack<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WorkListBean bean = ParseJsonUtil.getBean(response.body(), WorkListBean.class);
                        // A code of 1 counts as success, and any other code shows a failure toast
                        // and leaves the list and adapter unchanged.
                        if (bean.getCode() == 1) {
                            Log.w("请求数据", JSON.toJSONString(bean));
                            // The loop stamps item i with position i, so three returned items get
                            // 0, 1 and 2 before being copied into the new list.
                            workListBeans = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                bean.getData().get(i).setPostion(i);
                                workListBeans.add(bean.getData().get(i));
                            }
                            // initAdapter is called only after the list is complete, so the
                            // adapter never sees a partly filled list.
                            initAdapter();
                        } else {
                            MToast.showToast(getActivity(),"数据查询失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }


    private void initAdapter1() {


        Log.w("workListBeans", JSON.toJSONString(workListBeans1));

        typeWorkAdpater1 = new SyJxAdpater(workListBeans1);

        recyclerView1.setAdapter(typeWorkAdpater1);

        // The no-argument call is followed by one that passes SCALEIN, which sets the animation
        // the list uses.
        typeWorkAdpater1.openLoadAnimation();
        typeWorkAdpater1.openLoadAnimation(BaseQuickAdapter.SCALEIN); //设置加载动画
        typeWorkAdpater1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same flow as the horizontal strip, but it indexes workListBeans1, whose
                // positions match this adapter.
                if (spUtil.isLogin()) {
                    recordView(spUtil.getUserId(), workListBeans1.get(position).getId());
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans1.get(position).getId()));
                } else {
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans1.get(position).getId()));
                }


            }
        });
    }


    /**
     * 数据
     */
    private void initDate1() {
        // Same request as initDate except that the limit is 20, which fills the vertical list.
        WorkListReturnBean returnBean = new WorkListReturnBean();
        returnBean.setChannelId(1);
        returnBean.setPage(1);
        returnBean.setLimit(20);
        String json = ParseJsonUtil.toJson(returnBean);
        Log.w("json", json);
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=GetCommonListByJson")
                .upJson(json)
                .execute(new MCallBack<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WorkListBean bean = ParseJsonUtil.getBean(response.body(), WorkListBean.class);
                        if (bean.getCode() == 1) {

                            Log.w("请求数据", JSON.toJSONString(bean));
                            // Replaced and stamped the same way as workListBeans, then handed to
                            // initAdapter1.
                            workListBeans1 = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                bean.getData().get(i).setPostion(i);
                                workListBeans1.add(bean.getData().get(i));
                            }
                            initAdapter1();
                        } else {
                            MToast.showToast(getActivity(),"数据查询失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Posts a view record with channel 4, with the user id carried in the id field and the job id
     * alongside it. The success callback is empty, so the response is not checked.
     */
    private void recordView(int userid, int jobid) {

        SpeacClickBean bean = new SpeacClickBean();
        bean.setChannelId(4);
        bean.setId(userid);
        bean.setJobId(jobid);
        String json = ParseJsonUtil.toJson(bean);
        Log.w("json", json);
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=UpdateOrderByJson")
                .upJson(json)
                .execute(new MCallBack<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * 用户须知
     */

    private void showNoticeDialog() {
        //dialog布局
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.user_mast_know1, null);


        //构建dialog
        final MyDialog builder = new MyDialog(getContext(), 0, 0, itemView, R.style.MyDialog);
        // Because the dialog cannot be cancelled from outside or with the back key, the user has
        // to close it with one of its two buttons.
        builder.setCancelable(false);//点击外部或按返回键不能取消

        Button cancle = itemView.findViewById(R.id.btn_no_xian_ss);//取消按钮
        Button ok = itemView.findViewById(R.id.btn_yes_xiaxian_ss);//确定按钮
        TextView userHttp = itemView.findViewById(R.id.user_http);
        TextView userHide = itemView.findViewById(R.id.user_hide);
        //点击事件
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();


            }
        });


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button saves the read flag as 1, while the cancel button just
                // closes the dialog.
                spUtil.setisRead(1);
                builder.dismiss();
            }
        });

        userHttp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links open UserHttpsActivity, and the tag extra, 1 here and 2 below, tells
                // that activity which page to show.
                startActivity(new Intent(getContext(), UserHttpsActivity.class).putExtra("tag", 1));
            }
        });
        userHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), UserHttpsActivity.class).putExtra("tag", 2));
            }
        });

        builder.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    List<View> views = new ArrayList<>();

    private void initBanner() {
        List<DateBean> list = new ArrayList<>();
        DateBean dateBean1 = new DateBean();
        // Both slides use the same local image, so the banner always holds two entries whatever
        // the request returns.
        dateBean1.setImageRes(R.mipmap.banner);
        DateBean dateBean2 = new DateBean();
        dateBean2.setImageRes(R.mipmap.banner);
        list.add(dateBean1);
        list.add(dateBean2);
        ImageAdapter adapter = new ImageAdapter(list);

        // Registering the activity as a lifecycle observer ties the banner to the activity's
        // lifecycle. The chain also rounds the corners by 15 and adds a circle indicator before
        // starting.
        tabBan.addBannerLifecycleObserver(getActivity()).setAdapter(adapter)
                .setBannerRound(15f)
                .setIndicator(new CircleIndicator(getContext()))
                .start();

        adapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Slide positions map onto workListBeans by index, and this guard skips taps that
                // have no matching item. For example, if the list is still empty or holds one
                // item, tapping slide 1 does nothing.
                if (position < workListBeans.size()) {
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
                }
            }
        });
    }
}
