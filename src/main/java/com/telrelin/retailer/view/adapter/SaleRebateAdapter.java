/*
 * Binds a paged list of rebate entries. Each row shows the product name, the rebate amount, the
 * actual ordered total and the rebate percentage. The last two are labels followed by values in a
 * black font span, and paging comes from the load-more module.
 */
package com.telrelin.retailer.view.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.RebateVo;
import com.telrelin.retailer.databinding.SaleRebateItemViewBinding;

public class SaleRebateAdapter extends BaseQuickAdapter<RebateVo, BaseViewBindingHolder<SaleRebateItemViewBinding>> implements LoadMoreModule {
    public SaleRebateAdapter() {
        super(R.layout.sale_rebate_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<SaleRebateItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // The binding is created once per holder so that convert only sets text.
        viewHolder.setViewBinding(SaleRebateItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<SaleRebateItemViewBinding> holder, RebateVo item) {
        holder.binding.productName.setText(item.getName());
        // The rebate amount is plain text with its label, unlike the two HTML lines below.
        holder.binding.rebateTotal.setText("返利：" + StringUtils.decimalFormat(item.getPercentage(), true));
        holder.binding.amount.setText(Html.fromHtml("实订：" + "<font color='black'>" + StringUtils.decimalFormat(item.getTotal(), true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
        // The percent is formatted with false, and a % sign is appended inside the span, so 5
        // shows as decimalFormat's text for 5 followed by %.
        holder.binding.rebateRatio.setText(Html.fromHtml("返利比例：" + "<font color='black'>" + StringUtils.decimalFormat(item.getPercent(), false) + "%</font>", Html.FROM_HTML_MODE_LEGACY));
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
