/*
 * Loads pages of products into the fragment's adapter and adds single items to the shopping cart
 * through two models. Each request runs asynchronously with a ResponseCallback whose finish hook
 * dismisses the view's progress dialog. Product results are written straight into the fragment's
 * productAdapter, which also drives the load-more state and the empty view. A successful cart add
 * posts two EventBus events so other screens can refresh.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.ProductData;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.HomeProductFragment;
import com.telrelin.retailer.view.model.ProductModel;
import com.telrelin.retailer.view.model.ShopCarModel;

import java.util.Collections;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeProductPresenter extends BasePresenter {
    private final ProductModel productModel;
    private final ShopCarModel shopCarModel;
    private final HomeProductFragment mView;

    public HomeProductPresenter(HomeProductFragment mView) {
        super(mView);
        this.mView = mView;
        productModel = new ProductModel();
        shopCarModel = new ShopCarModel();
    }

    /**
     * params must map "pageNo" and "pageSize" to Integer values, because setData casts both to int
     * when the response arrives.
     */
    public void selectProduct(Map<String, Object> params) {
        productModel.selectProduct(params, new ResponseCallback<BaseData<ProductData>>() {

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<ProductData> data) {
                setData(data.getData());
            }

            @Override
            public void failed(BaseData<ProductData> data) {
                super.failed(data);
                // A failure goes through setData with null, so a first page is still cleared and
                // load-more is still ended (size stays 0, below any positive pageSize).
                setData(null);
            }

            private void setData(ProductData data) {
                // Only page 0 clears the existing rows and puts the custom list, then the buy
                // list, ahead of the products; later pages only append products.
                if ((int) params.get("pageNo") == 0) {
                    mView.productAdapter.getData().clear();
                    if (data != null && ListUtils.isListNotEmpty(data.getCustomList())) {
                        mView.productAdapter.addData(data.getCustomList());
                    }
                    if (data != null && ListUtils.isListNotEmpty(data.getBuyList())) {
                        mView.productAdapter.addData(data.getBuyList());
                    }
                }
                int size = 0;
                if (data != null && ListUtils.isListNotEmpty(data.getProductList())) {
                    size = data.getProductList().size();
                    mView.productAdapter.addData(data.getProductList());
                }
                // A short page means no more data: with pageSize 10, 7 returned products end
                // load-more, while 10 mark this load complete so the next page can be requested.
                if (size< (int) params.get("pageSize")) {
                    mView.productAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    mView.productAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mView.showEmptyView(mView.productAdapter, R.mipmap.ic_search_result_empty, "暂无相关数据", null, null, null);
                mView.productAdapter.notifyDataSetChanged();
            }
        });
    }

    public void addShopCar(int productId, int quantity, int unitId) {
        mView.showDialog();
        // The cart request carries one attribute entry holding the given quantity and unit, with 0
        // as its first argument.
        shopCarModel.addShopCar(productId, Collections.singletonList(new AddToCartGoodsAttr(0, quantity, unitId)), new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple simple) {
                mView.showToast("加入进货单成功");
                // Both events are posted only on success, so subscribers reload the cart list and
                // its item count.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR);
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
            }
        });
    }
}
