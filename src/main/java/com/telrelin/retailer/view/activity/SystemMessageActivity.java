/*
 * Shows a single system message. goIntent puts a UserMessage into the launching Intent under
 * EXTRA_MESSAGE, getIntentData reads it back into the message field, and initView writes its
 * content into the layout.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.UserMessage;
import com.telrelin.retailer.databinding.SystemMessageActivityBinding;

/**
 * 类功能描述：系统消息
 */

public class SystemMessageActivity extends BaseActivity<SystemMessageActivityBinding, BasePresenter> {

    /**
     * goIntent and getIntentData both use this key; if either one changed, the message would not
     * be found.
     */
    private static final String EXTRA_MESSAGE = "extra_message";

    public static void goIntent(Context context, UserMessage message) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra(SystemMessageActivity.EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }


    private UserMessage message;

    @Override
    public boolean getIntentData(Intent intent) {
        message = intent.getParcelableExtra(EXTRA_MESSAGE);
        // Returns false when the Intent has no message extra, so message is null only in that
        // case.
        return message != null;
    }


    @Override
    public void initView() {
        super.initView();
        // message is used without a null check, so getIntentData must already have returned true.
        binding.content.setText(message.getContent());
    }

}
