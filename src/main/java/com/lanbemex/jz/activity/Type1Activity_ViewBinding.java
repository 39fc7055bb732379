/*
 * Assigns Type1Activity's six view fields from views in its layout, and clears them again. Each
 * lookup goes through findRequiredViewAsType, which fails, naming the quoted field, if the id is
 * absent or the view has the wrong type. unbind nulls the same six fields and may run only once
 * per binding.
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
import com.youth.banner.Banner;

import krt.wid.util.MTitle;

public class Type1Activity_ViewBinding implements Unbinder {
  private Type1Activity target;

  public Type1Activity_ViewBinding(Type1Activity target) {
    // With no explicit root, the activity window's decor view is searched, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public Type1Activity_ViewBinding(Type1Activity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MTitle.class);
    target.tabBan = Utils.findRequiredViewAsType(source, R.id.tab_ban, "field 'tabBan'", Banner.class);
    target.typeNull = Utils.findRequiredViewAsType(source, R.id.type_null, "field 'typeNull'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.typeHasDate = Utils.findRequiredViewAsType(source, R.id.type_has_date, "field 'typeHasDate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Type1Activity target = this.target;
    // A second unbind finds target already null and throws; target is cleared before the fields,
    // which marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tabBan = null;
    target.typeNull = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.typeHasDate = null;
  }
}
