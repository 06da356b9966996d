/*
 * Lays out a row whose first child fills the width and whose second child sits just past its right
 * edge, then reveals that second child by scrolling the whole layout left. Touch handling takes
 * over a horizontal drag and follows the finger with scrollTo, clamped to the menu width. On
 * release the row settles open or closed through a Scroller that computeScroll drives frame by
 * frame. A static field shared by all instances remembers the open row, so touching another row
 * closes it.
 */
package com.telrelin.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑出菜单的列表项。第一个子 View 是内容，占满宽度；第二个子 View 是右侧菜单（如删除按钮），
 * 平时在内容右边的屏幕外，左滑露出。同一时间只有一项处于展开状态。
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Set only by open, and cleared by close only while it still points at this row.
     */
    private static EasySwipeMenuLayout openedLayout;

    private final Scroller scroller;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * True once a touch has moved past the slop mostly sideways; it is reset on every down and
     * after every up or cancel.
     */
    private boolean isDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        // A GONE or absent menu gives 0, which stops drag interception and clamps the scroll to 0.
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        View menu = getMenuView();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            LayoutParams lp = content.getLayoutParams();
            // The content is forced to exactly the parent's width minus padding, whatever its own
            // layout width says.
            int contentWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY);
            int contentHeightSpec = getChildMeasureSpec(heightMeasureSpec, verticalPadding, lp.height);
            content.measure(contentWidthSpec, contentHeightSpec);
            height = content.getMeasuredHeight();
        }
        // An exact height from the parent overrides the content's measured height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec) - verticalPadding;
        }
        if (menu != null && menu.getVisibility() != GONE) {
            LayoutParams lp = menu.getLayoutParams();
            // A fixed menu width in pixels is used as is; MATCH_PARENT and WRAP_CONTENT both let
            // the menu take its natural width.
            int menuWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // The menu is as tall as the content.
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height + verticalPadding);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContentView();
        View menu = getMenuView();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            left += content.getMeasuredWidth();
        }
        if (menu != null && menu.getVisibility() != GONE) {
            menu.layout(left, top, left + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
        }
        // If the menu got narrower or was hidden, a scroll left over from before is pulled back so
        // no empty space shows past the menu.
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                isDragging = false;
                // Touching another row closes the open one.
                if (openedLayout != null && openedLayout != this) {
                    openedLayout.close(true);
                }
                // Stops a running open or close animation, so the row stays where the finger
                // caught it.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a move that passes the slop and is more horizontal than vertical is taken
                // from the children; vertical moves stay with them and the parent list.
                if (getMenuWidth() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isDragging = true;
                    lastX = ev.getX();
                    // Keeps the enclosing scrolling list from taking the gesture for the rest of
                    // the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row only closes it.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    close(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && Math.abs(ev.getX() - downX) > touchSlop
                        && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    isDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isDragging) {
                    // Moving the finger left raises the scroll: lastX 300 and x 280 add 20, and
                    // the result is clamped to 0..menu width.
                    int newScroll = (int) (getScrollX() + (lastX - ev.getX()));
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), newScroll)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    // Past half the menu width it opens, otherwise it closes.
                    if (getScrollX() > getMenuWidth() / 2) {
                        open();
                    } else {
                        close(true);
                    }
                } else if (getScrollX() > 0) {
                    // Without a drag, any up or cancel on a row that is still scrolled closes it.
                    close(true);
                }
                isDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void open() {
        openedLayout = this;
        smoothScrollTo(getMenuWidth());
    }

    private void close(boolean smooth) {
        if (openedLayout == this) {
            openedLayout = null;
        }
        if (smooth) {
            smoothScrollTo(0);
        } else {
            scroller.abortAnimation();
            scrollTo(0, 0);
        }
    }

    private void smoothScrollTo(int x) {
        // Animates from the current scroll to x over 250 ms; the invalidate starts the
        // computeScroll cycle.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's position and asks for another frame until it reports
        // finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        close(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children get MarginLayoutParams; checkLayoutParams makes addView convert any other type
        // through generateLayoutParams(LayoutParams).
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
