/*
 * Renders one gift-product row with an image, a quantity-and-name line, a limit-and-remaining
 * line, and an ordinal label. Every quantity goes through UnitUtils.getCount with the item's unit
 * list, so all three counts use the same units. The remaining amount is wrapped in an HTML font
 * tag so only that part shows in the highlight colour.
 */
package com.telrelin.retailer.view.adapter;

import android.text.Html;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.BaseApp;
import com.telrelin.base.bean.GiftProductInfo;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ProductDetailGiftProductItemViewBinding;

public class ProductDetailGiftProductAdapter extends BaseQuickAdapter<GiftProductInfo, BaseViewBindingHolder<ProductDetailGiftProductItemViewBinding>> {

    public ProductDetailGiftProductAdapter() {
        super(R.layout.product_detail_gift_product_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductDetailGiftProductItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // The binding is attached once per holder, and convert reuses it.
        holder.setViewBinding(ProductDetailGiftProductItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductDetailGiftProductItemViewBinding> holder, GiftProductInfo item) {
        // Loads through the application context, with the grey colour shown as a placeholder while
        // loading.
        Glide.with(BaseApp.getApp()).load(item.getImage()).placeholder(R.color.color_dddddd).into(holder.binding.image);
        // The formatted gift quantity is wrapped in quotes, then followed by the product name, a
        // space and the attribute name.
        holder.binding.productName.setText("赠送“" + UnitUtils.getCount(item.getCount(), item.getUnitList()) + "”" + item.getProductName() + " " + item.getAttrName());
        // The text is parsed as HTML in legacy mode. The colour value from ContextCompat is placed
        // into the font tag around the remaining count only.
        holder.binding.remindCount.setText(Html.fromHtml("限量" + UnitUtils.getCount(item.getStoreCount(), item.getUnitList()) + "，<font color='" + ContextCompat.getColor(getContext(), R.color.color_f54c4c) + "'>剩余" + UnitUtils.getCount(item.getRemainCount(), item.getUnitList()) + "</font>", Html.FROM_HTML_MODE_LEGACY));
        // The adapter position is 0-based, so the first row reads 1.
        holder.binding.sortNumber.setText("赠品" + (holder.getBindingAdapterPosition() + 1));
    }
}
