/*
 * Shows the signed-in user's job list under a panel of shortcut entries, and routes each shortcut
 * tap to its screen. initView prepares the list's layout first and then sends the list request;
 * the callback switches between the empty and filled panels and rebuilds the adapter from
 * workListBeans, which item taps then read by position. onClick, wired through
 * MessageFragment_ViewBinding, sends most shortcuts to LoginActivity when spUtil reports no
 * session. getSwlx fetches a contact list and starts a chat intent only if checkApkExist finds the
 * target app installed.
 */
package com.lanbemex.jz.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.activity.JzBannerDetailActivity;
import com.lanbemex.jz.activity.LoginActivity;
import com.lanbemex.jz.activity.MessageActivity;
import com.lanbemex.jz.activity.NoMessageActivity;
import com.lanbemex.jz.activity.YBaomingActivity;
import com.lanbemex.jz.activity.YdaogangActivity;
import com.lanbemex.jz.activity.YluquActivity;
import com.lanbemex.jz.activity.YwanchengActivity;
import com.lanbemex.jz.adapter.MessageAdpater;
import com.lanbemex.jz.base.BaseFragment;
import com.lanbemex.jz.bean.BaomingReturnBean;
import com.lanbemex.jz.bean.CollectBean;
import com.lanbemex.jz.bean.SwLxBean;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.util.MToast;
import krt.wid.util.ParseJsonUtil;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.ly_wdtd)
    LinearLayout lyWdtd;
    @BindView(R.id.ly_skgw)
    LinearLayout lySkgw;
    @BindView(R.id.ly_zszp)
    LinearLayout lyZszp;
    @BindView(R.id.user_tz)
    ImageView userTz;
    @BindView(R.id.user_xttz)
    LinearLayout userXttz;
    @BindView(R.id.image_top)
    ImageView imageTop;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.topLine)
    RelativeLayout topLine;
    @BindView(R.id.user_gzyy)
    LinearLayout userGzyy;
    @BindView(R.id.user_lxzs)
    LinearLayout userLxzs;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.user_zxkf)
    LinearLayout userZxkf;
    @BindView(R.id.jz_must_know)
    TextView jzMustKnow;
    @BindView(R.id.recycler_view3)
    RecyclerView recyclerView;
    /**
     * initDate puts each answer's items in a new list, and item clicks index into it by adapter position.
     */
    List<BaomingReturnBean.DataBean> workListBeans = new ArrayList<>();
    /**
     * Stays null until the first non-empty answer arrives, and is replaced by a new adapter on
     * each later one.
     */
    private MessageAdpater typeWorkAdpater;
    @BindView(R.id.view_full)
    RelativeLayout viewFull;
    @BindView(R.id.view_null)
    LinearLayout viewNull;
    @BindView(R.id.ly_ywc)
    LinearLayout lyYwc;

    @Override
    public int bindLayout() {
        return R.layout.fragmet_message;
    }

    @Override
    public void initView(View view) {
        // Runs before initDate, so the list already has its layout manager and divider when the
        // answer's adapter is attached.
        initRecyclerView();
        initDate();
    }

    @Override
    public void loadData() {

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // by itself. A fixed size tells RecyclerView that adapter changes never change its own
        // size, and making it non-focusable keeps it from taking focus and pulling the parent's
        // scroll toward it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    private void initDate() {
        // The query asks for channel 6, page 1 and at most 100 rows, filtered by the stored user
        // id. It is serialized to JSON and posted as the raw request body.
        CollectBean bean = new CollectBean();
        bean.setChannelId(6);
        bean.setPage(1);
        bean.setLimit(100);
        bean.setSearchParams(new CollectBean.SearchParamsBean());
        bean.getSearchParams().setUserId(spUtil.getUserId());
        String s = ParseJsonUtil.toJson(bean);
        // The logged body includes the user id.
        Log.w("json", s);
        OkGo.<String>post("https://jobs.example/app.ashx?action=GetCommonListByJson")
                .upJson(s)
                .execute(new MCallBack<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only code 1 counts as success. Any other code shows a failure toast and
                        // leaves both panels as they were.
                        BaomingReturnBean bean = ParseJsonUtil.getBean(response.body(), BaomingReturnBean.class);
                        if (bean.getCode() == 1) {
                            // An empty data list shows only the empty panel and builds no adapter.
                            // For example, 3 items hide viewNull, show viewFull and produce a
                            // 3-row adapter.
                            if (bean.getData().size() == 0) {
                                viewNull.setVisibility(View.VISIBLE);
                                viewFull.setVisibility(View.GONE);
                            } else {
                                viewNull.setVisibility(View.GONE);
                                viewFull.setVisibility(View.VISIBLE);
                                // Each answer fills a new list, so a second call shows no
                                // duplicate entries.
                                workListBeans = new ArrayList<>();
                                for (int j = 0; j < bean.getData().size(); j++) {
                                    workListBeans.add(bean.getData().get(j));
                                }
                                initAdapter();
                            }
                        } else {
                            MToast.showToast(getActivity(), "请求失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only MCallBack's own error handling runs, so the panels and the list
                        // keep their earlier state.
                        super.onError(response);
                    }
                });
    }

    private void initAdapter() {
        // The adapter is built over the same list object that item clicks read. That keeps each
        // adapter position pointing at the matching entry in workListBeans.
        typeWorkAdpater = new MessageAdpater(workListBeans);
        recyclerView.setAdapter(typeWorkAdpater);
        typeWorkAdpater.openLoadAnimation();//开启默认动画
        typeWorkAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN);//设置动画
        typeWorkAdpater.setNewData(workListBeans);
        typeWorkAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry's contact type, contact content and job id go out as extras
                // "type", "lx" and "id" for MessageActivity.
                startActivity(new Intent(getContext(), MessageActivity.class).putExtra("type", workListBeans.get(position).getContactType()).putExtra("lx", workListBeans.get(position).getContactContent()).putExtra("id", workListBeans.get(position).getJobId()));
            }
        });
        typeWorkAdpater.setPreLoadNumber(1);
    }

    /**
     * 获取随机客服
     */
    private void getSwlx() {
        // Each contact value in the answer is copied into ks so that one can be chosen at random.
        // If the list is empty, a fixed contact is used instead.
        OkGo.<String>get("https://service.example/json.php?act=get_service")
                .execute(new MCallBack<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SwLxBean bean = ParseJsonUtil.getBean(response.body(), SwLxBean.class);
                        if (bean.getData().getList().size() > 0) {
                            String[] ks = new String[bean.getData().getList().size()];
                            for (int j = 0; j < bean.getData().getList().size(); j++) {
                                ks[j] = bean.getData().getList().get(j).getContact();
                            }
                            // In both branches, a failed install check only shows a toast and
                            // starts no intent.
                            if (checkApkExist(getActivity(), "com.tencent.mobileqq")) {
                                // Math.random() is in [0, 1), so the index runs from 0 to length -
                                // 1. For example, with 3 contacts a draw of 0.7 gives (int) 2.1,
                                // which is 2.
                                int i = (int) (Math.random() * ks.length);
                                // The chosen contact is placed in a custom URI scheme, and
                                // ACTION_VIEW leaves it to the installed app to handle.
                                Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + ks[i] + "&version=1");
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } else {
                                Toast.makeText(getContext(), "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (checkApkExist(getActivity(), "com.tencent.mobileqq")) {
                                Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001&version=1");
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } else {
                                Toast.makeText(getContext(), "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    @OnClick({R.id.jz_must_know, R.id.ly_wdtd, R.id.ly_skgw, R.id.ly_zszp, R.id.user_xttz, R.id.user_gzyy, R.id.user_lxzs, R.id.user_zxkf, R.id.ly_ywc})
    public void onClick(View view) {
        // Six of the nine ids need a session and open LoginActivity when spUtil.isLogin() is
        // false. jz_must_know opens its screen without a check, user_lxzs only shows a toast, and
        // user_zxkf only shows a dialog.
        switch (view.getId()) {
            case R.id.jz_must_know:
                startActivity(new Intent(getContext(), JzBannerDetailActivity.class));
                break;
            case R.id.ly_wdtd:
                if (spUtil.isLogin()) {
                    startActivity(new Intent(getContext(), YBaomingActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ly_skgw:
                if (spUtil.isLogin()) {
                    startActivity(new Intent(getContext(), YluquActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ly_zszp:
                if (spUtil.isLogin()) {
                    startActivity(new Intent(getContext(), YdaogangActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.user_xttz:
                if (spUtil.isLogin()) {
                    // Both message entries open NoMessageActivity and differ only in the "title"
                    // extra.
                    startActivity(new Intent(getContext(), NoMessageActivity.class).putExtra("title", "通知消息"));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.user_gzyy:
                if (spUtil.isLogin()) {
                    startActivity(new Intent(getContext(), NoMessageActivity.class).putExtra("title", "工作邀约"));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.user_lxzs:
                Toast.makeText(getActivity(), "此功能暂未开通,请耐心等待！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.user_zxkf:
                // The dialog only gives information: its one button dismisses it and starts
                // nothing.
                new AlertDialog.Builder(getContext())
                        .setTitle("在线客服")
                        .setMessage("如果您在使用我们产品遇到任何问题,请添加客服QQ:100000002及时反馈,获取帮助")
                        .setIcon(R.mipmap.logo)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.ly_ywc:
                if (spUtil.isLogin()) {
                    startActivity(new Intent(getContext(), YwanchengActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Returns false for a null or empty package name without asking the package manager. Otherwise
     * the lookup throwing NameNotFoundException means the package is not installed, even when a
     * removed package kept its data.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // Flag 0 requests no extra metadata, because only whether the lookup succeeds matters.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
