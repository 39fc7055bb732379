/*
 * Shows the stored user's job list in a swipe-to-refresh RecyclerView. initView sets up the list
 * and calls initDate, which posts a JSON query carrying the stored user id. On a success code,
 * onSuccess either shows the empty layout, or copies the rows into a new workListBeans and calls
 * initAdapter to wrap that list in a fresh SImg1Adpater. A row tap reads the job id from
 * workListBeans, so that list and the adapter must stay in step. Analytics sessions follow
 * onResume and onPause.
 */
package com.lanbemex.jz.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;
import com.lanbemex.jz.bean.CollectBean;
import com.lanbemex.jz.bean.WorkListBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.util.MTitle;
import krt.wid.util.MToast;
import krt.wid.util.ParseJsonUtil;

public class YBaomingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mTitle)
    MTitle mTitle;

    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.type_has_date)
    RelativeLayout typeHasDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Backing list handed to SImg1Adpater; each answer replaces it with a new list, and initAdapter
     * then builds a new adapter around that list.
     */
    List<WorkListBean.DataBean> workListBeans;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;


    /**
     * Replaced by a new instance on every non-empty answer, and null until the first such answer
     * arrives.
     */
    private SImg1Adpater typeWorkAdpater;

    @Override
    public int bindLayout() {
        return R.layout.activity_ybaoming;
    }

    @Override
    public void initView() {
        MobclickAgent.setSessionContinueMillis(1000);
        workListBeans = new ArrayList<>();

        MobclickAgent.setSessionContinueMillis(3 * 1000);
        // No adapter is attached here; initAdapter attaches one, so the list stays empty until the
        // first non-empty answer.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initDate();

        // The spinner is cleared right after initDate is called, not when the answer arrives. The
        // request may still be running when the spinner and the toast disappear and appear.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms before reloading, showing a long toast and stopping the spinner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initDate();
                        Toast.makeText(YBaomingActivity.this, "微云小管家已经刷新完毕！", Toast.LENGTH_LONG).show();
                        swipeLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });

    }

    /**
     * Builds a fresh adapter over the current workListBeans on each call, so clicks index into the
     * same list the adapter shows. It also clears the spinner and turns load-more off, since
     * initDate asks for a single page of up to 10000 rows.
     */
    private void initAdapter() {
        typeWorkAdpater = new SImg1Adpater(workListBeans);
        recyclerView.setAdapter(typeWorkAdpater);
        typeWorkAdpater.openLoadAnimation();
        // The SCALEIN type sets which animation the call above enabled.
        typeWorkAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        typeWorkAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (spUtil.isLogin()) {
                    // position matches the index in workListBeans because the adapter was built on
                    // that same list.
                    startActivity(new Intent(YBaomingActivity.this, JzxqActivity.class).putExtra("id", workListBeans.get(position).getJobId()));
                } else {
                    startActivity(new Intent(YBaomingActivity.this, JzxqActivity.class).putExtra("id", workListBeans.get(position).getJobId()));
                }

            }
        });
        swipeLayout.setRefreshing(false);
        typeWorkAdpater.setEnableLoadMore(false);
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(typeWorkAdpater);
    }


    /**
     * Asks for page 1 with a limit of 10000 rows on channel 6, filtered by the stored user id, and
     * sends the result through OkGo as a JSON body.
     */
    private void initDate() {
        CollectBean collectBean = new CollectBean();
        collectBean.setChannelId(6);
        collectBean.setPage(1);
        collectBean.setLimit(10000);
        collectBean.setSearchParams(new CollectBean.SearchParamsBean());

        // Relies on the params object set on the line above.
        collectBean.getSearchParams().setUserId(spUtil.getUserId());

        String json = ParseJsonUtil.toJson(collectBean);
        Log.w("bm", json);
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=GetCommonListByJson")
                .upJson(json)
                .execute(new MCallBack<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WorkListBean workListBean = ParseJsonUtil.getBean(response.body(), WorkListBean.class);
                        // Only code 1 counts as success; any other code shows the server's message
                        // as a toast and leaves the list as it was.
                        if (workListBean.getCode() == 1) {

                            // An empty result shows layout and hides typeHasDate, but keeps the
                            // old adapter and does not stop the spinner.
                            if (workListBean.getData().size() == 0) {
                                layout.setVisibility(View.VISIBLE);
                                typeHasDate.setVisibility(View.GONE);
                            } else {
                                layout.setVisibility(View.GONE);
                                typeHasDate.setVisibility(View.VISIBLE);
                                Log.w("请求数据", JSON.toJSONString(workListBean));
                                // A new list is built rather than clearing the old one, so the old
                                // adapter keeps its rows until initAdapter replaces it.
                                workListBeans = new ArrayList<>();
                                for (int i = 0; i < workListBean.getData().size(); i++) {
                                    // Each row gets its index in this response, 0 to size-1,
                                    // before it is added to the new workListBeans.
                                    workListBean.getData().get(i).setPostion(i);
                                    workListBeans.add(workListBean.getData().get(i));
                                }

                                initAdapter();
                            }

                        } else {
                            //返回结果为错误时，提示失败
                            MToast.showToast(YBaomingActivity.this, workListBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Binds each row's title, pay type, salary joined to pay unit, and company into item_baoming,
     * keeping no state of its own.
     */
    public class SImg1Adpater extends BaseQuickAdapter<WorkListBean.DataBean, BaseViewHolder> {

        public SImg1Adpater(List<WorkListBean.DataBean>
                                    data) {
            super(R.layout.item_baoming, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkListBean.DataBean item) {

            helper.setText(R.id.item_title, item.getTitle());

            helper.setText(R.id.item_ms, item.getPayType());
            // Salary and pay unit are joined with no separator.
            helper.setText(R.id.item_price, item.getSalary() + item.getPayUnit());
            helper.setText(R.id.item_gs, item.getCompany());


        }


    }

    @Override
    public void onRefresh() {
        // Same reload as the swipe handler, but the spinner is cleared here without the one-second
        // delay.
        initDate();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause so the analytics library can time this screen's session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
