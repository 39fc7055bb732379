/*
 * Connects QUserFragment's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view in source and casts it to the field's type. For the
 * thirteen clickable views it also keeps a private reference and installs a listener that forwards
 * to target.onClick. unbind reverses this by nulling the fragment's fields and removing each
 * listener, and it can succeed only once per binding.
 */
package com.lanbemex.jz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbemex.jz.R;

public class QUserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private QUserFragment target;

    /**
     * These references exist only so unbind can remove listeners from the same views it attached
     * them to.
     */
    private View imgAvatarView;
    private View xinxiView;
    private View layScView;
    private View layAgentView;
    private View layYszcView;
    private View layTeacherView;
    private View joinUsView;
    private View laySetView;
    private View layExitView;
    private View lyYbmView;
    private View lyYlqView;
    private View lyYdgView;
    private View lyYwcView;

    public QUserFragment_ViewBinding(final QUserFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at once, with a message naming the field and method, when the id
        // is missing from source; a missing view therefore cannot surface later as a null.
        view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
        // castView checks that the found view is an ImageView before assigning it, and fails with
        // the field name in the message otherwise.
        target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        imgAvatarView = view;
        // DebouncingOnClickListener ignores clicks that come too quickly after another, so a fast
        // double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one step and keep no private
        // reference, since there is no listener to remove.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        view = Utils.findRequiredView(source, R.id.xinxi, "field 'xinxi' and method 'onClick'");
        target.xinxi = Utils.castView(view, R.id.xinxi, "field 'xinxi'", LinearLayout.class);
        xinxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_sc, "field 'laySc' and method 'onClick'");
        target.laySc = Utils.castView(view, R.id.lay_sc, "field 'laySc'", LinearLayout.class);
        layScView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_agent, "field 'layAgent' and method 'onClick'");
        target.layAgent = Utils.castView(view, R.id.lay_agent, "field 'layAgent'", LinearLayout.class);
        layAgentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_yszc, "field 'layYszc' and method 'onClick'");
        target.layYszc = Utils.castView(view, R.id.lay_yszc, "field 'layYszc'", LinearLayout.class);
        layYszcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_teacher, "field 'layTeacher' and method 'onClick'");
        target.layTeacher = Utils.castView(view, R.id.lay_teacher, "field 'layTeacher'", LinearLayout.class);
        layTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.join_us, "field 'joinUs' and method 'onClick'");
        target.joinUs = Utils.castView(view, R.id.join_us, "field 'joinUs'", LinearLayout.class);
        joinUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_set, "field 'laySet' and method 'onClick'");
        target.laySet = Utils.castView(view, R.id.lay_set, "field 'laySet'", LinearLayout.class);
        laySetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_exit, "field 'layExit' and method 'onClick'");
        target.layExit = Utils.castView(view, R.id.lay_exit, "field 'layExit'", LinearLayout.class);
        layExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_ybm, "field 'lyYbm' and method 'onClick'");
        target.lyYbm = Utils.castView(view, R.id.ly_ybm, "field 'lyYbm'", LinearLayout.class);
        lyYbmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_ylq, "field 'lyYlq' and method 'onClick'");
        target.lyYlq = Utils.castView(view, R.id.ly_ylq, "field 'lyYlq'", LinearLayout.class);
        lyYlqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_ydg, "field 'lyYdg' and method 'onClick'");
        target.lyYdg = Utils.castView(view, R.id.ly_ydg, "field 'lyYdg'", LinearLayout.class);
        lyYdgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_ywc, "field 'lyYwc' and method 'onClick'");
        target.lyYwc = Utils.castView(view, R.id.ly_ywc, "field 'lyYwc'", LinearLayout.class);
        lyYwcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The RecyclerView gets no listener here; its row clicks come from the adapter listener
        // set in the fragment's initView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QUserFragment target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind sees null and stops at the check above.
        this.target = null;

        // From here on, the fragment's view fields are null; code such as onResume must not touch
        // them until a new binding is made.
        target.imgAvatar = null;
        target.tvName = null;
        target.tvFans = null;
        target.xinxi = null;
        target.laySc = null;
        target.layAgent = null;
        target.layYszc = null;
        target.layTeacher = null;
        target.joinUs = null;
        target.laySet = null;
        target.layExit = null;
        target.lyYbm = null;
        target.lyYlq = null;
        target.lyYdg = null;
        target.lyYwc = null;
        target.mRecyclerView = null;

        // Each listener is detached so that the view no longer refers to the fragment through the
        // forwarding listener.
        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;
        xinxiView.setOnClickListener(null);
        xinxiView = null;
        layScView.setOnClickListener(null);
        layScView = null;
        layAgentView.setOnClickListener(null);
        layAgentView = null;
        layYszcView.setOnClickListener(null);
        layYszcView = null;
        layTeacherView.setOnClickListener(null);
        layTeacherView = null;
        joinUsView.setOnClickListener(null);
        joinUsView = null;
        laySetView.setOnClickListener(null);
        laySetView = null;
        layExitView.setOnClickListener(null);
        layExitView = null;
        lyYbmView.setOnClickListener(null);
        lyYbmView = null;
        lyYlqView.setOnClickListener(null);
        lyYlqView = null;
        lyYdgView.setOnClickListener(null);
        lyYdgView = null;
        lyYwcView.setOnClickListener(null);
        lyYwcView = null;
    }
}
