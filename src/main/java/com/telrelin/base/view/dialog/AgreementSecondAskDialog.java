/*
 * Shows one modal dialog at a time, held in a static field that build checks and each button
 * clears. The message is built as a spannable in which the two bracketed agreement names are made
 * clickable, each opening its URL in the web page screen under its own title. The refuse and agree
 * buttons both dismiss the dialog and clear the field, then pass false or true to the listener.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telrelin.base.R;
import com.telrelin.base.databinding.AgreementSecondAskDialogBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.interfaces.OnOperateConfirmClickListener;
import com.telrelin.base.utils.SpannableHelper;
import com.telrelin.base.view.activity.WebViewActivity;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

/**
 * The second ask after the user refused the agreements: the two agreements can still be read from
 * the text, and the answer is reported as true for agree and false for refuse.
 */
public class AgreementSecondAskDialog {

    /**
     * Static, so a call to build while one dialog is showing is ignored; the field holds the
     * dialog until a button clears it.
     */
    private static ApplicationDialog dialog;

    public static void build(final Activity activity, String userAgreementUrl, String privacyPolicyUrl, final OnOperateConfirmClickListener listener) {
        // A dialog that was closed some other way is no longer showing, so a new one replaces it.
        if (dialog != null && dialog.isShowing()) return;

        AgreementSecondAskDialogBinding dialogBinding = AgreementSecondAskDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.title.setText("温馨提示");
        // The two bracketed names in this text are the same strings passed to SpannableHelper
        // below.
        String tip = "我们非常重视您的个人信息和隐私保护。您需要同意《用户协议》和《隐私政策》后才能使用"
                + activity.getString(R.string.app_name) + "。如果您不同意，将无法使用我们的产品和服务。";
        SpannableStringBuilder builder = new SpannableStringBuilder(tip);
        SpannableHelper.setKeyWordClickable(builder, "《用户协议》", ContextCompat.getColor(activity, R.color.color_f54c4c),
                new AgreementSpan(activity, "用户协议", userAgreementUrl));
        SpannableHelper.setKeyWordClickable(builder, "《隐私政策》", ContextCompat.getColor(activity, R.color.color_f54c4c),
                new AgreementSpan(activity, "隐私政策", privacyPolicyUrl));
        // Without LinkMovementMethod the clickable spans would not receive taps.
        dialogBinding.content.setMovementMethod(LinkMovementMethod.getInstance());
        dialogBinding.content.setText(builder);

        dialogBinding.refuse.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // The field is cleared before the callback runs, so the listener may call build
                // again straight away.
                dialog.dismiss();
                dialog = null;
                if (listener != null) listener.onClick(false);
            }
        });
        dialogBinding.agree.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                dialog = null;
                if (listener != null) listener.onClick(true);
            }
        });

        // Only the two buttons close it.
        dialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) activity.getResources().getDimension(R.dimen.dp_280), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * Opens one agreement page, shown as a link without underline.
     */
    private static class AgreementSpan extends ClickableSpan {
        /**
         * Kept so the web page screen can be started from this activity.
         */
        private final Activity activity;
        private final String title;
        private final String url;

        AgreementSpan(Activity activity, String title, String url) {
            this.activity = activity;
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Opens the page with the agreement name as its title and the URL given to build.
            WebViewActivity.goIntent(activity, title, url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the link colour and underline to the paint; the underline is then
            // turned off.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
