// Stand-in for XPopup 2.x (com.lxj.xpopup.core.PopupInfo): the options set through XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {

    /** The view the popup is placed against (below it, or beside it for bubbles). */
    public View atView;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
    public Boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    /** Touches on the shadow go on to the views under it. */
    public boolean isClickThrough = false;
    /** Same as isClickThrough, for every touch outside the content. */
    public boolean isTouchThrough = false;
    /** The popup lives in the activity's view tree (it always does in this stand-in). */
    public boolean isViewMode = false;
    /** A dismissed popup drops its content; showing it again builds it anew. */
    public boolean isDestroyOnDismiss = false;
    public boolean isLightStatusBar = false;
    /** Touches inside these views never dismiss the popup. */
    public View[] notDismissWhenTouchInView;
    /** Height of the content in px, 0 for the layout's own height. */
    public int popupHeight = 0;
    public XPopupCallback xPopupCallback;
}
