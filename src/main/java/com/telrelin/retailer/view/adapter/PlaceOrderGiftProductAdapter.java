/*
 * Lists the GiftProductInfo entries of a purchase order. Each row loads the product image with
 * Glide, using the base application context and a grey placeholder, then shows the product name,
 * the attribute name and the gift quantity. The quantity text comes from UnitUtils.getCount, which
 * is given both the raw count and the item's unit list, and is prefixed with '×'.
 */
package com.telrelin.retailer.view.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.BaseApp;
import com.telrelin.base.bean.GiftProductInfo;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.PlaceOrderGiftProductItemViewBinding;

/**
 * 采购订单详情 赠品列表 Adapter
 */
public class PlaceOrderGiftProductAdapter extends BaseQuickAdapter<GiftProductInfo, BaseViewBindingHolder<PlaceOrderGiftProductItemViewBinding>> {

    public PlaceOrderGiftProductAdapter() {
        super(R.layout.place_order_gift_product_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<PlaceOrderGiftProductItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(PlaceOrderGiftProductItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<PlaceOrderGiftProductItemViewBinding> holder,
                           GiftProductInfo item) {
        // Every bind starts a new load, so a recycled image view is always overwritten instead of
        // showing a previous gift.
        Glide.with(BaseApp.getApp())
                .load(item.getImage())
                .placeholder(R.color.color_dddddd)
                .into(holder.binding.image);
        holder.binding.productName.setText(item.getProductName());
        holder.binding.attrName.setText(item.getAttrName());
        holder.binding.giveCount.setText("×" + UnitUtils.getCount(item.getCount(), item.getUnitList()));
    }
}
