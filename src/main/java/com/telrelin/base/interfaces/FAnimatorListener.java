/*
 * Gives Animator.AnimatorListener empty default methods for start, end, cancel and repeat, so an
 * implementation overrides only the callbacks it needs and the others do nothing.
 */
package com.telrelin.base.interfaces;

import android.animation.Animator;

/**
 * 动画监听，只需重写用到的回调
 */
public interface FAnimatorListener extends Animator.AnimatorListener {

    @Override
    default void onAnimationStart(Animator animation) {
    }

    @Override
    default void onAnimationEnd(Animator animation) {
    }

    @Override
    default void onAnimationCancel(Animator animation) {
    }

    @Override
    default void onAnimationRepeat(Animator animation) {
    }
}
