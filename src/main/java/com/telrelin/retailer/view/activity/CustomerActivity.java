/*
 * Shows the retailer's own farmer-customer list with keyword filtering and paged loading, and
 * offers call, remove, order, expand and add actions. Every fresh query goes through onRefresh,
 * which resets the page and remembers the keyword; load-more then asks the presenter for the
 * following pages with that same keyword. The screen refreshes on first load, on the search button
 * or IME search action, on digit-only keyword edits, and on a refresh event from EventBus. Loaded
 * data comes back through CustomerPresenter, which fills customerAdapter.
 */
package com.telrelin.retailer.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.FarmerVo;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.IntentUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserFarmer;
import com.telrelin.retailer.databinding.CustomerActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.adapter.CustomerAdapter;
import com.telrelin.retailer.view.presenter.CustomerPresenter;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerActivity extends BaseActivity<CustomerActivityBinding, CustomerPresenter> {

    /**
     * Public so the presenter can fill and page it; it is created in initView, so it is null
     * before that runs.
     */
    public CustomerAdapter customerAdapter;

    /**
     * Index of the last page requested; load-more increments it and onRefresh sets it back to 0.
     */
    private int pageNo = 0;

    /**
     * Keyword sent with the last refresh, so later pages keep the same query.
     */
    private String refreshKeyword;

    @Override
    public CustomerPresenter getPresenter() {
        return new CustomerPresenter(this);
    }

    @Override
    public void initTitle() {
        // The toolbar's add icon opens the search screen, where farmers are linked or created.
        new Toolbar.Builder(this).setTitle(getTitle().toString())
                .setMenuIcon(R.mipmap.ic_menu_add).setMenuClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                launchActivity(CustomerSearchActivity.class);
            }
        }).build();
    }

    @Override
    public void initView() {
        super.initView();
        binding.customerRv.setLayoutManager(new LinearLayoutManager(mActivity));
        customerAdapter = new CustomerAdapter();
        // One listener handles every child view of a row, and picks the action by the clicked
        // view's id.
        customerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserFarmer userFarmer = customerAdapter.getData().get(position);
            FarmerVo farmerVo = userFarmer.getFarmer();
            switch (view.getId()) {
                case R.id.callPhone:
                    // A row without a farmer cannot be called, so the tap is ignored.
                    if (farmerVo == null) {
                        return;
                    }
                    // The dialog shows name and phone, and the dialer opens only if the user
                    // confirms.
                    OperateConfirmDialog.build(mActivity, "是否拨打种植户电话？",
                            userFarmer.getFarmer().getName() + " " + userFarmer.getFarmer().getPhone(), getString(R.string.cancel), "拨打电话", isOk -> {
                                if (isOk) {
                                    IntentUtils.goCall(mActivity, userFarmer.getFarmer().getPhone());
                                }
                            });
                    break;
                case R.id.delete:
                    OperateConfirmDialog.build(mActivity, "确定移除此种植户？", "取消", "确定",
                            isOk -> {
                                if (isOk) {
                                    // Removes by the row position captured when the row was
                                    // tapped; the presenter handles the removal.
                                    mPresenter.deleteCustomer(position);
                                }
                            });
                    break;
                case R.id.placeOrder:
                    SalePlaceOrderActivity.goIntent(mActivity, farmerVo);
                    break;
                case R.id.titleView:
                    // Toggles the tapped row's expanded state inside the adapter.
                    customerAdapter.setExpand(position);
                    break;
                default:
                    break;
            }
        });
        // Pages start at 0, and onRefresh resets pageNo to 0. The pre-increment makes the first
        // load-more request page 1. Each load-more uses the keyword of the last refresh.
        customerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.selectMyCustomer(++pageNo, refreshKeyword));
        binding.customerRv.setAdapter(customerAdapter);
        binding.customerRv.addItemDecoration(new SpacesItemDecoration.Builder(this).thickness((int) getResources().getDimension(R.dimen.dp_7)).color(0).firstLineVisible(true).lastLineVisible(true).build());
        // The keyboard's search action clicks the search button, so it runs the same non-blank
        // check.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.search.performClick();
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Text made only of digits, such as a phone number being typed, reloads on every
                // change. Empty text also passes this check, so clearing the field reloads the
                // unfiltered list.
                if (TextUtils.isDigitsOnly(s)) {
                    onRefresh();
                }
            }
        });
        binding.search.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // A blank keyword gives a toast and no request.
                if (StringUtils.isNoChars(binding.keyword.getText())) {
                    showToast("请输入关键字");
                    return;
                }
                onRefresh();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Registers before the first refresh. Because the subscriber is sticky, a refresh event
        // that is still held is delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        // Only the customer-refresh event triggers a reload, and it is handled on the main thread.
        if (eventName == EventName.EVENT_REFRESH_CUSTOMER) {
            onRefresh();
        }
    }

    public void onRefresh() {
        // Going back to page 0 makes the next load-more request page 1.
        pageNo = 0;
        // Stores the keyword so later pages use it even if the field changes afterwards. It throws
        // if the field's text is null.
        refreshKeyword = Objects.requireNonNull(binding.keyword.getText()).toString();
        mPresenter.selectMyCustomer(pageNo, refreshKeyword);
    }
}
