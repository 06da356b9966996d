/*
 * Ties the outbound order list activity to the retailer presenter base and exposes a list query
 * taking page, order number, time range and page size.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.retailer.view.activity.OutboundOrderActivity;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

public class OutboundOrderPresenter extends RBasePresenter {
    public OutboundOrderPresenter(OutboundOrderActivity activity) {
        super(activity);
    }

    public void selectOutboundOrderList(int page, String orderNo, String startTime, String endTime, int pageSize) {

    }
}
