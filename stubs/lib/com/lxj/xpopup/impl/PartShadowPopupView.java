// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.PartShadowPopupView): a popup that opens right below
// its atView, full width, with the shadow covering only the screen below the anchor (the anchor and
// everything above it stay usable).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    private final FrameLayout attachPopupContainer;
    private final View.OnLayoutChangeListener anchorMoved = (v, l, t, r, b, ol, ot, or, ob) -> placeBelowAnchor();

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        attachPopupContainer.setClickable(true);
        addView(attachPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected ViewGroup getImplContainer() {
        return attachPopupContainer;
    }

    @Override
    protected View getContentArea() {
        return attachPopupContainer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View implView = getPopupImplView();
        if (implView != null && popupInfo != null && popupInfo.popupHeight > 0) {
            ViewGroup.LayoutParams lp = implView.getLayoutParams();
            lp.height = popupInfo.popupHeight;
            implView.setLayoutParams(lp);
        }
    }

    @Override
    protected void doAttach() {
        if (popupInfo.atView == null) {
            throw new IllegalArgumentException("PartShadowPopupView needs atView() to be set");
        }
        placeBelowAnchor();
        popupInfo.atView.addOnLayoutChangeListener(anchorMoved);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (popupInfo.atView != null) {
            popupInfo.atView.removeOnLayoutChangeListener(anchorMoved);
        }
    }

    /**
     * This stub always places the popup below the anchor, whereas XPopup's PartShadowPopupView
     * opens above the anchor when the anchor's centre lies in the lower half of the screen, unless
     * a position is forced.
     */
    private void placeBelowAnchor() {
        if (isDismiss() || !(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        Rect anchor = getAnchorRect(popupInfo.atView);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        if (lp.topMargin != anchor.bottom) {
            lp.topMargin = anchor.bottom;
            setLayoutParams(lp);
        }
    }
}
