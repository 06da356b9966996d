/*
 * Shows a centred dialog with one text field and reports the typed text on confirm. build sets
 * title, hint, input type, optional length limit and starting text, wires the two buttons, then
 * shows the dialog with a scale animation and focuses the field. Both buttons hide the keyboard,
 * dismiss the dialog and clear the static field, so a later build opens a new one; while one is
 * showing, build returns at once.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.telrelin.base.R;
import com.telrelin.base.databinding.SingleLineInputDialogBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

/**
 * Centred dialog with a title and one text field. Confirm closes it and reports the text as typed
 * (possibly empty); cancel only closes it.
 */
public class SingleLineInputDialog {

    /**
     * The open dialog, or null after either button has dismissed it.
     */
    private static ApplicationDialog dialog;

    /**
     * @param maxLength the most characters the field takes; 0 or less for no limit
     * @param inputType an android.text.InputType value, e.g. InputType.TYPE_CLASS_NUMBER
     */
    public static void build(final Activity activity, String title, String hint, String content, int maxLength, int inputType,
                             String cancel, String confirm, final OnInputConfirmListener listener) {
        // A call made while the dialog is up is dropped, with all its texts and its listener.
        if (dialog != null && dialog.isShowing()) return;

        final SingleLineInputDialogBinding dialogBinding = SingleLineInputDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.title.setText(title);
        dialogBinding.input.setHint(hint);
        // The input type is set before the text so the starting content is laid out in the field's
        // final mode.
        dialogBinding.input.setInputType(inputType);
        if (maxLength > 0) {
            // setFilters replaces any filters the layout gave the field; setting the text
            // afterwards makes the filter cut it, so maxLength 4 with content 123456 shows 1234.
            dialogBinding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        dialogBinding.input.setText(content);
        // The cursor starts after the current text, which the length filter may have cut.
        dialogBinding.input.setSelection(dialogBinding.input.getText() == null ? 0 : dialogBinding.input.getText().length());
        dialogBinding.cancel.setText(cancel);
        dialogBinding.confirm.setText(confirm);

        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Done while the field is still attached, since hiding the keyboard needs its
                // window token.
                hideKeyboard(activity, dialogBinding.input);
                dialog.dismiss();
                dialog = null;
            }
        });
        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                hideKeyboard(activity, dialogBinding.input);
                dialog.dismiss();
                dialog = null;
                if (listener != null) {
                    // A null text is reported as an empty string, so the listener never receives
                    // null.
                    listener.onConfirm(dialogBinding.input.getText() == null ? "" : dialogBinding.input.getText().toString());
                }
            }
        });

        // The width is a fixed dp_280 and the height follows the content.
        dialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight((int) activity.getResources().getDimension(R.dimen.dp_280), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
        // Focus is requested after show, once the field sits in a live window.
        dialogBinding.input.requestFocus();
    }

    private static void hideKeyboard(Activity activity, View input) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing input service is skipped rather than dereferenced.
        if (manager != null) {
            manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    public interface OnInputConfirmListener {
        void onConfirm(String text);
    }
}
