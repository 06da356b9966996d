/*
 * Drives the search results screen: paged product lists filtered by attributes, the attribute
 * names for the sort view, adding items to the purchase order and registering out-of-stock
 * requests. Query maps from the screen are turned into string maps before being sent. Each paged
 * response clears or appends to productAdapter depending on pageNo, sets the load-more state from
 * pageSize and refreshes the empty view. A successful add posts refresh events on EventBus so
 * other screens reload the cart and its count.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ProductByAttr;
import com.telrelin.base.bean.ProductByAttrData;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.SearchResultActivity;
import com.telrelin.retailer.view.model.ProductModel;
import com.telrelin.retailer.view.model.ShopCarModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchResultPresenter extends RBasePresenter {

    private final SearchResultActivity mView;
    private final ShopCarModel shopCarModel;
    private final ProductModel productModel;

    public SearchResultPresenter(SearchResultActivity view) {
        super(view);
        mView = view;
        shopCarModel = new ShopCarModel();
        productModel = new ProductModel();
    }

    /**
     * 添加到进货单
     *
     * @param productId 商品ID
     * @param list      addShopCarGoodsList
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
                // Posts two events, one to reload the cart contents and one for the cart count
                // shown elsewhere.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR);
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
            }
        });
    }

    /**
     * 缺货登记
     */
    public void stockNotEnoughRegister(ProductAttr productAttr, int supplierId) {
        mView.showDialog();
        // Sends the attribute id and product id of the chosen attribute together with the
        // supplier.
        productModel.stockNotEnoughRegister(productAttr.getId(), productAttr.getProductId(), supplierId, new ResponseCallback<BaseDataSimple>() {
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
     * 按属性获取商品列表
     */
    public void selectProductByAttr(Map<String, Object> map) {
        // Every value goes through String.valueOf, so numbers become their decimal text and a null
        // value becomes the text "null". The copy is final in this scope, so the callback reads
        // pageNo and pageSize from it.
        Map<String, String> stringMap = new HashMap<>();
        for (String key : map.keySet()) {
            stringMap.put(key, String.valueOf(map.get(key)));
        }
        // No dialog is shown here, but finish still calls dismiss.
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
                // The map must hold "pageNo" and "pageSize" entries; only the exact text "0"
                // counts as the first page and clears the adapter.
                String pageNo = stringMap.get("pageNo");
                if (pageNo.equals("0")) {
                    mView.productAdapter.getData().clear();
                }
                int loadLength = 0;
                if (data != null && ListUtils.isListNotEmpty(data.getProductAttrList())) {
                    // The count is taken from the raw attribute list before null conversions are
                    // dropped. With pageSize 20 and 20 entries of which 2 convert to null, 18
                    // products are added yet loading more stays open.
                    loadLength = data.getProductAttrList().size();
                    List<Product> dataList = new ArrayList<>();
                    for (ProductByAttr productByAttr : data.getProductAttrList()) {
                        Product product = productByAttr.transformedProduct();
                        if (product != null) {
                            dataList.add(product);
                        }
                    }
                    mView.productAdapter.addData(dataList);
                }
                // pageSize is parsed from its text form; a short page or a failure, which counts
                // as 0, ends loading more, otherwise the page is marked complete.
                if (loadLength < Integer.valueOf(stringMap.get("pageSize"))) {
                    mView.productAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.productAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Called after every response so the empty placeholder appears when the adapter
                // ends up with no rows.
                mView.showEmptyView(mView.productAdapter, R.mipmap.ic_search_result_empty, "暂无相关数据", null, null, null);
                mView.productAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 根据分类、关键词等查询属性参数名字列表
     */
    public void selectProductAttrNameList(Map<String, Object> map) {
        // Values are copied to strings the same way as in selectProductByAttr.
        Map<String, String> stringMap = new HashMap<>();
        for (String key : map.keySet()) {
            stringMap.put(key, String.valueOf(map.get(key)));
        }
        productModel.selectProductAttrNameList(stringMap, new ResponseCallback<BaseData<List<String>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<String>> data) {
                setData(data.getData());
            }

            @Override
            public void failed(BaseData<List<String>> data) {
                super.failed(data);
                setData(null);
            }

            private void setData(List<String> data) {
                // A new list is always passed, empty on failure or null data, so the sort view
                // never receives null.
                ArrayList<String> list = new ArrayList<>();
                if (data != null) {
                    list.addAll(data);
                }
                mView.binding.sortView.setAttrNameList(list);
            }
        });
    }
}
