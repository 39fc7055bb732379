/*
 * A screen with only its title bar bound; initView sets the status bar style and loadData does
 * nothing.
 */
package com.lanbemex.jz.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;

import krt.wid.util.MTitle;

public class YluquActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    MTitle mTitle;

    @Override
    public int bindLayout() {
        return R.layout.activity_yluqu;
    }

    @Override
    public void initView() {

        setStatusBar2(3);

    }



    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so binding happens once the base class has done its setup.
        ButterKnife.bind(this);
    }
}
