/*
 * Loads product lists into the fragment's productAdapter a page at a time, fetches product batches
 * for a caller, and adds goods to the cart. Each request goes through ProductModel or ShopCarModel
 * with an anonymous ResponseCallback. Success and failure both go to one private setter, and
 * failure counts as an empty page. Page 0 clears the adapter first and later pages append to it. A
 * page shorter than pageSize ends load-more.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.ProductBatch;
import com.telrelin.base.bean.ProductData;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.bean.ProductPush;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.HomeMainExpiredProductFragment;
import com.telrelin.retailer.view.model.ProductModel;
import com.telrelin.retailer.view.model.ShopCarModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeMainExpiredProductPresenter extends BasePresenter {
    private final HomeMainExpiredProductFragment mView;
    /**
     * Sent with both list requests, and compared with each response's size to decide whether more
     * pages exist.
     */
    private final int pageSize = 15;
    private final ProductModel productModel;
    private final ShopCarModel shopCarModel;

    public HomeMainExpiredProductPresenter(HomeMainExpiredProductFragment mView) {
        super(mView);
        this.mView = mView;
        productModel = new ProductModel();
        shopCarModel = new ShopCarModel();
    }

    /**
     * Fetches one page of pushed products of the given pushType; pageNo 0 starts a fresh list, and
     * higher numbers append to the rows already in the adapter.
     */
    public void selectPushProduct(int pushType, int pageNo) {
        productModel.selectPushProduct(pushType, pageNo, pageSize,
                new ResponseCallback<BaseData<List<ProductPush>>>() {
                    @Override
                    public void finish() {
                        super.finish();
                        mView.dismiss();
                    }

                    @Override
                    public void success(BaseData<List<ProductPush>> response) {
                        setProductData(response.getData());
                    }

                    @Override
                    public void failed(BaseData<List<ProductPush>> response) {
                        super.failed(response);
                        // A failed request is handled as an empty page, so page 0 ends up cleared
                        // and load-more is ended.
                        setProductData(null);
                    }

                    private void setProductData(List<ProductPush> products) {
                        // Only the first page clears existing rows, so a new query must start at
                        // pageNo 0.
                        if (pageNo == 0) {
                            mView.productAdapter.getData().clear();
                        }

                        // productSize counts every push returned, including those dropped below
                        // for having no product. A full page of 15 with 3 empty pushes still
                        // reports 15 and keeps load-more open.
                        int productSize = 0;
                        if (ListUtils.isListNotEmpty(products)) {
                            productSize = products.size();
                            // Only pushes that carry a product go into the adapter; pushes whose
                            // product is null are left out.
                            List productList = new ArrayList<>();
                            for (ProductPush product : products) {
                                if (product.getProduct() != null) {
                                    productList.add(product);
                                }
                            }

                            mView.productAdapter.addData(productList);
                        }

                        // loadMoreComplete runs on every response, and loadMoreEnd follows when
                        // the page is short. For example, 9 pushes is fewer than 15 and ends
                        // paging, and null or empty data gives 0 and ends it too.
                        mView.productAdapter.getLoadMoreModule().loadMoreComplete();
                        if (productSize < pageSize) {
                            mView.productAdapter.getLoadMoreModule().loadMoreEnd();
                        }

                        // Hands the adapter, an empty-result image and a no-data message to the
                        // view for its empty state; the three trailing arguments are null.
                        mView.showEmptyView(mView.productAdapter, R.mipmap.ic_search_result_empty,
                        "暂无相关数据",
                        null, null, null);

                        mView.productAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Requests one page of home-page products, with isHomePage sent as the string "1", and fills
     * the same adapter as selectPushProduct.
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
                setData(null);
            }

            private void setData(ProductData data) {
                // Custom and bought lists are added only on page 0, ahead of the product list, so
                // they appear once at the top.
                if (pageNo == 0) {
                    mView.productAdapter.getData().clear();
                    if (data != null && ListUtils.isListNotEmpty(data.getCustomList())) {
                        mView.productAdapter.addData(data.getCustomList());
                    }
                    if (data != null && ListUtils.isListNotEmpty(data.getBuyList())) {
                        mView.productAdapter.addData(data.getBuyList());
                    }
                }

                // Only productList decides paging and custom and bought rows are not counted: 15
                // products gives loadMoreComplete, while 14 or fewer gives loadMoreEnd.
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
     * Fetches the batches of one product and passes them to the caller's callback rather than the
     * adapter; a dialog opens in start and closes in finish.
     */
    public void selectProductBatch(int productId, TypeCallback<List<ProductBatch>> callback) {
        productModel.selectProductBatch(productId, new ResponseCallback<BaseData<List<ProductBatch>>>() {
            @Override
            public void start() {
                super.start();
                mView.showDialog();
            }

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<ProductBatch>> response) {
                setProductBatchData(response.getData());
            }

            @Override
            public void failed(BaseData<List<ProductBatch>> response) {
                super.failed(response);
                // On failure the callback receives null, so callers must handle null as well as an
                // empty list.
                setProductBatchData(null);
            }

            private void setProductBatchData(List<ProductBatch> batches) {
                if (callback != null) {
                    callback.callback(batches);
                }
            }
        });
    }

    /**
     * Shows the dialog before sending the cart request for one supplier's goods attributes, and
     * hides it in finish.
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
                // After the success toast, two events are posted so subscribers can refresh both
                // the cart contents and the cart count.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR);
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
            }
        });
    }
}
