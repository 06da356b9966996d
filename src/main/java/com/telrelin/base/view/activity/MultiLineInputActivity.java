/*
 * Opened through goIntent, which puts the title, hint and starting text into extras and starts the
 * screen for a result under the caller's request code. getIntentData must run before initTitle and
 * initView, because both read the fields it fills. initView installs the length filter and the
 * counter watcher before it puts the starting text in, so over-long text is cut and the counter
 * matches what is shown.
 */
package com.telrelin.base.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;

import com.telrelin.base.R;
import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.databinding.MultiLineInputActivityBinding;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.view.widget.toolbar.Toolbar;

/**
 * Edits a longer text of at most MAX_LENGTH characters for the screen that started it for a
 * result. The toolbar's complete button returns RESULT_OK with the trimmed text, which may be
 * empty, in EXTRA_CONTENT; back returns nothing.
 */
public class MultiLineInputActivity extends BaseActivity<MultiLineInputActivityBinding, BasePresenter> {

    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_HINT = "extra_hint";
    public static final String EXTRA_CONTENT = "extra_content";

    /**
     * This one value sets both the input filter's limit and the counter's denominator.
     */
    private static final int MAX_LENGTH = 200;

    private String title;
    private String hint;
    private String content;

    public static void goIntent(Activity activity, String title, String hint, String content, int requestCode) {
        Intent intent = new Intent(activity, MultiLineInputActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HINT, hint);
        intent.putExtra(EXTRA_CONTENT, content);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        title = intent.getStringExtra(EXTRA_TITLE);
        hint = intent.getStringExtra(EXTRA_HINT);
        content = intent.getStringExtra(EXTRA_CONTENT);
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
                        Intent intent = new Intent();
                        // getText() is checked for null before trimming. Text of only spaces or
                        // line breaks comes back as an empty string instead of being refused.
                        intent.putExtra(EXTRA_CONTENT, binding.input.getText() == null ? "" : binding.input.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        // setFilters replaces any filters set in the layout. It runs before setText, so starting
        // text is cut to its first 200 characters.
        binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        binding.input.setHint(hint);
        // The counter follows every edit, e.g. "12/200".
        binding.input.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                binding.inputLength.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        // The watcher already fires on this setText. The count below sets the counter again, with
        // a null check.
        binding.input.setText(content);
        int length = binding.input.getText() == null ? 0 : binding.input.getText().length();
        binding.inputLength.setText(length + "/" + MAX_LENGTH);
        // With 250 starting characters the filter leaves 200, the counter reads "200/200" and the
        // cursor goes to 200, the end of the text.
        binding.input.setSelection(length);
        binding.input.requestFocus();
    }
}
