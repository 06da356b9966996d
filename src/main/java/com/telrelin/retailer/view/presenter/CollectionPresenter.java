/*
 * Loads the user's collected items page by page into CollectionActivity's adapter and removes
 * single items from it. selectCollect takes a page number starting at 0, and page 0 clears the
 * list first; a failed load is handled like an empty page. deleteStar sends the item's table id to
 * CollectModel.collect and, on success, drops that row and posts an EventCollect with the id.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.StarVo;
import com.telrelin.retailer.event.EventCollect;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.CollectionActivity;
import com.telrelin.retailer.view.model.CollectModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectionPresenter extends BasePresenter {
    private final CollectionActivity mView;
    private final CollectModel collectModel;
    /**
     * A page with fewer than 20 items, including a failed one counted as 0, ends load-more;
     * exactly 20 lets the next page load.
     */
    private final int pageSize = 20;

    public CollectionPresenter(CollectionActivity view) {
        super(view);
        this.mView = view;
        collectModel = new CollectModel();
    }

    /**
     * No dialog is shown for list loads, unlike deleteStar.
     */
    public void selectCollect(int pageNo) {
        collectModel.collectList(pageNo, pageSize, new ResponseCallback<BaseData<List<StarVo>>>() {
            @Override
            public void success(BaseData<List<StarVo>> data) {
                setCollectData(data.getData());
            }

            @Override
            public void failed(BaseData<List<StarVo>> data) {
                super.failed(data);
                setCollectData(null);
            }

            private void setCollectData(List<StarVo> datas) {
                if (pageNo == 0) {
                    mView.collectionAdapter.getData().clear();
                }

                int dataSize = 0;
                if (datas != null) {
                    dataSize = datas.size();
                    mView.collectionAdapter.addData(datas);
                }

                if (dataSize < pageSize) {
                    mView.collectionAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.collectionAdapter.getLoadMoreModule().loadMoreComplete();
                }

                mView.showEmptyView(mView.collectionAdapter, R.mipmap.ic_search_result_empty, "暂无收藏数据", null, null, null);
                mView.collectionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * position must be a valid index into the adapter's data when called, otherwise reading the
     * item throws before any request is made.
     */
    public void deleteStar(int position) {
        mView.showDialog();
        int productId = mView.collectionAdapter.getData().get(position).getTableId();
        collectModel.collect(productId, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.collectionAdapter.removeAt(position);
                EventBus.getDefault().post(new EventCollect(productId));
            }
        });
    }

}
