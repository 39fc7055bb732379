/*
 * Template for the app's screens. onCreate inflates the subclass's layout, binds ButterKnife
 * views, creates a per-screen SpUtil and applies the default status bar, then calls initView and
 * loadData in that order. Subclasses supply the three abstract hooks. A subclass may restyle the
 * status bar from initView with setStatusBar2, which runs after the default and so overrides it.
 */
package com.lanbemex.jz.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.lanbemex.jz.R;
import com.lanbemex.jz.util.SpUtil;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected SpUtil spUtil;

    public abstract int bindLayout();

    public abstract void initView();

    public abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks views up in the
        // content view.
        setContentView(bindLayout());
        ButterKnife.bind(this);
        // Created before initView and loadData, so both hooks may use it.
        spUtil = new SpUtil(this);
        setStatusBar();
        initView();
        loadData();
    }

    /** White status bar with dark icons. */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
    }

    /** 1: primary colour, 2: transparent, 3: white with dark icons. */
    protected void setStatusBar2(int style) {
        // Any other style value matches no case and leaves the bar as setStatusBar left it.
        switch (style) {
            case 1:
                StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0);
                break;
            case 2:
                StatusBarUtil.setTransparent(this);
                break;
            case 3:
                StatusBarUtil.setColor(this, Color.WHITE, 0);
                StatusBarUtil.setLightMode(this);
                break;
        }
    }
}
