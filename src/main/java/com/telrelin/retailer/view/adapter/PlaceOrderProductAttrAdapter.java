/*
 * Shows the UserStoreProductAttr lines of one product in an order, either as an editable list or
 * as read-only detail, chosen once in the constructor. Each row shows the attribute name, the
 * bought count with its smallest unit, the price per smallest unit, and the line total of price
 * times count. In editable mode, taps on the number and delete views are reported through the
 * child click listener; in detail mode those views are not registered and the delete controls are
 * hidden.
 */
package com.telrelin.retailer.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.databinding.PlaceOrderProductAttrItemViewBinding;

/**
 * 下单 商品规格 Adapter
 */
public class PlaceOrderProductAttrAdapter extends BaseQuickAdapter<UserStoreProductAttr, BaseViewBindingHolder<PlaceOrderProductAttrItemViewBinding>> {

    /**
     * Fixed per instance because it drives both click registration in the constructor and delete
     * visibility when holders are created.
     */
    private final boolean isOrderDetail;

    public PlaceOrderProductAttrAdapter(boolean isOrderDetail) {
        super(R.layout.place_order_product_attr_item_view);
        this.isOrderDetail = isOrderDetail;
        if (!isOrderDetail) {
            addChildClickViewIds(R.id.number, R.id.delete);
        }
    }

    @Override
    protected void onItemViewHolderCreated(
            BaseViewBindingHolder<PlaceOrderProductAttrItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(PlaceOrderProductAttrItemViewBinding.bind(viewHolder.itemView));
        // Both branches set visibility explicitly, so the result does not depend on the default in
        // the layout.
        if (isOrderDetail) {
            viewHolder.binding.deleteLine.setVisibility(View.GONE);
            viewHolder.binding.delete.setVisibility(View.GONE);
        } else {
            viewHolder.binding.deleteLine.setVisibility(View.VISIBLE);
            viewHolder.binding.delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewBindingHolder<PlaceOrderProductAttrItemViewBinding> holder,
                           UserStoreProductAttr item) {
        holder.binding.attrName.setText(item.getAttrName());
        holder.binding.number.setText(item.getBuyCount() + UnitUtils.getMinUnitStr(item.getUnit()));
        holder.binding.unitPrice.setText(StringUtils.decimalFormat(item.getPrice(), false) + "元/"
                + UnitUtils.getMinUnitStr(item.getUnit()));
        // The total is multiplied from the raw price and count before formatting, e.g. price 2.5
        // with a buy count of 4 gives 10, passed to decimalFormat and followed by '元'.
        holder.binding.totalPrice.setText(
                StringUtils.decimalFormat(item.getPrice() * item.getBuyCount(), false) + "元");
    }
}
