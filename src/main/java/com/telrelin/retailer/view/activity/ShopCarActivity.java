/*
 * Hosts the shopping cart fragment full-screen in a single frame, with dark status bar text.
 * initView adds the fragment only when the frame is empty, so when the activity is recreated and
 * the fragment manager restores the existing fragment, no duplicate is stacked on top.
 */
package com.telrelin.retailer.view.activity;

import androidx.fragment.app.FragmentTransaction;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.databinding.FrameLayoutBinding;
import com.telrelin.retailer.R;
import com.telrelin.retailer.view.fragment.ShopCarFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 购物车
 */
public class ShopCarActivity extends BaseActivity<FrameLayoutBinding, BasePresenter> {

    @Override
    public void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null) {
            return;
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        ShopCarFragment fragment = new ShopCarFragment();
        trans.add(R.id.frameLayout, fragment);

        trans.show(fragment);

        // Commits even if the activity state was already saved, at the cost of the transaction
        // being lost if that saved state is restored.
        trans.commitAllowingStateLoss();
    }
}
