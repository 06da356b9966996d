/*
 * Binds the editable lines of a return. Each line shows the product and attribute names, the
 * return price, the return cost, the quantity and the line total, with every value in a font span
 * coloured from a resource. Taps on delete, unitPrice, costPrice and number are registered as
 * child clicks. The listener attached to those clicks changes the item, while this adapter only
 * displays the current values.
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
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.databinding.SaleReturnProductItemViewBinding;

public class SaleReturnProductAdapter extends BaseQuickAdapter<UserStoreProductAttr, BaseViewBindingHolder<SaleReturnProductItemViewBinding>> {
    public SaleReturnProductAdapter() {
        super(R.layout.sale_return_product_item_view);
        // These four views report taps through the base adapter's child-click listener, which
        // receives the view and its position.
        addChildClickViewIds(R.id.delete, R.id.unitPrice, R.id.costPrice, R.id.number);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<SaleReturnProductItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(SaleReturnProductItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<SaleReturnProductItemViewBinding> holder, UserStoreProductAttr item) {
        holder.binding.productName.setText(item.getProductName());
        holder.binding.attrName.setText(item.getAttrName());
        // A price of zero or less counts as unset and shows the 请设置 placeholder instead of a
        // number. The cost price below follows the same rule.
        if (item.getPrice() > 0) {
            holder.binding.unitPrice.setText(Html.fromHtml("退货单价：" + "<font color='" + ContextCompat.getColor(getContext(), R.color.color_f54c4c) + "'>" + StringUtils.decimalFormat(item.getPrice(), true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.unitPrice.setText(Html.fromHtml("退货单价：" + "<font color='" + ContextCompat.getColor(getContext(), R.color.color_f54c4c) + "'>" + "请设置" + "</font>", Html.FROM_HTML_MODE_LEGACY));
        }

        if (item.getCostPrice() > 0) {
            holder.binding.costPrice.setText(Html.fromHtml("退货成本：" + "<font color='" + ContextCompat.getColor(getContext(), R.color.color_f54c4c) + "'>" + StringUtils.decimalFormat(item.getCostPrice(), true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.binding.costPrice.setText(Html.fromHtml("退货成本：" + "<font color='" + ContextCompat.getColor(getContext(), R.color.color_f54c4c) + "'>" + "请设置" + "</font>", Html.FROM_HTML_MODE_LEGACY));
        }
        // The quantity is buyCount followed by the minimum-unit text for the item's unit, with no
        // decimal formatting.
        holder.binding.number.setText(Html.fromHtml("数　　量：" + "<font color='" + ContextCompat.getColor(getContext(), R.color.color_f54c4c) + "'>" + item.getBuyCount() + UnitUtils.getMinUnitStr(item.getUnit()) + "</font>", Html.FROM_HTML_MODE_LEGACY));
        // The total is buyCount times price, so 3 at 2.5 gives 7.5. When the price is unset at 0,
        // the total shows zero while the price line shows the placeholder.
        holder.binding.total.setText(Html.fromHtml("合　　计：" + "<font color='" + ContextCompat.getColor(getContext(), R.color.black) + "'>" + StringUtils.decimalFormat(item.getBuyCount() * item.getPrice(), true) + "</font>", Html.FROM_HTML_MODE_LEGACY));
    }
}
