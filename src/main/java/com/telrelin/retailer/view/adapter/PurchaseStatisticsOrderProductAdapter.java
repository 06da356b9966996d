/*
 * Binds each product line of a single bill inside an expanded purchase statistics row. A line
 * shows the product name with a grey attribute suffix, the count in its unit, the unit price and
 * the line amount.
 */
package com.telrelin.retailer.view.adapter;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.ProductBillVo;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.PurchaseStatisticsOrderProductItemViewBinding;

public class PurchaseStatisticsOrderProductAdapter extends BaseQuickAdapter<ProductBillVo, BaseViewBindingHolder<PurchaseStatisticsOrderProductItemViewBinding>> {
    public PurchaseStatisticsOrderProductAdapter() {
        super(R.layout.purchase_statistics_order_product_item_view);

    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<PurchaseStatisticsOrderProductItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // The view binding is created once per holder, so convert can reach the views directly on
        // every rebind.
        viewHolder.setViewBinding(PurchaseStatisticsOrderProductItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<PurchaseStatisticsOrderProductItemViewBinding> holder, ProductBillVo item) {
        // The colour int returned by getColor is written straight into the font tag as a decimal
        // number, followed by the attribute name in parentheses.
        holder.binding.productName.setText(Html.fromHtml(item.getProductName() + "<font color='" + ContextCompat.getColor(getContext(), R.color.color_999999) + "'>(" + item.getAttrName() + ")</font>", Html.FROM_HTML_MODE_LEGACY));
        holder.binding.count.setText(UnitUtils.getCount(item.getCount(), item.getUnit()));
        // Price and amount pass false to decimalFormat, whereas the outer order row passes true
        // for its money.
        holder.binding.singlePrice.setText(StringUtils.decimalFormat(item.getPrice(), false));
        holder.binding.amount.setText(StringUtils.decimalFormat(item.getMoney(), false));
    }
}
