/*
 * Runs the phone-number login screen: the user enters a number, taps to get a six-digit code,
 * ticks the agreement box and taps login. initView binds the layout's views and click handlers
 * through ButterKnife and registers the activity as the checkbox listener, which keeps ischoose in
 * step with the box. The login tap checks the number, then the code, then the agreement, in that
 * order. It then stores a blank user profile and posts the number to the server. On a success code
 * it saves the login state, name and id in spUtil and opens MainActivity.
 */
package com.lanbemex.jz.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;
import com.lanbemex.jz.bean.CodeReturn;
import com.lanbemex.jz.bean.SMSBean;
import com.lanbemex.jz.bean.UserInfoBean;
import com.lanbemex.jz.bean.YJDLBean;
import com.lanbemex.jz.bean.YJDLFHBean;
import com.lanbemex.jz.util.CountDownTimerUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import krt.wid.http.MCallBack;
import krt.wid.util.MToast;
import krt.wid.util.ParseJsonUtil;

public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Mirrors the agreement checkbox and starts false, so login is refused until the box is
     * ticked.
     */
    private boolean ischoose=false;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.login_get_phone)
    EditText loginGetPhone;
    @BindView(R.id.login_get_pass)
    EditText loginGetPass;
    @BindView(R.id.zc_btn_yzm)
    TextView zcBtnYzm;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.login_get_yhxy)
    TextView loginGetYhxy;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * A new timer is created on each code request, and only the latest one is referenced here.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    @BindView(R.id.longin_tv_yszc)
    TextView longinTvYszc;
    @BindView(R.id.login_get_btn)
    Button loginGetBtn;

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Must run before check is used on the next line, because it fills the @BindView fields.
        ButterKnife.bind(this);
        // Umeng analytics setting: a return to the app within 3000 ms continues the same session.
        MobclickAgent.setSessionContinueMillis(3000);
        check.setOnCheckedChangeListener(this);
    }

    @Override
    public void loadData() {

    }
    @OnClick({R.id.zc_btn_yzm, R.id.backImg, R.id.login_get_yhxy, R.id.longin_tv_yszc, R.id.login_get_btn})
    public void onClick(View view) {
        // All five ids listed in @OnClick route here and are told apart by id.
        switch (view.getId()) {
            case R.id.backImg:
                //返回键
                finish();
                break;
            case R.id.zc_btn_yzm:
                //获取验证码：本地生成六位数并直接填入
                if (!isChinaPhoneLegal(loginGetPhone.getText().toString())){
                    Toast.makeText(this, "输入的手机号有误", Toast.LENGTH_LONG).show();
                    return;
                }
                // The number check comes first, so no timer starts for an invalid number; the
                // timer receives the code button along with 60000 and 1000.
                mCountDownTimerUtils=new CountDownTimerUtils(zcBtnYzm,60000,1000);
                mCountDownTimerUtils.start();
                // Math.random() lies in [0,1), so (r*9+1)*100000 lies in [100000, 1000000), and
                // the int cast gives 100000 to 999999, always six digits; for example, r=0.5 gives
                // 5.5*100000 = 550000.
                String rand = (int)((Math.random() * 9 + 1) * 100000)+"";
                loginGetPass.setText(rand);
                break;
            case R.id.login_get_btn:
                //手机号验证码登陆
                    //验证手机号是否有误
                if (!isChinaPhoneLegal(loginGetPhone.getText().toString())){
                    Toast.makeText(this, "输入的手机号有误", Toast.LENGTH_LONG).show();
                    return;
                }
                    //验证验证码不能为空
                if (loginGetPass.getText().toString().equals("")){
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                    //验证是否同意用户协议
                if (!ischoose){
                    Toast.makeText(this, "请勾选用户协议与隐私政策!!", Toast.LENGTH_LONG).show();
                    return;
                }
                //开始登陆
                UserInfoBean infoBean = new UserInfoBean();
                infoBean.setUsername("");
                infoBean.setAge("");
                infoBean.setSex("");
                infoBean.setEnd_study_time("");
                infoBean.setStart_study_time("");
                infoBean.setGzjl("");
                infoBean.setZwpj("");
                //给用户初始化
                spUtil.setUserInfo(ParseJsonUtil.toJson(infoBean));
                //一键登录
                OneJianDengLu(loginGetPhone.getText().toString());
                break;
            case R.id.login_get_yhxy:
                //用户协议
                startActivity(new Intent(LoginActivity.this, UserHttpsActivity.class).putExtra("tag", 1));
                break;
            case R.id.longin_tv_yszc:
                //隐私政策
                startActivity(new Intent(LoginActivity.this, UserHttpsActivity.class).putExtra("tag", 2));
                break;
        }
    }

    /**
     * Sends the phone number with channel id 22 as JSON; the response decides whether the login
     * state is saved.
     */
    private void OneJianDengLu(String phone) {
        //一键登录成功获取信息
        YJDLBean yjdlBean = new YJDLBean();
        yjdlBean.setChannelId(22);
        yjdlBean.setUser_name(phone);
        String json = ParseJsonUtil.toJson(yjdlBean);
        // The JSON is printed only when logging for the "json" tag is enabled at DEBUG level.
        if (Log.isLoggable("json", Log.DEBUG)) {
            Log.d("json", json);
        }
        OkGo.<String>post("https://app.jobapp.example/app.ashx?action=UpdateOrderByJson22")
                .upJson(json)
                .execute(new MCallBack<String>(LoginActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        YJDLFHBean yjdlfhBean = JSON.parseObject(response.body(), YJDLFHBean.class);
                        // Code 1 means success; data must then hold at least one entry, and the
                        // first entry's id becomes the stored user id.
                        if (yjdlfhBean.getCode() == 1) {
                            //一键登录以后的id
                            spUtil.setLogin(true);
                            spUtil.setUsername(phone);
                            spUtil.setUserId(yjdlfhBean.getData().get(0).getId());
                            // Login state, name and id are saved before MainActivity starts, and
                            // because finish is not called, this screen stays on the back stack.
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        } else {
                            //登录失败了
                            MToast.showToast(LoginActivity.this,yjdlfhBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Leaves error handling to MCallBack's default behaviour.
                        super.onError(response);
                    }
                });

    }


    /**
     * 获取验证码
     */
    private void getCode(String phone) {
        //获取验证码
        OkGo.<String>get("https://sms.smsgateway.example/sms/sms.php?p=YOUR_SMS_PID&mobile="+phone)
                .execute(new MCallBack<String>(LoginActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CodeReturn codeReturn = JSON.parseObject(response.body(), CodeReturn.class);
                        if (codeReturn.getStatus()==1){
                            //获取成功了
                        }else {
                            MToast.showToast(LoginActivity.this, codeReturn.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * 验证验证码
     */
    private void yzCode(String phone, String code) {
        SMSBean smsBean = new SMSBean();
        smsBean.setMobile(phone);
        smsBean.setCode(code);
        String json = ParseJsonUtil.toJson(smsBean);
        if (Log.isLoggable("json", Log.DEBUG)) {
            Log.d("json", json);
        }
        OkGo.<String>post("https://app.jobapp.example/app.ashx?action=UpdateOrderByJson")
                .upJson(json)
                .execute(new MCallBack<String>(LoginActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CodeReturn codeReturn = JSON.parseObject(response.body(), CodeReturn.class);
                        if (codeReturn.getStatus() == 1) {
                            //验证通过，结束倒计时
                            if (mCountDownTimerUtils!=null){
                                mCountDownTimerUtils.onFinish();
                            }
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));

                        } else {
                            MToast.showToast(LoginActivity.this,codeReturn.getMsg());
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }




    /**
     * matches() requires the whole string to fit, so only 11 characters pass: a three-character
     * prefix from the listed groups followed by eight digits. For example, "13812345678" passes
     * because "138" fits 13[0-9] and "12345678" supplies the eight digits, while a ten-digit
     * number fails. The pattern is compiled again on every call.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        String regExp = "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }




    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // ischoose copies isChecked, so unticking the box blocks login again.
        if (isChecked){
            ischoose=true;
        }else {
            ischoose=false;
        }
    }
}
