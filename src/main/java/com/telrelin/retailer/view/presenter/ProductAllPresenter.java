/*
 * Drives a product list screen: it sends cart, registration and product queries through the two
 * models and writes each answer straight into the activity's views and adapter. Cart item counts
 * set the badge on the activity's menu binding. Adding to cart and registering a stock shortage
 * both open a dialog before the request and close it in finish. Product queries pick the
 * attribute-sorted request when the sort code is 4 or 5, and the plain request otherwise. Both
 * paging paths clear the adapter on page 0, append rows, and end load-more when a page comes back
 * shorter than pageSize.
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
import com.telrelin.retailer.view.activity.ProductAllActivity;
import com.telrelin.retailer.view.model.ProductModel;
import com.telrelin.retailer.view.model.ShopCarModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductAllPresenter extends RBasePresenter {
    /**
     * The activity is used directly: its dialog, toast, empty view, menu binding and
     * productAdapter are all changed from the callbacks below.
     */
    private final ProductAllActivity mView;
    private final ProductModel productModel;
    private final ShopCarModel shopCarModel;

    public ProductAllPresenter(ProductAllActivity mView) {
        super(mView);
        this.mView = mView;
        this.productModel = new ProductModel();
        this.shopCarModel = new ShopCarModel();
    }

    //查询购物车中的商品数量
    public void selectShopCar() {
        shopCarModel.get("http://api.retailer.example/user/cart/list", new ResponseCallback<BaseData<List<ShopCarVo>>>() {
            @Override
            public void success(BaseData<List<ShopCarVo>> data) {
                // Only entries with stock above zero and a product status of 1 are counted, so an
                // empty or null list leaves the badge at 0.
                int count = 0;
                if (ListUtils.isListNotEmpty(data.getData())) {
                    for (int index = 0; index < data.getData().size(); index++) {
                        if (data.getData().get(index).getStoreCount() > 0 && data.getData().get(index).getProductStatus() == 1) {
                            count++;
                        }
                    }
                }
                setShopCarNumber(count);
            }

            @Override
            public void onError(Response<BaseData<List<ShopCarVo>>> response) {
                super.onError(response);
                // A failed request hides the badge instead of leaving a stale number on it.
                setShopCarNumber(0);
            }

            private void setShopCarNumber(int count) {
                if (count > 0) {
                    //有商品
                    mView.menuViewBinding.shopCarNumber.setVisibility(View.VISIBLE);
                    // The badge is capped at two digits, so a count of 150 is shown as "99".
                    mView.menuViewBinding.shopCarNumber.setText(String.valueOf(Math.min(count, 99)));
                } else {
                    // INVISIBLE keeps the badge's layout space, so the icon around it does not
                    // shift when the count drops to 0.
                    mView.menuViewBinding.shopCarNumber.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    //添加到购物车
    public void addShopCar(int productId, List<AddToCartGoodsAttr> params) {
        // The dialog stays open until the callback's finish closes it.
        mView.showDialog();
        shopCarModel.addShopCar(productId, params, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                // After the toast, two separate events are posted, one to reload the cart list and
                // one to reload the badge count, so listeners elsewhere can refresh either one.
                mView.showToast("加入进货单成功");
                //通知刷新购物车列表
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR);
                //通知刷新购物车商品数量
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
            }
        });
    }

    //现货不够登记
    public void stockNotEnoughRegister(ProductAttr productAttr, int number) {
        mView.showDialog();
        // The request takes both the attribute id and its product id from the same ProductAttr,
        // together with the requested quantity.
        productModel.stockNotEnoughRegister(productAttr.getId(), productAttr.getProductId(), number, new ResponseCallback<BaseDataSimple>() {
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

    //查询商品
    public void selectProduct(Map<String, Object> params) {
        //排序方式
        Object sort = params.get("sort");
        // The sort value is cast to Integer, so params must hold an Integer under "sort" whenever
        // that key is present; a missing sort falls through to the plain query.
        if (sort != null && ((Integer) sort == 4 || (Integer) sort == 5)) {
            //查属性排序的商品
            Map<String, String> stringMap = new HashMap();
            // The attribute query takes string values, so every entry is turned into text with
            // String.valueOf; for example a pageNo of 0 becomes "0" and a null value becomes
            // "null".
            for (String key : params.keySet()) {
                stringMap.put(key, String.valueOf(params.get(key)));
            }
            productModel.selectProductByAttr(stringMap, new ResponseCallback<BaseData<ProductByAttrData>>() {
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

                private void setData(ProductByAttrData data) {
                    // Here pageNo is compared as text, so params must contain "pageNo"; only page
                    // "0" clears earlier rows, and later pages append.
                    if (stringMap.get("pageNo").equals("0")) {
                        mView.productAdapter.getData().clear();
                    }
                    // The flag is set on every page so the adapter draws these rows as attribute
                    // entries, and the plain path resets it to false.
                    mView.productAdapter.isShowAsAttr = true;
                    int listSize = 0;
                    if (data != null && ListUtils.isListNotEmpty(data.getProductAttrList())) {
                        // listSize counts the raw attribute entries, including any whose
                        // transformed product is null and skipped below, so paging follows the
                        // server's page size and not the number of rows shown.
                        listSize = data.getProductAttrList().size();
                        List<Product> productList = new ArrayList<Product>();
                        for (ProductByAttr item : data.getProductAttrList()) {
                            //商品
                            Product product = item.transformedProduct();
                            if (product != null) {
                                productList.add(product);
                            }
                        }
                        //添加属性和属性的商品
                        mView.productAdapter.addData(productList);
                    }
                    // With pageSize "20", a page of 12 entries ends load-more, while a full page
                    // of 20 lets the next page load.
                    if (listSize < Integer.valueOf(stringMap.get("pageSize"))) {
                        mView.productAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mView.productAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // The empty view is set after each page, with an empty-result image and a "no
                    // related data" message.
                    mView.showEmptyView(mView.productAdapter, R.mipmap.ic_search_result_empty, "暂无相关数据", null, null, null);
                    mView.productAdapter.notifyDataSetChanged();
                }
            });
        } else {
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
                    setData(null);
                }

                private void setData(ProductData data) {
                    mView.productAdapter.isShowAsAttr = false;
                    // pageNo is cast to int, so it must be present as an Integer; only the first
                    // page clears the list and shows the custom and bought sections.
                    if ((int) params.get("pageNo") == 0) {
                        mView.productAdapter.getData().clear();
                        //添加定制信息和购买的信息
                        if (data != null && ListUtils.isListNotEmpty(data.getCustomList())) {
                            // Custom entries go first and bought entries after them, so both sit
                            // above the product rows of page 0.
                            mView.productAdapter.addData(data.getCustomList());
                        }
                        if (data != null && ListUtils.isListNotEmpty(data.getBuyList())) {
                            mView.productAdapter.addData(data.getBuyList());
                        }
                    }
                    // Only product rows count toward listSize; the custom and bought sections do
                    // not affect paging.
                    int listSize = 0;
                    if (data != null && ListUtils.isListNotEmpty(data.getProductList())) {
                        listSize = data.getProductList().size();
                        mView.productAdapter.addData(data.getProductList());
                    }
                    // A failed request calls setData with null, so listSize stays 0 and load-more
                    // ends, leaving whatever rows page 0 cleared or earlier pages added.
                    if (listSize < (int) params.get("pageSize")) {
                        //关闭加载更多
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
