/*
 * Renders cart items on the order page with image, name, attribute and units, a coloured quantity
 * and a unit price. The public isUseMinUnit flag chooses between the minimum-unit suggested price
 * and the maximum-unit out price plus any custom price, and it also picks the unit label. Coloured
 * and enlarged text is built as HTML strings and parsed with Html.fromHtml.
 */
package com.telrelin.base.view.adapter;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.databinding.PlaceOrderProductItemViewBinding;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;

import java.util.List;

public class PlaceOrderProductAdapter extends BaseQuickAdapter<ShopCarVo, BaseViewBindingHolder<PlaceOrderProductItemViewBinding>> {

    /**
     * Read in convert, so it must be set before the rows bind, or the list refreshed after it
     * changes.
     */
    public boolean isUseMinUnit = false;

    public PlaceOrderProductAdapter() {
        super(R.layout.place_order_product_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<PlaceOrderProductItemViewBinding> vh, int i) {
        super.onItemViewHolderCreated(vh, i);
        vh.setViewBinding(PlaceOrderProductItemViewBinding.bind(vh.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<PlaceOrderProductItemViewBinding> vh, ShopCarVo shopCarVo) {
        // The raw unit list that UnitUtils uses to build the unit labels.
        List costs = shopCarVo.getUnit();
        Glide.with(BaseApp.getApp())
                .load(StringUtils.isNoChars(shopCarVo.getImage()) ? shopCarVo.getProductImage() : shopCarVo.getImage())
                .placeholder(R.color.color_dddddd)
                .into(vh.binding.productImage);

        vh.binding.productName.setText(shopCarVo.getName());

        // The attribute name followed by the unit description in full-width parentheses.
        vh.binding.attrName.setText(shopCarVo.getAttrName() + "（" + UnitUtils.getUnit(costs) + "）");

        StringBuilder formatCount = new StringBuilder("数量：");
        // Only the count and the minimum-unit label sit inside the font tag, so only they take the
        // colour.
        formatCount.append("<font color='")
                .append(ContextCompat.getColor(getContext(), R.color.color_f54c4c))
                .append("'>")
                .append(shopCarVo.getCount())
                .append(UnitUtils.getMinUnitStr(shopCarVo.getUnit()))
                .append("</font>");

        vh.binding.formatCount.setText(Html.fromHtml(formatCount.toString(), Html.FROM_HTML_MODE_LEGACY));

        double singlePrice;
        // In min-unit mode the custom price is not added.
        if (isUseMinUnit) {
            singlePrice = shopCarVo.getMinUnitPriceSuggested();
        } else {
            // Example: a max-unit out price of 12.5 with a custom max price of 2 gives 14.5;
            // without a custom price it stays 12.5.
            singlePrice = shopCarVo.getMaxUnitPriceOut();
            if (shopCarVo.getCustomPrice() != null) {
                singlePrice += (double) shopCarVo.getCustomPrice().getMaxPrice();
            }
        }
        // Splits the price into front and back digit strings so that only the front part is
        // enlarged.
        MoneyDigit singlePriceDigit = StringUtils.getMoneyDigit(singlePrice, false);
        StringBuilder singleCostText = new StringBuilder("单价：");
        // The currency sign comes first, and only the front digits are enlarged inside the bold
        // span. The unit is the one the price is for.
        singleCostText.append("\u00a5")
                .append("<b><big>").append(singlePriceDigit.getFrontDigit()).append("</big>")
                .append(singlePriceDigit.getBackDigit()).append("</b>").append("/")
                .append(isUseMinUnit ? UnitUtils.getMinUnitStr(costs) : UnitUtils.getMaxUnitStr(costs));

        vh.binding.singlePrice.setText(Html.fromHtml(singleCostText.toString(), Html.FROM_HTML_MODE_LEGACY));
    }
}
