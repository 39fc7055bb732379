/*
 * Attaches QMainFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it into the fragment's field, and gives each of the four tiles a
 * DebouncingOnClickListener that forwards to the fragment's onClick. unbind reverses this by
 * nulling the fragment's fields and removing the tile listeners.
 */
package com.lanbemex.jz.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamlive.upmarqueeview.UPMarqueeView;
import com.lanbemex.jz.R;

public class QMainFragment_ViewBinding implements Unbinder {
  private QMainFragment target;

  /**
   * The four view fields keep the tile references so unbind can still remove their listeners after
   * the fragment's own fields are nulled.
   */
  private View view7f090132;

  private View view7f090131;

  private View view7f090136;

  private View view7f09012f;

  public QMainFragment_ViewBinding(final QMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using this text to name the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.lay_rm, "field 'layRm' and method 'onClick'");
    target.layRm = Utils.castView(view, R.id.lay_rm, "field 'layRm'", LinearLayout.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_qyzz, "field 'layQyzz' and method 'onClick'");
    target.layQyzz = Utils.castView(view, R.id.lay_qyzz, "field 'layQyzz'", LinearLayout.class);
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_xyzp, "field 'layXyzp' and method 'onClick'");
    target.layXyzp = Utils.castView(view, R.id.lay_xyzp, "field 'layXyzp'", LinearLayout.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_cdpf, "field 'layCdpf' and method 'onClick'");
    target.layCdpf = Utils.castView(view, R.id.lay_cdpf, "field 'layCdpf'", LinearLayout.class);
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The recycler and marquee are only looked up and cast; they get no click listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView'", RecyclerView.class);
    target.upview1 = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'upview1'", UPMarqueeView.class);
  }

  @Override
  public void unbind() {
    QMainFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRm = null;
    target.layQyzz = null;
    target.layXyzp = null;
    target.layCdpf = null;
    target.recyclerView = null;
    target.upview1 = null;

    // Removing the listeners stops the tile views from keeping the fragment reachable through
    // them.
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
  }
}
