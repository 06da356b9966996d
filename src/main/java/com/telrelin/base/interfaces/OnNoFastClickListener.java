package com.telrelin.base.interfaces;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：同一个监听两次点击间隔不足 500 毫秒时，后一次不处理
 */
public abstract class OnNoFastClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts one full interval back, so the first click always goes through whatever the clock
     * reads.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMyClick(v);
        }
    }

    public abstract void onMyClick(View v);
}
