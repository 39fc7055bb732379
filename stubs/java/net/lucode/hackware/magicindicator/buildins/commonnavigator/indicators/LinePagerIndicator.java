/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
   a rounded line along the bottom under the current title that slides with the pager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is lineWidth long, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private List<Integer> mColors = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<PositionData> mPositions = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    /**
     * Any mode is stored as given, and values other than MODE_EXACTLY act as MODE_MATCH_EDGE here;
     * the library rejects unsupported modes with an IllegalArgumentException.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    /** Eases the line's left edge. */
    public void setStartInterpolator(Interpolator startInterpolator) {
        // A null interpolator is kept as given in this stub, unlike the library, which falls back
        // to a LinearInterpolator.
        mStartInterpolator = startInterpolator;
    }

    /** Eases the line's right edge. */
    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }

    /** One colour per page (repeating); the line blends between them while scrolling. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    private float lineLeft(PositionData d) {
        if (mMode == MODE_EXACTLY) {
            return (d.left + d.right) / 2f - mLineWidth / 2f;
        }
        return d.left;
    }

    private float lineRight(PositionData d) {
        if (mMode == MODE_EXACTLY) {
            return (d.left + d.right) / 2f + mLineWidth / 2f;
        }
        return d.right;
    }

    private void update() {
        if (mPositions.isEmpty()) {
            return;
        }
        int last = mPositions.size() - 1;
        // Past the last title this stub clamps to the last title's bounds, where the library
        // extrapolates bounds beyond the list.
        PositionData from = mPositions.get(Math.min(mPosition, last));
        PositionData to = mPositions.get(Math.min(mPosition + 1, last));
        float startFraction = mStartInterpolator.getInterpolation(mOffset);
        float endFraction = mEndInterpolator.getInterpolation(mOffset);
        mRect.left = lineLeft(from) + (lineLeft(to) - lineLeft(from)) * startFraction;
        mRect.right = lineRight(from) + (lineRight(to) - lineRight(from)) * endFraction;
        if (!mColors.isEmpty()) {
            int fromColor = mColors.get(mPosition % mColors.size());
            int toColor = mColors.get((mPosition + 1) % mColors.size());
            mPaint.setColor((Integer) new ArgbEvaluator().evaluate(mOffset, fromColor, toColor));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.bottom = getHeight();
        mRect.top = getHeight() - mLineHeight;
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        update();
    }

    // The line follows onPageScrolled only: ViewPager sends it for jumps as well as for scrolls.
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // This stub recomputes and redraws at once, while the library only stores the list until
        // the next scroll.
        mPositions = dataList;
        update();
    }
}
