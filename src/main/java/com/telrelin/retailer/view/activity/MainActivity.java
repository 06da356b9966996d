/*
 * Hosts four tab fragments in one container and switches between them from the bottom navigation
 * and from EventBus events. Switching hides and shows fragments instead of replacing them, so each
 * tab keeps its view state. Each fragment is added under a tag built from its index, and
 * restoredOr uses that tag to reuse a fragment the manager already holds after recreation.
 * loadData registers for events, loads user info and checks for updates. Events can reload user
 * info or jump to the home or place-order tab.
 */
package com.telrelin.retailer.view.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.MainActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.fragment.HomeFragment;
import com.telrelin.retailer.view.fragment.MyFragment;
import com.telrelin.retailer.view.fragment.PlaceOrderFragment;
import com.telrelin.retailer.view.fragment.ProductManageFragment;
import com.telrelin.retailer.view.presenter.MainPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainActivityBinding, MainPresenter> {
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * -1 means no tab has been shown yet; showFragment uses it to decide which fragments to hide.
     */
    private int mCurrentIndex = -1;
    /**
     * Combined with the index, for example "main_tab_2", to tag fragments on add and to find them
     * again in restoredOr.
     */
    private static final String TAB_TAG = "main_tab_";

    @Override
    public MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void initTitle() {
        // 调整状态栏字体颜色
        ImmersionBar.with(this)
                .statusBarDarkFont(true)  // 状态栏字体是深色
                .init();
    }

    @Override
    public void initView() {
        super.initView();

        // Insertion order fixes the indices used by navigation and events: 0 is home and 2 is
        // place order.
        mFragments.add(restoredOr(0, new HomeFragment()));
        mFragments.add(restoredOr(1, new ProductManageFragment()));
        mFragments.add(restoredOr(2, new PlaceOrderFragment()));
        mFragments.add(restoredOr(3, new MyFragment()));

        showFragment(0);
        binding.bottomNavi.setChecked(0);

        // 底部导航
        binding.bottomNavi.setOnBottomNavigationClickListener(this::showFragment);
    }

    /**
     * Returns the fragment already tagged for this index if the manager has one; otherwise it
     * returns the new instance, which is discarded when a restored one exists.
     */
    private Fragment restoredOr(int index, Fragment created) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(TAB_TAG + index);
        return restored != null ? restored : created;
    }

    @Override
    public void loadData() {
        super.loadData();

        // The subscriber is sticky, so on registration it also receives the latest sticky
        // EventName posted before this point.
        EventBus.getDefault().register(this);
        mPresenter.selectUserinfo();

        mPresenter.checkUpdate();
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_REFRESH_USERINFO:
            // Both refresh events fall through to the same user info reload.
            case EVENT_REFRESH_USERINFO_FORCE:
                mPresenter.selectUserinfo();
                break;
            case EVENT_SHOW_HOME_FRAGMENT:
                binding.bottomNavi.setChecked(0);
                showFragment(0);
                break;
            case EVENT_SHOW_PLACE_ORDER_FRAGMENT:
                binding.bottomNavi.setChecked(2);
                showFragment(2);
                break;
        }
    }

    private boolean showFragment(int index) {
        // Reselecting the visible tab returns false and runs no transaction.
        if (mCurrentIndex == index) {
            return false;
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = mFragments.get(index);

            Fragment hideFragment = mCurrentIndex != -1 ? mFragments.get(mCurrentIndex) : null;
            if (hideFragment != null) {
                fragmentTransaction.hide(hideFragment);
            } else {
                // Nothing is tracked as shown yet, which happens on first display, including after
                // recreation, when restored fragments may still be visible. So it hides every
                // added fragment except the target.
                for (Fragment other : mFragments) {
                    if (other != fragment && other.isAdded()) {
                        fragmentTransaction.hide(other);
                    }
                }
            }
            // A fragment is added once with its tag; later switches only show it.
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.frameLayout, fragment, TAB_TAG + index);
            }
            fragmentTransaction.show(fragment);
            // Allows the switch even after state has been saved, for example on a late event, at
            // the risk that this change is not kept across restoration.
            fragmentTransaction.commitAllowingStateLoss();

            mCurrentIndex = index;
            return true;
        }
    }
}
