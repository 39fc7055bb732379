/*
 * Shows the screen reached after signing up for a job. It reads a contact type and the matching
 * contact value from the launching Intent, labels the header with them, opens a contact dialog and
 * lists recommended jobs below. initView drives everything: it prepares the list, starts the job
 * request, shows the dialog and fills the header. The adapter is created only in the request's
 * success callback, after workListBeans holds the fetched items. The dialog button and the bm_fz
 * view both call contactMerchant, which acts according to the same type value.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;
import com.lanbemex.jz.bean.WorkListBean;
import com.lanbemex.jz.bean.WorkListReturnBean;
import com.lanbemex.jz.view.MyDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.util.MTitle;
import krt.wid.util.MToast;
import krt.wid.util.ParseJsonUtil;

public class BaoMingFinshActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    MTitle mTitle;
    @BindView(R.id.baoming_title)
    TextView baomingTitle;
    @BindView(R.id.baoming_lxfs)
    TextView baomingLxfs;
    @BindView(R.id.bm_fz)
    TextView bmFz;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Stays null until the first successful job response reaches initAdapter.
     */
    private MyAdapter typeWorkAdpater;
    /**
     * The adapter is given this same list instance, so item click positions index straight into
     * it.
     */
    List<WorkListBean.DataBean> workListBeans;
    @Override
    public int bindLayout() {
        return R.layout.activity_bao_ming_finsh;
    }

    @Override
    public void initView() {
        // Sets the MobclickAgent session continuation interval to 1000 ms for this screen.
        MobclickAgent.setSessionContinueMillis(1000);
        // Created before the request starts, so the success callback can append to it.
        workListBeans = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The request is asynchronous, so the list fills after initView has returned.
        initDate1();
        // The dialog opens at once, whatever the job request later returns.
        showContactDialog();
        // Each recognised type picks an icon and reads a different extra: "QQ" reads "QQ", "微信"
        // reads "WX", "手机号" reads "Phone" and "公众号" reads "Gzh". A null or unrecognised type
        // leaves the header as the layout defines it.
        if(getIntent().getStringExtra("type")!=null){
            if(getIntent().getStringExtra("type").equals("QQ")){
                baomingTitle.setText("请加QQ联系商家，完成录取");
                Drawable drawable = getResources().getDrawable(R.mipmap.qq);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // setCompoundDrawables draws with the bounds set just above; here the icon sits to
                // the left of the contact text.
                baomingLxfs.setCompoundDrawables(drawable, null, null, null);//画在左边
                baomingLxfs.setText(getIntent().getStringExtra("QQ"));
            }else if(getIntent().getStringExtra("type").equals("微信")){
                baomingTitle.setText("请加微信联系商家，完成录取");
                Drawable drawable = getResources().getDrawable(R.mipmap.wx);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                baomingLxfs.setCompoundDrawables(drawable, null, null, null);//画在左边
                baomingLxfs.setText(getIntent().getStringExtra("WX"));
            }else if(getIntent().getStringExtra("type").equals("手机号")){
                baomingTitle.setText("请拨打手机号联系商家，完成录取");
                Drawable drawable = getResources().getDrawable(R.mipmap.sj);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                baomingLxfs.setCompoundDrawables(drawable, null, null, null);//画在左边
                baomingLxfs.setText(getIntent().getStringExtra("Phone"));
            }else if(getIntent().getStringExtra("type").equals("公众号")){
                baomingTitle.setText("请添加公众号联系商家，完成录取");
                Drawable drawable = getResources().getDrawable(R.mipmap.gzh);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                baomingLxfs.setCompoundDrawables(drawable, null, null, null);//画在左边
                baomingLxfs.setText(getIntent().getStringExtra("Gzh"));
            }
        }
    }

    /**
     * Binds the fetched jobs to the RecyclerView and opens the detail screen when an item is
     * tapped.
     */
    private void initAdapter() {

        Log.w("workListBeans", JSON.toJSONString(workListBeans));
        typeWorkAdpater = new MyAdapter(workListBeans);
        recyclerView.setAdapter(typeWorkAdpater);
        typeWorkAdpater.openLoadAnimation();
        // This second call selects the SCALEIN animation in place of the default enabled just
        // above.
        typeWorkAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        typeWorkAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped job's id to JzxqActivity under the extra key "id".
                startActivity(new Intent(BaoMingFinshActivity.this, JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
            }
        });

    }
    /**
     * Renders each job row with a location-style tag prefixed to its title and the pay text below.
     */
    public class  MyAdapter extends BaseQuickAdapter<WorkListBean.DataBean, BaseViewHolder> {
        public MyAdapter(List<WorkListBean.DataBean> data) {
            super(R.layout.item_x_wntj, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkListBean.DataBean item) {
            // The item_ms view in the shared row layout is hidden in this list.
            helper.getView(R.id.item_ms).setVisibility(View.GONE);
            // An empty stored address, or exactly "中国", gets the fixed 【火爆】 tag.
            if(spUtil.getAddress().equals("")||spUtil.getAddress().equals("中国")){
                helper.setText(R.id.item_title,"【火爆】"+item.getTitle());
            }else{
                if(spUtil.getAddress().indexOf("省")!=-1&&spUtil.getAddress().indexOf("市")!=-1){
                    // 取地址中"省"与"市"之间的城市名
                    String s1 = spUtil.getAddress().substring(0, spUtil.getAddress().indexOf("市")).substring(spUtil.getAddress().indexOf("省")).replace("省","")+"市";
                    String[] strings={s1,s1,s1,s1,"全国","在家可做","无限制"};
                    // The city fills 4 of the 7 slots, so it is picked with probability 4/7. The
                    // choice is redrawn every time a row is bound, so a row's tag can change when
                    // it scrolls back into view.
                    helper.setText(R.id.item_title,"【"+strings[(int)(Math.random() * strings.length)]+"】"+item.getTitle());
                }else{
                    helper.setText(R.id.item_title,"【火爆】"+item.getTitle());
                }

            }

            // Salary and pay unit are joined with no separator.
            helper.setText(R.id.item_price,item.getSalary()+item.getPayUnit());
        }
    }

    /**
     * Requests page 1 of channel 1 with a limit of 5, so at most five jobs are shown.
     */
    private void initDate1() {

        WorkListReturnBean workListReturnBean=new WorkListReturnBean();
        workListReturnBean.setChannelId(1);
        workListReturnBean.setPage(1);
        workListReturnBean.setLimit(5);
        String json = ParseJsonUtil.toJson(workListReturnBean);
        Log.w("json",json);
        OkGo.<String>post("https://app.jobs.example/app.ashx?action=GetCommonListByJson")
                .upJson(json)
                .execute(new MCallBack<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WorkListBean bean = ParseJsonUtil.getBean(response.body(), WorkListBean.class);
                        // A code of 1 marks success; any other code shows the server's msg and
                        // builds no adapter.
                        if (bean.getCode() == 1) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // Records each item's index within this page, from 0 up to 4 for a
                                // full page.
                                bean.getData().get(i).setPostion(i);
                                workListBeans.add(bean.getData().get(i));
                            }
                            // Called only from this callback, so the list stays empty if the
                            // request fails.
                            initAdapter();
                        } else {
                            MToast.showToast(BaoMingFinshActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Leaves error handling to MCallBack; nothing is shown in the list.
                        super.onError(response);
                    }
                });


    }
    /**
     * Left empty; all loading for this screen starts in initView.
     */
    @Override
    public void loadData() {

    }


    /**
     * Receives clicks on bm_fz through the generated binding; that is the only id handled.
     */
    @OnClick(R.id.bm_fz)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bm_fz:
                contactMerchant();
                break;
        }
    }

    // 按联系方式类型：打开QQ聊天、复制微信号或公众号、或拨号
    private void contactMerchant() {
        if(getIntent().getStringExtra("type")!=null){
            if(getIntent().getStringExtra("type").equals("QQ")){
                // Opens the chat only when the com.tencent.mobileqq package is installed,
                // otherwise it shows a toast.
                if (checkApkExist(BaoMingFinshActivity.this,  "com.tencent.mobileqq")) {
                    // The uin in the chat URI comes from the "QQ" extra.
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="+getIntent().getStringExtra("QQ")+"&version=1")));
                } else {
                    Toast.makeText(BaoMingFinshActivity.this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
            }else if(getIntent().getStringExtra("type").equals("微信")){
                // The ID is copied before the app is launched, so the user can paste it there.
                copy(getIntent().getStringExtra("WX"));
                Toast.makeText(BaoMingFinshActivity.this,"复制成功",Toast.LENGTH_SHORT).show();
                getWechatApi();
            }else if(getIntent().getStringExtra("type").equals("手机号")){
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + getIntent().getStringExtra("Phone"));
                intent.setData(data);
                startActivity(intent);
            }else if(getIntent().getStringExtra("type").equals("公众号")){
                copy(getIntent().getStringExtra("Gzh"));
                Toast.makeText(BaoMingFinshActivity.this,"复制成功",Toast.LENGTH_SHORT).show();
                getWechatApi();
            }
        }
    }
    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, and
     * that maps to false. A null or empty name returns false without a lookup.
     */
    public  boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Replaces the primary clipboard clip with the text, using a null label.
     */
    private void copy(String data) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText(null, data);
        // 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
    }
    // 打开微信主界面
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Targets that package's launcher activity explicitly; a missing activity raises
            // ActivityNotFoundException, which is caught below.
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the external app in its own task rather than on this screen's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this,"检查到您手机没有安装微信，请安装后使用该功能",Toast.LENGTH_SHORT).show();
        }
    }

    private void showContactDialog() {

        // Inflated with a null root because MyDialog receives the view directly.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_return_app, null);
        //将自定义好的布局文件设置给dialog
        final MyDialog builder = new MyDialog(this, 0, 0, inflate, R.style.MyDialog);
        // Back presses do not close the dialog; only the cha view dismisses it.
        builder.setCancelable(false);
        Button btnContact=inflate.findViewById(R.id.btn_no_xian_ss);
        TextView tvContent=inflate.findViewById(R.id.text_for_tv);
        TextView tvTitle=inflate.findViewById(R.id.for_tv_titles);
        ImageView cha=inflate.findViewById(R.id.cha);
        tvTitle.setText("开启报名");
        if(getIntent().getStringExtra("type")!=null){
            // Sets the dialog text and button label from the same type value as the header; for an
            // unknown type they keep their layout defaults.
            if (getIntent().getStringExtra("type").equals("QQ")) {
                tvContent.setText("请添加QQ联系商家,完成报名录取");
                btnContact.setText( "复制QQ号："+getIntent().getStringExtra("QQ"));

            } else if (getIntent().getStringExtra("type").equals("微信")) {
                tvContent.setText("请添加微信联系商家,完成报名录取");
                btnContact.setText( "复制微信号："+getIntent().getStringExtra("WX"));
            } else if (getIntent().getStringExtra("type").equals("手机号")) {
                tvContent.setText("请拨打手机号联系商家,完成报名录取");
                btnContact.setText( "拨打手机号："+getIntent().getStringExtra("Phone"));
            } else if (getIntent().getStringExtra("type").equals("公众号")) {
                tvContent.setText("请复制公众号联系商家,完成报名录取");
                btnContact.setText( "复制公众号："+getIntent().getStringExtra("Gzh"));
            }
        }

        //监听器
        btnContact.setOnClickListener(new View.OnClickListener() {  //点确定时回调
            @Override
            public void onClick(View v) {
                // Runs the contact action but leaves the dialog open.
                contactMerchant();
            }
        });
        cha.setOnClickListener(new View.OnClickListener() {  //取消时回调
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        // 参数都设置完成了，创建并显示出来
        builder.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause so the time spent on this screen is recorded.
        MobclickAgent.onResume(this);//友盟得统计时间
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
