/*
 * Handles the similar-products screen: adding a product to the purchase list, registering interest
 * when stock is short, and fetching similar products. Each request goes through ProductModel or
 * ShopCarModel, and finish hides the activity's dialog whether the call succeeds or fails. Results
 * go back to ProductSimilarActivity, and onGetSimilarProductSuccess receives the list on success
 * and null on failure.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.ProductSimilarActivity;
import com.telrelin.retailer.view.model.ProductModel;
import com.telrelin.retailer.view.model.ShopCarModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductSimilarPresenter extends RBasePresenter {

    private final ProductSimilarActivity mView;
    private final ProductModel productModel;
    private final ShopCarModel shopCarModel;

    public ProductSimilarPresenter(ProductSimilarActivity view) {
        super(view);
        mView = view;
        productModel = new ProductModel();
        shopCarModel = new ShopCarModel();
    }

    public void addShopCar(int productId, List<AddToCartGoodsAttr> attrs) {
        mView.showDialog();
        shopCarModel.addShopCar(productId, attrs, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                // success add | refresh cur shop car | refresh main shop car desc
                mView.showToast("加入进货单成功");
                // Two events are posted so that subscribers refresh both the cart contents and the
                // cart count; nothing is posted on failure.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR);
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
            }
        });
    }

    public void stockNotEnoughRegister(ProductAttr attr, int buyNumber) {
        mView.showDialog();
        // The attribute supplies both its own id and its product id, and buyNumber is the quantity
        // wanted.
        productModel.stockNotEnoughRegister(attr.getId(), attr.getProductId(), buyNumber,
                new ResponseCallback<BaseDataSimple>() {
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

    /**
     * finish dismisses the activity's dialog once the request ends, on either outcome.
     */
    public void selectSimilarProduct(Map<String, Object> param) {
        productModel.selectSimilarProduct(param, new ResponseCallback<BaseData<List<Product>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<Product>> data) {
                mView.onGetSimilarProductSuccess(data.getData());
            }

            @Override
            public void failed(BaseData<List<Product>> data) {
                super.failed(data);
                // Failure reuses the success method with null, so the activity handles both
                // outcomes in one place.
                mView.onGetSimilarProductSuccess(null);
            }
        });
    }
}
