/*
 * Lists the user's customers in a popup, filtered by the text of a keyword field owned by the
 * host, and reports the tapped customer to a callback. The host passes in the popup, the field and
 * the callback through setInjectObj. After that, the first loadData and every text change restart
 * at page 0, and load-more requests the next page with the current keyword.
 */
package com.telrelin.retailer.view.fragment;

import android.text.Editable;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.databinding.RecyclerViewPageBinding;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserFarmer;
import com.telrelin.retailer.view.adapter.CustomerChoosePopupAdapter;
import com.telrelin.retailer.view.popup.PlaceOrderCustomerChoosePopupHelper;
import com.telrelin.retailer.view.presenter.CustomerChoosePresenter;

import java.util.Objects;

public class CustomerChoosePopupFragment extends BaseFragment<RecyclerViewPageBinding, CustomerChoosePresenter> {

    public PlaceOrderCustomerChoosePopupHelper.CustomerChoosePopup choosePopup;
    private TypeCallback<UserFarmer> callback;
    /**
     * Zero-based page index; onRefresh resets it and load-more increments it before each follow-up
     * request.
     */
    private int pageNo = 0;
    private EditText keywordEt;
    public CustomerChoosePopupAdapter customerAdapter;

    @Override
    public CustomerChoosePresenter getPresenter() {
        return new CustomerChoosePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        customerAdapter = new CustomerChoosePopupAdapter();
        customerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The popup is closed before the callback runs, and only when it is still showing.
            if (choosePopup != null && choosePopup.isShow()) {
                choosePopup.dismiss();
            }

            if (callback != null) {
                callback.callback(customerAdapter.getData().get(position));
            }
        });
        customerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            // The keyword is reread from the field for every page, so paging follows the current
            // text; with no field set the query carries a null keyword.
            mPresenter.selectMyCustomer(pageNo, keywordEt == null ? null : Objects.requireNonNull(keywordEt.getText()).toString());
        });
        binding.recyclerView.setAdapter(customerAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration.Builder(mActivity)
                .thickness(DisplayUtils.dp2px(0.7f))
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .build();
        binding.recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void loadData() {
        super.loadData();
        onRefresh();
    }

    public void setInjectObj(PlaceOrderCustomerChoosePopupHelper.CustomerChoosePopup choosePopup, EditText keywordEt, TypeCallback<UserFarmer> callback) {
        this.choosePopup = choosePopup;
        this.keywordEt = keywordEt;
        this.callback = callback;
        if (this.keywordEt != null) {
            // Each edit triggers a full refresh, so typing three characters issues three page-0
            // queries; every call with a non-null field adds another listener.
            this.keywordEt.addTextChangedListener(new FTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    onRefresh();
                }
            });
        }
    }

    public void onRefresh() {
        pageNo = 0;
        // The adapter gets the same keyword the query uses, or null when no field was set.
        customerAdapter.setKeyword(keywordEt == null ? null : keywordEt.getText().toString());
        mPresenter.selectMyCustomer(pageNo, keywordEt != null ? keywordEt.getText().toString() : null);
    }
}
