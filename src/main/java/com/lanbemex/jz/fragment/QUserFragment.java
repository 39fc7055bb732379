/*
 * Builds the account tab: a header with avatar, name and status shortcuts, plus a menu list whose
 * rows open collection, feedback, about, share, privacy and login screens. Which list and header
 * state appear depends on spUtil.isLogin(). initView picks the starting list, and onResume
 * rebuilds the header and list each time the fragment comes back, so a change in login state made
 * elsewhere shows on return. Header clicks and list clicks lead to the same destinations, and most
 * send a logged-out user to LoginActivity instead. logOut clears the stored session locally, while
 * cancelAccount asks the server to cancel the account and clears the session only after a success
 * code.
 */
package com.lanbemex.jz.fragment;

import android.content.Intent;
import android.content.res.Resources;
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

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.activity.AboutOurActivity;
import com.lanbemex.jz.activity.LoginActivity;
import com.lanbemex.jz.activity.MyCollectionActivity;
import com.lanbemex.jz.activity.OrderenActivity;
import com.lanbemex.jz.activity.UserHttpsActivity;
import com.lanbemex.jz.activity.YBaomingActivity;
import com.lanbemex.jz.activity.YdaogangActivity;
import com.lanbemex.jz.activity.YluquActivity;
import com.lanbemex.jz.activity.YwanchengActivity;
import com.lanbemex.jz.base.BaseFragment;
import com.lanbemex.jz.bean.CancellationBean;
import com.lanbemex.jz.bean.LoginReturnBean;
import com.lanbemex.jz.view.MyDialog;

import java.util.Arrays;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.util.MGlideUtil;
import krt.wid.util.MToast;
import krt.wid.util.ParseJsonUtil;

public class QUserFragment extends BaseFragment {

