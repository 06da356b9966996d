/*
 * Loads cost-price change records for one store product, one page per call, into the activity's
 * changeRecordAdapter. selectCostPriceChangeRecord asks StockModel for a page. Success and failure
 * both go through one helper. That helper resets the list on the first page, appends any rows, and
 * decides whether more pages remain. The progress dialog is shown only for the first page and is
 * closed from finish.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserProductStoreVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.StockChangeRecordActivity;
import com.telrelin.retailer.view.model.StockModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.List;

public class StockChangeRecordPresenter extends RBasePresenter {
    private final StockChangeRecordActivity mView;
    private final StockModel stockModel;
    /**
     * Sent as the page size of every request and compared with the number of rows returned; a page
     * shorter than this is treated as the last one.
     */
    private final int pageSize = 20;


    public StockChangeRecordPresenter(StockChangeRecordActivity v) {
        super(v);
        mView = v;
        stockModel = new StockModel();
    }

    public void selectCostPriceChangeRecord(int storeProductId, final int pageNo){
        // Only the first page (pageNo 0) opens the blocking dialog; later pages rely on the
        // adapter's load-more indicator instead.
        if (pageNo == 0)
            mView.showDialog();
        stockModel.selectCostPriceChangeRecord(storeProductId, pageNo, pageSize,
                new ResponseCallback<BaseData<List<UserProductStoreVo>>>() {
                    @Override
                    public void finish() {
                        super.finish();
                        // The dialog is closed from finish rather than from success or failed; for
                        // pages after 0 this method never opened one.
                        mView.dismiss();
                    }

                    @Override
                    public void success(BaseData<List<UserProductStoreVo>> bean) {
                        setCostPriceChangeRecord(bean.getData());
                    }

                    @Override
                    public void failed(BaseData<List<UserProductStoreVo>> bean) {
                        super.failed(bean);
                        // A failure is handled like an empty page: on page 0 the old rows are
                        // cleared and load-more ends, because 0 is below pageSize.
                        setCostPriceChangeRecord(null);
                    }

                    private void setCostPriceChangeRecord(List<UserProductStoreVo> data) {
                        // pageNo 0 means a fresh load, so existing rows are dropped before the new
                        // page is appended; later pages keep what is already shown.
                        if (pageNo == 0) {
                            mView.changeRecordAdapter.getData().clear();
                        }

                        int currRowNum = 0;
                        // isListNotEmpty covers both null and empty data, leaving currRowNum at 0
                        // in either case.
                        if (ListUtils.isListNotEmpty(data)){
                            currRowNum = data.size();
                            mView.changeRecordAdapter.addData(data);
                        }

                        mView.changeRecordAdapter.getLoadMoreModule().loadMoreComplete();
                        // Example: 20 rows back keeps load-more open for the next page, while 13
                        // rows, or 0 after a failure, marks the list as ended.
                        if (currRowNum < pageSize){
                            mView.changeRecordAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                        // The trailing nulls leave out the button text and click listener that the
                        // stock list passes in the same slots.
                        mView.showEmptyView(mView.changeRecordAdapter, R.mipmap.ic_order_empty,
                                "暂无变动记录！", null, null, null);
                        mView.changeRecordAdapter.notifyDataSetChanged();
                    }
                });
    }

}
