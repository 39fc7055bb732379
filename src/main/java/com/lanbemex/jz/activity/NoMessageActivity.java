/*
 * Shows a titled placeholder page whose heading and empty-state text both come from the "title"
 * intent extra, with a back button that closes the screen.
 */
package com.lanbemex.jz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class NoMessageActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.no_message)
    TextView noMessage;
   private String title;

    @Override
    public int bindLayout() {

        return R.layout.activity_no_message;
    }

    @Override
    public void initView() {
        MobclickAgent.setSessionContinueMillis(1000);       //设置统计时长关键代码
        title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        // For an extra of "消息" the text becomes "暂无消息". With no extra, string concatenation yields
        // "暂无null".
        noMessage.setText("暂无"+title);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.imgBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // imgBack is the only id bound to this handler, and finishing the activity is its
                // only action.
                finish();
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Umeng timing starts here and stops in onPause, so the two calls must stay paired.
        MobclickAgent.onResume(this);       //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
