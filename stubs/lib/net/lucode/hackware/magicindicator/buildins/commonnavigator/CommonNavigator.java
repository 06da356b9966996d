// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator):
// the tab strip of a MagicIndicator. The adapter's titles sit in a horizontal row (scrollable, or
// spread over the width by weight in adjust mode); behind them are the optional title backgrounds
// and the indicator. Page events from the MagicIndicator select the titles, blend them while
// scrolling, move the indicator and keep the selected title in view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mAttached;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private TitleBackLayer mBackLayer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitleViews = new ArrayList<>();
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    private int mCurrentIndex;
    private int mScrollState = ViewPager2.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            init();
        }
    }

    /**
     * true: the titles share the full width by getTitleWeight; false: they keep their own width
     * and scroll.
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        if (mAttached) {
            init();
        }
    }

    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    private void init() {
        removeAllViews();
        mTitleViews.clear();
        mPositionDataList.clear();
        mIndicator = null;
        mScrollView = null;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout layers = new FrameLayout(context);
        mBackLayer = new TitleBackLayer(context, mAdapter.getTitleBackViewRes());
        FrameLayout indicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        layers.addView(mBackLayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layers.addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layers.addView(mTitleContainer, new LayoutParams(mAdjustMode ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            addView(layers, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(layers, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        int count = mAdapter.getCount();
        int space = mAdapter.getTitleSpace();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            if (!(titleView instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, mAdapter.getTitleWeight(context, i))
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (i > 0) {
                lp.leftMargin = space;
            }
            mTitleContainer.addView((View) titleView, lp);
            mTitleViews.add(titleView);
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            indicatorContainer.addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mCurrentIndex >= mTitleViews.size()) {
            mCurrentIndex = 0;
        }
        selectTitles(mCurrentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        preparePositionData();
        mBackLayer.setPositions(mPositionDataList);
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        if (mScrollState == ViewPager2.SCROLL_STATE_IDLE) {
            if (mIndicator != null) {
                mIndicator.onPageScrolled(mCurrentIndex, 0f, 0);
            }
            scrollToPosition(mCurrentIndex, 0f);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = child.getLeft();
            data.mTop = child.getTop();
            data.mRight = child.getRight();
            data.mBottom = child.getBottom();
            if (child instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) child;
                data.mContentLeft = measurable.getContentLeft();
                data.mContentTop = measurable.getContentTop();
                data.mContentRight = measurable.getContentRight();
                data.mContentBottom = measurable.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null) {
            return;
        }
        int count = mTitleViews.size();
        // This stub passes true as leftToRight for every title, whichever way the pages move. The
        // library's CommonNavigator works out the direction from the change in scroll offset.
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mTitleViews.get(i);
            if (i == position) {
                titleView.onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                titleView.onEnter(i, count, positionOffset, true);
            } else {
                titleView.onLeave(i, count, 1f, true);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToPosition(position, positionOffset);
    }

    public void onPageSelected(int position) {
        if (mAdapter == null) {
            return;
        }
        mCurrentIndex = position;
        selectTitles(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    private void selectTitles(int selected) {
        int count = mTitleViews.size();
        for (int i = 0; i < count; i++) {
            if (i == selected) {
                mTitleViews.get(i).onSelected(i, count);
            } else {
                mTitleViews.get(i).onDeselected(i, count);
            }
        }
    }

    /**
     * Keeps the (blended) selected title centred while the strip scrolls.
     */
    private void scrollToPosition(int position, float positionOffset) {
        if (mScrollView == null || mPositionDataList.isEmpty() || position < 0) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(position, last));
        PositionData next = mPositionDataList.get(Math.min(position + 1, last));
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }

    /**
     * Draws the adapter's title background behind each title.
     */
    private static final class TitleBackLayer extends View {

        private final Drawable mDrawable;
        private final List<PositionData> mPositions = new ArrayList<>();

        TitleBackLayer(Context context, int drawableRes) {
            super(context);
            mDrawable = drawableRes == 0 ? null : ContextCompat.getDrawable(context, drawableRes);
            setWillNotDraw(mDrawable == null);
        }

        void setPositions(List<PositionData> positions) {
            mPositions.clear();
            mPositions.addAll(positions);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mDrawable == null) {
                return;
            }
            for (PositionData data : mPositions) {
                mDrawable.setBounds(data.mLeft, data.mTop, data.mRight, data.mBottom);
                mDrawable.draw(canvas);
            }
        }
    }
}
