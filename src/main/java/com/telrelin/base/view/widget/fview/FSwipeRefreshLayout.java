/*
 * Pull-to-refresh container with a primary-colour spinner that gives up a gesture once it turns
 * mainly horizontal. onInterceptTouchEvent records the down point, and on each move compares the
 * horizontal and vertical distances; once the gesture is judged horizontal, every later move
 * returns false so children keep it. Up or cancel clears the flag, and every other case defers to
 * SwipeRefreshLayout.
 */
package com.telrelin.base.view.widget.fview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrelin.base.R;

/**
 * 下拉刷新：主题色进度圈；横向滑动（如横向列表、ViewPager）不触发下拉
 */
public class FSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Scaled touch slop in pixels, so the threshold follows screen density.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set once a gesture is judged horizontal; stays set until the gesture ends.
     */
    private boolean isHorizontalDrag;

    public FSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public FSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Reset on every new gesture so the previous one's decision does not carry over.
                isHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalDrag) {
                    // Once horizontal, the gesture stays with the children even if the finger
                    // later moves vertically.
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // E.g. slop 16: dx 20, dy 5 is horizontal; dx 10, dy 2 is under the slop and falls
                // through to super.
                if (dx > touchSlop && dx > dy) {
                    isHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHorizontalDrag = false;
                break;
        }
        // Down, up, cancel and undecided moves all go to SwipeRefreshLayout's own intercept logic.
        return super.onInterceptTouchEvent(ev);
    }
}
