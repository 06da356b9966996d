// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BubbleHorizontalAttachPopupView): a bubble shown
// beside its atView, on the side with more room (left of an anchor in the right half of the screen,
// right of it otherwise), vertically centred on the anchor. The bubble is a rounded box whose colour
// and shadow are set with the setters.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class BubbleHorizontalAttachPopupView extends BasePopupView {

    private final FrameLayout bubbleContainer;
    private final GradientDrawable bubbleBackground;
    private final int gap;

    public BubbleHorizontalAttachPopupView(@NonNull Context context) {
        super(context);
        gap = XPopupUtils.dp2px(context, 4);
        // The bubble is a plain rounded box with no arrow, whereas XPopup draws it as a
        // BubbleLayout with an arrow pointing at the anchor.
        bubbleBackground = new GradientDrawable();
        bubbleBackground.setColor(Color.WHITE);
        bubbleBackground.setCornerRadius(XPopupUtils.dp2px(context, 6));
        bubbleContainer = new FrameLayout(context);
        bubbleContainer.setBackground(bubbleBackground);
        bubbleContainer.setClickable(true);
        addView(bubbleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
    }

    @Override
    protected ViewGroup getImplContainer() {
        return bubbleContainer;
    }

    @Override
    protected View getContentArea() {
        return bubbleContainer;
    }

    public BubbleHorizontalAttachPopupView setBubbleBgColor(int color) {
        bubbleBackground.setColor(color);
        bubbleContainer.invalidate();
        return this;
    }

    /**
     * The size becomes view elevation in this stub, whereas XPopup's BubbleLayout paints its own
     * shadow of that radius.
     */
    public BubbleHorizontalAttachPopupView setBubbleShadowSize(int size) {
        bubbleContainer.setElevation(size);
        return this;
    }

    public BubbleHorizontalAttachPopupView setBubbleShadowColor(int color) {
        // Below Android 9 this stub ignores the shadow colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bubbleContainer.setOutlineAmbientShadowColor(color);
            bubbleContainer.setOutlineSpotShadowColor(color);
        }
        return this;
    }

    @Override
    protected void doAttach() {
        if (popupInfo.atView == null) {
            throw new IllegalArgumentException("BubbleHorizontalAttachPopupView needs atView() to be set");
        }
        View parent = (View) getParent();
        int parentWidth = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int parentHeight = parent.getHeight() > 0 ? parent.getHeight() : getResources().getDisplayMetrics().heightPixels;
        bubbleContainer.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.AT_MOST));
        int width = bubbleContainer.getMeasuredWidth();
        int height = bubbleContainer.getMeasuredHeight();

        Rect anchor = getAnchorRect(popupInfo.atView);
        boolean showLeft = anchor.centerX() > parentWidth / 2;
        int left = showLeft ? anchor.left - gap - width : anchor.right + gap;
        left = Math.max(0, Math.min(left, parentWidth - width));
        int top = anchor.centerY() - height / 2;
        top = Math.max(0, Math.min(top, parentHeight - height));

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bubbleContainer.getLayoutParams();
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.leftMargin = left;
        lp.topMargin = top;
        bubbleContainer.setLayoutParams(lp);
    }
}
