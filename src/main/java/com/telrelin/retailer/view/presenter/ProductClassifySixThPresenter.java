/*
 * Drives the sixth-level category screen. It has the same cart badge, add-to-list and out-of-stock
 * flows as the plain category presenter, plus a product loader that switches endpoint by sort
 * order. selectProduct reads the map's sort value. A sort of 4 or 5 sends a string-valued copy of
 * the map to selectProductByAttr and turns each returned attribute row into a Product; any other
 * value sends the map unchanged to selectProduct. Both branches fill the activity's productAdapter
 * page by page and set its isShowAsAttr flag so the adapter knows which kind of rows it holds.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ProductByAttr;
import com.telrelin.base.bean.ProductByAttrData;
import com.telrelin.base.bean.ProductData;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.ProductClassifySixThActivity;
import com.telrelin.retailer.view.model.ProductModel;
import com.telrelin.retailer.view.model.ShopCarModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductClassifySixThPresenter extends RBasePresenter {
    /**
     * Concrete activity type, so the callbacks can reach binding, productAdapter and the dialog
     * and toast helpers.
     */
    private final ProductClassifySixThActivity mView;
    private final ProductModel productModel;
    private final ShopCarModel shopCarModel;

    public ProductClassifySixThPresenter(ProductClassifySixThActivity mView) {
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
                // Counts only entries with storeCount above 0 and productStatus 1; for example,
                // four entries with one sold out give 3.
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
                // An error hides the badge rather than keeping a stale number.
                setShopCarNumber(0);
            }

            // Shows at most 99, so 120 entries display as 99; a count of 0 hides the badge with
            // INVISIBLE, keeping its space in the layout.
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
     * map must hold Integer values for sort (when present), pageNo and pageSize, because the casts
     * below throw on other types. In the attribute branch, Integer.valueOf also throws if pageSize
     * is missing or not numeric.
     */
    public void selectProduct(Map<String, Object> map) {
        Object sort = map.get("sort");
        // 排序方式为 4、5 时按规格查询，参数需全部转成字符串
        if (sort != null && ((Integer) sort == 4 || (Integer) sort == 5)) {
            // Each value is converted with String.valueOf, so 0 becomes "0", which is what the
            // pageNo check in setData compares against, and a null value becomes the text "null".
            Map<String, String> map1 = new HashMap<>();
            for (String key : map.keySet()) {
                map1.put(key, String.valueOf(map.get(key)));
            }
            productModel.selectProductByAttr(map1, new ResponseCallback<BaseData<ProductByAttrData>>() {
                @Override
                public void finish() {
                    super.finish();
                    mView.dismiss();
                }

                @Override
                public void success(BaseData<ProductByAttrData> data) {
                    setData(data.getData());
                }

                @Override
                public void failed(BaseData<ProductByAttrData> data) {
                    super.failed(data);
                    setData(null);
                }

                // Page "0" clears the adapter; unlike the other branch, no custom or buy lists are
                // added, only converted attribute rows.
                private void setData(ProductByAttrData data) {
                    if (map1.get("pageNo").equals("0")) {
                        mView.productAdapter.getData().clear();
                    }
                    // Set on every page so the adapter renders rows as attribute entries; the
                    // other branch sets it back to false.
                    mView.productAdapter.isShowAsAttr = true;
                    int listSize = 0;
                    if (data != null && ListUtils.isListNotEmpty(data.getProductAttrList())) {
                        // listSize counts the raw attribute rows before conversion, so rows whose
                        // transformedProduct returns null still count toward the page. For
                        // example, 20 rows with 3 nulls show 17 products but still call
                        // loadMoreComplete when pageSize is 20.
                        listSize = data.getProductAttrList().size();
                        List<Product> list = new ArrayList<>();
                        for (ProductByAttr productByAttr : data.getProductAttrList()) {
                            Product product = productByAttr.transformedProduct();
                            if (product != null) {
                                list.add(product);
                            }
                        }
                        mView.productAdapter.addData(list);
                    }
                    // Fewer rows than pageSize ends loading; a failed request gives 0 rows and so
                    // also ends it.
                    if (listSize < Integer.valueOf(map1.get("pageSize"))) {
                        mView.productAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mView.productAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mView.showEmptyView(mView.productAdapter, R.mipmap.ic_search_result_empty, "暂无相关数据", null, null, null);
                    // A full refresh is needed because clearing getData() directly does not notify
                    // the adapter.
                    mView.productAdapter.notifyDataSetChanged();
                }
            });
        } else {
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

                // Clears the attribute flag first so rows from this endpoint render as ordinary
                // products.
                private void setData(ProductData productData) {
                    mView.productAdapter.isShowAsAttr = false;
                    // On page 0 the list is rebuilt with the custom list and then the buy list
                    // ahead of the product list; later pages only append product rows.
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
                    if (productData != null && ListUtils.isListNotEmpty(productData.getProductList())) {
                        listSize = productData.getProductList().size();
                        //全部商品
                        mView.productAdapter.addData(productData.getProductList());
                    }
                    // With pageSize 20, exactly 20 rows keep loading enabled through
                    // loadMoreComplete. 19 or fewer rows, including 0 on failure, call
                    // loadMoreEnd.
                    if (listSize < ((int) map.get("pageSize"))) {
                        mView.productAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mView.productAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mView.showEmptyView(mView.productAdapter, R.mipmap.ic_search_result_empty, "暂无相关数据", null, null, null);
                    mView.productAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
