/*
 * convert fills each row from a SaleBillVo. It shows the creation date formatted with slashes, the
 * count followed by "件", and the money through StringUtils.decimalFormat with its true flag.
 * Because the adapter implements LoadMoreModule and addLoadMoreModule returns a
 * BaseLoadMoreModule, the list library can attach its load-more footer. The screen then fetches
 * and appends the next page when the end is reached.
 */
package com.telrelin.base.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.SaleBillVo;
import com.telrelin.base.databinding.OrderItemViewBinding;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.StringUtils;

/**
 * Paged list of purchase orders, one row per order with its date, piece count and money.
 */
public class OrderAdapter extends BaseQuickAdapter<SaleBillVo, BaseViewBindingHolder<OrderItemViewBinding>> implements LoadMoreModule {

    public OrderAdapter() {
        super(R.layout.order_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<OrderItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(OrderItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<OrderItemViewBinding> holder, SaleBillVo item) {
        holder.binding.date.setText(DateUtils.format(item.getCreateDate(), DateUtils.yyyyMMddSlash));
        holder.binding.orderCount.setText(item.getOrderCount() + "件");
        holder.binding.orderMoney.setText(StringUtils.decimalFormat(item.getOrderMoney(), true));
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // The list library calls this to get the module that drives the load-more footer and its
        // callbacks for this adapter.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
