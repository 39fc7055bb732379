/*
 * Assigns the activity's title and message TextViews from the view tree and routes clicks on
 * imgBack to the activity's onClick. The click listener's view is kept in imgBackView so that
 * unbind can detach it. unbind then drops every reference and throws if called twice.
 */
package com.lanbemex.jz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;

public class NoMessageActivity_ViewBinding implements Unbinder {
  private NoMessageActivity target;

  private View imgBackView;

  public NoMessageActivity_ViewBinding(NoMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoMessageActivity_ViewBinding(final NoMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.noMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'noMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the clicked view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoMessageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.noMessage = null;

    // Detaching the listener stops it from calling onClick on a target whose fields are already
    // null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
