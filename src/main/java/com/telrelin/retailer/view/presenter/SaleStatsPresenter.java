/*
 * Shows sales statistics in two chained requests: a summary that fills the header figures, then a
 * page of day rows for the list adapter. selectSaleStatistics starts the chain and always calls
 * selectSaleStatsList after the summary callback, on success or failure. Both steps run with the
 * same pageNo and date range and write straight into the activity's header binding and
 * statsAdapter. The loading dialog is dismissed only in the list request's finish, so it stays up
 * across both calls.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.bean.SaleDataVo;
import com.telrelin.retailer.bean.SaleDayVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.SaleStatsActivity;
import com.telrelin.retailer.view.model.SaleOrderModel;

import java.util.List;

public class SaleStatsPresenter extends BasePresenter {

    private final SaleStatsActivity mView;
    private final SaleOrderModel saleOrderModel;
    /**
     * Page size sent with every list request; a page shorter than this marks the end of loading
     * more.
     */
    private final int pageSize = 20;

    public SaleStatsPresenter(SaleStatsActivity view) {
        super(view);
        mView = view;
        saleOrderModel = new SaleOrderModel();
    }

    /**
     * pageNo is not sent with the summary request; it is only carried through to the list request
     * that follows.
     */
    public void selectSaleStatistics(int pageNo, String startDate, String endDate) {
        mView.showDialog();
        saleOrderModel.selectSaleStatistics(startDate, endDate, new ResponseCallback<BaseData<SaleDataVo>>() {
            @Override
            public void success(BaseData<SaleDataVo> data) {
                setSaleStatsData(data.getData());
            }

            @Override
            public void failed(BaseData<SaleDataVo> data) {
                // Passing null skips the header update, leaving the previous figures, but still
                // moves on to the list request.
                super.failed(data);
                setSaleStatsData(null);
            }

            private void setSaleStatsData(SaleDataVo data) {
                if (data != null) {
                    mView.headerViewBinding.saleMoney.setText(StringUtils.decimalFormat(data.getSaleMoney(), true));
                    mView.headerViewBinding.refuseMoney.setText(StringUtils.decimalFormat(data.getRefuseMoney(), true));
                    mView.headerViewBinding.saleCostMoney.setText(StringUtils.decimalFormat(data.getSaleCostMoney(), true));
                    mView.headerViewBinding.saleCount.setText(String.valueOf(data.getSaleCount()));
                    mView.headerViewBinding.refuseCount.setText(String.valueOf(data.getRefuseCount()));
                    mView.headerViewBinding.returnCostMoney.setText(StringUtils.decimalFormat(data.getRefuseCostMoney(), true));

                    // Gross profit is sales minus refunds minus sale cost plus refunded cost; for
                    // example 1000 - 100 - 600 + 60 gives 360.
                    double v = data.getSaleMoney() - data.getRefuseMoney() - data.getSaleCostMoney() + data.getRefuseCostMoney();
                    mView.headerViewBinding.grossProfit.setText(StringUtils.decimalFormat(v, true));
                }
                // Runs whether or not data was null, so the list always loads after the summary
                // attempt.
                selectSaleStatsList(pageNo, startDate, endDate);
            }
        });
    }

    private void selectSaleStatsList(int pageNo, String startDate, String endDate) {
        mView.showDialog();
        saleOrderModel.selectSaleStatsList(pageNo, pageSize, startDate, endDate, new ResponseCallback<BaseData<List<SaleDayVo>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<SaleDayVo>> data) {
                setSaleStatsData(data.getData());
            }

            @Override
            public void failed(BaseData<List<SaleDayVo>> data) {
                super.failed(data);
                setSaleStatsData(null);
            }

            private void setSaleStatsData(List<SaleDayVo> data) {
                // Page 0 is a fresh query, so old rows are cleared before adding; later pages
                // append.
                if (pageNo == 0) {
                    mView.statsAdapter.getData().clear();
                }
                int loadNumber = 0;
                if (data != null) {
                    loadNumber = data.size();
                    mView.statsAdapter.addData(data);
                }
                // loadMoreComplete runs on every response; a short page then also calls
                // loadMoreEnd. With 12 rows against a size of 20, or a failure that counts as 0,
                // no further pages are offered.
                mView.statsAdapter.getLoadMoreModule().loadMoreComplete();
                if (loadNumber < pageSize) {
                    mView.statsAdapter.getLoadMoreModule().loadMoreEnd();
                }
                mView.statsAdapter.notifyDataSetChanged();

                // INVISIBLE hides the list title but keeps its layout space; it shows once the
                // adapter holds any rows from any page.
                if (ListUtils.isListNotEmpty(mView.statsAdapter.getData())) {
                    mView.headerViewBinding.saleStatsListTitleView.setVisibility(View.VISIBLE);
                } else {
                    mView.headerViewBinding.saleStatsListTitleView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
