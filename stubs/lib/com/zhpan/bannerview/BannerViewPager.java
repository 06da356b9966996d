// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager): an image banner on ViewPager2
// with a row of dots at the bottom. Pages come from a BaseBannerAdapter; with auto play on and more
// than one page it moves to the next page every interval (paused while touched, while the view is
// off screen and while the lifecycle given to setLifecycleRegistry is paused).
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    /**
     * The pause between pages is fixed at 3000 ms in this stub, while the library lets setInterval
     * change it.
     */
    private static final int DEFAULT_INTERVAL = 3000;

    private final ViewPager2 mViewPager;
    private final IndicatorView mIndicatorView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoopRunnable = this::showNextPage;

    private BaseBannerAdapter<T> mAdapter;
    private boolean mLooping;
    private boolean mPaused;
    private Lifecycle mLifecycle;

    private final LifecycleEventObserver mLifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            mPaused = false;
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            mPaused = true;
            stopLoop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
            source.getLifecycle().removeObserver(this.mLifecycleObserver);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorView = new IndicatorView(context);
        LayoutParams indicatorLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorLp.bottomMargin = dp(10);
        addView(mIndicatorView, indicatorLp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mIndicatorView.setCurrent(position);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mAdapter;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (mLifecycle != null) {
            mLifecycle.removeObserver(mLifecycleObserver);
        }
        mLifecycle = lifecycle;
        lifecycle.addObserver(mLifecycleObserver);
        return this;
    }

    public void create() {
        create(new ArrayList<>());
    }

    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        attachAdapter();
        refreshData(data);
    }

    /**
     * Shows these items from the first page.
     */
    public void refreshData(List<? extends T> list) {
        if (mAdapter == null) {
            return;
        }
        attachAdapter();
        stopLoop();
        mAdapter.setData(list);
        mIndicatorView.setCount(mAdapter.getItemCount());
        if (mAdapter.getItemCount() > 0) {
            mViewPager.setCurrentItem(0, false);
        }
        mIndicatorView.setCurrent(0);
        startLoop();
    }

    public List<T> getData() {
        return mAdapter == null ? new ArrayList<>() : mAdapter.getData();
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void startLoop() {
        if (mLooping || mPaused || mAdapter == null || mAdapter.getItemCount() <= 1
                || !isAttachedToWindow()) {
            return;
        }
        mLooping = true;
        mHandler.postDelayed(mLoopRunnable, DEFAULT_INTERVAL);
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    private void attachAdapter() {
        if (mViewPager.getAdapter() != mAdapter) {
            mViewPager.setAdapter(mAdapter);
        }
    }

    private void showNextPage() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (count > 1) {
            // When looping, the last page wraps to the first with a jump and no animation. With
            // looping on, the library instead keeps scrolling forward through a page list that
            // repeats.
            int next = (mViewPager.getCurrentItem() + 1) % count;
            mViewPager.setCurrentItem(next, next != 0);
        }
        if (mLooping) {
            mHandler.postDelayed(mLoopRunnable, DEFAULT_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopLoop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startLoop();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One dot per page; the current one is opaque.
     */
    private final class IndicatorView extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mDiameter = dp(6);
        private final int mGap = dp(6);
        private int mCount;
        private int mCurrent;

        IndicatorView(Context context) {
            super(context);
        }

        void setCount(int count) {
            mCount = count;
            requestLayout();
            invalidate();
        }

        void setCurrent(int current) {
            mCurrent = current;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = mCount <= 1 ? 0 : mCount * mDiameter + (mCount - 1) * mGap;
            int height = mCount <= 1 ? 0 : mDiameter;
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            float radius = mDiameter / 2f;
            for (int i = 0; i < mCount; i++) {
                mPaint.setColor(i == mCurrent ? Color.WHITE : 0x80FFFFFF);
                canvas.drawCircle(radius + i * (mDiameter + mGap), radius, radius, mPaint);
            }
        }
    }
}
