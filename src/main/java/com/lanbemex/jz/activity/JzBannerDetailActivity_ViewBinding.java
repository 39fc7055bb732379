/*
 * Connects JzBannerDetailActivity's annotated view fields to views found under a root view. unbind
 * clears the fields once; a second call throws.
 */
package com.lanbemex.jz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;

import krt.wid.util.MTitle;

public class JzBannerDetailActivity_ViewBinding implements Unbinder {
  private JzBannerDetailActivity target;

  public JzBannerDetailActivity_ViewBinding(JzBannerDetailActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public JzBannerDetailActivity_ViewBinding(JzBannerDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MTitle.class);
    target.bkImage = Utils.findRequiredViewAsType(source, R.id.bk_image, "field 'bkImage'", ImageView.class);
    target.jzZhinan = Utils.findRequiredViewAsType(source, R.id.jz_zhinan, "field 'jzZhinan'", TextView.class);
  }

  @Override
  public void unbind() {
    JzBannerDetailActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.bkImage = null;
    target.jzZhinan = null;
  }
}
