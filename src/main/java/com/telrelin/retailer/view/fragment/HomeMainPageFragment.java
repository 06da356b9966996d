package com.telrelin.retailer.view.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.view.adapter.FragmentStateAdapter2;
import com.telrelin.retailer.databinding.HomeMainPageFragmentBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.adapter.HomeMainPageBannerAdapter;
import com.telrelin.retailer.view.presenter.HomeMainPagePresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 主页：广告轮播 + 商品推荐（为你推荐 / 临期特惠）
 */
public class HomeMainPageFragment extends BaseFragment<HomeMainPageFragmentBinding, HomeMainPagePresenter> {
    /** 临期推送商品的推送类型 */
    private static final int PUSH_TYPE_EXPIRED = 1;
    /**
     * Index i is both the tab title and page i.
     */
    private final List<String> titles = new ArrayList<>();

    @Override
    public HomeMainPagePresenter getPresenter() {
        return new HomeMainPagePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Hidden until the adverts arrive; the presenter shows it when there are any.
        binding.banner.setVisibility(View.GONE);
        binding.banner.setAdapter(new HomeMainPageBannerAdapter());
        // Auto-play follows this fragment's lifecycle.
        binding.banner.setLifecycleRegistry(getLifecycle());
        binding.banner.create();
        setProductPages();
        // Bound once; a rebuilt page list only swaps the adapter and the navigator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void loadData() {
        super.loadData();
        EventBus.getDefault().register(this);
        mPresenter.selectHomeBanner();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        if (eventName == EventName.EVENT_PERSONAL_SUPPORT_STATUS_CHANGE) {
            setProductPages();
        }
    }

    /**
     * The recommended feed is shown only while personalised recommendation is on in the settings;
     * the pushed (expiring) products are always shown.
     */
    private void setProductPages() {
        titles.clear();
        List<Fragment> fragments = new ArrayList<>();
        if (RUserUtils.getInstance().isPersonalSupport()) {
            titles.add("为你推荐");
            fragments.add(new HomeMainSupportProductFragment());
        }
        titles.add("临期特惠");
        fragments.add(HomeMainExpiredProductFragment.newInstance(PUSH_TYPE_EXPIRED));

        binding.viewPager.setAdapter(new FragmentStateAdapter2(this, fragments));
        HomeFragment.initMagicIndicator(binding.magicIndicator, binding.viewPager, titles);
    }
}
