/*
 * Looks up MessageActivity's title, contact text and four tappable views by id, and routes taps on
 * jhdh, jhwx, jhzw and fzhy to target.onClick. Each tappable view is also kept in its own field so
 * unbind can strip its listener. unbind sets the activity's fields and those references to null,
 * and it throws if called a second time.
 */
package com.lanbemex.jz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;

import krt.wid.util.MTitle;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Kept only so unbind can remove the listener; there is one such field for each clicked view.
   */
  private View jhdhClickView;

  private View jhwxClickView;

  private View jhzwClickView;

  private View fzhyClickView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, then cast into the activity field
    // and given a listener.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MTitle.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.jhdh, "field 'jhdh' and method 'onClick'");
    target.jhdh = Utils.castView(view, R.id.jhdh, "field 'jhdh'", LinearLayout.class);
    jhdhClickView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jhwx, "field 'jhwx' and method 'onClick'");
    target.jhwx = Utils.castView(view, R.id.jhwx, "field 'jhwx'", LinearLayout.class);
    jhwxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jhzw, "field 'jhzw' and method 'onClick'");
    target.jhzw = Utils.castView(view, R.id.jhzw, "field 'jhzw'", LinearLayout.class);
    jhzwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lxfs = Utils.findRequiredViewAsType(source, R.id.lxfs, "field 'lxfs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fzhy, "field 'fzhy' and method 'onClick'");
    target.fzhy = Utils.castView(view, R.id.fzhy, "field 'fzhy'", TextView.class);
    fzhyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.jhdh = null;
    target.jhwx = null;
    target.jhzw = null;
    target.lxfs = null;
    target.fzhy = null;

    // Clearing the listener removes the anonymous listener's hold on target, so the view no longer
    // keeps the activity reachable.
    jhdhClickView.setOnClickListener(null);
    jhdhClickView = null;
    jhwxClickView.setOnClickListener(null);
    jhwxClickView = null;
    jhzwClickView.setOnClickListener(null);
    jhzwClickView = null;
    fzhyClickView.setOnClickListener(null);
    fzhyClickView = null;
  }
}
