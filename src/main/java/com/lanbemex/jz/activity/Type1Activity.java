/*
 * Shows the channel-1 job list and lets the user open one item in JzxqActivity. initView wires the
 * swipe listener and calls initDate. On a non-empty success reply, initDate refills workListBeans
 * and calls initAdapter, which builds a fresh SImgAdpater over that list. Clicks read the item at
 * the adapter position from workListBeans, so the adapter and that field must hold the same list
 * instance; for a logged-in user, recordView first posts the user and job ids. Pull-to-refresh
 * repeats the fetch.
 */
package com.lanbemex.jz.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lanbemex.jz.util.SpUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.util.MTitle;
import krt.wid.util.MToast;
import krt.wid.util.ParseJsonUtil;

public class Type1Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mTitle)
    MTitle mTitle;
    @BindView(R.id.tab_ban)
    Banner tabBan;
    /**
     * Backs the adapter: initAdapter passes this very list to SImgAdpater, and the click handler
     * indexes it by adapter position.
     */
    List<WorkListBean.DataBean> workListBeans = new ArrayList<>();
    @BindView(R.id.type_null)
    LinearLayout typeNull;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.type_has_date)
    RelativeLayout typeHasDate;
    private SImgAdpater typeWorkAdpater;

    @Override
    public int bindLayout() {
        return R.layout.activity_type1;
    }

    @Override
    public void initView() {
        // No adapter is attached here; initAdapter sets one only once a non-empty list has
        // arrived.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setOnRefreshListener(this);
        initDate();
    }

    private void initAdapter() {
        // A new adapter is built on every successful non-empty load, so the click listener and
        // animation below are applied again each time.
        typeWorkAdpater = new SImgAdpater(workListBeans, this);

        recyclerView.setAdapter(typeWorkAdpater);
        typeWorkAdpater.openLoadAnimation();
        // The second call picks the scale-in animation for items as they appear.
        typeWorkAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        typeWorkAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches open the same detail screen with the job id. Only a logged-in user
                // also triggers recordView, which is fired without waiting for its reply.
                if (spUtil.isLogin()) {
                    recordView(spUtil.getUserId(), workListBeans.get(position).getId());
                    startActivity(new Intent(Type1Activity.this, JzxqActivity.class)
                            .putExtra("id", workListBeans.get(position).getId()));
                } else {
                    startActivity(new Intent(Type1Activity.this, JzxqActivity.class)
                            .putExtra("id", workListBeans.get(position).getId()));
                }
            }
        });
        // Stops any spinner left by a pull-to-refresh and turns off paging, since the whole list
        // arrives in one response.
        swipeLayout.setRefreshing(false);
        typeWorkAdpater.setEnableLoadMore(false);
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
    }

    private void initDate() {
        // Requests page 1 with a limit of 10000 on channel 1, so up to 10000 items come back as
        // one page.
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
                        // A code of 1 is taken as success; any other code shows the reply's msg as
                        // a toast and leaves the current list and adapter untouched.
                        if (workListBean.getCode() == 1) {
                            // An empty list swaps in the typeNull view and hides the list
                            // container without touching the adapter.
                            if (workListBean.getData().size() == 0) {
                                typeNull.setVisibility(View.VISIBLE);
                                typeHasDate.setVisibility(View.GONE);
                            } else {
                                typeNull.setVisibility(View.GONE);
                                typeHasDate.setVisibility(View.VISIBLE);
                                Log.w("请求数据", JSON.toJSONString(workListBean));
                                // A new list replaces the old one rather than appending, so a
                                // refresh does not duplicate items. Each item's setPostion
                                // receives its index in the reply, e.g. the third item gets 2.
                                workListBeans = new ArrayList<>();
                                for (int i = 0; i < workListBean.getData().size(); i++) {
                                    workListBean.getData().get(i).setPostion(i);
                                    workListBeans.add(workListBean.getData().get(i));
                                }
                                initAdapter();
                            }
                        } else {
                            MToast.showToast(Type1Activity.this, workListBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Posts the user id as id and the job id under channel 4; the reply is only logged.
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

    @Override
    public void loadData() {

    }


    @Override
    public void onRefresh() {
        // The spinner is cleared as soon as the request is queued rather than when it finishes;
        // initAdapter clears it again on success.
        initDate();
        swipeLayout.setRefreshing(false);
    }

    /**
     * Renders one job per row; the title prefix depends on the address stored in SpUtil.
     */
    public class SImgAdpater extends BaseQuickAdapter<WorkListBean.DataBean, BaseViewHolder> {
        private SpUtil spUtil = new SpUtil(mContext);
        private TextView item_ms;

        public SImgAdpater(List<WorkListBean.DataBean> data, Context context) {
            super(R.layout.item_x_wntj, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkListBean.DataBean item) {

            // The item_ms view is hidden on every row in this list.
            item_ms = helper.getView(R.id.item_ms);
            item_ms.setVisibility(View.GONE);

            String address = "";
            // An empty address or the literal 中国 gets the fixed 【火爆】 prefix.
            if (spUtil.getAddress().equals("") || spUtil.getAddress().equals("中国")) {
                helper.setText(R.id.item_title, "【火爆】" + item.getTitle());
            } else {
                // Only an address containing both 省 and 市 is parsed; any other address gets the
                // fixed prefix.
                if (spUtil.getAddress().indexOf("省") != -1 && spUtil.getAddress().indexOf("市") != -1) {
                    // Keeps the text between 省 and the first 市 and appends 市 again. For A省B市:
                    // substring(0, 3) gives A省B, substring(1) gives 省B, removing 省 leaves B, and
                    // the result is B市.
                    address = spUtil.getAddress().substring(0, spUtil.getAddress()
                            .indexOf("市"))
                            .substring(spUtil.getAddress().indexOf("省"))
                            .replace("省", "") + "市";
                    // Four of the seven entries are the parsed city, so Math.random() picks it
                    // with probability 4/7 and each of the three fixed labels with 1/7. The draw
                    // is repeated every time a row is bound, so a rebound row can change label.
                    String[] addressRandom = {address, address, address, address, "全国", "在家可做", "无限制"};
                    address = addressRandom[(int) (Math.random() * addressRandom.length)];
                    helper.setText(R.id.item_title, "【" + address + "】" + item.getTitle());
                } else {
                    helper.setText(R.id.item_title, "【火爆】" + item.getTitle());
                }
            }

            // Salary and pay unit are joined into item_price; item_gzsj shows the head count
            // followed by 人.
            helper.setText(R.id.item_price, item.getSalary() + item.getPayUnit());
            helper.setText(R.id.item_gzsj, item.getNum() + "人");
        }
    }
}
