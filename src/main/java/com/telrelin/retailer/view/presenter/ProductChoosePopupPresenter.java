/*
 * Loads sale products for ProductChoosePopupFragment one page at a time, filtered by a keyword,
 * and feeds each page into the fragment's product adapter. selectMyProduct sends pageNo, a fixed
 * page size and the keyword through SaleOrderModel. Both success and failure end in
 * setProductData. setProductData resets the list on page 0, appends the page, and tells the
 * load-more module whether more pages may follow.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.ProductChoosePopupFragment;
import com.telrelin.retailer.view.model.SaleOrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductChoosePopupPresenter extends RBasePresenter {

    private final ProductChoosePopupFragment mView;
    private final SaleOrderModel saleOrderModel;
    /**
     * This size is sent with every request and is also the threshold for the end of the list: a
     * page with fewer than 20 items means there are no more pages.
     */
    private final int pageSize = 20;

    public ProductChoosePopupPresenter(ProductChoosePopupFragment view) {
        super(view);
        this.mView = view;
        this.saleOrderModel = new SaleOrderModel();
    }

    public void selectMyProduct(final int pageNo, String productName) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("keyword", productName);
        saleOrderModel.selectSaleProduct(map, new ResponseCallback<BaseData<List<UserStoreProductAttr>>>() {
            @Override
            public void success(BaseData<List<UserStoreProductAttr>> data) {
                setProductData(data.getData());
            }

            @Override
            public void failed(BaseData<List<UserStoreProductAttr>> data) {
                super.failed(data);
                // A failed request is treated as an empty page. That ends load-more and, on page
                // 0, leaves the list empty.
                setProductData(null);
            }

            private void setProductData(List<UserStoreProductAttr> products) {
                // Page 0 is the first page, and it is the only one that clears the existing list,
                // so a new keyword starts a fresh list.
                if (pageNo == 0) {
                    mView.productAdapter.getData().clear();
                }
                int size = 0;
                if (ListUtils.isListNotEmpty(products)) {
                    size = products.size();
                    mView.productAdapter.addData(products);
                }
                // For example, a page of 20 items calls loadMoreComplete so the next page can be
                // requested, while 7 items or a failure calls loadMoreEnd.
                if (size < pageSize) {
                    mView.productAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.productAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mView.showEmptyView(mView.productAdapter, R.mipmap.ic_search_result_empty, "无数据或商品无库存", null, null, null);
                mView.productAdapter.notifyDataSetChanged();
            }
        });
    }
}
