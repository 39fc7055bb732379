/*
 * Collects feedback text, a phone number and an email address, and validates them when btn_order
 * is clicked. When all checks pass, it posts them as form parameters and closes the screen once
 * the request succeeds. Validation stops at the first failing check and reports it in a long
 * toast. The checks run in this order: empty feedback, empty phone, empty email, phone format
 * through isMobile, then email format through isEmail.
 */
package com.lanbemex.jz.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import krt.wid.http.MCallBack;
import krt.wid.util.MTitle;

public class OrderenActivity extends BaseActivity {
    @BindView(R.id.order_editText)
    EditText orderEditText;
    @BindView(R.id.order_phone)
    EditText orderPhone;
    @BindView(R.id.order_email)
    EditText orderEmail;
    @BindView(R.id.btn_order)
    TextView btnOrder;
    @BindView(R.id.mTitle)
    MTitle mTitle;

    @Override
    public int bindLayout() {

        return R.layout.activity_orderen;
    }

    @Override
    public void initView() {
        MobclickAgent.setSessionContinueMillis(1000);       //设置统计时长关键代码

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.btn_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order:
                // Field text is compared as entered, without trimming, so a value of only spaces
                // counts as filled in.
                if (orderEditText.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的反馈意见", Toast.LENGTH_LONG).show();
                } else if (orderPhone.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的反馈电话", Toast.LENGTH_LONG).show();
                } else if (orderEmail.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的反馈邮箱", Toast.LENGTH_LONG).show();
                } else if (!isMobile(orderPhone.getText().toString())) {
                    Toast.makeText(this, "您输入的手机号格式有误", Toast.LENGTH_LONG).show();
                } else if (!isEmail(orderEmail.getText().toString())) {
                    Toast.makeText(this, "您输入的邮箱格式有误", Toast.LENGTH_LONG).show();
                } else {
                    order();
                }
                break;
        }
    }

    //验证是否为手机号
    public static boolean isMobile(String str) {
        // Empty or null input fails here before the pattern runs.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // matches requires the whole string: a 1, a digit from 3 to 9, then nine digits, eleven in
        // all. 13812345678 passes, 12812345678 fails on its second digit, and a 12-digit string
        // fails on length.
        Pattern p = Pattern.compile("[1][3-9]\\d{9}");  // 验证手机号
        Matcher m = p.matcher(str);
        return m.matches();
    }

    //验证邮箱
    public static boolean isEmail(String str) {
        String regex = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(regex)) {
            return false;
        }
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Sends channelId 2, with the phone as user_name, plus content and email, as form fields.
     * Success finishes the activity without reading the response body, and errors go only to
     * MCallBack's default handling.
     */
    private void order() {
        OkGo.<String>post("https://api.example/app.ashx?action=UpdateOrderByJson")
                .params("channelId", "2")
                .params("user_name", orderPhone.getText().toString())
                .params("content", orderEditText.getText().toString())
                .params("email", orderEmail.getText().toString())
                .execute(new MCallBack<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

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
