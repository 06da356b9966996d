/*
 * Binds the rebate figures for each product attribute. A row shows the name with a grey unit
 * suffix, then the bought, returned and net counts and money. Every count is formatted with the
 * attribute's unit, and every amount is prefixed with ¥ and formatted with true.
 */
package com.telrelin.retailer.view.adapter;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.RebateAttrVo;
import com.telrelin.retailer.databinding.SaleRebateProductAttrItemViewBinding;

public class SaleRebateProductAttrAdapter extends BaseQuickAdapter<RebateAttrVo, BaseViewBindingHolder<SaleRebateProductAttrItemViewBinding>> {
    public SaleRebateProductAttrAdapter() {
        super(R.layout.sale_rebate_product_attr_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<SaleRebateProductAttrItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(SaleRebateProductAttrItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<SaleRebateProductAttrItemViewBinding> holder, RebateAttrVo item) {
        // The grey colour int is placed in the font tag as a decimal number, and the unit text
        // comes from UnitUtils.getUnit.
        holder.binding.attrName.setText(Html.fromHtml(item.getName() + "<font color='" + ContextCompat.getColor(getContext(), R.color.color_666666) + "'>(" + UnitUtils.getUnit(item.getUnit()) + ")" + "</font>", Html.FROM_HTML_MODE_LEGACY));
        // The net count is bought minus returned, so 10 bought and 3 returned show 7. If returns
        // exceed purchases, the result is negative and is formatted as it is.
        int realCount = item.getTotalCount() - item.getRefuseCount();
        holder.binding.realBuyNumber.setText(UnitUtils.getCount(realCount, item.getUnit()));
        // Net money uses the same subtraction on the two money fields before formatting; for
        // example, 100 minus 30 shows ¥ followed by the formatted 70.
        holder.binding.realBuyAmount.setText("¥" + StringUtils.decimalFormat(item.getTotalMoney() - item.getRefuseMoney(), true));
        holder.binding.buyNumber.setText(UnitUtils.getCount(item.getTotalCount(), item.getUnit()));
        holder.binding.buyAmount.setText("¥" + StringUtils.decimalFormat(item.getTotalMoney(), true));
        holder.binding.returnNumber.setText(UnitUtils.getCount(item.getRefuseCount(), item.getUnit()));
        holder.binding.returnAmount.setText("¥" + StringUtils.decimalFormat(item.getRefuseMoney(), true));
    }
}
