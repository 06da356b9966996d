/*
 * Drives the product list in ComponentSixThFragment and lets the user add a product to the
 * purchase list through ShopCarModel. selectProduct reads pageNo and pageSize from the caller's
 * keyword map. On page 0 it clears the adapter and puts the custom and bought lists ahead of the
 * regular product list. A successful add shows a toast and posts events to refresh the purchase
 * list and its count.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.ProductData;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.ComponentSixThFragment;
import com.telrelin.retailer.view.model.ProductModel;
import com.telrelin.retailer.view.model.ShopCarModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ComponentSixThPresenter extends RBasePresenter {
    private final ProductModel productModel;
    private final ShopCarModel shopCarModel;
    private final ComponentSixThFragment mView;

    public ComponentSixThPresenter(ComponentSixThFragment view) {
        super(view);
        this.mView = view;
        shopCarModel = new ShopCarModel();
        productModel = new ProductModel();

    }

    /**
     * The dialog shown here is dismissed in the callback's finish hook.
     */
    public void addShopCar(int productId, List<AddToCartGoodsAttr> goodsAttrList) {
        mView.showDialog();
        shopCarModel.addShopCar(productId, goodsAttrList, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();

            }

            @Override
            public void success(BaseDataSimple data) {
                ComponentSixThPresenter.this.mView.showToast("加入进货单成功");
                //刷新进货单列表
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR);
                //刷新进货单数量
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
            }
        });
    }

    //获取产品列表
    public void selectProduct(Map<String, Object> keywordMap) {
        productModel.selectProduct(keywordMap, new ResponseCallback<BaseData<ProductData>>() {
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
                // A failure is handled like an empty response: on page 0 the list is cleared, and
                // load-more ends.
                setData(null);
            }

            private void setData(ProductData data) {
                // keywordMap must hold pageNo and pageSize as Integer values; a missing key makes
                // the unboxing cast throw NullPointerException.
                if ((int) keywordMap.get("pageNo") == 0) {
                    mView.productAdapter.getData().clear();
                    if (data != null && ListUtils.isListNotEmpty(data.getCustomList())) {
                        mView.productAdapter.addData(data.getCustomList());
                    }
                    if (data != null && ListUtils.isListNotEmpty(data.getBuyList())) {
                        mView.productAdapter.addData(data.getBuyList());
                    }
                }

                // Only the regular product list counts toward the full-page check; custom and
                // bought items do not.
                int dataSize = 0;
                if (data != null && ListUtils.isListNotEmpty(data.getProductList())) {
                    dataSize = data.getProductList().size();
                    mView.productAdapter.addData(data.getProductList());
                }

                // Example with pageSize 10: page 0 with 3 custom, 2 bought and 10 products adds 15
                // rows and keeps load-more open, while 6 products ends it.
                if (dataSize < (int) keywordMap.get("pageSize")) {
                    mView.productAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.productAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Runs after every add so it sees the adapter's final contents.
                mView.showEmptyView(mView.productAdapter, R.mipmap.ic_search_result_empty, "暂无相关数据", null, null, null);
                mView.productAdapter.notifyDataSetChanged();
            }
        });
    }
}
