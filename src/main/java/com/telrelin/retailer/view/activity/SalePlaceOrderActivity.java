/*
 * Hosts a PlaceOrderFragment in a single frame layout, forwarding the FarmerVo it received under
 * "extra_data" as the fragment's argument under the same key. Acceptance of the intent is left to
 * the base class.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.FarmerVo;
import com.telrelin.base.databinding.FrameLayoutBinding;
import com.telrelin.retailer.R;
import com.telrelin.retailer.view.fragment.PlaceOrderFragment;
import com.gyf.immersionbar.ImmersionBar;

public class SalePlaceOrderActivity extends BaseActivity<FrameLayoutBinding, BasePresenter> {

    private FarmerVo farmer;

    public static void goIntent(Context context, FarmerVo farmer) {
        Intent intent = new Intent(context, SalePlaceOrderActivity.class);
        intent.putExtra("extra_data", farmer);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        // Stored as given, possibly null when the extra is absent; no check here.
        farmer = intent.getParcelableExtra("extra_data");
        return super.getIntentData(intent);
    }

    @Override
    public void initTitle() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        PlaceOrderFragment orderFragment = new PlaceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_data", farmer);
        orderFragment.setArguments(bundle);
        transaction.add(R.id.frameLayout, orderFragment);
        transaction.show(orderFragment);
        // Unlike commit, this does not throw if state was already saved; the add may then be lost
        // on restore.
        transaction.commitAllowingStateLoss();
    }
}
