/*
 * Lists rebate tiers, each row showing an order-total threshold and its rebate percentage taken
 * straight from a RebateObject.
 */
package com.telrelin.base.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.RebateObject;
import com.telrelin.base.databinding.ProductRebateItemViewBinding;
import com.telrelin.base.utils.StringUtils;

public class ProductRebateAdapter extends BaseQuickAdapter<RebateObject, BaseViewBindingHolder<ProductRebateItemViewBinding>> {
    public ProductRebateAdapter() {
        super(R.layout.product_rebate_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductRebateItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ProductRebateItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductRebateItemViewBinding> holder, RebateObject item) {
        // The threshold is formatted with StringUtils.decimalFormat, and the percent is shown as
        // it is with "%" appended; for example, a percent of 5 shows "5%".
        holder.binding.amount.setText("实订金额满" + StringUtils.decimalFormat(item.getTotal(), true));
        holder.binding.rebateRatio.setText(item.getPercent() + "%");
    }
}
