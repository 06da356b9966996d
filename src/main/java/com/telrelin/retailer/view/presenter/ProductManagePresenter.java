/*
 * Drives the store product management fragment: status counts for the tab indicator, second-level
 * classes, a paged product list, batch price setting, status changes and the adjust-price badge.
 * Each call goes through StoreProductModel and reports back either through a TypeCallback or by
 * writing into the fragment's productAdapter and binding. The paged list relies on pageSize
 * matching what the server returns per page, because a shorter page is taken as the last one.
 * updateStoreProductStatus reads its row by adapter position, so that position must still point at
 * the intended item when it is called.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.StoreCountVo;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.bean.UserStoreProductVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.ProductManageFragment;
import com.telrelin.retailer.view.model.StoreProductModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductManagePresenter extends RBasePresenter {

    /**
     * Sent as the pageSize parameter and also used as the threshold that ends load-more.
     */
    private final int pageSize = 20;
    private final ProductManageFragment mView;
    private final StoreProductModel productModel;

    public ProductManagePresenter(ProductManageFragment view) {
        super(view);
        mView = view;
        productModel = new StoreProductModel();
    }

    /**
     * On failure the callback still fires, with an empty StoreCountVo, so the caller can build its
     * indicator without a null check.
     */
    public void selectStoreProductCount(TypeCallback<StoreCountVo> callback) {
        productModel.get("http://api.retailer.example/user/store/countByStatus",
                new ResponseCallback<BaseData<StoreCountVo>>() {
                    @Override
                    public void success(BaseData<StoreCountVo> data) {
                        if (callback != null) {
                            callback.callback(data.getData());
                        }
                    }

                    @Override
                    public void failed(BaseData<StoreCountVo> data) {
                        super.failed(data);
                        if (callback != null) {
                            callback.callback(new StoreCountVo());
                        }
                    }
                });
    }

    /**
     * Unlike the count request, a failure here hands the callback null, which the caller must
     * handle.
     */
    public void selectSecondProductClassify(TypeCallback<List<SystemDict>> callback) {
        productModel.post("http://api.retailer.example/user/store/types",
                new ResponseCallback<BaseData<List<SystemDict>>>() {
                    @Override
                    public void success(BaseData<List<SystemDict>> data) {
                        if (callback != null) {
                            callback.callback(data.getData());
                        }
                    }

                    @Override
                    public void failed(BaseData<List<SystemDict>> data) {
                        super.failed(data);
                        if (callback != null) {
                            callback.callback(null);
                        }
                    }
                });
    }

    /**
     * pageNo 0 means a fresh first page, so the adapter is cleared before results are added; any
     * other value appends.
     */
    public void selectProduct(final int pageNo, int status, CharSequence key, SystemDict classSecond) {
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", String.valueOf(pageNo));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("status", String.valueOf(status));

        // The keyword is sent only when it has characters, so a blank search box lists products
        // without filtering.
        if (!StringUtils.isNoChars(key)) {
            param.put("keyword", key.toString());
        }

        // A class with id 0 is treated as no class, and no typeId is sent.
        if (classSecond != null && classSecond.getId() != 0) {
            // have classify
            param.put("typeId", String.valueOf(classSecond.getId()));
        }

        productModel.selectUserStoreProduct(param, new ResponseCallback<BaseData<List<UserStoreProductVo>>>() {
            @Override
            public void success(BaseData<List<UserStoreProductVo>> data) {
                setProductData(data.getData());
            }

            @Override
            public void failed(BaseData<List<UserStoreProductVo>> data) {
                super.failed(data);
                setProductData(null);
            }

            // Shared by success and failure, the failure path passing null, so a failed page still
            // ends load-more and can show the empty view.
            private void setProductData(List<UserStoreProductVo> products) {
                int listSize = 0;

                if (pageNo == 0) {
                    mView.productAdapter.getData().clear();
                }

                if (ListUtils.isListNotEmpty(products)) {
                    listSize = products.size();
                    mView.productAdapter.addData(products);
                }

                // Example: 20 items equals pageSize, so more may follow and load-more completes; 7
                // items, or none after a failure, marks the end.
                if (listSize < pageSize) {
                    mView.productAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.productAdapter.getLoadMoreModule().loadMoreComplete();
                }

                // Called after every page; the fragment decides from the adapter whether the empty
                // image and text appear.
                mView.showEmptyView(mView.productAdapter, R.mipmap.ic_search_result_empty,
                        "暂无相关数据", null, null, null);

                mView.productAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Each attribute becomes a map of attrId and price, and all are sent together under list in
     * one request; an empty input sends an empty list.
     */
    public void setProductPrice(List<UserStoreProductAttr> productAttrs) {
        List<Map<String, Object>> prices = new ArrayList<>();
        for (UserStoreProductAttr productAttr : productAttrs) {
            Map<String, Object> price = new HashMap<>();
            price.put("attrId", productAttr.getProductAttrId());
            price.put("price", productAttr.getPrice());
            prices.add(price);
        }

        Map<String, Object> param = new HashMap<>();
        param.put("list", prices);

        mView.showDialog();
        productModel.setUserStoreProductPrice(param, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("价格设置成功");
            }
        });
    }

    public void updateStoreProductStatus(final int position, final int status) {
        // The product is read at the given position before the request is made.
        UserStoreProductVo product = mView.productAdapter.getItem(position);

        // new status
        Map<String, Object> param = new HashMap<>();
        param.put("id", product.getProductId());
        param.put("status", status);
        mView.showDialog();
        productModel.updateStoreProductStatus(param, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                // The row is removed only on success, and it leaves the current list whatever the
                // new status is.
                mView.productAdapter.removeAt(position);

                // Status -1 is the delete case and gets its own toast; any other value gets the
                // generic one.
                if (status == -1) {
                    // delete product
                    mView.showToast("删除成功");
                } else {
                    // up and down
                    mView.showToast("操作成功");
                }

                // refresh menu
                selectStoreProductCount(storeProductCount -> mView.initMagicIndicator(storeProductCount, false));
            }
        });
    }

    public void selectAdjustPriceNumber() {
        productModel.get("http://api.retailer.example/user/store/getAuditCount", new ResponseCallback<BaseData<Integer>>() {
            @Override
            public void success(BaseData<Integer> data) {
                // Any positive count shows the badge; zero or less hides it, and INVISIBLE keeps
                // its space in the layout.
                if (data.getData() > 0) {
                    mView.binding.adjustPriceUnreadCount.setVisibility(View.VISIBLE);
                } else {
                    mView.binding.adjustPriceUnreadCount.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
