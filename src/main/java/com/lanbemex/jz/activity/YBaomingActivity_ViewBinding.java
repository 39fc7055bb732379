/*
 * Looks up the five views of YBaomingActivity by id, stores them in its fields, and clears them on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup throws if the
 * view is missing or of another type, so the layout must hold all five ids. unbind may run only
 * once.
 */
package com.lanbemex.jz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;

import krt.wid.util.MTitle;

public class YBaomingActivity_ViewBinding implements Unbinder {
    private YBaomingActivity target;

    public YBaomingActivity_ViewBinding(YBaomingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YBaomingActivity_ViewBinding(YBaomingActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MTitle.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.typeHasDate = Utils.findRequiredViewAsType(source, R.id.type_has_date, "field 'typeHasDate'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        YBaomingActivity target = this.target;
        // The target field doubles as the already-unbound flag, so a second unbind call throws
        // here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.layout = null;
        target.recyclerView = null;
        target.swipeLayout = null;
        target.typeHasDate = null;
    }
}
