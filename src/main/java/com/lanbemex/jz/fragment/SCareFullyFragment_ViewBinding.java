/*
 * Connects a SCareFullyFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's field. It also sends clicks on rjjz and qszq
 * to the fragment's onClick through a debouncing listener. unbind reverses all of this and may
 * only run once.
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

public class SCareFullyFragment_ViewBinding implements Unbinder {
  private SCareFullyFragment target;

  /**
   * Holds the rjjz view so that unbind can detach its click listener after the fragment's own
   * field is nulled.
   */
  private View view2131296729;

  /**
   * Holds the qszq view for the same reason, so unbind can still reach it.
   */
  private View view2131296705;

  public SCareFullyFragment_ViewBinding(final SCareFullyFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail with an error naming the field when the id is absent. The
    // layout must therefore contain every bound view.
    target.tabBan = Utils.findRequiredViewAsType(source, R.id.tab_ban, "field 'tabBan'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rjjz, "field 'rjjz' and method 'onClick'");
    target.rjjz = Utils.castView(view, R.id.rjjz, "field 'rjjz'", ImageView.class);
    view2131296729 = view;
    // The debouncing listener drops a click that comes in right after another, before forwarding
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qszq, "field 'qszq' and method 'onClick'");
    target.qszq = Utils.castView(view, R.id.qszq, "field 'qszq'", ImageView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mainBwbz = Utils.findRequiredViewAsType(source, R.id.main_bwbz, "field 'mainBwbz'", LinearLayout.class);
    target.mainJskz = Utils.findRequiredViewAsType(source, R.id.main_jskz, "field 'mainJskz'", LinearLayout.class);
    target.mainXrbz = Utils.findRequiredViewAsType(source, R.id.main_xrbz, "field 'mainXrbz'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SCareFullyFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBan = null;
    target.rjjz = null;
    target.qszq = null;
    target.mainBwbz = null;
    target.mainJskz = null;
    target.mainXrbz = null;
    target.recyclerView = null;
    target.recyclerView1 = null;

    // Removing the listeners drops the references they hold back to the fragment.
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
