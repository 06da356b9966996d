/*
 * Shows purchase statistics for each product attribute. Each row shows ordered, returned and
 * received figures for both quantity and money. Received values are derived by subtracting the
 * returned figure from the ordered one. Quantities are formatted with the item's unit through
 * UnitUtils.getCount. Money is shown with "¥" through StringUtils.decimalFormat.
 */
package com.telrelin.retailer.view.adapter;

import android.text.Html;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.RebateAttrVo;
import com.telrelin.retailer.databinding.PurchaseProductStatisticsAttrItemViewBinding;

public class PurchaseProductStatisticsAttrAdapter extends BaseQuickAdapter<RebateAttrVo, BaseViewBindingHolder<PurchaseProductStatisticsAttrItemViewBinding>> {

    public PurchaseProductStatisticsAttrAdapter() {
        super(R.layout.purchase_product_statistics_attr_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<PurchaseProductStatisticsAttrItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // The binding is attached once per holder, so convert only fills in text.
        holder.setViewBinding(PurchaseProductStatisticsAttrItemViewBinding.bind(holder.itemView));
    }

    /**
     * The name line is parsed as HTML, so the unit in parentheses is drawn in the grey colour
     * after the plain name. Received money is totalMoney minus refuseMoney, computed the same way
     * as the received quantity.
     */
    @Override
    protected void convert(BaseViewBindingHolder<PurchaseProductStatisticsAttrItemViewBinding> holder, RebateAttrVo item) {
        //名称（单位）
        holder.binding.attrName.setText(Html.fromHtml(item.getName() + "<font color='" + ContextCompat.getColor(getContext(), R.color.color_666666) + "'>(" + UnitUtils.getUnit(item.getUnit()) + ")</font>", Html.FROM_HTML_MODE_LEGACY));
        //实收数量
        int realCount = item.getTotalCount() - item.getRefuseCount();
        // For example, a totalCount of 10 with a refuseCount of 3 gives a realCount of 7, which is
        // then formatted with the item's unit.
        holder.binding.realBuyNumber.setText(UnitUtils.getCount(realCount, item.getUnit()));
        //实收金额
        holder.binding.realBuyAmount.setText("¥" + StringUtils.decimalFormat(item.getTotalMoney() - item.getRefuseMoney(), true));
        //下单数量
        holder.binding.buyNumber.setText(UnitUtils.getCount(item.getTotalCount(), item.getUnit()));
        //下单金额
        holder.binding.buyAmount.setText("¥" + StringUtils.decimalFormat(item.getTotalMoney(), true));
        //退货数量
        holder.binding.returnNumber.setText(UnitUtils.getCount(item.getRefuseCount(), item.getUnit()));
        //退货金额
        holder.binding.returnAmount.setText("¥" + StringUtils.decimalFormat(item.getRefuseMoney(), true));
    }
}
