/*
 * Wraps Dialog so callers pass a content view, a size in pixels and a style, and the window is
 * centred on screen. A non-positive height means wrap content.
 */
package com.lanbemex.jz.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** A dialog showing the given layout, centred; width 0 means 85% of the screen width. */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Any non-positive width takes the fallback, not only 0: on a 1080 px wide screen that
        // gives (int)(1080 × 0.85) = 918 px.
        params.width = width > 0 ? width
                : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
