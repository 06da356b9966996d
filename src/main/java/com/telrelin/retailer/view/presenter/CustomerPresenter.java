/*
 * Backs the customer list activity with paged loading, keyword filtering and deletion.
 * selectMyCustomer works like the one in CustomerChoosePresenter, except that its empty view has
 * no action button. deleteCustomer looks up the row by adapter position, asks CustomerModel to
 * delete it by farmer id, and then removes that row locally instead of reloading, calling
 * onRefresh only when the list becomes empty. Both methods read and change the activity's
 * customerAdapter directly.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserFarmer;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.CustomerActivity;
import com.telrelin.retailer.view.model.CustomerModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerPresenter extends BasePresenter {
    private final CustomerActivity mView;
    private final CustomerModel customerModel;
    /**
     * Page size sent to the server and compared with each result to decide whether paging ends.
     */
    private final int pageSize = 20;

    public CustomerPresenter(CustomerActivity mView) {
        super(mView);
        this.mView = mView;
        customerModel = new CustomerModel();
    }

    /**
     * 查询我的用户
     *
     * @param pageNo 页数
     * @param search 搜索关键字
     */
    public void selectMyCustomer(int pageNo, final String search) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // A null or blank keyword is not sent, so the unfiltered list comes back; the same check
        // chooses the empty view below.
        if (!StringUtils.isNoChars(search)) {
            params.put("keyword", search);
        }
        customerModel.selectMyCustomer(params, new ResponseCallback<BaseData<List<UserFarmer>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<UserFarmer>> data) {
                setMyCustomerData(data.getData());
            }

            @Override
            public void failed(BaseData<List<UserFarmer>> data) {
                super.failed(data);
                setMyCustomerData(null);
            }

            private void setMyCustomerData(List<UserFarmer> data) {
                // Page 0 clears the adapter so a refresh or new keyword replaces the rows; later
                // pages append.
                if (pageNo == 0) {
                    mView.customerAdapter.getData().clear();
                }
                int size = 0;
                if (ListUtils.isListNotEmpty(data)) {
                    size = data.size();
                    mView.customerAdapter.addData(data);
                }
                mView.customerAdapter.getLoadMoreModule().loadMoreComplete();
                // With pageSize 20, a page of 20 leaves load-more open; 5 rows, or a failure
                // passed in as null (size 0), end it.
                if (size < pageSize) {
                    mView.customerAdapter.getLoadMoreModule().loadMoreEnd();
                }
                // No keyword shows the no-linked-planters image and text; a keyword that found
                // nothing shows the search-empty image and text.
                mView.showEmptyView(mView.customerAdapter, StringUtils.isNoChars(search) ?
                                R.mipmap.ic_order_empty : R.mipmap.ic_search_result_empty,
                        StringUtils.isNoChars(search) ? "您还没有关联过种植户" : "没有搜索到相关用户", null, null, null);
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
        // The row is read by position before the request, so position must be a valid index; an
        // out-of-range index throws before anything is sent.
        mView.showDialog();
        customerModel.deleteCustomer(mView.customerAdapter.getData().get(position).getFarmerId(), new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("删除成功");
                // Only the one row is removed, so the other loaded rows and pages stay as they
                // are.
                mView.customerAdapter.removeAt(position);
                // When this was the last row the adapter is empty, and the activity's onRefresh is
                // called.
                if (!ListUtils.isListNotEmpty(mView.customerAdapter.getData())) {
                    mView.onRefresh();
                }
            }
        });
    }

}
