/*
 * Loads the sale numbers of one store product and shows them in the activity's saleAdapter. A
 * loading dialog surrounds the request, and both success and failure pass through setSaleNumber,
 * the failure path with null.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.ProductStoreVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.ProductStockActivity;
import com.telrelin.retailer.view.model.StoreProductModel;

import java.util.List;

public class ProductStockPresenter extends BasePresenter {

    private final ProductStockActivity mView;
    private final StoreProductModel productModel;

    public ProductStockPresenter(ProductStockActivity view) {
        super(view);
        mView = view;
        productModel = new StoreProductModel();
    }

    public void selectStoreProductSaleNumber(int productType1, int productId) {
        mView.showDialog();
        // productType1 and productId are passed to the model unchanged.
        productModel.selectStoreProductSaleNumber(productType1, productId,
                new ResponseCallback<BaseData<List<ProductStoreVo>>>() {
                    @Override
                    public void finish() {
                        super.finish();
                        mView.dismiss();
                    }

                    @Override
                    public void success(BaseData<List<ProductStoreVo>> data) {
                        setSaleNumber(data.getData());
                    }

                    @Override
                    public void failed(BaseData<List<ProductStoreVo>> data) {
                        super.failed(data);
                        setSaleNumber(null);
                    }

                    // Clearing first means a failed or empty result leaves an empty list rather
                    // than stale rows, and the activity is then asked to show its empty view.
                    private void setSaleNumber(List<ProductStoreVo> items) {
                        // clear
                        mView.saleAdapter.getData().clear();

                        if (ListUtils.isListNotEmpty(items)) {
                            // have data
                            mView.saleAdapter.addData(items);
                        }

                        mView.showEmptyView(mView.saleAdapter, R.mipmap.ic_search_result_empty,
                                "暂无相关数据", null, null, null);

                        // A full refresh is needed because rows were cleared and added through
                        // getData directly.
                        mView.saleAdapter.notifyDataSetChanged();
                    }
                });
    }
}
