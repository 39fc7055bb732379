/*
 * Displays the activity_no_message02 layout through bindLayout and has no views, data or event
 * handling of its own.
 */
package com.lanbemex.jz.activity;

import com.lanbemex.jz.R;
import com.lanbemex.jz.base.BaseActivity;

public class NoMessageActivity02 extends BaseActivity{



    @Override
    public int bindLayout() {

        return R.layout.activity_no_message02;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

}
