// Stand-in for XPopup 2.x (com.lxj.xpopup.interfaces.XPopupCallback): lifecycle events of a popup.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {

    /** The content was inflated (first show). */
    void onCreated(BasePopupView popupView);

    /** The popup is on screen. */
    void onShow(BasePopupView popupView);

    /** The popup is about to close. */
    void beforeDismiss(BasePopupView popupView);

    /** The popup was removed from the screen. */
    void onDismiss(BasePopupView popupView);

    /**
     * Back was pressed while the popup was shown.
     *
     * @return true to keep the popup open (the press is consumed either way)
     */
    boolean onBackPressed(BasePopupView popupView);

    /** A touch landed outside the popup content. */
    void onClickOutside(BasePopupView popupView);
}
