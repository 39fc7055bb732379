/*
 * Wires the JzxqActivity layout into the activity's fields and click handling, and undoes that
 * wiring on request. The constructor looks up each required view under the source view, casts it
 * to the field's type and stores it on the target. Four of the views also get a debouncing
 * listener that forwards every click to target.onClick. Those four views are kept in private
 * fields only so unbind can detach their listeners. unbind may run only once: it clears the target
 * reference first, then nulls every bound field and removes each listener.
 */
package com.lanbemex.jz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;
import com.lanbemex.jz.view.SViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JzxqActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as cleared, so a second unbind
   * throws.
   */
  private JzxqActivity target;

  /**
   * Kept only so unbind can remove the click listener from the to_b view; the three view fields
   * below serve the same purpose for the other clickable views.
   */
  private View view29d3;

  private View view2874;

  private View view2400;

  private View view2a02;

  public JzxqActivity_ViewBinding(JzxqActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public JzxqActivity_ViewBinding(final JzxqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error message.
    target.xqTitle = Utils.findRequiredViewAsType(source, R.id.xq_title, "field 'xqTitle'", TextView.class);
    target.ms = Utils.findRequiredViewAsType(source, R.id.ms, "field 'ms'", TextView.class);
    target.xqPrice = Utils.findRequiredViewAsType(source, R.id.xq_price, "field 'xqPrice'", TextView.class);
    target.JzNeirong = Utils.findRequiredViewAsType(source, R.id.Jz_neirong, "field 'JzNeirong'", TextView.class);
    target.messageName = Utils.findRequiredViewAsType(source, R.id.message_name, "field 'messageName'", TextView.class);
    target.messageMs = Utils.findRequiredViewAsType(source, R.id.message_ms, "field 'messageMs'", TextView.class);
    target.qyGm = Utils.findRequiredViewAsType(source, R.id.qy_gm, "field 'qyGm'", TextView.class);
    target.qyPf = Utils.findRequiredViewAsType(source, R.id.qy_pf, "field 'qyPf'", TextView.class);
    target.qyNumber = Utils.findRequiredViewAsType(source, R.id.qy_number, "field 'qyNumber'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.toBaoming = Utils.findRequiredViewAsType(source, R.id.to_baoming, "field 'toBaoming'", TextView.class);
    // Done in two steps because the raw view is needed both for the typed field and for attaching
    // the listener.
    view = Utils.findRequiredView(source, R.id.to_b, "field 'toB' and method 'onClick'");
    target.toB = Utils.castView(view, R.id.to_b, "field 'toB'", LinearLayout.class);
    view29d3 = view;
    // The debouncing listener drops rapid repeat clicks, then hands the clicked view to the shared
    // onClick, which must tell the four clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jzPeople = Utils.findRequiredViewAsType(source, R.id.jz_people, "field 'jzPeople'", TextView.class);
    target.jzTime = Utils.findRequiredViewAsType(source, R.id.jz_time, "field 'jzTime'", TextView.class);
    target.jzAdress = Utils.findRequiredViewAsType(source, R.id.jz_adress, "field 'jzAdress'", TextView.class);
    target.lxTypess = Utils.findRequiredViewAsType(source, R.id.lx_typess, "field 'lxTypess'", TextView.class);
    target.jzLxfs = Utils.findRequiredViewAsType(source, R.id.jz_lxfs, "field 'jzLxfs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jz_fz, "field 'jzFz' and method 'onClick'");
    target.jzFz = Utils.castView(view, R.id.jz_fz, "field 'jzFz'", TextView.class);
    view2874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.isGzh = Utils.findRequiredViewAsType(source, R.id.is_gzh, "field 'isGzh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    view2400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scImg, "field 'scImg' and method 'onClick'");
    target.scImg = Utils.castView(view, R.id.scImg, "field 'scImg'", ImageView.class);
    view2a02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    // The cast succeeds only if the view declared under mViewPager in the layout is an SViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", SViewPager.class);
  }

  @Override
  public void unbind() {
    JzxqActivity target = this.target;
    // A second call fails fast here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer holds any of these
    // views.
    target.xqTitle = null;
    target.ms = null;
    target.xqPrice = null;
    target.JzNeirong = null;
    target.messageName = null;
    target.messageMs = null;
    target.qyGm = null;
    target.qyPf = null;
    target.qyNumber = null;
    target.recyclerView1 = null;
    target.toBaoming = null;
    target.toB = null;
    target.jzPeople = null;
    target.jzTime = null;
    target.jzAdress = null;
    target.lxTypess = null;
    target.jzLxfs = null;
    target.jzFz = null;
    target.isGzh = null;
    target.backImg = null;
    target.scImg = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // Listeners are removed through the saved views, since the target's fields were already nulled
    // above.
    view29d3.setOnClickListener(null);
    view29d3 = null;
    view2874.setOnClickListener(null);
    view2874 = null;
    view2400.setOnClickListener(null);
    view2400 = null;
    view2a02.setOnClickListener(null);
    view2a02 = null;
  }
}
