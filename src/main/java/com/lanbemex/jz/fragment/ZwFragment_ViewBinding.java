/*
 * Fills the fragment's text and image fields from the inflated layout by id, and unbind sets them
 * to null again. Because unbind clears its target first, calling it twice throws
 * IllegalStateException.
 */
package com.lanbemex.jz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;

public class ZwFragment_ViewBinding implements Unbinder {
  private ZwFragment target;

  public ZwFragment_ViewBinding(ZwFragment target, View source) {
    this.target = target;

    target.JzNeirong = Utils.findRequiredViewAsType(source, R.id.Jz_neirong, "field 'JzNeirong'", TextView.class);
    target.isGzh = Utils.findRequiredViewAsType(source, R.id.is_gzh, "field 'isGzh'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZwFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.JzNeirong = null;
    target.isGzh = null;
  }
}
