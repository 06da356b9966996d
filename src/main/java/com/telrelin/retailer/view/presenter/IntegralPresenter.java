/*
 * Loads point statistics and writes the formatted in and out totals into IntegralActivity's two
 * labels, with a dialog shown during the request.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.bean.PointDataVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.IntegralActivity;
import com.telrelin.retailer.view.model.IntegralModel;

public class IntegralPresenter extends BasePresenter {
    private final IntegralActivity mView;
    private final IntegralModel integralModel;

    public IntegralPresenter(IntegralActivity mView) {
        super(mView);
        this.mView = mView;
        integralModel = new IntegralModel();
    }

    public void selectIntegralStatistics(){
        // The dialog opens before the request is sent and is closed in finish.
        mView.showDialog();
        integralModel.selectIntegralStatistics(new ResponseCallback<BaseData<PointDataVo>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<PointDataVo> response) {
                // When the data is null the labels keep whatever text they had.
                if (response.getData() != null) {
                    mView.binding.integralIn.setText(StringUtils.decimalFormat(response.getData().getIn(), true));
                    mView.binding.integralOut.setText(StringUtils.decimalFormat(response.getData().getOut(), true));
                }
            }
        });
    }
}
