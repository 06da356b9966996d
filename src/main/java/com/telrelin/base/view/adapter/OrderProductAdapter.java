package com.telrelin.base.view.adapter;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.bean.ProductBillVo;
import com.telrelin.base.databinding.PlaceOrderProductItemViewBinding;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;

/**
 * Read-only product lines of an order: image, name, specification with its units, quantity and
 * unit price.
 */
public class OrderProductAdapter extends BaseQuickAdapter<ProductBillVo, BaseViewBindingHolder<PlaceOrderProductItemViewBinding>> {
    /** The words before the quantity, e.g. "数量：". */
    private final String countLabel;

    public OrderProductAdapter() {
        this("数量：");
    }

    protected OrderProductAdapter(String countLabel) {
        super(R.layout.place_order_product_item_view);
        this.countLabel = countLabel;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<PlaceOrderProductItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(PlaceOrderProductItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<PlaceOrderProductItemViewBinding> holder, ProductBillVo item) {
        // The specification's own image is preferred; without one the product image is shown.
        Glide.with(BaseApp.getApp())
                .load(StringUtils.isNoChars(item.getAttrImage()) ? item.getProductImage() : item.getAttrImage())
                .placeholder(R.color.color_dddddd)
                .into(holder.binding.productImage);

        holder.binding.productName.setText(item.getProductName());
        // Products without units show the bare specification name and no unit after the price.
        String units = UnitUtils.getUnit(item.getUnit());
        String minUnit = StringUtils.isNoChars(UnitUtils.getMinUnitStr(item.getUnit())) ? "" : UnitUtils.getMinUnitStr(item.getUnit());
        holder.binding.attrName.setText(StringUtils.isNoChars(units) ? item.getAttrName() : item.getAttrName() + "（" + units + "）");

        // The count is split into whole big units plus the rest, e.g. "2箱3个", and highlighted.
        String count = UnitUtils.getCount(item.getCount(), item.getUnit());
        if (StringUtils.isNoChars(count)) {
            count = item.getCount() + minUnit;
        }
        holder.binding.formatCount.setText(Html.fromHtml(countLabel + "<font color='"
                + ContextCompat.getColor(getContext(), R.color.color_f54c4c) + "'>" + count + "</font>", Html.FROM_HTML_MODE_LEGACY));

        holder.binding.singlePrice.setText("单价：\u00a5" + StringUtils.decimalFormat(item.getPrice(), false)
                + (minUnit.isEmpty() ? "" : "/" + minUnit));
    }
}
