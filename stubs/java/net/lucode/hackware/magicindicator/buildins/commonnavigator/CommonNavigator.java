/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
   a row of titles from an adapter, with an optional indicator layer over them, that follows the
   pager: selection on onPageSelected, leave/enter fractions while scrolling. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private int mCurrentIndex;
    // position + offset of the last scroll event, to tell the scroll direction
    private float mLastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Only stores the adapter in this stub, so titles are built on the next
        // onAttachToMagicIndicator; CommonNavigator also registers a data set observer and
        // rebuilds titles already shown.
        mAdapter = adapter;
    }

    /** true: the titles share the width equally; false: each title takes its own width. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    @Override
    public void onAttachToMagicIndicator() {
        removeAllViews();
        Context context = getContext();
        int count = mAdapter.getCount();
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(context, i);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitleContainer.addView(title, lp);
        }
        // Titles go straight into this frame, so a row wider than the navigator is clipped in this
        // stub; CommonNavigator holds them in a HorizontalScrollView outside adjust mode and
        // scrolls the selected title into view.
        addView(mTitleContainer, new LayoutParams(
                mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator != null) {
            addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A pager already on this page sends no onPageSelected, so select it here.
        for (int i = 0; i < count; i++) {
            if (i == mCurrentIndex) {
                title(i).onSelected(i, count);
            } else {
                title(i).onDeselected(i, count);
            }
        }
        mLastScroll = mCurrentIndex;
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator == null) {
            return;
        }
        List<PositionData> list = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData d = new PositionData();
            d.left = mTitleContainer.getLeft() + v.getLeft();
            d.top = mTitleContainer.getTop() + v.getTop();
            d.right = mTitleContainer.getLeft() + v.getRight();
            d.bottom = mTitleContainer.getTop() + v.getBottom();
            list.add(d);
        }
        mIndicator.onPositionDataProvide(list);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        float scroll = position + positionOffset;
        if (scroll == mLastScroll) {
            return;
        }
        boolean leftToRight = scroll > mLastScroll;
        mLastScroll = scroll;
        int leaving;
        int entering;
        float percent;
        if (!leftToRight) {
            entering = position;
            leaving = position + 1;
            percent = 1f - positionOffset;
        } else if (positionOffset == 0f) {
            // arrived on position from the left
            entering = position;
            leaving = position - 1;
            percent = 1f;
        } else {
            entering = position + 1;
            leaving = position;
            percent = positionOffset;
        }
        int count = mTitleContainer.getChildCount();
        if (leaving >= 0 && leaving < count) {
            title(leaving).onLeave(leaving, count, percent, leftToRight);
        }
        if (entering >= 0 && entering < count) {
            title(entering).onEnter(entering, count, percent, leftToRight);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        int count = mTitleContainer.getChildCount();
        if (position != mCurrentIndex) {
            title(mCurrentIndex).onDeselected(mCurrentIndex, count);
        }
        mCurrentIndex = position;
        title(position).onSelected(position, count);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
