/*
 * Lists UserSaleBill records in the shared order row layout for a paging list. Each row shows the
 * creation date as yyyy/MM/dd, the count with a '件' suffix, and the order money through
 * StringUtils.decimalFormat with its flag set to true. The view binding is attached once when a
 * holder is created, so convert only writes these three text fields.
 */
package com.telrelin.retailer.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.databinding.OrderItemViewBinding;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserSaleBill;

/**
 * 待出库销售单列表 Adapter
 */
public class OutboundSaleOrderAdapter extends BaseQuickAdapter<UserSaleBill, BaseViewBindingHolder<OrderItemViewBinding>> implements LoadMoreModule {

    public OutboundSaleOrderAdapter() {
        super(R.layout.order_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<OrderItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(OrderItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<OrderItemViewBinding> holder, UserSaleBill item) {
        holder.binding.date.setText(DateUtils.format(item.getCreateDate(), "yyyy/MM/dd"));
        // String concatenation turns the count into text, so a count of 12 displays as '12件'.
        holder.binding.orderCount.setText(item.getCount() + "件");
        holder.binding.orderMoney.setText(StringUtils.decimalFormat(item.getOrderMoney(), true));
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Turns on the library's load-more paging for this adapter.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
