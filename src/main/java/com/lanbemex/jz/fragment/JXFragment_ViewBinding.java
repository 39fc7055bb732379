/*
 * Connects JXFragment's annotated fields to the views in the given layout and sends taps on four
 * of them to its onClick. unbind undoes this by clearing the fields and removing the listeners.
 */
package com.lanbemex.jz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;
import com.youth.banner.Banner;

public class JXFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that null to detect that the bindings were already
   * cleared.
   */
  private JXFragment target;

  /**
   * The four clickable views are kept here so that unbind can remove their listeners.
   */
  private View rjjzView;
  private View qszqView;
  private View layQyzzView;
  private View layRmView;

  public JXFragment_ViewBinding(final JXFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception if the id is missing from the layout or the view has
    // the wrong type.
    target.tabBan = Utils.findRequiredViewAsType(source, R.id.tab_ban, "field 'tabBan'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rjjz, "field 'rjjz' and method 'onClick'");
    target.rjjz = Utils.castView(view, R.id.rjjz, "field 'rjjz'", ImageView.class);
    rjjzView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qszq, "field 'qszq' and method 'onClick'");
    target.qszq = Utils.castView(view, R.id.qszq, "field 'qszq'", ImageView.class);
    qszqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are looked up without listeners.
    target.mainBwbz = Utils.findRequiredViewAsType(source, R.id.main_bwbz, "field 'mainBwbz'", LinearLayout.class);
    target.mainJskz = Utils.findRequiredViewAsType(source, R.id.main_jskz, "field 'mainJskz'", LinearLayout.class);
    target.mainXrbz = Utils.findRequiredViewAsType(source, R.id.main_xrbz, "field 'mainXrbz'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay_qyzz, "field 'layQyzz' and method 'onClick'");
    target.layQyzz = Utils.castView(view, R.id.lay_qyzz, "field 'layQyzz'", LinearLayout.class);
    layQyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_rm, "field 'layRm' and method 'onClick'");
    target.layRm = Utils.castView(view, R.id.lay_rm, "field 'layRm'", LinearLayout.class);
    layRmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JXFragment target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbinding.
    target.tabBan = null;
    target.rjjz = null;
    target.qszq = null;
    target.mainBwbz = null;
    target.mainJskz = null;
    target.mainXrbz = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.layQyzz = null;
    target.layRm = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the fragment.
    rjjzView.setOnClickListener(null);
    rjjzView = null;
    qszqView.setOnClickListener(null);
    qszqView = null;
    layQyzzView.setOnClickListener(null);
    layQyzzView = null;
    layRmView.setOnClickListener(null);
    layRmView = null;
  }
}
