/*
 * Connects MessageFragment's view fields and its onClick method to the views of its inflated
 * layout, and undoes that later. The constructor looks up each id in source and casts it to the
 * field's type. For each of the nine clickable ids, it also keeps the view and installs a listener
 * that forwards to target.onClick. unbind can succeed only once: it nulls every view field on the
 * fragment, then removes each listener it installed and drops its own view references.
 */
package com.lanbemex.jz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;
import com.youth.banner.Banner;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment's fields. It is set to null by unbind, which marks this
   * binding as cleared.
   */
  private MessageFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove the listener set on it.
   */
  private View lyWdtdClick;
  private View lySkgwClick;
  private View lyZszpClick;
  private View userXttzClick;
  private View userGzyyClick;
  private View userLxzsClick;
  private View userZxkfClick;
  private View jzMustKnowClick;
  private View lyYwcClick;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method involved. castView fails the same way when the view is not of the field's
    // type.
    view = Utils.findRequiredView(source, R.id.ly_wdtd, "field 'lyWdtd' and method 'onClick'");
    target.lyWdtd = Utils.castView(view, R.id.ly_wdtd, "field 'lyWdtd'", LinearLayout.class);
    lyWdtdClick = view;
    // After a click, DebouncingOnClickListener ignores further clicks until the main thread runs
    // the re-enable step it posts. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_skgw, "field 'lySkgw' and method 'onClick'");
    target.lySkgw = Utils.castView(view, R.id.ly_skgw, "field 'lySkgw'", LinearLayout.class);
    lySkgwClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_zszp, "field 'lyZszp' and method 'onClick'");
    target.lyZszp = Utils.castView(view, R.id.ly_zszp, "field 'lyZszp'", LinearLayout.class);
    lyZszpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no extra reference to them
    // is kept here.
    target.userTz = Utils.findRequiredViewAsType(source, R.id.user_tz, "field 'userTz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_xttz, "field 'userXttz' and method 'onClick'");
    target.userXttz = Utils.castView(view, R.id.user_xttz, "field 'userXttz'", LinearLayout.class);
    userXttzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.topLine = Utils.findRequiredViewAsType(source, R.id.topLine, "field 'topLine'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.user_gzyy, "field 'userGzyy' and method 'onClick'");
    target.userGzyy = Utils.castView(view, R.id.user_gzyy, "field 'userGzyy'", LinearLayout.class);
    userGzyyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_lxzs, "field 'userLxzs' and method 'onClick'");
    target.userLxzs = Utils.castView(view, R.id.user_lxzs, "field 'userLxzs'", LinearLayout.class);
    userLxzsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_zxkf, "field 'userZxkf' and method 'onClick'");
    target.userZxkf = Utils.castView(view, R.id.user_zxkf, "field 'userZxkf'", LinearLayout.class);
    userZxkfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jz_must_know, "field 'jzMustKnow' and method 'onClick'");
    target.jzMustKnow = Utils.castView(view, R.id.jz_must_know, "field 'jzMustKnow'", TextView.class);
    jzMustKnowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id recycler_view3 is bound to the field named recyclerView, so searching for one
    // name will not find the other.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recyclerView'", RecyclerView.class);
    target.viewFull = Utils.findRequiredViewAsType(source, R.id.view_full, "field 'viewFull'", RelativeLayout.class);
    target.viewNull = Utils.findRequiredViewAsType(source, R.id.view_null, "field 'viewNull'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_ywc, "field 'lyYwc' and method 'onClick'");
    target.lyYwc = Utils.castView(view, R.id.ly_ywc, "field 'lyYwc'", LinearLayout.class);
    lyYwcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Because target is set to null below, a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the view tree be collected while the fragment object itself
    // lives on.
    target.lyWdtd = null;
    target.lySkgw = null;
    target.lyZszp = null;
    target.userTz = null;
    target.userXttz = null;
    target.imageTop = null;
    target.banner = null;
    target.imageRight = null;
    target.topLine = null;
    target.userGzyy = null;
    target.userLxzs = null;
    target.userPhoto = null;
    target.userZxkf = null;
    target.jzMustKnow = null;
    target.recyclerView = null;
    target.viewFull = null;
    target.viewNull = null;
    target.lyYwc = null;

    // Each listener captures target, so removing it from its view also drops that view's path back
    // to the fragment.
    lyWdtdClick.setOnClickListener(null);
    lyWdtdClick = null;
    lySkgwClick.setOnClickListener(null);
    lySkgwClick = null;
    lyZszpClick.setOnClickListener(null);
    lyZszpClick = null;
    userXttzClick.setOnClickListener(null);
    userXttzClick = null;
    userGzyyClick.setOnClickListener(null);
    userGzyyClick = null;
    userLxzsClick.setOnClickListener(null);
    userLxzsClick = null;
    userZxkfClick.setOnClickListener(null);
    userZxkfClick = null;
    jzMustKnowClick.setOnClickListener(null);
    jzMustKnowClick = null;
    lyYwcClick.setOnClickListener(null);
    lyYwcClick = null;
  }
}
