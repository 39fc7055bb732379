/*
 * Shows the channel-1 job list as a divided vertical list and opens JzxqActivity with the tapped
 * job's id. initView creates MyAdapter with no data, registers the click handler and calls
 * initDate. The reply appends items to workListBeans, hands that list to the adapter, and only
 * then attaches the adapter to the RecyclerView. The click handler reads workListBeans by adapter
 * position, relying on setNewData having received that same list. Clicks by a logged-in user also
 * post a view record through recordView.
 */
package com.lanbemex.jz.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.lanbemex.jz.bean.SpeacClickBean;
import com.lanbemex.jz.bean.WorkListBean;
import com.lanbemex.jz.bean.WorkListReturnBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.util.MTitle;
import krt.wid.util.MToast;
import krt.wid.util.ParseJsonUtil;

public class Type2Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mTitle)
    MTitle mTitle;
    @BindView(R.id.tab_ban)
    Banner tabBan;
    List<WorkListBean.DataBean> workListBeans = new ArrayList<>();
    @BindView(R.id.type_null)
    LinearLayout typeNull;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.type_has_date)
    RelativeLayout typeHasDate;
    /**
     * Created empty in initView and filled by setNewData after the first successful non-empty
     * request.
     */
    private MyAdapter mAdapter;
    private String title;

    @Override
    public int bindLayout() {
        return R.layout.activity_type2;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Passing null gives the adapter no items until setNewData is called.
        mAdapter = new MyAdapter(null);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshing(false);
        // Paging is off because one request returns up to 10000 items.
        mAdapter.setEnableLoadMore(false);
        initDate();
        // Registered after initDate returns. The request completes asynchronously, so the listener
        // is in place before any row can appear.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches open the detail screen; logged-in users also trigger recordView
                // without waiting for its reply.
                if (spUtil.isLogin()) {
                    recordView(spUtil.getUserId(), workListBeans.get(position).getId());
                    startActivity(new Intent(Type2Activity.this, JzxqActivity.class)
                            .putExtra("id", workListBeans.get(position).getId()));
                } else {
                    startActivity(new Intent(Type2Activity.this, JzxqActivity.class)
                            .putExtra("id", workListBeans.get(position).getId()));
                }
            }
        });
    }

    private void initDate() {
        WorkListReturnBean workListReturnBean = new WorkListReturnBean();
        workListReturnBean.setChannelId(1);
        workListReturnBean.setPage(1);
        workListReturnBean.setLimit(10000);
        String json = ParseJsonUtil.toJson(workListReturnBean);
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=GetCommonListByJson")
                .upJson(json)
                .execute(new MCallBack<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WorkListBean workListBean = ParseJsonUtil.getBean(response.body(), WorkListBean.class);
                        // Code 1 is taken as success; any other code shows the msg text as a
                        // toast.
                        if (workListBean.getCode() == 1) {
                            // An empty result shows typeNull and hides the list container; the
                            // adapter stays unattached.
                            if (workListBean.getData().size() == 0) {
                                typeNull.setVisibility(View.VISIBLE);
                                typeHasDate.setVisibility(View.GONE);
                            } else {
                                typeNull.setVisibility(View.GONE);
                                typeHasDate.setVisibility(View.VISIBLE);
                                Log.w("请求数据", JSON.toJSONString(workListBean));
                                // Items are appended to the existing list, each stamped via
                                // setPostion with its index in this reply, e.g. the first gets 0.
                                for (int i = 0; i < workListBean.getData().size(); i++) {
                                    workListBean.getData().get(i).setPostion(i);
                                    workListBeans.add(workListBean.getData().get(i));
                                }
                                // The adapter receives the same list instance the click handler
                                // indexes. It is attached only now, so the RecyclerView shows
                                // nothing before the first non-empty success.
                                mAdapter.setNewData(workListBeans);
                                recyclerView.setAdapter(mAdapter);
                            }
                        } else {
                            MToast.showToast(Type2Activity.this, workListBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Only stops the spinner; no new request is made, so the list stays as first loaded.
        swipeLayout.setRefreshing(false);
    }

    /**
     * Binds each job row with item_ms shown and the title without a prefix. Salary and pay unit go
     * in separate views, head count is followed by 人, and the company is shown.
     */
    public class MyAdapter extends BaseQuickAdapter<WorkListBean.DataBean, BaseViewHolder> {

        public MyAdapter(List<WorkListBean.DataBean> data) {
            super(R.layout.item_x_wntj, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkListBean.DataBean item) {
            helper.getView(R.id.item_ms).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_title, item.getTitle());
            // Concatenating with an empty string passes a String to setText, whatever type the
            // getter returns.
            helper.setText(R.id.item_price, item.getSalary() + "");
            helper.setText(R.id.item_dw, item.getPayUnit() + "");
            helper.setText(R.id.item_gzsj, item.getNum() + "人");
            helper.setText(R.id.item_gs, item.getCompany());
        }
    }


    /**
     * Posts channel 4 with the user id and job id, as the list screen does; the response is only
     * logged.
     */
    private void recordView(int userId, int jobId) {
        SpeacClickBean speacClickBean = new SpeacClickBean();
        speacClickBean.setChannelId(4);
        speacClickBean.setId(userId);
        speacClickBean.setJobId(jobId);

        String json = ParseJsonUtil.toJson(speacClickBean);
        Log.w("json", json);
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=UpdateOrderByJson")
                .upJson(json)
                .execute(new MCallBack<String>(this, false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.w("扣费成功！", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}
