/*
 * Shows the installed app's name and version on a fixed layout, both read at start-up through
 * utilcode's AppUtils; nothing else is loaded.
 */
package com.lanbemex.jz.activity;

import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;

/**
 * 关于我们: the app's name and version.
 */
public class AboutOurActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_about_our;
    }

    /**
     * The version name gets a 版本 prefix and a space, so version 1.0.2 shows as 版本 1.0.2.
     */
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.about_name)).setText(AppUtils.getAppName());
        ((TextView) findViewById(R.id.about_version)).setText("版本 " + AppUtils.getAppVersionName());
    }

    @Override
    public void loadData() {

    }
}
