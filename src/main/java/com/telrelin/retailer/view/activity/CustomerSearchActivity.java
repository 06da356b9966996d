/*
 * Searches farmers by phone number and lets the user link a found farmer to this retailer, or
 * remove one that is already linked. A search runs only after the keyword passes the phone
 * pattern, and it is started by the search button or the keyboard's search action. Editing the
 * keyword into anything that is not a valid phone clears the shown results. The add button opens
 * CustomerCreateActivity to create a farmer who was not found.
 */
package com.telrelin.retailer.view.activity;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.FarmerVo;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.CustomerSearchActivityBinding;
import com.telrelin.retailer.view.adapter.SearchCustomerAdapter;
import com.telrelin.retailer.view.presenter.CustomerSearchPresenter;

public class CustomerSearchActivity extends BaseActivity<CustomerSearchActivityBinding, CustomerSearchPresenter> {

    /**
     * Filled by CustomerSearchPresenter; link and remove go through the presenter by row position.
     */
    public SearchCustomerAdapter customerAdapter;

    @Override
    public CustomerSearchPresenter getPresenter() {
        return new CustomerSearchPresenter(this);
    }

    @Override
    public void initTitle() {
        // No toolbar is built; only a dark status bar is set, and this screen's own back button
        // closes it.
        Toolbar.setStatusBarDark(this, true);
    }

    @Override
    public void initView() {
        super.initView();
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Goes through the same no-fast-click listener as the button, so it runs the same
                // phone checks.
                noFastClick.onClick(binding.search);
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Results stay visible only while the keyword is a valid phone number.
                if (!StringUtils.isNoChars(binding.keyword.getText()) && StringUtils.isMatcher(binding.keyword.getText().toString(),StringUtils.TELEPHONE_REGEX)) {
                    return;
                }
                // Clears the list and the empty view, so stale results or a "no result" state
                // don't show for a different number.
                customerAdapter.getData().clear();
                customerAdapter.removeEmptyView();
                customerAdapter.notifyDataSetChanged();
            }
        });
        binding.customerRv.setLayoutManager(new LinearLayoutManager(mActivity));
        customerAdapter = new SearchCustomerAdapter();
        customerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FarmerVo farmerVo=customerAdapter.getData().get(position);
            if(view.getId()==R.id.add){
                // The same button acts as a toggle: a farmer who is already linked is removed
                // after confirmation, and any other farmer is linked at once.
                if(farmerVo.isUserFarmer()){
                    OperateConfirmDialog.build(mActivity, "确定移除此种植户？", "取消", "确定",
                            isOk -> {
                                if (isOk) {
                                    mPresenter.deleteCustomer(position);
                                }
                            });
                }else{
                    mPresenter.linkCustomer(position);
                }
            }
        });
        binding.customerRv.setAdapter(customerAdapter);
        binding.customerRv.addItemDecoration(new SpacesItemDecoration.Builder(this).thickness((int) getResources().getDimension(R.dimen.dp_10)).color(0).firstLineVisible(true).lastLineVisible(true).build());
        binding.back.setOnClickListener(noFastClick);
        binding.search.setOnClickListener(noFastClick);
        binding.add.setOnClickListener(noFastClick);
    }

    private final OnNoFastClickListener noFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.add:
                    launchActivity(CustomerCreateActivity.class);
                    break;
                case R.id.search:
                    // A blank keyword and a keyword that does not match the phone pattern each get
                    // their own toast, and neither sends a request.
                    if (StringUtils.isNoChars(binding.keyword.getText())) {
                        showToast("请输入手机号");
                        return;
                    }
                    if (!StringUtils.isMatcher(binding.keyword.getText().toString(),StringUtils.TELEPHONE_REGEX)) {
                        showToast("请输入正确的手机号");
                        return;
                    }
                    // Only a number that has passed both checks reaches the presenter.
                    mPresenter.searchCustomer(binding.keyword.getText().toString());
                    break;
                default:
                    break;
            }
        }
    };
}
