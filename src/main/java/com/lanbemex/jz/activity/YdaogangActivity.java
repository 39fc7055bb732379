package com.lanbemex.jz.activity;

import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;

/**
 * 已到岗: a title bar over an empty list, like YluquActivity.
 */
public class YdaogangActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_ydaogang;
    }

    @Override
    public void initView() {
        // This is the same white bar with dark icons that BaseActivity.onCreate set before
        // initView.
        setStatusBar2(3);
    }

    @Override
    public void loadData() {

    }
}
