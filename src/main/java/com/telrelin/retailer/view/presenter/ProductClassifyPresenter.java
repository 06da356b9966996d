/*
 * Drives the product category screen. It fetches the purchase list to set the badge count, sends
 * add-to-list and out-of-stock registration requests, and loads product pages into the screen's
 * adapter. Each public method starts one request through ProductModel or ShopCarModel. The reply
 * is handled in an anonymous ResponseCallback that writes straight into the activity's binding,
 * adapter and dialog. addShopCar and stockNotEnoughRegister open a dialog before their request and
 * close it in finish; selectProduct closes it in finish but does not open it. Cart changes are
 * announced on EventBus rather than by updating the badge here.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ProductData;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.ProductClassifyActivity;
import com.telrelin.retailer.view.model.ProductModel;
import com.telrelin.retailer.view.model.ShopCarModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductClassifyPresenter extends RBasePresenter {
    /**
     * Held as the concrete activity type so the callbacks can reach its binding, productAdapter
     * and dialog and toast helpers directly.
     */
    private final ProductClassifyActivity mView;
    private final ProductModel productModel;
    private final ShopCarModel shopCarModel;

    public ProductClassifyPresenter(ProductClassifyActivity mView) {
        super(mView);
        this.mView = mView;
        productModel = new ProductModel();
        shopCarModel = new ShopCarModel();

    }

    /**
     * 获取进货单
     */
    public void selectShopCar() {
        shopCarModel.get("https://api.shop.example/user/cart/list", new ResponseCallback<BaseData<List<ShopCarVo>>>() {
            @Override
            public void success(BaseData<List<ShopCarVo>> data) {
                // Counts only entries that are in stock (storeCount above 0) and have
                // productStatus 1; for example, three entries where one has storeCount 0 give 2.
                int shopCarNumber = 0;
                if (ListUtils.isListNotEmpty(data.getData())) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        if (data.getData().get(i).getStoreCount() > 0 && data.getData().get(i).getProductStatus() == 1) {
                            shopCarNumber++;
                        }
                    }
                }
                setShopCarNumber(shopCarNumber);
            }

            @Override
            public void onError(Response<BaseData<List<ShopCarVo>>> response) {
                super.onError(response);
                // A request error hides the badge instead of leaving an old count on screen.
                setShopCarNumber(0);
            }

            // Caps the shown text at 99, so 150 counted entries display as 99; zero hides the
            // badge with INVISIBLE, which keeps its layout space.
            private void setShopCarNumber(int shopCarNumber) {
                if (shopCarNumber > 0) {
                    mView.binding.shopCarNumber.setVisibility(View.VISIBLE);
                    mView.binding.shopCarNumber.setText(String.valueOf(Math.min(shopCarNumber, 99)));
                } else {
                    mView.binding.shopCarNumber.setVisibility(View.INVISIBLE);
                }
            }

        });
    }

    /**
     * 加入进货单
     *
     * @param productId 商品ID
     * @param list      商品加入购物车参数列表 List<AddToCartGoodsAttr>
     */
    public void addShopCar(int productId, List<AddToCartGoodsAttr> list) {
        mView.showDialog();
        shopCarModel.addShopCar(productId, list, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("加入进货单成功");
                //请求进货单接口更新数量
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR);
                //更新拖拽View上面的进货单图标数量
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
            }
        });
    }

    /**
     * 商品缺货登记
     *
     * @param productAttr {@link ProductAttr}
     * @param buyCount    登记数量
     */
    public void stockNotEnoughRegister(ProductAttr productAttr, int buyCount) {
        mView.showDialog();
        productModel.stockNotEnoughRegister(productAttr.getId(), productAttr.getProductId(), buyCount, new ResponseCallback<BaseDataSimple>() {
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
     * Loads one page of products. map must hold Integer values under pageNo and pageSize, since
     * setData casts them with (int) and a missing or non-Integer value throws. Both success and
     * failed end in setData, with failure passing null.
     */
    public void selectProduct(Map<String, Object> map) {
        productModel.selectProduct(map, new ResponseCallback<BaseData<ProductData>>() {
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
                // Page 0 replaces the list: old rows are cleared, and the custom list and then the
                // buy list are put ahead of the product list. Later pages only append product
                // rows.
                if (((int) map.get("pageNo") == 0)) {
                    mView.productAdapter.getData().clear();
                    if (productData != null && ListUtils.isListNotEmpty(productData.getCustomList())) {
                        //大客户专享
                        mView.productAdapter.addData(productData.getCustomList());
                    }
                    if (productData != null && ListUtils.isListNotEmpty(productData.getBuyList())) {
                        //本期推荐
                        mView.productAdapter.addData(productData.getBuyList());
                    }
                }
                int listSize = 0;
                if (productData != null && productData.getProductList() != null) {
                    listSize = productData.getProductList().size();
                    //全部商品
                    mView.productAdapter.addData(productData.getProductList());
                }
                // A page shorter than pageSize is taken as the last one. With pageSize 20, 12 rows
                // call loadMoreEnd and 20 rows call loadMoreComplete. A failed request counts as 0
                // rows, so it also ends paging.
                if (listSize < ((int) map.get("pageSize"))) {
                    mView.productAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.productAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mView.showEmptyView(mView.productAdapter, R.mipmap.ic_search_result_empty, "暂无相关数据", null, null, null);
                // getData().clear() changes the backing list without telling the adapter, so a
                // full refresh follows every page.
                mView.productAdapter.notifyDataSetChanged();
            }
        });
    }
}
