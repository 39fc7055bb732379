/*
 * Shows one job's detail screen. initView fires the detail request (channel 3) and a five-row list
 * request (channel 1). The detail callback fills the header views, picks one contact entry at
 * random and builds the two-tab pager, while the list callback builds the adapter for related
 * jobs. lxType, the picked contact value and JobId are written by the detail callback and read
 * later by onClick, so the contact, star and apply buttons depend on that response having arrived.
 * Star, apply and contact-record taps post to the same UpdateOrderByJson action with channels 6, 3
 * and 5.
 */
package com.lanbemex.jz.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.adapter.SyJxAdpater;
import com.lanbemex.jz.base.BaseActivity;
import com.lanbemex.jz.bean.GetModelBean;
import com.lanbemex.jz.bean.JzxqBean;
import com.lanbemex.jz.bean.ShouCangBean;
import com.lanbemex.jz.bean.ShouCangReturnBean;
import com.lanbemex.jz.bean.SpeacClickBean;
import com.lanbemex.jz.bean.WorkListBean;
import com.lanbemex.jz.bean.WorkListReturnBean;
import com.lanbemex.jz.fragment.GsXxFragment;
import com.lanbemex.jz.fragment.ZwFragment;
import com.lanbemex.jz.view.SViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.util.ParseJsonUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class JzxqActivity extends BaseActivity {

    @BindView(R.id.Jz_neirong)
    TextView JzNeirong;
    /**
     * Rows for the related-jobs list. The adapter is built over this same list object, so
     * initDate1 appends to it before initAdapter runs, and item clicks index into it by position.
     */
    List<WorkListBean.DataBean> workListBeans = new ArrayList<>();
    private SyJxAdpater typeWorkAdpater;
    private ImageView iv1;
    /**
     * Holds one contact entry each for the QQ, 微信, 手机号 and 公众号 types, chosen in initDate. Only the
     * one matching lxType is set; the others stay null but are still passed as extras to
     * BaoMingFinshActivity.
     */
    private String QQ;
    private String Wx;
    private String Dh;
    private String Gzh;
    /**
     * Job id taken from the detail response. It stays 0 until a code 1 response arrives, so star,
     * apply or contact taps made before then send 0.
     */
    private int JobId;
    /**
     * Contact type from the detail response. The empty default makes the contact button show a
     * loading toast and skip recordCopy until the response sets it.
     */
    private String lxType = "";
    /**
     * Overwritten from spUtil in initView; the default 2 applies only before that.
     */
    private int IsOpen = 2;
    /**
     * Signup flag. 0 means not yet applied, so the apply button posts getBaoming; any other value
     * opens the completion screen directly. It is set from IsSignup, and set to 1 after a
     * successful signup.
     */
    private int IsBm = 0;

    @Override
    public void loadData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_jzxq2;
    }

    @BindView(R.id.to_baoming)
    TextView toBaoming;
    @BindView(R.id.scImg)
    ImageView scImg;
    @BindView(R.id.jz_adress)
    TextView jzAdress;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.is_gzh)
    ImageView isGzh;

    /**
     * Order matters here. Both fragments must be in mList before initDate's callback calls
     * initIndicator, whose adapter reads mList. initRecyclerView must set the layout manager
     * before initDate1's callback attaches the adapter. INVISIBLE hides the star from guests but
     * keeps its space in the layout.
     */
    @Override
    public void initView() {
        MobclickAgent.setSessionContinueMillis(1000);
        workListBeans = new ArrayList<>();
        IsOpen = spUtil.getIsOpen();
        ZwFragment zwFragment = new ZwFragment();
        // The ZwFragment gets the job id from the launching intent's "id" extra, which defaults to
        // 0 when absent.
        zwFragment.setinfo(getIntent().getIntExtra("id",0));
        mList.add(zwFragment);
        mList.add(new GsXxFragment());
        initDate();
        initRecyclerView();
        initDate1();
        if (spUtil.isLogin()) {
            scImg.setVisibility(View.VISIBLE);
        } else {
            scImg.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Posts the job id and the current user id with channel 3, and the callback fills the screen
     * from the first element of data. initIndicator is called before the code check, so the tabs
     * appear even when code is not 1. Favorite and signup state are applied only for logged-in
     * users, because they depend on the user id sent here.
     */
    private void initDate() {
        JzxqBean jzxqBean = new JzxqBean();
        jzxqBean.setChannelId(3);
        jzxqBean.setId(getIntent().getIntExtra("id",0));
        jzxqBean.setUserId(spUtil.getUserId());

        String json = ParseJsonUtil.toJson(jzxqBean);
        Log.w("json", json);
        // getContent uses the same action with channel 800 instead of 3.
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=GetModelByChannelIdJson").upJson(json)
                .execute(new MCallBack<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The whole parsed response is stored in spUtil before any view is
                        // touched, so it is saved even when code is not 1.
                        GetModelBean getModelBean = ParseJsonUtil.getBean(response.body(), GetModelBean.class);
                        spUtil.setGetModelBean(getModelBean);
                        initIndicator();
                        if (getModelBean.getCode() == 1) {
                            // Assumes a code 1 response carries at least one element in data;
                            // everything below reads index 0.
                            JobId = getModelBean.getData().get(0).getId();
                            xqTitle.setText(getModelBean.getData().get(0).getTitle());
                            // Joins age, pay type and expiry with " | ", so values A, B and C show
                            // as "A | B | C".
                            ms.setText(getModelBean.getData().get(0).getAge() + " | " + getModelBean.getData().get(0).getPayType() + " | " + getModelBean.getData().get(0).getExpiryDate());
                            // Shows the ￥ sign, then salary, then pay unit with no space: salary
                            // 100 with unit "/天" shows "￥100/天".
                            xqPrice.setText("￥" + getModelBean.getData().get(0).getSalary() + getModelBean.getData().get(0).getPayUnit());
                            // The same headcount fills both jzPeople and qyNumber, each followed
                            // by 人.
                            jzPeople.setText(getModelBean.getData().get(0).getNum() + "人");
                            qyNumber.setText(getModelBean.getData().get(0).getNum() + "人");
                            // An empty job time shows 任何时间 (any time) instead. The value must be
                            // non-null for this equals check.
                            if (getModelBean.getData().get(0).getJobTime().equals("")) {
                                jzTime.setText("任何时间");
                            } else {
                                jzTime.setText(getModelBean.getData().get(0).getJobTime());
                            }
                            // An empty address shows 任何地点 (any place) instead, under the same
                            // non-null requirement.
                            if (getModelBean.getData().get(0).getAddress().equals("")) {
                                jzAdress.setText("任何地点");
                            } else {
                                jzAdress.setText(getModelBean.getData().get(0).getAddress());
                            }

                            messageName.setText(getModelBean.getData().get(0).getCompany());
                            // Stores the raw contact type. onClick branches on the same four
                            // literal strings, so they must match exactly.
                            lxType = getModelBean.getData().get(0).getContactType();
                            // Each branch sets the icon, the label and one randomly picked
                            // contact, and only 公众号 makes isGzh visible. A type matching none of
                            // the four leaves the icon, the label and every contact field unset.
                            if (getModelBean.getData().get(0).getContactType().equals("QQ")) {
                                isGzh.setVisibility(View.GONE);

                                /**
                                 * 设置图片
                                 */
                                Drawable drawable = getResources().getDrawable(R.mipmap.qq);
                                // setCompoundDrawables uses the drawable's own bounds, so the
                                // bounds are set to its minimum size first; without them the icon
                                // has zero size.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                jzLxfs.setCompoundDrawables(drawable, null, null, null);

                                String s = getModelBean.getData().get(0).getContactContent();
                                // ContactContent may hold several entries separated by <br/>. One
                                // is picked at random on each load.
                                String[] zh = s.split("<br/>");
                                // Math.random() lies in [0,1), so the truncated index always falls
                                // inside the array. For "a<br/>b<br/>c" the length is 3, and a
                                // draw of 0.7 gives 0.7*3 = 2.1, so index 2 picks "c".
                                QQ = zh[(int) (Math.random() * zh.length)];
                                lxTypess.setText("报名QQ:");
                                jzLxfs.setText(QQ);
                            } else if (getModelBean.getData().get(0).getContactType().equals("微信")) {
                                isGzh.setVisibility(View.GONE);
                                /**
                                 * 设置图片
                                 */
                                Drawable drawable = getResources().getDrawable(R.mipmap.wx);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                jzLxfs.setCompoundDrawables(drawable, null, null, null);

                                String s = getModelBean.getData().get(0).getContactContent();
                                String[] zh = s.split("<br/>");

                                // Uses the same random pick as the QQ branch, stored in Wx.
                                Wx = zh[(int) (Math.random() * zh.length)];
                                lxTypess.setText("报名微信:");
                                jzLxfs.setText(Wx);
                            } else if (getModelBean.getData().get(0).getContactType().equals("手机号")) {
                                isGzh.setVisibility(View.GONE);
                                /**
                                 * 设置图片
                                 */
                                Drawable drawable = getResources().getDrawable(R.mipmap.sj);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                jzLxfs.setCompoundDrawables(drawable, null, null, null);

                                String s = getModelBean.getData().get(0).getContactContent();
                                String[] zh = s.split("<br/>");

                                // Uses the same random pick, stored in Dh for the dialer.
                                Dh = zh[(int) (Math.random() * zh.length)];
                                lxTypess.setText("报名电话:");
                                jzLxfs.setText(Dh);
                            } else if (getModelBean.getData().get(0).getContactType().equals("公众号")) {
                                isGzh.setVisibility(View.VISIBLE);
                                /**
                                 * 设置图片
                                 */
                                Drawable drawable = getResources().getDrawable(R.mipmap.gzh);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                jzLxfs.setCompoundDrawables(drawable, null, null, null);

                                String s = getModelBean.getData().get(0).getContactContent();
                                String[] zh = s.split("<br/>");
                                // Uses the same random pick, stored in Gzh for copying.
                                Gzh = zh[(int) (Math.random() * zh.length)];
                                lxTypess.setText("报名公众号:");
                                jzLxfs.setText(Gzh);
                            }
                        }
                        // Star and signup state come from per-user flags, so they are applied only
                        // when logged in, in line with initView hiding the star for guests.
                        if (spUtil.isLogin() && getModelBean.getCode() == 1) {
                            // IsStore 0 shows the empty star xq_11; any other value shows the
                            // filled xingxing2, the same image getshoucang sets after a successful
                            // save.
                            if (getModelBean.getData().get(0).getIsStore() == 0) {
                                scImg.setImageResource(R.mipmap.xq_11);
                            } else {
                                scImg.setImageResource(R.mipmap.xingxing2);
                            }
                            // Copying IsSignup into IsBm lets the apply button choose between
                            // posting a signup and going straight to the completion page.
                            IsBm = getModelBean.getData().get(0).getIsSignup();
                            if (getModelBean.getData().get(0).getIsSignup() == 0) {
                                toBaoming.setBackground(getDrawable(R.color.orange_dft));
                                toBaoming.setText("立即投递");
                            } else {
                                toBaoming.setText("已报名");
                                toBaoming.setBackground(getDrawable(R.color.gray_dft));
                            }

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Returns true only when the package manager finds the package. A null or empty name returns
     * false without a lookup, and NameNotFoundException is turned into false.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 复制到剪贴板
     */
    private void copy(String data) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText(null, data);
        // 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
    }

    /**
     * 打开微信
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Targets the chat app's launcher activity by explicit component. If the app is not
            // installed, startActivity throws ActivityNotFoundException, which is caught below to
            // show an install hint.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the app in its own task rather than on top of this screen's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(JzxqActivity.this, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }


    @BindView(R.id.jz_fz)
    TextView jzFz;
    @BindView(R.id.xq_title)
    TextView xqTitle;
    @BindView(R.id.ms)
    TextView ms;
    @BindView(R.id.xq_price)
    TextView xqPrice;
    @BindView(R.id.jz_people)
    TextView jzPeople;
    @BindView(R.id.jz_time)
    TextView jzTime;
    @BindView(R.id.to_b)
    LinearLayout toB;
    @BindView(R.id.qy_number)
    TextView qyNumber;
    @BindView(R.id.lx_typess)
    TextView lxTypess;
    @BindView(R.id.jz_lxfs)
    TextView jzLxfs;
    @BindView(R.id.qy_gm)
    TextView qyGm;
    @BindView(R.id.qy_pf)
    TextView qyPf;
    @BindView(R.id.message_name)
    TextView messageName;
    @BindView(R.id.message_ms)
    TextView messageMs;


    /**
     * Requests the job description with channel 800 and the job id. The raw response body is saved
     * to spUtil and rendered as HTML into JzNeirong without checking any response code.
     */
    private void getContent() {
        JzxqBean jzxqBean = new JzxqBean();
        jzxqBean.setChannelId(800);
        jzxqBean.setId(getIntent().getIntExtra("id",0));
        String json = ParseJsonUtil.toJson(jzxqBean);
        Log.w("json", json);
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=GetModelByChannelIdJson")
                .upJson(json)
                .execute(new MCallBack<String>(this,false) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        spUtil.setJzxqInfo(response.body());
                        JzNeirong.setText(Html.fromHtml(response.body()));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Saves the job as a favorite, sending channel 6, JobId and the user id. On code 1 the star
     * turns filled and a toast confirms; other codes leave the star as it was. It relies on JobId
     * having been set by initDate.
     */
    private void getshoucang() {
        ShouCangBean shouCangBean = new ShouCangBean();
        shouCangBean.setChannelId(6);
        shouCangBean.setJobId(JobId);
        shouCangBean.setUserId(spUtil.getUserId());

        String json = ParseJsonUtil.toJson(shouCangBean);
        Log.w("json", json);
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=UpdateOrderByJson")
                .upJson(json)
                .execute(new MCallBack<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShouCangReturnBean info = JSON.parseObject(response.body(), ShouCangReturnBean.class);
                        if (info.getCode() == 1) {
                            scImg.setImageResource(R.mipmap.xingxing2);
                            Toast.makeText(JzxqActivity.this, "恭喜你收藏成功", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Submits a signup with channel 3, JobId, the user id and the stored username as UserMobile.
     * On code 1 it sets IsBm to 1 so a second tap skips the post, greys the button, shows the
     * server's message and opens BaoMingFinshActivity.
     */
    private void getBaoming() {
        ShouCangBean shouCangBean = new ShouCangBean();
        shouCangBean.setChannelId(3);
        shouCangBean.setJobId(JobId);
        shouCangBean.setUserId(spUtil.getUserId());
        shouCangBean.setUserMobile(spUtil.getUsername());

        String json = ParseJsonUtil.toJson(shouCangBean);
        // Logs the payload only when the "json" tag is loggable at DEBUG, whereas the other
        // requests log with Log.w every time.
        if (Log.isLoggable("json", Log.DEBUG)) {
            Log.d("json", json);
        }
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=UpdateOrderByJson")
                .upJson(json)
                .execute(new MCallBack<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShouCangReturnBean info = JSON.parseObject(response.body(), ShouCangReturnBean.class);
                        if (info.getCode() == 1) {
                            IsBm = 1;
                            toBaoming.setText("已报名");
                            toBaoming.setBackground(getDrawable(R.color.gray_dft));
                            Toast.makeText(JzxqActivity.this, info.getMsg(), Toast.LENGTH_LONG).show();
                            // Sends the same extras as the already-applied path in onClick, so the
                            // completion screen gets the same data either way.
                            startActivity(new Intent(JzxqActivity.this, BaoMingFinshActivity.class).putExtra("type", lxType).putExtra("QQ", QQ).putExtra("WX", Wx).putExtra("Phone", Dh).putExtra("Gzh", Gzh));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * Runs after initDate1 has filled workListBeans, so the adapter starts with the loaded rows.
     * Each row click opens a new JzxqActivity for that row's id on top of this one.
     */
    private void initAdapter() {
        typeWorkAdpater = new SyJxAdpater(workListBeans);
        recyclerView1.setAdapter(typeWorkAdpater);
        typeWorkAdpater.openLoadAnimation();
        // This call selects the scale-in style for rows as they appear.
        typeWorkAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        typeWorkAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes workListBeans directly, which lines up with the adapter because
                // both share the same list.
                startActivity(new Intent(JzxqActivity.this, JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
            }
        });
    }


    /**
     * Configures the related-jobs list before its adapter exists.
     */
    private void initRecyclerView() {
        //设置布局管理器
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not dispatch nested scroll events to its
        // parent.
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setHasFixedSize(true);
        // Not focusable, so the list cannot take focus.
        recyclerView1.setFocusable(false);
        recyclerView1.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * Fetches page 1 with a limit of 5 for channel 1, and the request carries no job or user id.
     * On code 1 each row gets its index through setPostion before being appended, so three rows
     * get 0, 1 and 2; then initAdapter builds the adapter. Other codes leave the list empty and
     * create no adapter.
     */
    private void initDate1() {
        WorkListReturnBean workListReturnBean = new WorkListReturnBean();
        workListReturnBean.setChannelId(1);
        workListReturnBean.setPage(1);
        workListReturnBean.setLimit(5);
        String json = ParseJsonUtil.toJson(workListReturnBean);
        Log.w("json", json);
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=GetCommonListByJson").upJson(json)
                .execute(new MCallBack<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WorkListBean info = JSON.parseObject(response.body(), WorkListBean.class);
                        if (info.getCode() == 1) {
                            for (int i = 0; i < info.getData().size(); i++) {
                                info.getData().get(i).setPostion(i);
                                workListBeans.add(info.getData().get(i));
                            }
                            initAdapter();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Reports a tap with channel 5, putting userId in the id field and jobId alongside; callers
     * pass 0 for guests. The response is only logged.
     */
    private void recordCopy(int userId, int jobId) {
        SpeacClickBean copyBean = new SpeacClickBean();
        copyBean.setChannelId(5);
        copyBean.setId(userId);
        copyBean.setJobId(jobId);
        String json = ParseJsonUtil.toJson(copyBean);
        Log.w("json", json);
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=UpdateOrderByJson").upJson(json)
                .execute(new MCallBack<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.w("复制扣费成功！", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }


    /**
     * Handles the four bound views. The contact button acts according to lxType and then records
     * the tap, unless lxType is still empty. The star and apply buttons record a tap and act only
     * when logged in; otherwise they open LoginActivity.
     */
    @OnClick({R.id.backImg, R.id.jz_fz, R.id.scImg, R.id.to_b})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.jz_fz:
                /**
                 * 复制
                 */
                if (lxType.equals("QQ")) {
                    // The QQ type opens a chat with the picked number through the mqqwpa scheme,
                    // but only after checkApkExist finds the app's package.
                    if (checkApkExist(JzxqActivity.this, "com.tencent.mobileqq")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + QQ + "&version=1"));
                        startActivity(intent);
                    } else {
                        Toast.makeText(JzxqActivity.this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                    }

                } else if (lxType.equals("微信")) {
                    //复制微信
                    copy(Wx);
                    // The 微信 type copies the picked id to the clipboard and then opens the chat
                    // app so the id can be pasted there.
                    Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                    getWechatApi();

                } else if (lxType.equals("手机号")) {
                    // 用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only fills the dialer with the number, and the user still places
                    // the call, so no call permission is needed.
                    intent.setData(Uri.parse("tel:" + Dh));
                    startActivity(intent);

                } else if (lxType.equals("公众号")) {
                    //复制公众号
                    copy(Gzh);
                    // The 公众号 type is handled like 微信: copy, then open the same app.
                    Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                    getWechatApi();
                } else if (lxType.equals("")) {
                    Toast.makeText(JzxqActivity.this, "网络正在加载中...", Toast.LENGTH_SHORT).show();
                    // break leaves the switch, so no tap is recorded while lxType is still unset.
                    // A type outside the four values opens nothing but still falls through to
                    // recordCopy.
                    break;
                }


                // Guests are recorded with user id 0.
                if (spUtil.isLogin()) {
                    recordCopy(spUtil.getUserId(), JobId);
                } else {
                    recordCopy(0, JobId);
                }
                break;
            case R.id.scImg:
                if (spUtil.isLogin()) {
                    // The tap is recorded before the favorite post. Both requests run
                    // asynchronously, so their responses may arrive in either order.
                    recordCopy(spUtil.getUserId(), JobId);
                    getshoucang();
                } else {
                    startActivity(new Intent(JzxqActivity.this, LoginActivity.class));
                }


                break;
            case R.id.to_b:

                if (spUtil.isLogin()) {
                    recordCopy(spUtil.getUserId(), JobId);
                    // With IsBm 0 the signup is posted, and getBaoming opens the completion page
                    // on success. break skips the direct start below so the page is not opened
                    // twice.
                    if (IsBm == 0) {
                        //报名成功后打开报名完成页
                        getBaoming();
                        break;
                    }
                    // Already signed up, so this opens the completion page with the stored contact
                    // values without posting again.
                    startActivity(new Intent(JzxqActivity.this, BaoMingFinshActivity.class).putExtra("type", lxType).putExtra("QQ", QQ).putExtra("WX", Wx).putExtra("Phone", Dh).putExtra("Gzh", Gzh));
                } else {
                    startActivity(new Intent(JzxqActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    /**
     * Tab labels. titles.length sets the pager's offscreen limit, the navigator count and each
     * title's width, and it must equal the number of fragments in mList.
     */
    private String[] titles = {"职位描述", "公司简介"};
    /**
     * Pages for the pager, added in initView in the same order as titles: ZwFragment first, then
     * GsXxFragment.
     */
    private List<Fragment> mList = new ArrayList<>();
    @BindView(R.id.mViewPager)
    SViewPager mViewPager;

    /**
     * Serves fragments straight from mList, so the page count is mList.size().
     */
    private class MyAdapter extends FragmentPagerAdapter {


        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

    private void initIndicator() {
        // An offscreen limit equal to the tab count (2) keeps both pages alive while switching
        // between them.
        mViewPager.setOffscreenPageLimit(titles.length);//设置缓存页数
        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_15));
                // Each title gets an equal share of the screen width: a 1080 px screen with 2 tabs
                // gives 540 px each.
                simplePagerTitleView.setWidth(ScreenUtils.getScreenWidth() / titles.length);
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_009cff));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager. The captured index is final, so each
                        // listener keeps its own tab.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 45 dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 45));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Different interpolators on the start and end edges make the two ends of the line
                // move at different rates during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_009cff));
                return indicator;
            }
        });

        mIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator; without this, the titles
        // and the line would not follow swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the start of this screen's session to MobclickAgent. It is paired with the call
        // in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the MobclickAgent session timing when the screen leaves the foreground.
        MobclickAgent.onPause(this);
    }
}
