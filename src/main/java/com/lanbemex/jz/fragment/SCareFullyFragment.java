/*
 * Builds a screen with an image banner, two shortcut images and two job lists. Each list is filled
 * by its own POST to the same list endpoint. initView drives the setup: it starts the banner, then
 * for each RecyclerView it sets up the view and fires that list's request. A successful response
 * replaces the list's backing field, and only then is the adapter created and attached, so both
 * lists stay empty until data arrives. Tapping a row opens the detail screen with that row's id;
 * for a logged-in user a view record is posted as well.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.activity.JzxqActivity;
import com.lanbemex.jz.activity.Type1Activity;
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

public class SCareFullyFragment extends BaseFragment {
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

    /**
     * Recreated in initAdapter on every successful first-list response, each time wrapping the
     * then-current workListBeans.
     */
    private SJrbzAdpater typeWorkAdpater;
    /**
     * Starts empty, which keeps banner clicks inert until data arrives. onSuccess assigns a new
     * list here rather than clearing this one, and initAdapter then builds a fresh adapter around
     * it, so the adapter and the click handlers read the same list.
     */
    List<WorkListBean.DataBean> workListBeans = new ArrayList<>();
    /**
     * Same pattern as typeWorkAdpater, but for recyclerView1 and workListBeans1, which initDate1
     * fills with a larger page.
     */
    private SyJxAdpater typeWorkAdpater1;
    List<WorkListBean.DataBean> workListBeans1 = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.frag_care_full;
    }

    /**
     * Nothing is loaded here; every request starts from initView.
     */
    @Override
    public void loadData() {
    }


    /**
     * The two requests run independently, so either list may be filled first. A list that fails to
     * load keeps no adapter at all.
     */
    @Override
    public void initView(View view) {
        loadBbanner();
        initRecyclerView();
        initDate();
        initRecyclerView1();
        initDate1();
    }


    private void loadBbanner() {
        // Both banner entries use the same local image resource; no server data feeds the banner.
        List<DateBean> li = new ArrayList<>();
        DateBean d1 = new DateBean();
        d1.setImageRes(R.mipmap.banner);
        DateBean d2 = new DateBean();
        d2.setImageRes(R.mipmap.banner);
        li.add(d1);
        li.add(d2);
        // 设置数据
        ImageAdapter mImageAdapter = new ImageAdapter(li);
        // Ties the banner to the host activity's lifecycle. The 15 passed to setBannerRound is the
        // corner radius.
        tabBan.addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                .setAdapter(mImageAdapter)
                .setBannerRound(15)
                .setIndicator(new CircleIndicator(getContext()))
                .start();

        mImageAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The banner position indexes into the first job list, not into the banner data.
                // For example, tapping position 1 opens the job at workListBeans index 1. Before
                // the first request succeeds the list is empty, so the tap is ignored.
                if (position < workListBeans.size()) {
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
                }
            }
        });
    }


    /**
     * Both shortcut images open the same list screen; only the title extra passed to Type1Activity
     * differs.
     */
    @OnClick({R.id.rjjz, R.id.qszq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rjjz:
                startActivity(new Intent(getActivity(), Type1Activity.class).putExtra("title", "企业直招"));

                break;
            case R.id.qszq:
                startActivity(new Intent(getActivity(), Type1Activity.class).putExtra("title", "热门招聘"));

                break;
        }
    }


    private void initAdapter() {
        Log.w("workListBeans", JSON.toJSONString(workListBeans));
        typeWorkAdpater = new SJrbzAdpater(workListBeans);
        recyclerView.setAdapter(typeWorkAdpater);
        // The no-argument call switches the load animation on, and the next call picks the
        // scale-in style.
        typeWorkAdpater.openLoadAnimation();
        typeWorkAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        typeWorkAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches open the same detail screen with the tapped row's id. For a
                // logged-in user, recordView's asynchronous post is started first and is not
                // awaited.
                if (spUtil.isLogin()) {
                    recordView(spUtil.getUserId(), workListBeans.get(position).getId());
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));

                } else {
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list scrolls along with its parent container. Making it
        // non-focusable keeps it from taking focus when rows load.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
    }

    private void initDate() {
        WorkListReturnBean workListReturnBean = new WorkListReturnBean();
        // Asks for page 1 of channel 1 with a limit of 3, a short preview list.
        workListReturnBean.setChannelId(1);
        workListReturnBean.setPage(1);
        workListReturnBean.setLimit(3);
        String json = ParseJsonUtil.toJson(workListReturnBean);
        Log.w("json", json);
        OkGo.<String>post("https://service.example/app.ashx?action=GetCommonListByJson")
                .upJson(json)
                .execute(new MCallBack<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WorkListBean workListBean = ParseJsonUtil.getBean(response.body(), WorkListBean.class);
                        // Only code 1 counts as success. Any other code shows a failure toast and
                        // leaves the previous list and adapter untouched.
                        if (workListBean.getCode() == 1) {
                            Log.w("请求数据", JSON.toJSONString(workListBean));
                            workListBeans = new ArrayList<>();
                            for (int i = 0; i < workListBean.getData().size(); i++) {
                                // Each row is stamped with its index in the response before being
                                // copied; for example, the third item gets 2.
                                workListBean.getData().get(i).setPostion(i);
                                workListBeans.add(workListBean.getData().get(i));
                            }
                            // The adapter is only created here, once data exists; the RecyclerView
                            // has none before this.
                            initAdapter();
                        } else {
                            MToast.showToast(getActivity(), "数据查询失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Error handling is left to MCallBack, and the list keeps its current
                        // contents.
                        super.onError(response);

                    }
                });
    }


    private void initAdapter1() {
        Log.w("workListBeans", JSON.toJSONString(workListBeans1));
        typeWorkAdpater1 = new SyJxAdpater(workListBeans1);
        recyclerView1.setAdapter(typeWorkAdpater1);
        typeWorkAdpater1.openLoadAnimation();
        typeWorkAdpater1.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        typeWorkAdpater1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (spUtil.isLogin()) {
                    recordView(spUtil.getUserId(), workListBeans1.get(position).getId());
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans1.get(position).getId()));

                } else {
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans1.get(position).getId()));
                }
            }
        });

    }

    private void initRecyclerView1() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setFocusable(false);
    }

    private void initDate1() {
        WorkListReturnBean workListReturnBean = new WorkListReturnBean();
        workListReturnBean.setChannelId(1);
        workListReturnBean.setPage(1);
        // The same request as initDate except for a limit of 20, for the longer second list.
        workListReturnBean.setLimit(20);
        String json = ParseJsonUtil.toJson(workListReturnBean);
        Log.w("json", json);
        OkGo.<String>post("https://service.example/app.ashx?action=GetCommonListByJson")
                .upJson(json)
                .execute(new MCallBack<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WorkListBean workListBean = ParseJsonUtil.getBean(response.body(), WorkListBean.class);
                        // As in the first list, any code other than 1 only shows a toast.
                        if (workListBean.getCode() == 1) {
                            Log.w("请求数据", JSON.toJSONString(workListBean));
                            workListBeans1 = new ArrayList<>();
                            for (int i = 0; i < workListBean.getData().size(); i++) {
                                workListBean.getData().get(i).setPostion(i);
                                workListBeans1.add(workListBean.getData().get(i));
                            }
                            // Rebinds recyclerView1 to a new adapter around the freshly built
                            // workListBeans1.
                            initAdapter1();
                        } else {
                            MToast.showToast(getActivity(), "数据查询失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Posts a view record under channel 4. The user id goes into the bean's id field and the job
     * id into jobId. A successful response is ignored, and errors fall to MCallBack's default
     * handling.
     */
    private void recordView(int userid, int jobId) {
        SpeacClickBean work = new SpeacClickBean();
        work.setChannelId(4);
        work.setId(userid);
        work.setJobId(jobId);
        String jsonWork = ParseJsonUtil.toJson(work);
        Log.w("json", jsonWork);
        OkGo.<String>post("https://service.example/app.ashx?action=UpdateOrderByJson")
                .upJson(jsonWork)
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Builds a notice dialog marked non-cancelable, so only the no and yes buttons close it. The
     * yes button also stores a read flag of 1 through spUtil. The two text links open
     * UserHttpsActivity with tag 1 or tag 2 and leave the dialog open.
     */
    private void showNoticeDialog() {
        // 用户须知对话框
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_mast_know1, null);
        MyDialog builder = new MyDialog(getContext(), 0, 0, view, R.style.MyDialog);
        builder.setCancelable(false);
        Button btnNo = view.findViewById(R.id.btn_no_xian_ss);
        Button btnYes = view.findViewById(R.id.btn_yes_xiaxian_ss);
        TextView user_http = view.findViewById(R.id.user_http);
        TextView user_hide = view.findViewById(R.id.user_hide);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spUtil.setisRead(1);
                builder.dismiss();

            }
        });
        user_http.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), UserHttpsActivity.class).putExtra("tag",
                        1));
            }
        });
        user_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), UserHttpsActivity.class).putExtra("tag",
                        2));
            }
        });
        builder.show();


    }
}
