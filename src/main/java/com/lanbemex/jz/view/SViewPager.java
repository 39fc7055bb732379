/*
 * A ViewPager subclass whose two constructors only pass through, so it acts as a plain ViewPager
 * in code and in XML.
 */
package com.lanbemex.jz.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SViewPager extends ViewPager {

    public SViewPager(Context context) {
        super(context);
    }

    public SViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
