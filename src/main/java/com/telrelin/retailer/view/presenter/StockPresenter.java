/*
 * Drives the stock screen of StockActivity. It fills the header with the inventory count and
 * total, loads the second-level product type list, pages through stock products filtered by type
 * and keyword, and fetches extra detail for one product attribute. Each method issues a single
 * request through StockModel or StoreProductModel and handles the reply in an anonymous
 * ResponseCallback. Product pages land in stockAdapter under the same rules: reset on page 0, and
 * a short page ends loading. The type list and the detail lookup go back to the caller's
 * TypeCallback, with null on failure. Only the detail lookup shows a progress dialog.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.InventoryDataVo;
import com.telrelin.retailer.bean.InventoryMoreVo;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.ProductAddActivity;
import com.telrelin.retailer.view.activity.StockActivity;
import com.telrelin.retailer.view.model.StockModel;
import com.telrelin.retailer.view.model.StoreProductModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockPresenter extends RBasePresenter {
    private final StockActivity mView;
    private final StockModel stockModel;
    private final StoreProductModel productModel;
    /**
     * Sent as the pageSize parameter and compared with each returned page's size to decide whether
     * more pages remain.
     */
    private final int pageSize = 20;

    public StockPresenter(StockActivity v) {
        super(v);
        mView = v;
        stockModel = new StockModel();
        productModel = new StoreProductModel();
    }

    /**
     * Writes the count and the formatted total into the activity's binding from one stats request,
     * with no dialog.
     */
    public void selectStockStats() {
        stockModel.get("https://api.retailer.example/user/inventory/data",
                new ResponseCallback<BaseData<InventoryDataVo>>() {
                    @Override
                    public void success(BaseData<InventoryDataVo> bean) {
                        setStockStats(bean.getData());
                    }

                    @Override
                    public void failed(BaseData<InventoryDataVo> bean) {
                        super.failed(bean);
                        // On failure a new, empty InventoryDataVo is shown, so the header gets
                        // that object's default values rather than keeping old text. The fields
                        // are read without a null check.
                        setStockStats(new InventoryDataVo());
                    }

                    private void setStockStats(InventoryDataVo data) {
                        mView.binding.count.setText(String.valueOf(data.getCount()));
                        mView.binding.total.setText(StringUtils.decimalFormat(data.getTotal(), false));
                    }
                });
    }

    /**
     * The caller receives the type list, or null when the request fails, so it must handle a null
     * list; a null callback is skipped on both paths.
     */
    public void selectSecondProductClassify(final TypeCallback<List<SystemDict>> callback) {
        productModel.post("https://api.retailer.example/user/store/types",
                new ResponseCallback<BaseData<List<SystemDict>>>() {
                    @Override
                    public void success(BaseData<List<SystemDict>> bean) {
                        if (callback != null) {
                            callback.callback(bean.getData());
                        }
                    }

                    @Override
                    public void failed(BaseData<List<SystemDict>> bean) {
                        super.failed(bean);
                        if (callback != null) {
                            callback.callback(null);
                        }
                    }
                });
    }

    /**
     * Builds the query from scratch on each call. Example: pageNo 2, typeId 0 and keyword "tea"
     * send pageNo=2, pageSize=20 and keyword=tea, with no typeId entry.
     */
    public void selectStockProduct(final int pageNo, int producttypeId, CharSequence keyword){
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize",String.valueOf(pageSize));
        if (!StringUtils.isNoChars(keyword))
            params.put("keyword", keyword.toString());
        // A typeId of 0 means no type filter, so the key is omitted rather than sent as 0.
        if (producttypeId != 0)
            params.put("typeId", String.valueOf(producttypeId));
        stockModel.selectStockProduct(params, new ResponseCallback<BaseData<List<UserStoreProductAttr>>>() {
            @Override
            public void success(BaseData<List<UserStoreProductAttr>> bean) {
                setProductData(bean.getData());
            }

            @Override
            public void failed(BaseData<List<UserStoreProductAttr>> bean) {
                super.failed(bean);
                // Unlike the other lists, failure passes bean.getData() through; setProductData
                // treats a null list as a page with no rows.
                setProductData(bean.getData());
            }

            private void setProductData(List<UserStoreProductAttr> data) {
                // pageNo 0 replaces the list, while any other page appends to it.
                if (pageNo == 0) {
                    mView.stockAdapter.getData().clear();
                }

                int currRowNum = 0;
                // A null list counts as zero rows and adds nothing.
                if (data != null){
                    currRowNum = data.size();
                    mView.stockAdapter.addData(data);
                }
                mView.stockAdapter.getLoadMoreModule().loadMoreComplete();
                // Example: 20 rows keeps load-more open, and 7 rows ends it.
                if (currRowNum < pageSize){
                    mView.stockAdapter.getLoadMoreModule().loadMoreEnd();
                }

                // This empty view also carries an add-product button; its OnNoFastClickListener
                // opens ProductAddActivity from onMyClick.
                mView.showEmptyView(mView.stockAdapter, R.mipmap.ic_order_empty,
                        "该分类下您还没有添加商品",
                        null, "添加商品", new OnNoFastClickListener() {
                            @Override
                            public void onMyClick(View view) {
                                mView.launchActivity(ProductAddActivity.class);
                            }
                        });
                mView.stockAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the dialog before the request, with no page check, and closes it from finish. The
     * detail, or null on failure, goes to callback if one was given.
     */
    public void selectProductAttrMoreInfo(int id, final TypeCallback<InventoryMoreVo> callback){
        mView.showDialog();
        stockModel.selectProductAttrMoreInfo(id, new ResponseCallback<BaseData<InventoryMoreVo>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<InventoryMoreVo> bean) {
                if (callback != null){
                    callback.callback(bean.getData());
                }
            }

            @Override
            public void failed(BaseData<InventoryMoreVo> bean) {
                super.failed(bean);
                if (callback != null){
                    callback.callback(null);
                }
            }
        });
    }

}
