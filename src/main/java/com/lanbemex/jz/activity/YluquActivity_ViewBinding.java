/*
 * Finds YluquActivity's title view in the window's decor view, stores it in mTitle, and clears it
 * on unbind. The lookup throws if the id is missing or holds another view type. A second unbind
 * throws because target is already null.
 */
package com.lanbemex.jz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;

import krt.wid.util.MTitle;

public class YluquActivity_ViewBinding implements Unbinder {
    private YluquActivity target;

    public YluquActivity_ViewBinding(YluquActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YluquActivity_ViewBinding(YluquActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MTitle.class);
    }

    @Override
    public void unbind() {
        YluquActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
    }
}
