/*
 * Binds Product items into list rows showing an image, a name with an optional gift mark, a price
 * line, and either a buy button or a sold-out state. The library creates each holder,
 * onItemViewHolderCreated attaches the view binding once, and convert then fills that binding
 * every time the row is bound or rebound. The price is built as an HTML string and parsed into
 * styled text in a single setText call. Implementing LoadMoreModule and supplying
 * addLoadMoreModule lets the library attach paging to this adapter.
 */
package com.telrelin.base.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.UnitObject;
import com.telrelin.base.databinding.ProductItemViewBinding;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<Product, BaseViewBindingHolder<ProductItemViewBinding>> implements LoadMoreModule {
    public ProductAdapter() {
        super(R.layout.product_item_view);
        // Registering the buy button and the row root as child click targets sends taps on either
        // to the adapter's child click listener, where the caller tells them apart by view id.
        addChildClickViewIds(R.id.buy, R.id.itemView);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // convert reads holder.binding directly, so the binding must be attached here before the
        // first bind of this holder.
        holder.setViewBinding(ProductItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductItemViewBinding> holder, Product item) {
        // Loading through the application context ties the request to the app's lifecycle rather
        // than the screen's, and the grey colour fills the image view until the load completes.
        RequestBuilder<Drawable> requestBuilder = Glide.with(BaseApp.getApp())
                .load(item.getImage())
                .placeholder(R.color.color_dddddd);
        requestBuilder.into(holder.binding.image);

        SpannableStringBuilder name = new SpannableStringBuilder();
        if (item.isHaveGift()) {
            // The gift mark is sized from the name view's own text size so it lines up with the
            // text, and a space separates it from the product name.
            name.append(StringUtils.getGiftSpan(holder.binding.productName.getTextSize()));
            name.append(" ");
        }
        name.append(item.getName());
        holder.binding.productName.setText(name);
        if (ListUtils.isListNotEmpty(item.getAttrList())) {
            Product.MinMaxPricesAndAttrs minMaxPricesAndAttrs = item.getMinMaxPricesAndAttrs();
            // The amount is split by getMoneyDigit, with its front part enlarged and both parts
            // bold. Example: a product whose attributes range from a lower to a higher price, with
            // a small unit set, renders as the yuan sign, the bold amount, a slash and the unit,
            // and then the starting-price suffix.
            StringBuilder price = new StringBuilder("<font color='");
            MoneyDigit moneyDigit = StringUtils.getMoneyDigit(minMaxPricesAndAttrs.minPrice, false);
            price.append(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_f54c4c))
                    .append("'>\u00A5")
                    .append("<b>")
                    .append("<big>").append(moneyDigit.getFrontDigit()).append("</big>").append(moneyDigit.getBackDigit()).append("</b>")
                    .append("</font>");
            List<UnitObject> unitObjectList = null;
            if (minMaxPricesAndAttrs.minAttr != null) {
                unitObjectList = minMaxPricesAndAttrs.minAttr.getUnit();
            }
            if (ListUtils.isListNotEmpty(unitObjectList)) {
                UnitObject minUnitObject = UnitUtils.getMinUnit(unitObjectList);
                if (minUnitObject != null) {
                    price.append("/");
                    // The small unit is preferred, then the big unit; if both are blank, the slash
                    // has already been appended and is left with nothing after it.
                    String unit = !StringUtils.isNoChars(minUnitObject.getSmallUnity()) ? minUnitObject.getSmallUnity() : (
                            !StringUtils.isNoChars(minUnitObject.getBigUnity()) ? minUnitObject.getBigUnity() : ""
                    );
                    price.append(unit);
                }
            }
            // The suffix marks a starting price and appears only when the maximum exceeds the
            // minimum, so a single-price product shows the plain amount.
            if (minMaxPricesAndAttrs.maxPrice > minMaxPricesAndAttrs.minPrice) {
                price.append("起");
            }
            holder.binding.price.setText(Html.fromHtml(price.toString(), Html.FROM_HTML_MODE_LEGACY));
        }else {
            // With no attributes there is no price to compute, so a no-specification label takes
            // the price's place.
            holder.binding.price.setText("暂无规格");
        }

        // Both views are set in each branch because recycled rows may carry the opposite state
        // from an earlier product; a count of zero or below is treated as sold out.
        if (item.getCount() > 0) {
            holder.binding.saleOutView.setVisibility(View.GONE);
            holder.binding.buy.setVisibility(View.VISIBLE);
        } else {
            holder.binding.saleOutView.setVisibility(View.VISIBLE);
            holder.binding.buy.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
