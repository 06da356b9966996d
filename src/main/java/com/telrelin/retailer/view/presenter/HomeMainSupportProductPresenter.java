/*
 * Drives the supported-product list and two product actions for HomeMainSupportProductFragment.
 * selectHotProduct pages home-page products into productAdapter: it clears the adapter on page 0
 * and ends load-more when a page is short. addShopCar and stockNotEnoughRegister each show a
 * dialog, call ShopCarModel or ProductModel, hide the dialog in finish and show a toast on
 * success.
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
import com.telrelin.retailer.view.fragment.HomeMainSupportProductFragment;
import com.telrelin.retailer.view.model.ProductModel;
import com.telrelin.retailer.view.model.ShopCarModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeMainSupportProductPresenter extends RBasePresenter {
    private final HomeMainSupportProductFragment mView;
    /**
     * Public, unlike the other fields, so it can be read from outside; 20 rows are requested per
     * page and used as the full-page threshold.
     */
    public final int pageSize = 20;
    private final ProductModel productModel;
    private final ShopCarModel shopCarModel;

    public HomeMainSupportProductPresenter(HomeMainSupportProductFragment mView) {
        super(mView);
        this.mView = mView;
        productModel = new ProductModel();
        shopCarModel = new ShopCarModel();
    }

    /**
     * pageNo 0 starts a fresh list; higher page numbers append.
     */
    public void selectHotProduct(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("isHomePage", "1");

        productModel.selectProduct(params, new ResponseCallback<BaseData<ProductData>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<ProductData> response) {
                setData(response.getData());
            }

            @Override
            public void failed(BaseData<ProductData> response) {
                super.failed(response);
                // Failure is treated as an empty page, which ends load-more.
                setData(null);
            }

            private void setData(ProductData data) {
                // Custom and bought lists are placed once, above the products, only when the first
                // page loads.
                if (pageNo == 0) {
                    mView.productAdapter.getData().clear();
                    if (data != null && ListUtils.isListNotEmpty(data.getCustomList())) {
                        mView.productAdapter.addData(data.getCustomList());
                    }
                    if (data != null && ListUtils.isListNotEmpty(data.getBuyList())) {
                        mView.productAdapter.addData(data.getBuyList());
                    }
                }

                // Only productList counts toward paging: 20 products keeps load-more open, while
                // 19 or fewer, or a null response, ends it.
                int productSize = 0;
                if (data != null && ListUtils.isListNotEmpty(data.getProductList())) {
                    productSize = data.getProductList().size();
                    mView.productAdapter.addData(data.getProductList());
                }

                if (productSize < pageSize) {
                    mView.productAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.productAdapter.getLoadMoreModule().loadMoreComplete();
                }

                mView.productAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * On success, posts refresh events for both the cart and its item count.
     */
    public void addShopCar(int supplierCompanyId, List<AddToCartGoodsAttr> attrs) {
        mView.showDialog();
        shopCarModel.addShopCar(supplierCompanyId, attrs, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple response) {
                mView.showToast("加入进货单成功");
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR);
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
            }
        });
    }

    /**
     * Registers a wish for an out-of-stock attribute with the quantity wanted; attr must not be
     * null, since its id and productId are read before the request.
     */
    public void stockNotEnoughRegister(ProductAttr attr, int modifyQuantity) {
        mView.showDialog();
        productModel.stockNotEnoughRegister(attr.getId(), attr.getProductId(), modifyQuantity,
                new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple response) {
                // Only success is overridden here, and it shows the confirmation toast.
                mView.showToast("登记成功，当我们有现货供应时，我们会及时联系您！");
            }
        });
    }
}
