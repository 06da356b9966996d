/*
 * Fetches the unread message count from a fixed endpoint and reports it to HomeFragment.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseData;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.HomeFragment;
import com.telrelin.retailer.view.model.MessageModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

public class HomePresenter extends RBasePresenter {
    private final HomeFragment mView;
    private final MessageModel messageModel;

    public HomePresenter(HomeFragment mView) {
        super(mView);
        this.mView = mView;
        messageModel = new MessageModel();
    }

    public void selectMessageUnreadCount() {
        messageModel.get("https://api.shop.example/user/message/count", new ResponseCallback<BaseData<Integer>>() {
            @Override
            public void success(BaseData<Integer> response) {
                // A null count in a successful response is reported as 0.
                mView.onGetMessageUnreadCountSuccess(response.getData() == null ? 0 : response.getData());
            }

            @Override
            public void failed(BaseData<Integer> response) {
                // Failure also reports 0 through the same view method, so the view always receives
                // a number.
                mView.onGetMessageUnreadCountSuccess(0);
            }
        });
    }
}
