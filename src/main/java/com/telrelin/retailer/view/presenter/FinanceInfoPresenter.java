/*
 * Sends edited user-info fields to the server as a map under the loading dialog. On success it
 * posts the refresh-userinfo event so subscribers can reload.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.FinanceInfoActivity;
import com.telrelin.retailer.view.model.UserModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FinanceInfoPresenter extends BasePresenter {
    private final FinanceInfoActivity mView;
    private final UserModel userModel;

    public FinanceInfoPresenter(FinanceInfoActivity mContext) {
        super(mContext);
        mView = mContext;
        userModel = new UserModel();
    }


    public void updateUserinfo(Map<String, Object> map) {
        mView.showDialog();
        userModel.updateUserinfo(map, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                // Success only broadcasts, with no toast and no screen close; failures get only
                // the base callback handling.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
            }
        });
    }
}
