/*
 * Connects BaoMingFinshActivity's annotated fields to the views in its layout and routes bm_fz
 * clicks to its onClick. The constructor looks up each view, and unbind clears the fields and the
 * listener.
 */
package com.lanbemex.jz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;

import krt.wid.util.MTitle;

public class BaoMingFinshActivity_ViewBinding implements Unbinder {
  private BaoMingFinshActivity target;

  private View bmFzView;

  public BaoMingFinshActivity_ViewBinding(BaoMingFinshActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BaoMingFinshActivity_ViewBinding(final BaoMingFinshActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MTitle.class);
    target.baomingTitle = Utils.findRequiredViewAsType(source, R.id.baoming_title, "field 'baomingTitle'", TextView.class);
    target.baomingLxfs = Utils.findRequiredViewAsType(source, R.id.baoming_lxfs, "field 'baomingLxfs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bm_fz, "field 'bmFz' and method 'onClick'");
    target.bmFz = Utils.castView(view, R.id.bm_fz, "field 'bmFz'", TextView.class);
    bmFzView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled.
    bmFzView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaoMingFinshActivity target = this.target;
    // A second unbind fails because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.baomingTitle = null;
    target.baomingLxfs = null;
    target.bmFz = null;
    target.recyclerView = null;

    // Removes the listener so the view no longer refers back to the activity.
    bmFzView.setOnClickListener(null);
    bmFzView = null;
  }
}
