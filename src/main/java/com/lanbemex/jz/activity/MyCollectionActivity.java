/*
 * Shows a pull-to-refresh list of entries fetched for the current user id, and lets the user open
 * an entry or delete it. initDate posts a JSON query and, on success, copies the results into
 * workListBeans and builds a new adapter through initAdapter. An empty or failed result hides the
 * list and shows the shoucangNull placeholder. Item clicks open JzxqActivity with the entry's job
 * id, and the delete child view calls deleteCollection, which posts a removal and then updates
 * workListBeans and the placeholder in place. Adapter positions are used as indexes into
 * workListBeans, so that list must stay in the order the adapter shows.
 */
package com.lanbemex.jz.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.adapter.CollectWorkAdpater;
import com.lanbemex.jz.base.BaseActivity;
import com.lanbemex.jz.bean.CodeBean;
import com.lanbemex.jz.bean.CollectBean;
import com.lanbemex.jz.bean.CollertionBean;
import com.lanbemex.jz.bean.DelecltBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.util.MToast;
import krt.wid.util.ParseJsonUtil;

//我的收藏
public class MyCollectionActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener , SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.shoucang_null)
    LinearLayout shoucangNull;

    /**
     * Rebuilt on every successful non-empty load, so the listeners set in initAdapter are attached
     * again to each new instance.
     */
    private CollectWorkAdpater typeWorkAdpater;
    /**
     * Item-click and child-click positions index into this list, and deleteCollection removes from
     * it before notifying the adapter.
     */
    List<CollertionBean.DataBean> workListBeans=new ArrayList<>();
    /**
     * Holds the last parsed query response and is assigned only in initDate's success callback.
     */
    CollertionBean appBean;
    @Override
    public int bindLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView() {
        // Passes 1000 ms to Umeng as the session continuation interval before onResume starts
        // tracking.
        MobclickAgent.setSessionContinueMillis(1000);       //设置统计时长关键代码
        // The layout manager must be in place before initDate's callback attaches an adapter.
        initRecyclerView();
        initDate();

        // A SwipeRefreshLayout keeps only one refresh listener, so this one replaces the activity
        // listener registered in initRecyclerView. Swipes therefore run this delayed reload.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the main thread, so the Runnable runs on the UI thread
                // after 1000 ms.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The toast and the spinner stop follow as soon as the request is sent,
                        // not when its response arrives.
                        initDate();
                        Toast.makeText(MyCollectionActivity.this, "微云小管家已经刷新完毕！", Toast.LENGTH_LONG).show();
                        swipeLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });

    }
    /**
     * Builds a fresh adapter over workListBeans and wires item clicks, the delete child click and
     * load-more. initDate calls it each time non-empty data arrives.
     */
    private void initAdapter() {
        Log.w("workListBeans", JSON.toJSONString(workListBeans));
        typeWorkAdpater = new CollectWorkAdpater(workListBeans);
        recyclerView.setAdapter(typeWorkAdpater);
        typeWorkAdpater.openLoadAnimation();
        typeWorkAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        typeWorkAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into workListBeans, so that list must match
                // what the adapter displays.
                startActivity(new Intent(MyCollectionActivity. this, JzxqActivity.class).putExtra("id",workListBeans.get(position).getJobId()));
            }
        });
        typeWorkAdpater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete view is handled; clicks on any other child view fall through
                // without action.
                switch (view.getId()){
                    case R.id.delect_shoucang:
                        deleteCollection(position);
                        break;
                }
            }
        });
        typeWorkAdpater.setOnLoadMoreListener(this, recyclerView);
        // Each query returns a single page of up to 10000 entries, and a list too short to fill
        // the screen does not trigger load-more.
        typeWorkAdpater.disableLoadMoreIfNotFullPage();
        // Load-more is requested when the last item comes into view.
        typeWorkAdpater.setPreLoadNumber(1);
    }
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off and a fixed size declared, adapter changes do not resize the
        // RecyclerView itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // Registers the activity as the refresh listener; initView replaces it right after this
        // method returns.
        swipeLayout.setOnRefreshListener(this);
    }



    @Override
    public void loadData() {

    }
    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Queries channel 11, page 1, with a limit of 10000 for the user id from spUtil, so all
     * entries come back in one page. A response with code 1 and at least one entry replaces
     * workListBeans with a new list and rebuilds the adapter. Code 1 with no entries, or any other
     * code, shows shoucangNull and hides the swipe layout. Errors go only to MCallBack's default
     * handling.
     */
    private void initDate() {
        CollectBean collectBean=new CollectBean();
        collectBean.setChannelId(11);
        collectBean.setPage(1);
        collectBean.setLimit(10000);
        collectBean.setSearchParams(new CollectBean.SearchParamsBean());
        collectBean.getSearchParams().setUserId(spUtil.getUserId());
        String json = ParseJsonUtil.toJson(collectBean);
        Log.w("json",json);
        OkGo.<String>post("https://api.example/app.ashx?action=GetCommonListByJson").upJson(json).execute(new MCallBack<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                appBean = ParseJsonUtil.getBean(response.body(), CollertionBean.class);
                // Code 1 is the success value; any other code is displayed as an empty result.
                if (appBean.getCode()==1){
                    if (appBean.getData().size()==0){
                        shoucangNull.setVisibility(View.VISIBLE);
                        swipeLayout.setVisibility(View.GONE);
                    }else {
                        shoucangNull.setVisibility(View.GONE);
                        swipeLayout.setVisibility(View.VISIBLE);
                        // A new list object replaces the old one, and initAdapter binds a new
                        // adapter to it instead of updating the current adapter.
                        workListBeans=new ArrayList<>();
                        for(int i=0;i<appBean.getData().size();i++){
                            workListBeans.add(appBean.getData().get(i));
                        }
                        initAdapter();
                    }
                }else {
                    shoucangNull.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Posts channel 7 with the entry's id, job id and user id, taken from workListBeans at the
     * clicked position. The entry is captured before the request is sent. On code 1 it is removed
     * from workListBeans, the placeholder is shown if nothing remains, and notifyDataSetChanged
     * redraws the whole list. Any other code shows a failure toast and leaves the list unchanged.
     */
    private void deleteCollection(int position) {
        CollertionBean.DataBean item=workListBeans.get(position);
        DelecltBean delecltBean=new DelecltBean();
        delecltBean.setChannelId(7);
        delecltBean.setId(item.getId());
        delecltBean.setJobId(item.getJobId());
        delecltBean.setUserId(item.getUserId());
        String json = ParseJsonUtil.toJson(delecltBean);
        Log.w("json",json);
        OkGo.<String>post("https://api.example/app.ashx?action=UpdateOrderByJson").upJson(json)
                .execute(new MCallBack<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CodeBean appBean = ParseJsonUtil.getBean(response.body(), CodeBean.class);
                        if (appBean.getCode()==1){
                            // Removal is by object (equals), not by position, so a shift in
                            // positions while the request was in flight does not remove a
                            // different entry.
                            workListBeans.remove(item);
                            if (workListBeans.size()==0){
                                shoucangNull.setVisibility(View.VISIBLE);
                                swipeLayout.setVisibility(View.GONE);
                            }else {
                                shoucangNull.setVisibility(View.GONE);
                                swipeLayout.setVisibility(View.VISIBLE);
                            }
                            typeWorkAdpater.notifyDataSetChanged();
                        }else {
                            MToast.showToast(MyCollectionActivity.this, "数据查询失败");
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }
    /**
     * Reloads and stops the spinner at once, without the delay used by initView's listener.
     */
    @Override
    public void onRefresh() {
        initDate();
        swipeLayout.setRefreshing(false);
    }

    /**
     * Paired with onPause so that Umeng can time how long this screen stays visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
