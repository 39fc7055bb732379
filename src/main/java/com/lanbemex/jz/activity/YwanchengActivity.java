package com.lanbemex.jz.activity;

import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;

import krt.wid.util.MTitle;

/**
 * 已完成: a title bar over an empty list, like YluquActivity.
 */
public class YwanchengActivity extends BaseActivity {

    MTitle mTitle;

    @Override
    public int bindLayout() {
        return R.layout.activity_ywancheng;
    }

    @Override
    public void initView() {
        // Style 3 repeats the white bar with dark icons that BaseActivity.onCreate applied before
        // calling initView.
        setStatusBar2(3);
    }

    @Override
    public void loadData() {

    }
}