    /**
     * Every field marked with BindView is filled by QUserFragment_ViewBinding when the layout is
     * bound and is set back to null on unbind, so none may be used before binding or after
     * unbinding.
     */
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.xinxi)
    LinearLayout xinxi;
    @BindView(R.id.lay_sc)
    LinearLayout laySc;
    @BindView(R.id.lay_agent)
    LinearLayout layAgent;
    @BindView(R.id.lay_yszc)
    LinearLayout layYszc;
    @BindView(R.id.lay_teacher)
    LinearLayout layTeacher;
    @BindView(R.id.join_us)
    LinearLayout joinUs;
    @BindView(R.id.lay_set)
    LinearLayout laySet;
    @BindView(R.id.lay_exit)
    LinearLayout layExit;
    @BindView(R.id.ly_ybm)
    LinearLayout lyYbm;
    @BindView(R.id.ly_ylq)
    LinearLayout lyYlq;
    @BindView(R.id.ly_ydg)
    LinearLayout lyYdg;
    @BindView(R.id.ly_ywc)
    LinearLayout lyYwc;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created once in initView; onResume calls setNewData on it, so initView must run before the
     * first onResume.
     */
    private MAdapter mAdapter;

    /**
     * Icons are matched to rows by adapter position, so entry i belongs to title i; with seven
     * icons, no list handed to MAdapter may have more than seven rows.
     */
    private int[] icos = {R.mipmap.wd_13, R.mipmap.wd_07, R.mipmap.wd_08, R.mipmap.wd_09, R.mipmap.wd_10, R.mipmap.wd_11, R.mipmap.wd_12,};
    /**
     * List for a logged-out user; its seventh entry is position 6 in the item click handler.
     */
    private String[] titles = {"我的收藏", "意见反馈", "关于我们", "商务分享", "隐私政策", "退出登录", "登录"};
    /**
     * List for a logged-in user: the same first six rows, without the seventh.
     */
    private String[] titles2 = {"我的收藏", "意见反馈", "关于我们", "商务分享", "隐私政策", "退出登录"};

    @Override
    public int bindLayout() {
        return R.layout.fragment_my;
    }


    @Override
    public void initView(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the starting list; onResume replaces it with the list for the current state on
        // every resume.
        if (spUtil.isLogin()) {
            mAdapter = new MAdapter(Arrays.asList(titles2));
        } else {
            mAdapter = new MAdapter(Arrays.asList(titles));
        }
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cases match positions, not titles, so reordering either array changes which
                // action a row runs. For example, a logged-out user tapping row 6 reaches case 6,
                // which calls logOut and opens LoginActivity.
                switch (position) {
                    case 0://我的收藏
                        if (spUtil.isLogin()) {
                            startActivity(new Intent(getContext(), MyCollectionActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    case 1://意见反馈
                        if (spUtil.isLogin()) {
                            startActivity(new Intent(getContext(), OrderenActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    case 2://关于我们
                        startActivity(new Intent(getContext(), AboutOurActivity.class));
                        break;
                    case 3://商务分享
                        // Plain text goes through a system chooser, so the user picks the
                        // receiving app each time instead of a remembered default.
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "精选职位，为您精选打造靠谱岗位");
                        shareIntent = Intent.createChooser(shareIntent, "微云聘品");
                        startActivity(shareIntent);
                        break;
                    case 4://隐私政策
                        startActivity(new Intent(getContext(), UserHttpsActivity.class));
                        break;
                    case 5://退出登录
                        // logOut runs only when a session exists; LoginActivity opens either way.
                        if (spUtil.isLogin()) {
                            logOut();
                        }
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        break;
                    //退出登录
                    case 6:
                        logOut();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Nothing is fetched here; the shown state comes from spUtil in onResume.
     */
    @Override
    public void loadData() {

    }

    /**
     * One handler serves all thirteen header and shortcut views; the binding class forwards each
     * of their clicks here.
     */
    @OnClick({R.id.img_avatar, R.id.xinxi, R.id.lay_sc, R.id.lay_agent, R.id.lay_yszc, R.id.lay_teacher, R.id.join_us,
            R.id.lay_set, R.id.lay_exit, R.id.ly_ybm, R.id.ly_ylq, R.id.ly_ydg, R.id.ly_ywc})
    public void onClick(View view) {
        // Avatar and info panel act only for a logged-out user by opening LoginActivity; when
        // logged in, a tap does nothing.
        switch (view.getId()) {
            case R.id.img_avatar:
            case R.id.xinxi:
                if (!spUtil.isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.lay_sc://收藏
                if (spUtil.isLogin()) {
                    startActivity(new Intent(getContext(), MyCollectionActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.lay_agent://意见反馈
                if (spUtil.isLogin()) {
                    startActivity(new Intent(getContext(), OrderenActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.lay_yszc:
                startActivity(new Intent(getContext(), UserHttpsActivity.class));
                break;
            case R.id.lay_teacher://关于我们
                startActivity(new Intent(getContext(), AboutOurActivity.class));
                break;
            case R.id.join_us://商务分享
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "精选职位，为您精选打造靠谱岗位");
                shareIntent = Intent.createChooser(shareIntent, "微云聘品");
                startActivity(shareIntent);
                break;
            // While logged in, a confirmation dialog is shown before the account is cancelled;
            // otherwise the tap opens LoginActivity.
            case R.id.lay_set:
                if (spUtil.isLogin()) {
                    View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exit_app, null);
                    MyDialog builder = new MyDialog(getContext(), 0, 0, view1, R.style.MyDialog);
                    // Not cancelable, so back presses and outside taps are ignored and only the
                    // two buttons close it.
                    builder.setCancelable(false);
                    Button btnNo = view1.findViewById(R.id.btn_no_xian_ss);
                    Button btnYes = view1.findViewById(R.id.btn_yes_xiaxian_ss);
                    TextView tvContent = view1.findViewById(R.id.text_for_tv);
                    TextView tvTitle = view1.findViewById(R.id.for_tv_titles);
                    tvTitle.setText("注销账号");
                    tvContent.setText("账号一旦注销无法使用,所有数据也会清除,请您谨慎操作!!");
                    btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            builder.dismiss();
                        }
                    });
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is closed before the request starts, so the outcome shows
                            // only as a toast or a screen change.
                            builder.dismiss();
                            //注销账户
                            cancelAccount();
                        }
                    });
                    builder.show();
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            // onResume shows this row only while logged out; a tap still clears the session and
            // opens LoginActivity.
            case R.id.lay_exit://退出登录
                logOut();
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.ly_ybm://已报名
                if (spUtil.isLogin()) {
                    startActivity(new Intent(getContext(), YBaomingActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ly_ydg://已到岗
                if (spUtil.isLogin()) {
                    startActivity(new Intent(getContext(), YdaogangActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ly_ylq://已录取
                if (spUtil.isLogin()) {
                    startActivity(new Intent(getContext(), YluquActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.ly_ywc://已完成
                if (spUtil.isLogin()) {
                    startActivity(new Intent(getContext(), YwanchengActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs on every return to the fragment, so the header, the lay_set and lay_exit rows and
        // the menu list follow the current login flag.
        if (spUtil.isLogin()) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(AppUtils.getAppName());
            imgAvatar.setImageResource(R.mipmap.wd_icon);
            laySet.setVisibility(View.VISIBLE);
            tvFans.setVisibility(View.VISIBLE);
            tvFans.setText("您的小可爱等您很久了！");
            layExit.setVisibility(View.GONE);
            // setNewData swaps in the six-row list and redraws it, dropping the seventh row.
            mAdapter.setNewData(Arrays.asList(titles2));
        } else {
            layExit.setVisibility(View.VISIBLE);
            laySet.setVisibility(View.GONE);
            tvName.setText("请先登录");
            tvName.setVisibility(View.VISIBLE);
            tvFans.setVisibility(View.VISIBLE);
            imgAvatar.setImageResource(R.mipmap.default_icon);
            // Back to the seven-row list, which ends with the login row at position 6.
            mAdapter.setNewData(Arrays.asList(titles));
        }
        super.onResume();
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // getIdentifier returns 0 when the platform has no such dimen, and the check turns that
        // into a height of 0 instead of a failed resource lookup.
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Renders each title into item_wd, next to the icon at the same position in icos.
     */
    public class MAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MAdapter(List<String> data) {
            super(R.layout.item_wd, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.title, item);
            ImageView img = helper.getView(R.id.img);
            // The icon is chosen by row position, so it follows the order of titles and titles2,
            // not the title text.
            MGlideUtil.load(mContext, icos[helper.getAdapterPosition()], img);
        }
    }

    //退出登录
    private void logOut() {
        // Clears only local state: the username, the login flag and a user id reset to 0. No
        // server call is made.
        spUtil.setUsername("");
        spUtil.setLogin(false);
        spUtil.setUserId(0);
    }

    //注销账户
    private void cancelAccount() {
        // The request carries the stored user id plus a fixed channel id and is serialised to
        // JSON.
        CancellationBean bean = new CancellationBean();
        bean.setChannelId(11);
        bean.setId(spUtil.getUserId());
        String json = ParseJsonUtil.toJson(bean);
        Log.w("jsonLogin", json);
        // Sent as a JSON POST body. MCallBack receives the activity, and onError only defers to
        // its handling.
        OkGo.<String>post("https://app.example/app.ashx?action=UpdateOrderByJson")
                .upJson(json)
                .execute(new MCallBack<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoginReturnBean loginReturnBean = ParseJsonUtil.getBean(response.body(), LoginReturnBean.class);
                        // Only code 1 counts as success; then the login flag and username are
                        // cleared and LoginActivity opens. Any other code shows the server's
                        // message and leaves the session unchanged.
                        if (loginReturnBean.getCode() == 1) {
                            MToast.showToast(getContext(), "注销");
                            spUtil.setLogin(false);
                            spUtil.setUsername("");
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            MToast.showToast(getActivity(), loginReturnBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
