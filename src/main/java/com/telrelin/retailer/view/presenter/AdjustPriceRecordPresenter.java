/*
 * Loads the paged list of price adjustment records for AdjustPriceRecordActivity through
 * StoreProductModel and writes each page into the activity's adapter. The caller passes a page
 * number starting at 0 and an optional keyword. Page 0 clears the adapter and posts a refresh
 * event for the adjustment count. Success and failure share one handler, so a failed request is
 * handled like an empty page.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.PriceAudit;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.AdjustPriceRecordActivity;
import com.telrelin.retailer.view.model.StoreProductModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AdjustPriceRecordPresenter extends RBasePresenter {
    private final AdjustPriceRecordActivity mView;
    private final StoreProductModel productModel;
    /**
     * Sent as the request page size and also used as the full-page threshold that decides whether
     * more pages can be loaded.
     */
    private final int pageSize = 15;

    public AdjustPriceRecordPresenter(AdjustPriceRecordActivity view) {
        super(view);
        this.mView = view;
        productModel = new StoreProductModel();
    }

    public void selectAdjustPriceRecord(int pageNo, CharSequence keyword) {
        Map<String, String> keywordMap = new HashMap<>();
        keywordMap.put("pageNo", String.valueOf(pageNo));
        keywordMap.put("pageSize", String.valueOf(pageSize));
        // When StringUtils.isNoChars reports the keyword empty, no keyword parameter is sent;
        // otherwise its text is added.
        if (!StringUtils.isNoChars(keyword)) {
            keywordMap.put("keyword", keyword.toString());
        }
        productModel.selectAdjustPriceRecord(keywordMap, new ResponseCallback<BaseData<List<PriceAudit>>>() {

            @Override
            public void start() {
                super.start();
                // Only the first page shows the blocking dialog, so load-more requests for later
                // pages run without it.
                if (pageNo == 0) {
                    mView.showDialog();
                }
            }

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<PriceAudit>> data) {
                setAdjustPriceRecordData(data.getData());
            }

            @Override
            public void failed(BaseData<List<PriceAudit>> data) {
                super.failed(data);
                setAdjustPriceRecordData(null);
            }

            private void setAdjustPriceRecordData(List<PriceAudit> datas) {
                if (pageNo == 0) {
                    EventBus.getDefault().post(EventName.EVENT_REFRESH_ADJUST_PRICE_NUMBER);
                    mView.adjustPriceRecordAdapter.getData().clear();
                }
                int dataSize = 0;
                if (datas != null) {
                    dataSize = datas.size();
                    mView.adjustPriceRecordAdapter.addData(datas);
                }
                // Example: 15 records calls loadMoreComplete so another page can be requested,
                // while 7 records, or a failure counted as 0, ends load-more.
                if (dataSize < pageSize) {
                    mView.adjustPriceRecordAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.adjustPriceRecordAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Runs after the list is updated so the empty view matches the adapter's current
                // contents.
                mView.showEmptyView(mView.adjustPriceRecordAdapter, R.mipmap.ic_order_empty, "您还没有调价申请记录", null, null, null);
                mView.adjustPriceRecordAdapter.notifyDataSetChanged();
            }
        });
    }
}
