/*
 * Binds RefuseBillVo records into the shared order row layout from the base module for a paging
 * list. Each row shows the creation date as yyyy/MM/dd, the count followed by '件', and the money
 * field formatted by StringUtils.decimalFormat with its flag set to true. The binding is created
 * once per holder in onItemViewHolderCreated, so convert only updates text.
 */
package com.telrelin.retailer.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.RefuseBillVo;
import com.telrelin.base.databinding.OrderItemViewBinding;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;

/**
 * 采购退货单 Adapter
 */
public class OutboundPurchaseReturnOrderAdapter extends BaseQuickAdapter<RefuseBillVo, BaseViewBindingHolder<OrderItemViewBinding>> implements LoadMoreModule {

    public OutboundPurchaseReturnOrderAdapter() {
        super(R.layout.order_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<OrderItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(OrderItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<OrderItemViewBinding> holder, RefuseBillVo item) {
        holder.binding.date.setText(DateUtils.format(item.getCreateDate(), "yyyy/MM/dd"));
        // String concatenation turns the count into text, so a count of 3 shows as '3件'.
        holder.binding.orderCount.setText(item.getCount() + "件");
        holder.binding.orderMoney.setText(StringUtils.decimalFormat(item.getMoney(), true));
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Turns on the library's load-more paging for this adapter.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
