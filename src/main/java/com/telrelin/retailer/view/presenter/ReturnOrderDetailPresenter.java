/*
 * Loads one return order by id and writes it straight into the ReturnOrderDetailActivity's bound
 * views and adapters. selectReturnOrderDetail shows a loading dialog, asks OrderModel for the
 * detail, and the callback's finish hides the dialog again. Both success and failure go into
 * setReturnOrderDetailData; failure passes null, which shows a toast and closes the screen.
 * Otherwise the status code picks the status label, colour, date and which explanation and
 * return-way rows are visible. The product list, amount, number, reason, dates, description and
 * images are then filled from the same object.
 */
package com.telrelin.retailer.view.presenter;

import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.bean.RefuseBillVo;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.ReturnOrderDetailActivity;
import com.telrelin.retailer.view.model.OrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

public class ReturnOrderDetailPresenter extends RBasePresenter {

    /**
     * The activity itself; the presenter writes directly to its public binding, productAdapter and
     * imageAdapter fields.
     */
    private final ReturnOrderDetailActivity mView;
    private final OrderModel orderModel;

    public ReturnOrderDetailPresenter(ReturnOrderDetailActivity view) {
        super(view);
        this.mView = view;
        this.orderModel = new OrderModel();
    }

    /**
     * The id goes to OrderModel unchanged, and the dialog shown here is hidden in the callback's
     * finish.
     */
    public void selectReturnOrderDetail(int id) {
        mView.showDialog();
        orderModel.selectReturnOrderDetail(id, new ResponseCallback<BaseData<RefuseBillVo>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<RefuseBillVo> baseData) {
                // If the response carries no data, getData() yields null and the screen takes the
                // same toast-and-close path as a failed request.
                setReturnOrderDetailData(baseData.getData());
            }

            @Override
            public void failed(BaseData<RefuseBillVo> baseData) {
                super.failed(baseData);
                // Runs the base failure handling first, then passes null so failure reuses the
                // null branch below.
                setReturnOrderDetailData(null);
            }

            private void setReturnOrderDetailData(RefuseBillVo refuseBill) {
                // A null bill closes the activity and returns, so nothing below touches the views.
                if (refuseBill == null) {
                    mView.showToast("获取退货单详情失败");
                    mView.finish();
                    return;
                }
                // Only codes 0 to 4 are handled. Any other status matches no case, so the status
                // text, colour, date and row visibility keep their earlier values while the rest
                // of the screen still fills.
                switch (refuseBill.getStatus()) {
                    case 0: {//待审核
                        mView.binding.status.setText("待审核");
                        mView.binding.status.setTextColor(ContextCompat.getColor(mView, R.color.colorPrimary));
                        // A pending order shows no date, so any earlier text is cleared.
                        mView.binding.date.setText("");
                        mView.binding.desc.setVisibility(View.GONE);
                        mView.binding.returnWay.setVisibility(View.GONE);
                        mView.binding.returnWayLine.setVisibility(View.GONE);
                        break;
                    }
                    case 1: {//审核通过
                        mView.binding.status.setText("审核通过");
                        mView.binding.status.setTextColor(ContextCompat.getColor(mView, R.color.colorPrimary));
                        mView.binding.date.setText(refuseBill.getUpdateDate());
                        mView.binding.desc.setVisibility(View.VISIBLE);
                        // An approved order shows fixed explanatory text in grey.
                        mView.binding.desc.setText("退货的商品等待平台入库之后，货款将自动原路退回您的账户，如原订单使用欠款额度支付，将减去相应的应收欠款。");
                        mView.binding.desc.setTextColor(ContextCompat.getColor(mView, R.color.color_666666));
                        mView.binding.returnWay.setVisibility(View.GONE);
                        mView.binding.returnWayLine.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {//未通过
                        mView.binding.status.setText("未通过");
                        mView.binding.status.setTextColor(ContextCompat.getColor(mView, R.color.color_f54c4c));
                        mView.binding.date.setText(refuseBill.getUpdateDate());
                        mView.binding.desc.setVisibility(View.VISIBLE);
                        // A rejected order shows the server's refuse reason, coloured the same as
                        // the status label.
                        mView.binding.desc.setText(refuseBill.getRefuseReason());
                        mView.binding.desc.setTextColor(ContextCompat.getColor(mView, R.color.color_f54c4c));
                        mView.binding.returnWay.setVisibility(View.GONE);
                        mView.binding.returnWayLine.setVisibility(View.GONE);
                        break;
                    }
                    case 3: {//已入库
                        mView.binding.status.setText("已入库");
                        mView.binding.status.setTextColor(ContextCompat.getColor(mView, R.color.colorPrimary));
                        mView.binding.date.setText(refuseBill.getUpdateDate());
                        mView.binding.desc.setVisibility(View.GONE);
                        mView.binding.returnWay.setVisibility(View.GONE);
                        mView.binding.returnWayLine.setVisibility(View.GONE);
                        break;
                    }
                    case 4: {//退货完成
                        mView.binding.status.setText("退货完成");
                        mView.binding.status.setTextColor(ContextCompat.getColor(mView, R.color.colorPrimary));
                        mView.binding.date.setText(refuseBill.getUpdateDate());
                        mView.binding.desc.setVisibility(View.GONE);
                        // Only status 4 reveals the return-way row and its divider line.
                        mView.binding.returnWay.setVisibility(View.VISIBLE);
                        mView.binding.returnWayLine.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                // The product list is emptied in place before refilling, so reloading the same
                // screen does not stack duplicates.
                mView.productAdapter.getData().clear();
                if (ListUtils.isListNotEmpty(refuseBill.getProductList())) {
                    mView.productAdapter.addData(refuseBill.getProductList());
                }
                // getMoneyDigit splits the money into a front part and a back part. The next line
                // wraps the back part in a small tag, so Html.fromHtml renders it in a smaller
                // size than the front.
                MoneyDigit digit = StringUtils.getMoneyDigit(refuseBill.getMoney(), true);
                mView.binding.amount.setText(Html.fromHtml(digit.getFrontDigit() + "<small>" + digit.getBackDigit() + "</small>", Html.FROM_HTML_MODE_LEGACY));
                mView.binding.number.setText(refuseBill.getNumber());
                mView.binding.returnReason.setText(refuseBill.getReason());
                // The same money is also shown with a yuan sign through decimalFormat.
                mView.binding.returnAmount.setText("¥" + StringUtils.decimalFormat(refuseBill.getMoney(), true));
                mView.binding.createDate.setText(refuseBill.getCreateDate());
                mView.binding.applyDesc.setText(refuseBill.getDescription());
                // Images are added only when the list has entries, so a null or empty list leaves
                // the image adapter as it was.
                if (ListUtils.isListNotEmpty(refuseBill.getResUrlList())) {
                    mView.imageAdapter.addData(refuseBill.getResUrlList());
                }
            }
        });
    }
}
