// Stand-in for MagicIndicator's container helper (the app's MagicIndicatorContainerHelper in
// net.lucode.hackware.magicindicator): drives MagicIndicators without a pager. handlePageSelected
// selects a title and, when smooth, slides the indicator there with an animator.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class MagicIndicatorContainerHelper {

    private static final int DURATION = 150;

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;

    public MagicIndicatorContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public int getSelectedIndex() {
        return mLastSelectedIndex;
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
        int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        if (smooth && from != selectedIndex) {
            dispatchPageScrollStateChanged(ViewPager2.SCROLL_STATE_SETTLING);
            ValueAnimator animator = ValueAnimator.ofFloat(from, selectedIndex);
            animator.setDuration(DURATION);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                int position = (int) value;
                dispatchPageScrolled(position, value - position);
            });
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!canceled) {
                        dispatchPageScrolled(selectedIndex, 0f);
                        dispatchPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE);
                    }
                }
            });
            mScrollAnimator = animator;
            animator.start();
            // After start(): its first frame must not undo the selection.
            dispatchPageSelected(selectedIndex);
        } else {
            dispatchPageSelected(selectedIndex);
            dispatchPageScrolled(selectedIndex, 0f);
            dispatchPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE);
        }
    }

    private void dispatchPageSelected(int index) {
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageSelected(index);
        }
    }

    private void dispatchPageScrolled(int position, float positionOffset) {
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageScrolled(position, positionOffset, 0);
        }
    }

    private void dispatchPageScrollStateChanged(int state) {
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageScrollStateChanged(state);
        }
    }
}
