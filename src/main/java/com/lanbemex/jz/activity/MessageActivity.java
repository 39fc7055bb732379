/*
 * Shows one contact, picked at random from the "lx" intent extra and worded according to the
 * "type" extra, and offers buttons that act on it. initView stores the pick in the field for its
 * type (QQ, WX, Phone or Gzh), and onClick's fzhy case reads that same field, so initView must run
 * first. Depending on type, fzhy opens a chat link when checkApkExist finds the needed package,
 * copies the value and launches another app, or opens the dialer. onResume and onPause report the
 * screen to the analytics library.
 */
package com.lanbemex.jz.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import krt.wid.util.MTitle;
import krt.wid.util.MToast;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    MTitle mTitle;

    @BindView(R.id.lxfs)
    TextView lxfs;

    @BindView(R.id.jhdh)
    LinearLayout jhdh;
    @BindView(R.id.jhwx)
    LinearLayout jhwx;
    @BindView(R.id.jhzw)
    LinearLayout jhzw;
    @BindView(R.id.fzhy)
    TextView fzhy;

    /**
     * Only the field matching the "type" extra is set in initView; the others keep their initial
     * values.
     */
    String WX="";
    String QQ="";
    String Phone="";
    String Gzh="";
    @Override
    public void initView() {

        setStatusBar2(3);
        // Analytics session continuation interval in milliseconds, shorter than the 3000
        // MainActivity sets.
        MobclickAgent.setSessionContinueMillis(1000);
        // Pick one of the "<br/>"-separated contacts at random
        if(getIntent().getStringExtra("type").equals("QQ")){
            // For lx "a<br/>b<br/>c" the split gives 3 entries; a random value of 0.7 gives 2.1,
            // cast to index 2, which is "c". An lx with no separator yields a one-entry array
            // holding the whole value.
            String[] str=  getIntent().getStringExtra("lx").split("<br/>");
            // Index is floor(random * count), so each entry can come up.
            QQ=str[(int) (Math.random()*str.length)];
            lxfs.setText("我的QQ号:"+QQ+",请及时添加备注找工作");
        }else   if(getIntent().getStringExtra("type").equals("微信")){
            String[] str=  getIntent().getStringExtra("lx").split("<br/>");
            WX=str[(int) (Math.random()*str.length)];
            lxfs.setText("我的微信号:"+WX+",请及时添加备注找工作");
        }else   if(getIntent().getStringExtra("type").equals("手机号")){
            String[] str=  getIntent().getStringExtra("lx").split("<br/>");
            Phone=str[(int) (Math.random()*str.length)];
            lxfs.setText("我的电话号:"+Phone+",请及时添加备注找工作");
        }else   if(getIntent().getStringExtra("type").equals("公众号")){
            String[] str=  getIntent().getStringExtra("lx").split("<br/>");
            Gzh=str[(int) (Math.random()*str.length)];
            lxfs.setText("我的公众号:"+Gzh+",请及时添加备注找工作");
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_message;
    }

    @OnClick({R.id.jhdh, R.id.jhwx, R.id.jhzw, R.id.fzhy})
    public void onClick(View view) {
        // jhdh and jhwx only show a toast; jhzw and fzhy act on the intent's extras.
        switch (view.getId()) {
            case R.id.jhdh:
                MToast.showToast(this,"交换电话成功!快去联系他吧!");
                break;

            case R.id.jhwx:

                MToast.showToast(this,"交换微信成功!快去联系他吧!");
                break;

            case R.id.jhzw:
                // Passes this screen's "id" extra on to JzxqActivity, defaulting to 0 when it is
                // absent.
                startActivity(new Intent(MessageActivity.this, JzxqActivity.class).putExtra("id",getIntent().getIntExtra("id",0)));
                break;

            case R.id.fzhy:
                // The type is read from the intent again, so each branch uses the field initView
                // filled for that same type.
                if(getIntent().getStringExtra("type").equals("QQ")){
                    // QQ chat link is only fired when the QQ package is installed.
                    if (checkApkExist(MessageActivity.this, "com.tencent.mobileqq")){
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" +QQ+ "&version=1")));
                    }else{
                        Toast.makeText(MessageActivity.this, "本机未安装QQ应用",  Toast.LENGTH_SHORT).show();
                    }
                }else   if(getIntent().getStringExtra("type").equals("微信")){
                    // The copy happens before the launch, so the value is on the clipboard for
                    // pasting in the other app; if the launch fails, the copy still stands.
                    copy(WX);
                    Toast.makeText(MessageActivity.this,"复制成功",Toast.LENGTH_SHORT).show();
                    getWechatApi();
                }else   if(getIntent().getStringExtra("type").equals("手机号")){
                    // ACTION_DIAL only fills the dialer with the number. The user still places the
                    // call, so no call permission is involved.
                    Intent it = new Intent(Intent.ACTION_DIAL);
                    it.setData(Uri.parse("tel:" + Phone));
                    startActivity(it);
                }else   if(getIntent().getStringExtra("type").equals("公众号")){
                    copy(Gzh);
                    Toast.makeText(MessageActivity.this,"复制成功",Toast.LENGTH_SHORT).show();
                    getWechatApi();
                }
                break;
        }
    }
    /**
     * Empty or null package names count as not installed; otherwise only an installed package
     * returns true.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // Flag 0 asks for no extra info. The call serves only as an existence test, throwing
            // NameNotFoundException for unknown packages.
            context.getPackageManager().getApplicationInfo(packageName,
                    0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses a null label; the text becomes the primary clip and replaces whatever was there.
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    /**
     * Launches another app's launcher activity by explicit component. If that app is missing,
     * startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Starts the other app in its own task rather than stacking it in this activity's
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "检查到您手机没有安装微信，请安装后使用该功能",
                    Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onResume() {
        // Paired with the onPause call below so the analytics library can time how long this
        // screen is shown.
        super.onResume();
//友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
}
