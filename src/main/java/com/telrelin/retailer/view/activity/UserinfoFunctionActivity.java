/*
 * Menu screen that opens the profile, contact-info or finance-info activity. initView attaches one
 * no-fast-click listener to the three entries, and the listener chooses the target by view id.
 */
package com.telrelin.retailer.view.activity;

import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.UserinfoFunctionActivityBinding;

/**
 * 个人功能列表
 */
public class UserinfoFunctionActivity extends BaseActivity<UserinfoFunctionActivityBinding, BasePresenter> {

    @Override
    public void initView() {
        super.initView();
        binding.userinfo.setOnClickListener(onClick);
        binding.contact.setOnClickListener(onClick);
        binding.finance.setOnClickListener(onClick);
    }

    /**
     * Shared by all three entries, and it ignores any id it does not list.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.userinfo:
                    launchActivity(UserinfoActivity.class);
                    break;
                case R.id.contact:
                    launchActivity(ContactInfoActivity.class);
                    break;
                case R.id.finance:
                    launchActivity(FinanceInfoActivity.class);
                    break;
            }
        }
    };
}
