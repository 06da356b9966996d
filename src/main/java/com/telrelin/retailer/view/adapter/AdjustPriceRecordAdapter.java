/*
 * Shows price-adjustment audit records as paged list rows, one PriceAudit per row.
 * onItemViewHolderCreated attaches the row binding once per holder. convert then fills each bound
 * row with the product name, the spec, a colored status and the previous versus requested price.
 * Because the class implements LoadMoreModule, the list library calls addLoadMoreModule to obtain
 * the module that drives paging.
 */
package com.telrelin.retailer.view.adapter;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.PriceAudit;
import com.telrelin.retailer.databinding.AdjustPriceRecordItemViewBinding;

public class AdjustPriceRecordAdapter extends BaseQuickAdapter<PriceAudit, BaseViewBindingHolder<AdjustPriceRecordItemViewBinding>>
        implements LoadMoreModule {

    public AdjustPriceRecordAdapter() {
        super(R.layout.adjust_price_record_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<AdjustPriceRecordItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // convert reads holder.binding on every bind, so the binding must be attached here when
        // the holder is created, before any row is bound.
        holder.setViewBinding(AdjustPriceRecordItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<AdjustPriceRecordItemViewBinding> holder, PriceAudit bean) {
        holder.binding.productName.setText(bean.getProductName());

        // Only the value after the spec label is wrapped in a font tag, so the label keeps the
        // view's own text color. The color resource is resolved to an int and written into the
        // tag's color attribute.
        holder.binding.attrName.setText(Html.fromHtml("规格：<font color='" + ContextCompat.getColor(getContext(), R.color.black) + "'>" + bean.getAttrName() + "</font>", Html.FROM_HTML_MODE_LEGACY));

        // Status 0 shows pending in orange, 1 shows approved in the primary color, and 2 shows
        // rejected in red. Any other status sets no text.
        switch (bean.getStatus()) {
            case 0:
                holder.binding.status.setText(Html.fromHtml("<font color='" + ContextCompat.getColor(getContext(), R.color.color_f5874b) + "'>待审核</font>", Html.FROM_HTML_MODE_LEGACY));
                break;
            case 1:
                holder.binding.status.setText(Html.fromHtml("<font color='" + ContextCompat.getColor(getContext(), R.color.colorPrimary) + "'>已通过</font>", Html.FROM_HTML_MODE_LEGACY));
                break;
            case 2:
                holder.binding.status.setText(Html.fromHtml("<font color='" + ContextCompat.getColor(getContext(), R.color.color_f54c4c) + "'>已驳回</font>", Html.FROM_HTML_MODE_LEGACY));
                break;
        }

        // Prices go through StringUtils.decimalFormat and are followed by "/" and the unit, giving
        // a price per unit. The requested price below uses the same format, so the two lines can
        // be compared directly.
        holder.binding.previousPrice.setText(
                Html.fromHtml("上一次价格：<font color='" + ContextCompat.getColor(getContext(), R.color.black) + "'>" + StringUtils.decimalFormat(bean.getPrice(), true) + "/"
                        + bean.getUnit() + "</font>", Html.FROM_HTML_MODE_LEGACY));

        holder.binding.adjustPrice.setText(
                Html.fromHtml("本次调价：<font color='" + ContextCompat.getColor(getContext(), R.color.black) + "'>" +
                        StringUtils.decimalFormat(bean.getAuditPrice(), true) + "/" + bean.getUnit() + "</font>", Html.FROM_HTML_MODE_LEGACY));
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Each call wraps this adapter in a new BaseLoadMoreModule.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
