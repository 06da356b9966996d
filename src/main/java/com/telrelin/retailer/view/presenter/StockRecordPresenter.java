/*
 * Loads stock change records into StockRecordActivity's recordAdapter, one page per call. Unlike
 * the other pagers here, the caller builds the whole query map, and this presenter reads the page
 * number and size back out of it. Those values drive the dialog, the page-0 reset and the
 * end-of-list check. Success and failure share one helper, and a failure counts as an empty page.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserProductStoreVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.StockRecordActivity;
import com.telrelin.retailer.view.model.StockModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.List;
import java.util.Map;

public class StockRecordPresenter extends RBasePresenter {
    private final StockRecordActivity mView;
    private final StockModel stockModel;

    public StockRecordPresenter(StockRecordActivity v) {
        super(v);
        mView = v;
        stockModel = new StockModel();
    }

    public void selectStockRecord(Map<String, String> params){
        // params must hold pageNo and pageSize as decimal strings; a missing key or a non-numeric
        // value makes parseInt throw before any request is sent.
        int pageNo = Integer.parseInt(params.get("pageNo"));
        int pageSize = Integer.parseInt(params.get("pageSize"));
        // Only the first page opens the dialog, and finish closes it.
        if (pageNo == 0)
            mView.showDialog();
        stockModel.selectStockRecord(params, new ResponseCallback<BaseData<List<UserProductStoreVo>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<UserProductStoreVo>> bean) {
                setStockRecordData(bean.getData());
            }

            @Override
            public void failed(BaseData<List<UserProductStoreVo>> bean) {
                super.failed(bean);
                setStockRecordData(null);
            }

            private void setStockRecordData(List<UserProductStoreVo> data) {
                // Page 0 clears the old records before the new ones are added.
                if (pageNo == 0) {
                    mView.recordAdapter.getData().clear();
                }

                int currRowNum = 0;
                if (data != null){
                    currRowNum = data.size();
                    mView.recordAdapter.addData(data);
                }
                mView.recordAdapter.getLoadMoreModule().loadMoreComplete();
                // The size checked here is the one the caller put in params, so it always matches
                // what was requested. Example: pageSize "15" with 15 rows back keeps loading open,
                // while 9 rows ends it.
                if (currRowNum < pageSize){
                    mView.recordAdapter.getLoadMoreModule().loadMoreEnd();
                }
                mView.showEmptyView(mView.recordAdapter, R.mipmap.ic_order_empty,
                        "暂无库存变动记录！", null, null, null);
                mView.recordAdapter.notifyDataSetChanged();
            }
        });
    }

}
