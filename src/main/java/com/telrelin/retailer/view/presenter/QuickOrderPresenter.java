/*
 * Backs the quick-order fragment: loads product pages into productAdapter, adds a product with
 * chosen specs to the cart, and registers a request for an out-of-stock spec. Paging values are
 * read from the same body map that is sent to the server, so that map must carry integer pageNo
 * and pageSize. On the first page, custom and previously bought products are placed before the
 * paged product list. Cart and stock requests show a dialog and close it in finish.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ProductData;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.QuickOrderFragment;
import com.telrelin.retailer.view.model.ProductModel;
import com.telrelin.retailer.view.model.ShopCarModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuickOrderPresenter extends RBasePresenter {

    private final QuickOrderFragment mView;
    private final ProductModel productModel;
    private final ShopCarModel shopCarModel;

    public QuickOrderPresenter(QuickOrderFragment view) {
        super(view);
        this.mView = view;
        productModel = new ProductModel();
        shopCarModel = new ShopCarModel();
    }

    /**
     * body must hold Integer values for pageNo and pageSize; the int casts below throw
     * NullPointerException if a key is missing and ClassCastException if it holds another type.
     */
    public void selectProduct(Map<String, Object> body) {
        productModel.selectProduct(body, new ResponseCallback<BaseData<ProductData>>() {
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
                setData(null);
            }

            public void setData(ProductData productData) {
                // Page 0 rebuilds the list as custom products, then bought products, then this
                // page's product list.
                if ((int) body.get("pageNo") == 0) {
                    mView.productAdapter.getData().clear();
                    if (productData != null && ListUtils.isListNotEmpty(productData.getCustomList())) {
                        mView.productAdapter.addData(productData.getCustomList());
                    }
                    if (productData != null && ListUtils.isListNotEmpty(productData.getBuyList())) {
                        mView.productAdapter.addData(productData.getBuyList());
                    }
                }
                int sum = 0;
                if (productData != null && productData.getProductList() != null) {
                    sum = productData.getProductList().size();
                    mView.productAdapter.addData(productData.getProductList());
                }
                // Only productList counts toward the page: with pageSize 20, 20 products keep
                // load-more open and 12 end it, however many custom or bought items were added.
                if (sum < (int) body.get("pageSize")) {
                    mView.productAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.productAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mView.productAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * On success, events refresh both the cart contents and its badge count; failure falls back to
     * the callback's default handling.
     */
    public void addShopCar(int productId, List<AddToCartGoodsAttr> addToCartGoodsAttrList) {
        mView.showDialog();
        shopCarModel.addShopCar(productId, addToCartGoodsAttrList, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("加入进货单成功");
                // 刷新购物车
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR);
                // 刷新购物车角标
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
            }
        });
    }

    /**
     * 规格缺货登记
     */
    public void stockNotEnoughRegister(ProductAttr attr, int quantity) {
        mView.showDialog();
        // Sends the spec id, its product id and the requested quantity; only a confirmation toast
        // follows on success.
        productModel.stockNotEnoughRegister(attr.getId(), attr.getProductId(), quantity, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("登记成功，当我们有现货供应时，我们会及时联系您！");
            }
        });
    }
}
