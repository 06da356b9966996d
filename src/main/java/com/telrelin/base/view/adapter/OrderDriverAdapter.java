/*
 * Lists the deliveries of an order, each with the driver's name and phone, the plate number, the
 * send time and an optional receive date. The call-phone button reports its taps through the
 * adapter's child-click listener, so the hosting screen places the call.
 */
package com.telrelin.base.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.StoreOut;
import com.telrelin.base.databinding.OrderDriverItemViewBinding;

public class OrderDriverAdapter extends BaseQuickAdapter<StoreOut, BaseViewBindingHolder<OrderDriverItemViewBinding>> {
    public OrderDriverAdapter() {
        super(R.layout.order_driver_item_view);
        addChildClickViewIds(R.id.callPhone);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<OrderDriverItemViewBinding> vh, int i) {
        super.onItemViewHolderCreated(vh, i);
        vh.setViewBinding(OrderDriverItemViewBinding.bind(vh.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<OrderDriverItemViewBinding> vh, StoreOut out) {
        vh.binding.namePhone.setText(out.getDriverName() + " | " + out.getDriverPhone());
        // A missing car record shows an empty plate.
        vh.binding.cardNo.setText(out.getCarNumber() != null ? out.getCarNumber().getCarNum() : "");
        vh.binding.sendTime.setText(out.getOutDate());
        // The order-number row appears only when the list holds more than one delivery; with two
        // deliveries each shows its number, and a single delivery hides it.
        if (getData().size() > 1) {
            vh.binding.orderNoView.setVisibility(View.VISIBLE);
            vh.binding.orderNo.setText(out.getNumber());
        } else {
            vh.binding.orderNoView.setVisibility(View.GONE);
        }

        // A null receive date hides the row, and because the row is reset on every bind a reused
        // holder shows no stale date.
        if (out.getReceiveDate() != null) {
            vh.binding.receivedDate.setVisibility(View.VISIBLE);
            vh.binding.receivedDate.setText(out.getReceiveDate());
        } else {
            vh.binding.receivedDate.setVisibility(View.GONE);
        }
    }
}
