/*
 * Binds a paged list of return bills. It uses the same sale_order_item_view layout and binding as
 * the sale bill list, so both lists show the date, the farmer name, the kind count and the order
 * total in the same places.
 */
package com.telrelin.retailer.view.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserRefuseBill;
import com.telrelin.retailer.databinding.SaleOrderItemViewBinding;

public class SaleReturnOrderAdapter extends BaseQuickAdapter<UserRefuseBill, BaseViewBindingHolder<SaleOrderItemViewBinding>> implements LoadMoreModule {
    public SaleReturnOrderAdapter() {
        super(R.layout.sale_order_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<SaleOrderItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // It reuses SaleOrderItemViewBinding, so its view IDs are shared with the sale bill list.
        viewHolder.setViewBinding(SaleOrderItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<SaleOrderItemViewBinding> holder, UserRefuseBill item) {
        holder.binding.createDate.setText(DateUtils.format(item.getCreateDate(), "yyyy-MM-dd"));
        holder.binding.farmerName.setText(item.getFarmerName());
        holder.binding.number.setText(Html.fromHtml("数量：" + "<font color='#000000'>" + item.getCount() + "种</font>", Html.FROM_HTML_MODE_LEGACY));
        // The total passes false to decimalFormat, whereas the sale bill list passes true.
        holder.binding.amount.setText(Html.fromHtml("总金额：" + "<font color='#000000'>" + StringUtils.decimalFormat(item.getOrderMoney(), false) + "元</font>", Html.FROM_HTML_MODE_LEGACY));
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
