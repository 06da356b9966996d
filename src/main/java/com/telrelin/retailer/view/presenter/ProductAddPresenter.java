/*
 * Lists store products page by page into the add-product screen's adapter, and adds a chosen
 * product to the store while marking its row as added. selectProduct fixes the page size at 20 and
 * uses the length of the returned page to tell the load-more module whether more pages exist.
 * addProduct works on the adapter row at the given position.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.StoreProductVo;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.ProductAddActivity;
import com.telrelin.retailer.view.model.StoreProductModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：添加产品Presenter
 *
 */
public class ProductAddPresenter extends RBasePresenter {

    private final StoreProductModel productModel;
    private final ProductAddActivity mView;
    private final int pageSize = 20;

    public ProductAddPresenter(ProductAddActivity mView) {
        super(mView);
        this.mView = mView;
        productModel = new StoreProductModel();
    }

    /**
     * 查询产品
     * @param map
     */
    public void selectProduct(Map<String, String> map) {
        // The caller must put pageNo in the map. A missing key throws from requireNonNull, and a
        // non-numeric value throws from parseInt, before any request is sent.
        int pageNo = Integer.parseInt(Objects.requireNonNull(map.get("pageNo")));
        map.put("pageSize", String.valueOf(pageSize));
        // Only the first page shows the loading dialog; later pages rely on the load-more footer.
        if (pageNo == 0) mView.showDialog();
        productModel.selectStoreProduct(map, new ResponseCallback<BaseData<List<StoreProductVo>>>() {

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<StoreProductVo>> data) {
                setData(data.getData());
            }

            @Override
            public void failed(BaseData<List<StoreProductVo>> data) {
                super.failed(data);
                // A failed request is handled as an empty page, which ends load-more.
                setData(null);
            }

            public void setData(List<StoreProductVo> list) {

                // Page 0 replaces the list; any other page appends to it.
                if (pageNo == 0) {
                    mView.productAdapter.getData().clear();
                }
                int size = 0;
                if (ListUtils.isListNotEmpty(list)) {
                    size = list.size();
                    mView.productAdapter.addData(list);
                }
                // A short page is taken as the last one. For example, 13 items against pageSize 20
                // ends load-more, while exactly 20 keeps it open, so a final page of exactly 20
                // costs one more request that returns nothing.
                if (size < pageSize) {
                    mView.productAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.productAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // The empty view is set after every load, so it appears whenever the adapter ends
                // up with no rows.
                mView.showEmptyView(mView.productAdapter, R.mipmap.ic_search_result_empty, "暂无相关数据", null, null, null);
                mView.productAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加产品
     */
    public void addProduct(int position) {
        // The row is read before the request. On success, the same position is marked with isAdd 1
        // and redrawn, and an event tells other screens that a product was added.
        StoreProductVo item = mView.productAdapter.getData().get(position);
        mView.showDialog();
        productModel.addProduct(item.getId(), new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("添加成功");
                mView.productAdapter.getData().get(position).setIsAdd(1);
                mView.productAdapter.notifyItemChanged(position);
                EventBus.getDefault().post(EventName.EVENT_ADD_PRODUCT_SUCCESS);
            }
        });
    }
}
