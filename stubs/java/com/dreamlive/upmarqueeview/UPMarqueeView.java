/* Stand-in for UPMarqueeView (com.dreamlive.upmarqueeview), which no registry serves: a ViewFlipper
 * that shows the given views in turn, each sliding up into place. */
package com.dreamlive.upmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {

    public UPMarqueeView(Context context) {
        super(context);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViews(List<View> views) {
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        setInAnimation(slideUp(1f, 0f));
        setOutAnimation(slideUp(0f, -1f));
        if (views.size() > 1) {
            startFlipping();
        }
    }

    private static Animation slideUp(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
