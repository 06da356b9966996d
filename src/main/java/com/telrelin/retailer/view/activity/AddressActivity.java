/*
 * Read-only address screen filled entirely from the locally stored Userinfo, with no network call
 * for the displayed data. Area parts are joined into one line, skipping empty ones. A
 * customer-service button hands off to RBasePresenter.
 */
package com.telrelin.retailer.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.retailer.bean.Userinfo;
import com.telrelin.retailer.databinding.AddressActivityBinding;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

/**
 * 地址信息界面
 *
 */
public class AddressActivity extends BaseActivity<AddressActivityBinding, RBasePresenter> {

    /*******************************************长方法********************************************/
    @Override
    public RBasePresenter getPresenter() {
        return new RBasePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        // 用户信息
        Userinfo userinfo = RUserUtils.getInstance().getUserinfo();

        // These values outlive sign-out, because logout removes only id and token from storage.
        binding.storeName.setText(userinfo.getShopName());
        binding.name.setText(userinfo.getName());
        binding.telephone.setText(userinfo.getPhone());

        // Parts are joined with single spaces and empty ones skipped: province A, empty city,
        // district C gives "A C". With an empty province and a city B the text starts with a
        // space, " B".
        StringBuilder areaStringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(userinfo.getProvince())) {
            areaStringBuilder.append(userinfo.getProvince());
        }
        if (!TextUtils.isEmpty(userinfo.getCity())) {
            areaStringBuilder.append(" ").append(userinfo.getCity());
        }
        if (!TextUtils.isEmpty(userinfo.getDistrict())) {
            areaStringBuilder.append(" ").append(userinfo.getDistrict());
        }
        if (!TextUtils.isEmpty(userinfo.getTown())) {
            areaStringBuilder.append(" ").append(userinfo.getTown());
        }
        if (!TextUtils.isEmpty(userinfo.getVillage())) {
            areaStringBuilder.append(" ").append(userinfo.getVillage());
        }
        binding.area.setText(areaStringBuilder);
        binding.address.setText(userinfo.getAddress());

        // The lookup and what follows it are handled entirely by the presenter.
        binding.customerService.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                mPresenter.selectCustomerService();
            }
        });
    }
}
