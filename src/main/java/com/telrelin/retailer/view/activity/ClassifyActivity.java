/*
 * Hosts ClassifyFragment in the shared frame-layout screen and sets dark status-bar text through
 * ImmersionBar; all of the page's content lives in that fragment.
 */
package com.telrelin.retailer.view.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.databinding.FrameLayoutBinding;
import com.telrelin.retailer.R;
import com.telrelin.retailer.view.fragment.ClassifyFragment;
import com.gyf.immersionbar.ImmersionBar;

public class ClassifyActivity extends BaseActivity<FrameLayoutBinding, BasePresenter> {

    @Override
    public void initTitle() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initView() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // After recreation the fragment manager already holds the restored fragment, so adding
        // another would stack a second copy in the same container.
        if (fragmentManager.findFragmentById(R.id.frameLayout) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ClassifyFragment classifyFragment = new ClassifyFragment();
        fragmentTransaction.add(R.id.frameLayout, classifyFragment);
        fragmentTransaction.show(classifyFragment);
        // Allowing state loss lets the commit go through even if the activity's state has already
        // been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
