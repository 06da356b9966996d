/*
 * Loads one product's rebate records for a chosen year through RebateModel and shows them in the
 * activity's attribute list with three money totals. A loading dialog is shown before the request
 * and closed in the callback's finish(). Success and failure both go through the same fill
 * routine. Failure passes null, so the list empties and every total shows zero.
 */
package com.telrelin.retailer.view.presenter;

import android.text.Html;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.bean.RebateAttrVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.SaleRebateDetailActivity;
import com.telrelin.retailer.view.model.RebateModel;

import java.util.List;

public class SaleRebateDetailPresenter extends BasePresenter {
    private final SaleRebateDetailActivity mView;

    private final RebateModel rebateModel;

    public SaleRebateDetailPresenter(SaleRebateDetailActivity mView) {
        super(mView);
        this.mView = mView;

        rebateModel = new RebateModel();
    }

    /**
     * 通过产品id查询某一年的返利详情
     *
     * @param productId
     * @param year
     */
    public void selectProductSaleRebateRecord(int productId, int year) {
        // The dialog opened here is closed only by the finish() override below.
        mView.showDialog();
        rebateModel.selectProductSaleRebateRecord(productId, year, new ResponseCallback<BaseData<List<RebateAttrVo>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<RebateAttrVo>> data) {
                setProductRebateData(data.getData());
            }

            @Override
            public void failed(BaseData<List<RebateAttrVo>> data) {
                // Passing null still runs the fill routine, so rows and totals from an earlier
                // query are cleared and not left on screen.
                super.failed(data);
                setProductRebateData(null);
            }

            private void setProductRebateData(List<RebateAttrVo> list) {
                // Clearing first makes each query replace the list instead of appending to it.
                mView.productAttrAdapter.getData().clear();
                if (ListUtils.isListNotEmpty(list)) {
                    mView.productAttrAdapter.addData(list);
                }
                mView.productAttrAdapter.notifyDataSetChanged();

                // Totals are summed from the adapter's data after the refill, so they always match
                // the rows shown. Example: rows with totalMoney 100 and refuseMoney 20, and
                // totalMoney 50 and refuseMoney 0, give 订货 150, 退货 20 and 实订 130.
                float returnTotal = 0;
                float buyTotal = 0;
                float realTotal = 0;
                if (ListUtils.isListNotEmpty(mView.productAttrAdapter.getData())) {
                    for (int i = 0; i < mView.productAttrAdapter.getData().size(); i++) {
                        RebateAttrVo attrVo = mView.productAttrAdapter.getData().get(i);
                        //实订
                        realTotal += (attrVo.getTotalMoney() - attrVo.getRefuseMoney());
                        //订货金额
                        buyTotal += (attrVo.getTotalMoney());
                        //退货金额
                        returnTotal += (attrVo.getRefuseMoney());
                    }
                }
                mView.binding.realBuy.setText("实订：" + StringUtils.decimalFormat(realTotal, true));
                // The order and return amounts are wrapped in a black font tag and parsed with
                // Html.fromHtml in legacy mode, so only the number takes that colour and the label
                // keeps the view's own colour.
                mView.binding.buyTotal.setText(Html.fromHtml("订货：<font color='black'>" + StringUtils.decimalFormat(buyTotal, true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                mView.binding.returnTotal.setText(Html.fromHtml("退货：<font color='black'>" + StringUtils.decimalFormat(returnTotal, true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
            }
        });
    }
}
