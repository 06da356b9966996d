/*
 * Fills the sale-rebate screen with a yearly rebate total, a settled or unsettled label and a
 * paged list of rebate records. The current year is read from Calendar once, when the presenter is
 * built. It decides the label: earlier years are 已结算 and all others are 未结算. Record pages of 20
 * are requested. Page 0 replaces the list, later pages are appended, and a page with fewer than 20
 * rows ends load-more.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.bean.RebateVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.SaleRebateActivity;
import com.telrelin.retailer.view.model.RebateModel;

import java.util.Calendar;
import java.util.List;

public class SaleRebatePresenter extends BasePresenter {
    private final SaleRebateActivity mView;

    private final RebateModel rebateModel;
    /**
     * 本年度
     */
    private final int currentYear;

    /**
     * Sent with each record request and compared with the returned row count to find the last
     * page.
     */
    private final int pageSize = 20;

    public SaleRebatePresenter(SaleRebateActivity mView) {
        super(mView);
        this.mView = mView;

        rebateModel = new RebateModel();
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 查询用户某年的统计记录
     *
     * @param year
     */
    public void selectSaleRebateStatistics(int year) {
        // The label is set at once, before the total request returns, and depends only on the year
        // passed in.
        if (year < currentYear) {
            mView.binding.status.setText("已结算");
        } else {
            mView.binding.status.setText("未结算");
        }

        rebateModel.selectSaleRebateStatistics(year, new ResponseCallback<BaseData<Float>>() {
            @Override
            public void success(BaseData<Float> data) {
                // A null total leaves the previous text in place instead of clearing it.
                if (data.getData() != null) {
                    mView.binding.rebateTotal.setText(StringUtils.decimalFormat(data.getData(), true));
                }
            }
        });
    }

    /**
     * 查询用户销售返利记录
     *
     * @param pageNo
     * @param year
     */
    public void selectSaleRebateRecord(int pageNo, int year) {
        rebateModel.selectSaleRebateRecord(pageNo, pageSize, year, new ResponseCallback<BaseData<List<RebateVo>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<RebateVo>> data) {
                setRebateRecordData(data.getData());
            }

            @Override
            public void failed(BaseData<List<RebateVo>> data) {
                super.failed(data);
                setRebateRecordData(null);
            }

            private void setRebateRecordData(List<RebateVo> list) {
                // Page 0 is a fresh load, so earlier rows are dropped. Later pages append to what
                // is shown.
                if (pageNo == 0) {
                    mView.rebateAdapter.getData().clear();
                }

                int size = 0;
                if (list != null) {
                    size = list.size();
                    mView.rebateAdapter.addData(list);
                }

                // Example: 20 rows returned means another page may exist, so loadMoreComplete is
                // called. 7 rows, or a failure counted as 0, calls loadMoreEnd and stops further
                // loading.
                if (size < pageSize) {
                    mView.rebateAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mView.rebateAdapter.getLoadMoreModule().loadMoreComplete();
                }

                mView.rebateAdapter.notifyDataSetChanged();
            }
        });
    }
}
