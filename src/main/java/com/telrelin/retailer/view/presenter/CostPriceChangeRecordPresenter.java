/*
 * Loads one page of cost price change records for a product through StockModel and writes them
 * into the activity's changeRecordAdapter. selectCostPriceChangeRecord sends the request with a
 * fixed page size. Both the success and the failure callback go through setCostPriceChangeRecord,
 * so the list, the load-more state and the empty view are updated in one place. The presenter
 * reads the activity's adapter field directly, so the activity must have built changeRecordAdapter
 * before the first call.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserProductStoreVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.CostPriceChangeRecordActivity;
import com.telrelin.retailer.view.model.StockModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.List;

public class CostPriceChangeRecordPresenter extends RBasePresenter {
    /**
     * Rows asked for per request; it is also the threshold that decides whether another page can
     * follow.
     */
    private final int pageSize = 20;
    private final CostPriceChangeRecordActivity mView;
    private final StockModel stockModel;

    public CostPriceChangeRecordPresenter(CostPriceChangeRecordActivity mView) {
        super(mView);
        this.mView = mView;
        stockModel = new StockModel();
    }

    /**
     * 成本价变动记录
     *
     * @param productId 产品ID
     * @param pageNo    页数
     */
    public void selectCostPriceChangeRecord(int productId, int pageNo) {
        // Only page 0 shows the dialog, while mView.dismiss() in finish runs for every page.
        if (pageNo == 0) {
            mView.showDialog();
        }
        stockModel.selectCostPriceChangeRecord(productId, pageNo, pageSize, new ResponseCallback<BaseData<List<UserProductStoreVo>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<UserProductStoreVo>> data) {
                setCostPriceChangeRecord(data.getData());
            }

            @Override
            public void failed(BaseData<List<UserProductStoreVo>> data) {
                super.failed(data);
                // A failure is treated as an empty page, which ends load-more and leaves the empty
                // view in place.
                setCostPriceChangeRecord(null);
            }

            private void setCostPriceChangeRecord(List<UserProductStoreVo> data) {
                // Page 0 is a first load or refresh, so old rows are cleared and the new ones
                // replace them instead of being appended.
                if (pageNo == 0) {
                    mView.changeRecordAdapter.getData().clear();
                }
                int size = 0;
                if (ListUtils.isListNotEmpty(data)) {
                    size = data.size();
                    mView.changeRecordAdapter.addData(data);
                }
                mView.changeRecordAdapter.getLoadMoreModule().loadMoreComplete();
                // A short page means nothing comes after it: with pageSize 20, 7 rows end paging,
                // while 20 rows keep load-more open and the next page may return 0.
                if (size < pageSize) {
                    mView.changeRecordAdapter.getLoadMoreModule().loadMoreEnd();
                }
                mView.showEmptyView(mView.changeRecordAdapter, R.mipmap.ic_order_empty,
                        "暂无变动记录！", null, null, null);
                mView.changeRecordAdapter.notifyDataSetChanged();
            }
        });
    }
}
