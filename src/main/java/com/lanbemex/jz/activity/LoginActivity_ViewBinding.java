/*
 * Connects LoginActivity's @BindView fields and its @OnClick method to the views of its layout,
 * and undoes that connection. The constructor finds each required view and casts it to the field's
 * type. For the five clickable views it installs a debouncing listener that passes the view to
 * target.onClick, where a switch on id picks the action. Those five views are also saved in
 * private fields so that unbind, which may run only once, can detach their listeners after nulling
 * the activity's fields.
 */
package com.lanbemex.jz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  private View view2400;

  private View view2ab7;

  private View view0cd1;

  private View view2abd;

  private View view0cce;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if backImg is missing from the layout; castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    view2400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed as EditText because LoginActivity reads the phone number and the code as text from
    // these two fields.
    target.loginGetPhone = Utils.findRequiredViewAsType(source, R.id.login_get_phone, "field 'loginGetPhone'", EditText.class);
    target.loginGetPass = Utils.findRequiredViewAsType(source, R.id.login_get_pass, "field 'loginGetPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zc_btn_yzm, "field 'zcBtnYzm' and method 'onClick'");
    target.zcBtnYzm = Utils.castView(view, R.id.zc_btn_yzm, "field 'zcBtnYzm'", TextView.class);
    view2ab7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets no click listener here; LoginActivity attaches its own checked-change
    // listener in initView.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_get_yhxy, "field 'loginGetYhxy' and method 'onClick'");
    target.loginGetYhxy = Utils.castView(view, R.id.login_get_yhxy, "field 'loginGetYhxy'", TextView.class);
    view0cd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.longin_tv_yszc, "field 'longinTvYszc' and method 'onClick'");
    target.longinTvYszc = Utils.castView(view, R.id.longin_tv_yszc, "field 'longinTvYszc'", TextView.class);
    view2abd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_get_btn, "field 'loginGetBtn' and method 'onClick'");
    target.loginGetBtn = Utils.castView(view, R.id.login_get_btn, "field 'loginGetBtn'", Button.class);
    view0cce = view;
    // The login button is debounced as well, so a second tap in quick succession is dropped before
    // it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The first unbind nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.loginGetPhone = null;
    target.loginGetPass = null;
    target.zcBtnYzm = null;
    target.check = null;
    target.tv1 = null;
    target.loginGetYhxy = null;
    target.tv2 = null;
    target.longinTvYszc = null;
    target.loginGetBtn = null;

    // Listeners are removed through the saved views, because the target's fields were nulled
    // above.
    view2400.setOnClickListener(null);
    view2400 = null;
    view2ab7.setOnClickListener(null);
    view2ab7 = null;
    view0cd1.setOnClickListener(null);
    view0cd1 = null;
    view2abd.setOnClickListener(null);
    view2abd = null;
    view0cce.setOnClickListener(null);
    view0cce = null;
  }
}
