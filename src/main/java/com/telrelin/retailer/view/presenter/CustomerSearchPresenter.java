/*
 * Looks up planters by phone number and lets the user link or unlink them from the results.
 * searchCustomer replaces the whole result list each time, with no paging. On failure or no match
 * it shows an empty view whose button opens the creation screen with that phone number filled in
 * and closes the search. deleteCustomer and linkCustomer act on a row by adapter position. On
 * success each sets that row's isUserFarmer flag to 0 or 1, redraws just that row and posts
 * EVENT_REFRESH_CUSTOMER on the default EventBus.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.FarmerVo;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.CustomerCreateActivity;
import com.telrelin.retailer.view.activity.CustomerSearchActivity;
import com.telrelin.retailer.view.model.CustomerModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerSearchPresenter extends BasePresenter {
    private final CustomerSearchActivity mView;
    private final CustomerModel customerModel;

    public CustomerSearchPresenter(CustomerSearchActivity mView) {
        super(mView);
        this.mView = mView;
        customerModel = new CustomerModel();
    }

    /**
     * 搜索用户
     *
     * @param phone 手机号
     */
    public void searchCustomer(final String phone) {
        // The dialog is shown for every search and dismissed in finish.
        mView.showDialog();
        customerModel.searchCustomer(phone, new ResponseCallback<BaseData<List<FarmerVo>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<FarmerVo>> data) {
                setCustomerData(data.getData());
            }

            @Override
            public void failed(BaseData<List<FarmerVo>> data) {
                super.failed(data);
                setCustomerData(null);
            }

            private void setCustomerData(List<FarmerVo> data) {
                // Each search clears first, so old results never stay beside new ones, and a
                // failure leaves the list empty.
                mView.customerAdapter.getData().clear();
                if (ListUtils.isListNotEmpty(data)) {
                    mView.customerAdapter.addData(data);
                }
                mView.showEmptyView(mView.customerAdapter, R.mipmap.ic_search_result_empty,
                        "没有搜索到相关用户", null, "用此手机号创建种植户", new OnNoFastClickListener() {
                            @Override
                            public void onMyClick(View v) {
                                FarmerVo vo = new FarmerVo();
                                vo.setPhone(phone);
                                CustomerCreateActivity.goIntent(mView, vo);
                                // The search screen is closed after starting creation, so it does
                                // not stay under the creation screen.
                                mView.finish();
                            }
                        });
                mView.customerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 删除用户
     *
     * @param position 下标
     */
    public void deleteCustomer(int position) {
        mView.showDialog();
        // Rows here are FarmerVo and are deleted by getId, whereas CustomerPresenter deletes by
        // the farmerId of a UserFarmer.
        customerModel.deleteCustomer(mView.customerAdapter.getData().get(position).getId(), new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("删除成功");
                // The row stays in the results: 0 marks it as no longer linked, and
                // notifyItemChanged redraws just that item without a new search.
                mView.customerAdapter.getData().get(position).setIsUserFarmer(0);
                mView.customerAdapter.notifyItemChanged(position);
                // The same refresh event is posted by CustomerCreatePresenter after a customer is
                // created.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_CUSTOMER);
            }
        });
    }

    /**
     * 关联用户
     *
     * @param position 下标
     */
    public void linkCustomer(int position) {
        mView.showDialog();
        // position must index the current results; it is read again in success, and whichever row
        // sits there then gets the flag.
        customerModel.linkCustomer(mView.customerAdapter.getData().get(position).getId(), new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("关联成功");
                // 1 marks the found planter as linked, and the same row can later be unlinked
                // through deleteCustomer.
                mView.customerAdapter.getData().get(position).setIsUserFarmer(1);
                mView.customerAdapter.notifyItemChanged(position);
                EventBus.getDefault().post(EventName.EVENT_REFRESH_CUSTOMER);
            }
        });
    }
}
