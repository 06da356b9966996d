package com.telrelin.base.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.telrelin.base.R;
import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.databinding.SingleLineInputActivityBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.widget.toolbar.Toolbar;

/**
 * Edits one line of text for the screen that started it for a result. The toolbar's complete
 * button returns RESULT_OK with the trimmed text in EXTRA_CONTENT; back returns nothing.
 */
public class SingleLineInputActivity extends BaseActivity<SingleLineInputActivityBinding, BasePresenter> {

    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_HINT = "extra_hint";
    public static final String EXTRA_CONTENT = "extra_content";
    public static final String EXTRA_INPUT_TYPE = "extra_input_type";
    public static final String EXTRA_MAX_LENGTH = "extra_max_length";

    private String title;
    private String hint;
    private String content;
    private int inputType;
    private int maxLength;

    public static void goIntent(Activity activity, String title, String hint, String content, int requestCode) {
        // Plain text with no length limit.
        goIntent(activity, title, hint, content, InputType.TYPE_CLASS_TEXT, 0, requestCode);
    }

    /**
     * @param inputType an android.text.InputType value
     * @param maxLength the most characters the field takes; 0 or less for no limit
     */
    public static void goIntent(Activity activity, String title, String hint, String content, int inputType, int maxLength, int requestCode) {
        Intent intent = new Intent(activity, SingleLineInputActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HINT, hint);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_INPUT_TYPE, inputType);
        intent.putExtra(EXTRA_MAX_LENGTH, maxLength);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        title = intent.getStringExtra(EXTRA_TITLE);
        hint = intent.getStringExtra(EXTRA_HINT);
        content = intent.getStringExtra(EXTRA_CONTENT);
        inputType = intent.getIntExtra(EXTRA_INPUT_TYPE, InputType.TYPE_CLASS_TEXT);
        maxLength = intent.getIntExtra(EXTRA_MAX_LENGTH, 0);
        return super.getIntentData(intent);
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this)
                .setTitle(title)
                .setMenuText(R.string.complete)
                .setMenuClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        complete();
                    }
                })
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        binding.input.setInputType(inputType);
        if (maxLength > 0) {
            binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        binding.input.setHint(hint);
        binding.input.setText(content);
        // The cursor starts after the current text, which the length filter may have cut.
        binding.input.setSelection(binding.input.getText() == null ? 0 : binding.input.getText().length());
        binding.input.requestFocus();
    }

    private void complete() {
        String text = binding.input.getText() == null ? "" : binding.input.getText().toString().trim();
        // An empty field is not returned; the hint says what is wanted.
        if (StringUtils.isNoChars(text)) {
            showToast(TextUtils.isEmpty(hint) ? "请输入" + (title == null ? "内容" : title) : hint);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CONTENT, text);
        setResult(RESULT_OK, intent);
        finish();
    }
}
