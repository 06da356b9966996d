package com.telrelin.base.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telrelin.base.R;

/**
 * A short bubble beside the agreement checkbox asking the user to tick it first. It closes by
 * itself after a moment, or on any touch.
 */
public class AgreementTipPopupHelper {

    /**
     * How long the bubble stays, in milliseconds.
     */
    private static final long SHOW_DURATION = 2000;

    /**
     * Static, so taps while a bubble shows do not stack more bubbles.
     */
    private static BasePopupView popupView;

    public static void build(Activity activity, ImageView checkbox) {
        if (popupView != null && popupView.isShow()) {
            return;
        }
        final BasePopupView popup = new XPopup.Builder(activity)
                .atView(checkbox)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .asCustom(new AgreementTipPopup(activity));
        popupView = popup;
        popup.show();
        checkbox.postDelayed(() -> {
            popup.dismiss();
            if (popupView == popup) {
                popupView = null;
            }
        }, SHOW_DURATION);
    }

    public static class AgreementTipPopup extends BubbleHorizontalAttachPopupView {

        public AgreementTipPopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.agreement_tip_popup;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            setBubbleBgColor(Color.parseColor("#CC111111"));
            setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 2));
            setBubbleShadowColor(Color.BLACK);
            TextView tipText = findViewById(R.id.tipText);
            tipText.setText("请先阅读并勾选同意《用户协议》和《隐私政策》");
        }
    }
}
