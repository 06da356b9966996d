// Stand-in for XPopup 2.x (com.lxj.xpopup.XPopup): builder that sets a popup's options.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {

        private final PopupInfo popupInfo = new PopupInfo();

        /**
         * The popup itself is built with the activity; the builder only collects options.
         */
        public Builder(Context context) {
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder isClickThrough(boolean isClickThrough) {
            popupInfo.isClickThrough = isClickThrough;
            return this;
        }

        public Builder isTouchThrough(boolean isTouchThrough) {
            popupInfo.isTouchThrough = isTouchThrough;
            return this;
        }

        /**
         * This is only stored, and BasePopupView here never reads it, so every popup sits in the
         * activity's decor view; XPopup shows a popup in a dialog window unless view mode is set.
         */
        public Builder isViewMode(boolean isViewMode) {
            popupInfo.isViewMode = isViewMode;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        /**
         * BasePopupView here never reads this, so the status bar is left as it is.
         */
        public Builder isLightStatusBar(boolean isLightStatusBar) {
            popupInfo.isLightStatusBar = isLightStatusBar;
            return this;
        }

        public Builder notDismissWhenTouchInView(View... views) {
            popupInfo.notDismissWhenTouchInView = views;
            return this;
        }

        public Builder popupHeight(int popupHeight) {
            popupInfo.popupHeight = popupHeight;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        /**
         * Gives the options to the popup; show() puts it on screen.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
