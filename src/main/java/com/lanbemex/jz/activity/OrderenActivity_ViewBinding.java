/*
 * Wires the feedback form's three EditTexts, the submit TextView and the MTitle header into the
 * activity's fields, and routes submit clicks to the activity's onClick. Every lookup is required,
 * so a missing id or a mismatched type throws during construction. unbind nulls each field,
 * detaches the click listener from the view kept in btnOrderView, and throws on a second call.
 */
package com.lanbemex.jz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;

import krt.wid.util.MTitle;

public class OrderenActivity_ViewBinding implements Unbinder {
  private OrderenActivity target;

  private View btnOrderView;

  public OrderenActivity_ViewBinding(OrderenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderenActivity_ViewBinding(final OrderenActivity target, View source) {
    this.target = target;

    View view;
    target.orderEditText = Utils.findRequiredViewAsType(source, R.id.order_editText, "field 'orderEditText'", EditText.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", EditText.class);
    target.orderEmail = Utils.findRequiredViewAsType(source, R.id.order_email, "field 'orderEmail'", EditText.class);
    // btn_order is looked up once as a plain View for the listener and then cast for the field, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", TextView.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", MTitle.class);
  }

  @Override
  public void unbind() {
    OrderenActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.orderEditText = null;
    target.orderPhone = null;
    target.orderEmail = null;
    target.btnOrder = null;
    target.mTitle = null;

    // Removing the listener keeps a late click from reaching an activity whose fields are already
    // null.
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
