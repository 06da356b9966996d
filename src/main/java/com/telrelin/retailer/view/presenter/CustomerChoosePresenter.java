/*
 * Fetches the user's linked customers page by page, optionally filtered by a keyword, and shows
 * them in the adapter of a choosing popup fragment. selectMyCustomer builds the query map and
 * passes it to CustomerModel. Success and failure both feed setMyCustomerData, which replaces or
 * appends rows, settles load-more and sets an empty view whose text and image depend on whether a
 * keyword was given. That empty view also carries a button that closes the popup and opens the
 * customer creation screen.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserFarmer;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.CustomerCreateActivity;
import com.telrelin.retailer.view.fragment.CustomerChoosePopupFragment;
import com.telrelin.retailer.view.model.CustomerModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 选择用户
 * <p>
 */
public class CustomerChoosePresenter extends RBasePresenter {
    private final CustomerChoosePopupFragment mView;
    private final CustomerModel customerModel;
    /**
     * Page size sent to the server and used to tell a last, short page from a full one.
     */
    private final int pageSize = 20;

    public CustomerChoosePresenter(CustomerChoosePopupFragment mView) {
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
        // A null or blank keyword is left out of the query entirely; the same test later picks
        // which empty view to show.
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
                // pageNo and search are captured by the anonymous callback; page 0 clears the old
                // rows so a new search or refresh replaces the list rather than adding to it.
                if (pageNo == 0) {
                    mView.customerAdapter.getData().clear();
                }
                int size = 0;
                if (ListUtils.isListNotEmpty(data)) {
                    size = data.size();
                    mView.customerAdapter.addData(data);
                }
                mView.customerAdapter.getLoadMoreModule().loadMoreComplete();
                // For example 20 rows keep load-more open, while 12 rows or a failure (size 0)
                // call loadMoreEnd.
                if (size < pageSize) {
                    mView.customerAdapter.getLoadMoreModule().loadMoreEnd();
                }
                // With no keyword the empty view says no planters are linked yet; with a keyword
                // that matched nothing it shows the search-empty image and message.
                mView.showEmptyView(mView.customerAdapter, StringUtils.isNoChars(search) ?
                                R.mipmap.ic_order_empty : R.mipmap.ic_search_result_empty,
                        StringUtils.isNoChars(search) ? "您还没有关联过种植户" : "没有搜索到相关用户", null,
                        "+立即添加", new OnNoFastClickListener() {
                            @Override
                            public void onMyClick(View v) {
                                // The popup is closed before the creation screen starts; the null
                                // and isShow checks skip this when there is no popup or it is
                                // already hidden.
                                if (mView.choosePopup != null && mView.choosePopup.isShow()) {
                                    mView.choosePopup.dismiss();
                                }
                                mView.startActivity(CustomerCreateActivity.class);
                            }
                        });
                mView.customerAdapter.notifyDataSetChanged();
            }
        });
    }

}
