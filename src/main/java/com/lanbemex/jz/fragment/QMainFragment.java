/*
 * Home screen of a job listing app. When the view is set up, it posts a JSON request for page 1 of
 * channel 1 (ten items), then fills the recycler with every returned item and a two-per-page
 * vertical marquee with the first four. Tapping a list row or marquee entry opens JzxqActivity
 * with the job id; for a logged-in user recordView first posts a view record, without waiting for
 * its reply. Four category tiles open Type1Activity or Type2Activity with a title. loadData shows
 * a blocking notice dialog whose buttons set the same first-open flag it checks.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dreamlive.upmarqueeview.UPMarqueeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.activity.JzxqActivity;
import com.lanbemex.jz.activity.Type2Activity;
import com.lanbemex.jz.activity.Type1Activity;
import com.lanbemex.jz.activity.UserHttpsActivity;
import com.lanbemex.jz.adapter.WNTJAdpater;
import com.lanbemex.jz.base.BaseFragment;
import com.lanbemex.jz.bean.SpeacClickBean;
import com.lanbemex.jz.bean.WorkListBean;
import com.lanbemex.jz.bean.WorkListReturnBean;
import com.lanbemex.jz.view.MyDialog;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.util.MGlideUtil;
import krt.wid.util.MToast;
import krt.wid.util.ParseJsonUtil;

public class QMainFragment extends BaseFragment {

    @BindView(R.id.lay_rm)
    LinearLayout layRm;

    @BindView(R.id.lay_qyzz)
    LinearLayout layQyzz;

    @BindView(R.id.lay_xyzp)
    LinearLayout layXyzp;

    @BindView(R.id.lay_cdpf)
    LinearLayout layCdpf;


    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView;
    @BindView(R.id.upview1)
    UPMarqueeView upview1;
    private MyAdapter myAdapter;

    /**
     * Pages of the marquee, one inflated item_upmqtextview layout per two jobs; setView clears and
     * refills it.
     */
    List<View> views = new ArrayList<>();
    /**
     * Full result of the last successful request; the row click listener indexes it by adapter
     * position, so it must stay the list the adapter was built on.
     */
    List<WorkListBean.DataBean> list = new ArrayList<>();
    /**
     * At most the first four results, used only to build the marquee.
     */
    List<WorkListBean.DataBean> fenyeList = new ArrayList<>();
    private WNTJAdpater typeWorkAdpater;

    @Override
    public void initView(View view) {
        // Set before any adapter is attached, since a RecyclerView lays out nothing without a
        // layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //加载数据
        initDate();


    }

    @Override
    public void loadData() {
        //进入app的时候加载 声明弹窗
        if (!spUtil.isFirstOpen())
            showNoticeDialog();

    }


    /**
     * Builds the request body, posts it, and on a reply with code 1 rebuilds both the list adapter
     * and the marquee; any other code only shows a toast.
     */
    private void initDate() {
        //请求数据
        //封装参数
        WorkListReturnBean bean = new WorkListReturnBean();
        bean.setChannelId(1);
        bean.setPage(1);
        bean.setLimit(10);
        // Serialised to JSON and sent as the request body by upJson.
        String reString = ParseJsonUtil.toJson(bean);

        OkGo.<String>post("https://app.jobs.example/app.ashx?action=GetCommonListByJson").upJson(reString)
                .execute(new MCallBack<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WorkListBean workListBean = ParseJsonUtil.getBean(response.body(), WorkListBean.class);
                        if (workListBean.getCode() == 1) {
                            //成功
                            Log.w("请求数据", JSON.toJSONString(workListBean));
                            // New lists are created rather than cleared, so an adapter built from
                            // an earlier response keeps its own data until initAdapter replaces
                            // it.
                            list = new ArrayList<>();
                            fenyeList = new ArrayList<>();
                            for (int i = 0; i < workListBean.getData().size(); i++) {
                                // Stores each item's index within the response on the item itself.
                                workListBean.getData().get(i).setPostion(i);
                                list.add(workListBean.getData().get(i));
                                // Indices 0 to 3 qualify, so a reply of 10 items gives fenyeList
                                // four entries and a reply of 2 gives two.
                                if (i <= 3) {
                                    fenyeList.add(workListBean.getData().get(i));
                                }
                            }
                            initAdapter();
                            // With an empty reply the marquee is left untouched rather than given
                            // zero pages.
                            if (fenyeList.size() > 0) {
                                setView(fenyeList);
                            }

                        } else {
                            MToast.showToast(getActivity(), "数据查询失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Error handling is left entirely to MCallBack; nothing is retried and the
                        // previous list stays shown.
                        super.onError(response);
                    }
                });
    }

    /**
     * Creates a new adapter over the current list each time a response arrives and wires row taps
     * to the detail screen.
     */
    private void initAdapter() {
        typeWorkAdpater = new WNTJAdpater(list, getActivity());
        typeWorkAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(typeWorkAdpater);
        typeWorkAdpater.openLoadAnimation();
        typeWorkAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //传入岗位id
                if (spUtil.isLogin()) {
                    try {
                        recordView(spUtil.getUserId(), list.get(position).getId());
                        startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", list.get(position).getId()).putExtra("IsOpen", 1));
                    } catch (Exception e) {
                        // Any exception while reading the item or starting the activity is logged
                        // and dropped, so the tap simply does nothing.
                        Log.w("e", e.getMessage());
                    }
                } else {
                    try {
                        startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", list.get(position).getId()).putExtra("IsOpen", 1));

                    } catch (Exception e) {
                        Log.w("e", e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Posts a channel 4 record pairing the user id with the job id; the reply body is ignored.
     */
    private void recordView(int userId, int jiazhiId) {

        SpeacClickBean s = new SpeacClickBean();
        s.setChannelId(4);
        s.setId(userId);
        s.setJobId(jiazhiId);
        String reString = ParseJsonUtil.toJson(s);

        Log.w("json", reString);
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=UpdateOrderByJson").upJson(reString)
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
     * The parameter shadows the field list, so the click listeners below read fenyeList, not the
     * full result.
     */
    private void setView(List<WorkListBean.DataBean> list) {

        // Each page stays for 5000 ms before flipping.
        upview1.setFlipInterval(5000);
        // Cleared so a second successful load replaces pages instead of appending to them.
        views.clear();
        // Steps by two, one page per pair: four items give pages (0,1) and (2,3).
        for (int i = 0; i < list.size(); i = i + 2) {

            LinearLayout inflate = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_upmqtextview, null);
            TextView tv_mq1 = inflate.findViewById(R.id.tv_mq1);
            TextView tv_mq2 = inflate.findViewById(R.id.tv_mq2);
            //左边监听
            int finalI = i;
            inflate.findViewById(R.id.tv_mq1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (spUtil.isLogin()) {
                        recordView(spUtil.getUserId(), list.get(finalI).getId());
                        // Unlike row taps, marquee taps send no IsOpen extra.
                        startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", list.get(finalI).getId()));
                    } else {
                        startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", list.get(finalI).getId()));
                    }

                }
            });
            //右边监听
            int finalI1 = i + 1;
            inflate.findViewById(R.id.tv_mq2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (spUtil.isLogin()) {
                        recordView(spUtil.getUserId(), list.get(finalI1).getId());
                        startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", list.get(finalI1).getId()));
                    } else {
                        startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", list.get(finalI1).getId()));
                    }
                }
            });

            tv_mq1.setText(list.get(i).getTitle() + "\n" + list.get(i).getSalary() + list.get(i).getPayType());
            // With an odd count the last page has one item: for three items the second page shows
            // item 2 and hides the right slot, so it cannot be tapped.
            if (list.size() > i + 1) {
                tv_mq2.setText(list.get(i + 1).getTitle() + "\n" + list.get(i + 1).getSalary() + list.get(i + 1).getPayType());
            } else {
                inflate.findViewById(R.id.tv_mq2).setVisibility(View.GONE);
            }

            views.add(inflate);


        }

        upview1.setViews(views);
    }

    private void initBanner() {


    }


    /**
     * Routes the four tile clicks; the three Type2Activity tiles differ only in the title extra.
     */
    @OnClick({R.id.lay_rm, R.id.lay_qyzz, R.id.lay_xyzp, R.id.lay_cdpf})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.lay_rm:
                Intent intent = new Intent(getContext(), Type1Activity.class);
                startActivity(intent);
                break;
            case R.id.lay_qyzz:
                Intent intent2 = new Intent(getContext(), Type2Activity.class).putExtra("title", "企业招聘");
                startActivity(intent2);
                break;
            case R.id.lay_xyzp:
                Intent intent3 = new Intent(getContext(), Type2Activity.class).putExtra("title", "校园招聘");
                startActivity(intent3);


                break;
            case R.id.lay_cdpf:
                Intent intent4 = new Intent(getContext(), Type2Activity.class).putExtra("title", "传单派发");
                startActivity(intent4);
                break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_main;
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels, returning 0 when that resource
     * id cannot be found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //声明对话框
    private void showNoticeDialog() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.user_mast_know1, null);
        final MyDialog dialog = new MyDialog(getContext(), 0, 0, view, R.style.MyDialog);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        //获取控件
        Button btn_no = view.findViewById(R.id.btn_no_xian_ss);
        Button btn_yes = view.findViewById(R.id.btn_yes_xiaxian_ss);
        TextView user_http = view.findViewById(R.id.user_http);
        TextView user_hide = view.findViewById(R.id.user_hide);


        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Declining leaves the first-open flag false, so loadData shows this dialog again
                // on the next launch, then exits the app.
                spUtil.setFirstOpen(false);
                spUtil.setisRead(1);
                dialog.dismiss();
                AppUtils.exitApp();
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting sets the flag true, so loadData stops showing the dialog.
                spUtil.setFirstOpen(true);
                spUtil.setisRead(1);
                dialog.dismiss();
            }
        });
        user_http.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag value, 1 here and 2 below, selects which document UserHttpsActivity
                // shows.
                startActivity(new Intent(getContext(), UserHttpsActivity.class).putExtra("tag", 1));
            }
        });
        user_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), UserHttpsActivity.class).putExtra("tag", 2));
            }
        });

        dialog.show();
    }

    /**
     * Row images for MyAdapter, looked up by adapter position.
     */
    private int[] icons = {
            R.mipmap.ic_home_empty,};


    /**
     * Binds each item_syqy row to the item's company name and an image from icons.
     */
    public class MyAdapter extends BaseQuickAdapter<WorkListBean.DataBean, BaseViewHolder> {


        public MyAdapter(List<WorkListBean.DataBean> data) {
            super(R.layout.item_syqy, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkListBean.DataBean item) {
            helper.setText(R.id.item_gs, item.getCompany());//公司名称

            ImageView iv = helper.getView(R.id.img);
            // The image is picked by the row's adapter position, not by the item's data.
            MGlideUtil.load(mContext, icons[helper.getAdapterPosition()], iv);
        }
    }


}
