/*
 * Sends profile field changes for ContactInfoActivity through UserModel, with a dialog shown until
 * the callback's finish hook dismisses it.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.ContactInfoActivity;
import com.telrelin.retailer.view.model.UserModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ContactInfoPresenter extends BasePresenter {
    private final ContactInfoActivity mView;
    private final UserModel userModel;

    public ContactInfoPresenter(ContactInfoActivity view) {
        super(view);
        this.mView = view;
        userModel = new UserModel();
    }

    /**
     * keywordMap is passed as is, so its keys must be the profile field names the update request
     * expects.
     */
    public void updateUserinfo(Map<String, Object> keywordMap) {
        mView.showDialog();
        userModel.updateUserinfo(keywordMap, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                // On success only an event is posted so screens reload user info; nothing on this
                // screen is updated or closed here.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
            }
        });
    }
}
