/*
 * Binds UserRefuseBill records into the shared order row layout for a paging list. Each row shows
 * the creation date as yyyy/MM/dd, the count followed by '件', and the order money from
 * StringUtils.decimalFormat with its flag set to true. The view binding is attached once per
 * holder when it is created, so convert only rewrites text on recycled rows.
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
import com.telrelin.retailer.bean.UserRefuseBill;

/**
 * 已收销售退货单 Adapter
 */
public class HadReceiveSaleReturnAdapter extends BaseQuickAdapter<UserRefuseBill, BaseViewBindingHolder<OrderItemViewBinding>> implements LoadMoreModule {

    public HadReceiveSaleReturnAdapter() {
        super(R.layout.order_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<OrderItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // The library calls this when a holder is created and calls convert when it is bound, so
        // holder.binding is set before any convert runs.
        viewHolder.setViewBinding(OrderItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<OrderItemViewBinding> holder, UserRefuseBill item) {
        holder.binding.date.setText(DateUtils.format(item.getCreateDate(), "yyyy/MM/dd"));
        holder.binding.orderCount.setText(item.getCount() + "件");
        holder.binding.orderMoney.setText(StringUtils.decimalFormat(item.getOrderMoney(), true));
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returning a BaseLoadMoreModule turns on the library's load-more paging for this list.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
