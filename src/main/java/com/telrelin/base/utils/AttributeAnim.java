package com.telrelin.base.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.telrelin.base.interfaces.FAnimatorListener;

/**
 * 属性动画：宽高改的是布局参数，其它属性交给 ObjectAnimator
 */
public class AttributeAnim {

    public static void doAnim(View target, String propertyName, int value, int duration) {
        doAnim(target, propertyName, value, duration, null);
    }

    /**
     * Animates the property from its current value to value over duration ms. "height" and
     * "width" change the layout params, so the views around the target follow.
     */
    public static void doAnim(View target, String propertyName, int value, int duration, FAnimatorListener listener) {
        Animator animator;
        if ("height".equals(propertyName) || "width".equals(propertyName)) {
            final boolean isHeight = "height".equals(propertyName);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            int start;
            if (params != null && (isHeight ? params.height : params.width) >= 0) {
                start = isHeight ? params.height : params.width;
            } else {
                // MATCH_PARENT / WRAP_CONTENT start from the measured size.
                start = isHeight ? target.getHeight() : target.getWidth();
            }
            ValueAnimator valueAnimator = ValueAnimator.ofInt(start, value);
            valueAnimator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams lp = target.getLayoutParams();
                if (lp == null) return;
                if (isHeight) {
                    lp.height = (int) animation.getAnimatedValue();
                } else {
                    lp.width = (int) animation.getAnimatedValue();
                }
                target.setLayoutParams(lp);
            });
            animator = valueAnimator;
        } else {
            animator = ObjectAnimator.ofFloat(target, propertyName, value);
        }
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
