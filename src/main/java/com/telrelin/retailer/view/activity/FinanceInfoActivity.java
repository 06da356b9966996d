/*
 * Shows the four finance fields from the cached user info and lets each one be edited through
 * SingleLineInputActivity, opened for a result. Each row passes its current text and its own
 * request code. onActivityResult turns the returned text into a one-entry map keyed by that code
 * and hands it to the presenter's updateUserinfo. A sticky subscription to
 * EVENT_REFRESH_USERINFO_FINISH refills all four fields from the cache, and loadData fills them
 * once at start.
 */
package com.telrelin.retailer.view.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.activity.SingleLineInputActivity;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.Userinfo;
import com.telrelin.retailer.databinding.FinanceInfoActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.presenter.FinanceInfoPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 财务信息：公司名称、开户银行、银行账号、开户名。每一行打开单行输入页，返回后只提交改动的那一项。
 */
public class FinanceInfoActivity extends BaseActivity<FinanceInfoActivityBinding, FinanceInfoPresenter> {
    /**
     * Request codes tell onActivityResult which row was edited: 1 maps to companyName, 2 to
     * bankName, 3 to cardNo and 4 to account.
     */
    private static final int RC_COMPANY_NAME = 1;
    private static final int RC_BANK_NAME = 2;
    private static final int RC_CARD_NO = 3;
    private static final int RC_ACCOUNT = 4;

    @Override
    public FinanceInfoPresenter getPresenter() {
        // The presenter gets this activity as its view.
        return new FinanceInfoPresenter(this);
    }

    @Override
    public void initTitle() {
        // The toolbar is built inside binding.toolbarParent instead of the default place.
        new Toolbar.Builder(this, binding.toolbarParent)
                .setTitle(getTitle().toString())
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        // All four rows share one debounced listener, which tells them apart by view id.
        binding.companyNameView.setOnClickListener(onNoFastClick);
        binding.bankNameView.setOnClickListener(onNoFastClick);
        binding.cardNoView.setOnClickListener(onNoFastClick);
        binding.accountView.setOnClickListener(onNoFastClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Registering before fillPage means a stored sticky EVENT_REFRESH_USERINFO_FINISH is
        // delivered at once and fills the page a second time.
        EventBus.getDefault().register(this);
        fillPage();
    }

    /**
     * The page being edited opens with the field's current text and the matching request code. The
     * card number row also passes a number input type and a limit of 30.
     */
    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            // Clicks on ids other than the four rows do nothing.
            switch (v.getId()) {
                case R.id.companyNameView:
                    SingleLineInputActivity.goIntent(FinanceInfoActivity.this, "公司名称", "请输入公司名称",
                            binding.companyName.getText().toString(), RC_COMPANY_NAME);
                    break;
                case R.id.bankNameView:
                    SingleLineInputActivity.goIntent(FinanceInfoActivity.this, "开户银行", "请输入开户银行",
                            binding.bankName.getText().toString(), RC_BANK_NAME);
                    break;
                case R.id.cardNoView:
                    // Digits only, at most 30 of them.
                    SingleLineInputActivity.goIntent(FinanceInfoActivity.this, "银行账号", "请输入银行账号",
                            binding.cardNo.getText().toString(), InputType.TYPE_CLASS_NUMBER, 30, RC_CARD_NO);
                    break;
                case R.id.accountView:
                    SingleLineInputActivity.goIntent(FinanceInfoActivity.this, "开户名", "请输入开户名",
                            binding.account.getText().toString(), RC_ACCOUNT);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled input page, or a result without data, ends here and no request is sent.
        if (RESULT_OK != resultCode || null == intent) return;
        // The edited text comes back under the "extra_content" extra.
        String content = intent.getStringExtra("extra_content");
        // Text without characters is dropped, so nothing is sent.
        if (StringUtils.isNoChars(content)) return;
        // The map always holds exactly one entry, so only the field that was edited is sent.
        Map<String, Object> params = new HashMap<>();
        switch (requestCode) {
            case RC_COMPANY_NAME:
                params.put("companyName", content);
                break;
            case RC_BANK_NAME:
                params.put("bankName", content);
                break;
            case RC_CARD_NO:
                params.put("cardNo", content);
                break;
            case RC_ACCOUNT:
                params.put("account", content);
                break;
            default:
                // A request code other than 1 to 4 returns before anything is sent.
                return;
        }
        // The page is filled again from the user info once it has been reloaded.
        mPresenter.updateUserinfo(params);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        // Other event names are ignored.
        if (eventName == EventName.EVENT_REFRESH_USERINFO_FINISH) {
            fillPage();
        }
    }

    private void fillPage() {
        // Fields are read from the RUserUtils singleton's cached user info, not from a request.
        Userinfo userinfo = RUserUtils.getInstance().getUserinfo();
        // All four views are overwritten every time, whichever field changed.
        binding.companyName.setText(userinfo.getCompanyName());
        binding.bankName.setText(userinfo.getBankName());
        binding.cardNo.setText(userinfo.getCardNo());
        binding.account.setText(userinfo.getAccount());
    }
}
