/*
 * Binds YwanchengActivity's mTitle from the decor view, or from a given source view with the
 * two-argument constructor. The lookup throws when the view is absent or not an MTitle. unbind
 * nulls mTitle and the target, so calling it twice throws IllegalStateException.
 */
package com.lanbemex.jz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;

import krt.wid.util.MTitle;

public class YwanchengActivity_ViewBinding implements Unbinder {
    private YwanchengActivity target;

    public YwanchengActivity_ViewBinding(YwanchengActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YwanchengActivity_ViewBinding(YwanchengActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MTitle.class);
    }

    @Override
    public void unbind() {
        YwanchengActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
    }
}
