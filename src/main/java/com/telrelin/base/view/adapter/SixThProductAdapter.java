/*
 * Binds each Product to a list item that shows its image, name, sale state, applicable levels, an
 * HTML price taken from the first attribute, a sales count, an optional attribute name and a
 * group-buy saving. The two public fields isShowAsAttr and priceType are read on every bind, so
 * rows bound after a change use the new values. The item binding is attached in
 * onItemViewHolderCreated, and convert relies on it through getBinding. Clicks on the registered
 * child views go to the host's child click listener, and convert also gives the level view its own
 * listener that opens ProductApplyObjectsActivity.
 */
package com.telrelin.base.view.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.databinding.SixThProductItemViewBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.base.view.activity.ProductApplyObjectsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * . 商品sixth item
 */
public class SixThProductAdapter extends BaseQuickAdapter<Product, BaseViewBindingHolder<SixThProductItemViewBinding>> implements LoadMoreModule {
    /**
     * When true, the sales count and attribute name come from the first attribute instead of the
     * product totals; false by default.
     */
    public boolean isShowAsAttr;
    /**
     * 0 or 2 price the item from the minimum out price plus any custom price; every other value
     * uses the suggested minimum price.
     */
    public int priceType;

    public SixThProductAdapter() {
        super(R.layout.six_th_product_item_view);
        isShowAsAttr = false;
        priceType = 0;
        // These ids are passed to the adapter so that taps on them reach its child click listener.
        addChildClickViewIds(R.id.buy, R.id.level_view, R.id.group_buy_view, R.id.itemView);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<SixThProductItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Binds the item view once per holder, so convert can reuse the binding on every recycle
        // without calling bind again.
        viewHolder.setViewBinding(SixThProductItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<SixThProductItemViewBinding> holder, Product item) {
        //图片
        Glide.with(BaseApp.getApp())
                .load(item.getImage()).placeholder(R.color.color_dddddd)
                .into(holder.getBinding().image);
        //标题
        holder.getBinding().name.setText(item.getName());

        //是否可售
        holder.getBinding().buy.setVisibility(item.isSoldOut() ? View.GONE : View.VISIBLE);
        // Driven by the stock count and not by isSoldOut, so the overlay and the buy button are
        // decided separately and can both be visible.
        holder.getBinding().saleOutView.setVisibility(item.getCount() > 0 ? View.GONE : View.VISIBLE);
        //适用于（如果有）
        String levels = item.getLevels();
        if (!TextUtils.isEmpty(levels)) {
            holder.getBinding().levelView.setVisibility(View.VISIBLE);
            holder.getBinding().level.setText(levels);
        } else {
            holder.getBinding().levelView.setVisibility(View.GONE);
        }

        // Set again on every bind so the listener captures the current item; a recycled row never
        // opens the previous product's objects.
        holder.getBinding().levelView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                ProductApplyObjectsActivity.goIntent(getContext(), item.getTreatmentObject(), item.getRegisterObject());
            }
        });

        // Must run after both visibilities above are set; the row is hidden only when the buy
        // button and the level view are both gone.
        holder.getBinding().levelAndBuyView.setVisibility(holder.getBinding().buy.getVisibility() == View.GONE &&
                holder.getBinding().levelView.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        //取出第一个子规格
        ProductAttr attr = null;
        // Only the first attribute is used; with a null or empty list attr stays null, so the
        // price shows 0 and no unit suffix is added.
        if (ListUtils.isListNotEmpty(item.getAttrList())) {
            attr = item.getAttrList().get(0);
        }
        //价格
        StringBuilder stringBuilder = new StringBuilder("<font color='").append(ContextCompat.getColor(getContext(), R.color.color_f54c4c)).append("'><small>¥</small>");
        double price = 0;
        if (null != attr) {
            price = attr.getMinUnitPriceSuggested();
            // Example: priceType 0, out price 10 and custom price 2.5 give 12.5; priceType 1 keeps
            // the suggested price read just above.
            if (priceType == 0 || priceType == 2) {
                price = attr.getMinUnitPriceOut();
                if (null != attr.getCustomPrice()) {
                    price += attr.getCustomPrice().getPrice();
                }
            }
        }
        stringBuilder.append("<big>").append(StringUtils.decimalFormat(price, false)).append("</big></font>");
        if (null != attr) {
            // The unit suffix is appended after the closing font tag, so it is not shown in the
            // price colour.
            String str = UnitUtils.getMinUnitStr(attr.getUnit());
            if (!TextUtils.isEmpty(str)) {
                stringBuilder.append("/").append(str);
            }
        }
        holder.getBinding().price.setText(Html.fromHtml(stringBuilder.toString(), Html.FROM_HTML_MODE_LEGACY));
        //已售
        int saleCount = isShowAsAttr ? (null == attr ? 0 : attr.getSaleCount()) : item.getTotalSaleCount();
        holder.getBinding().sales.setText("已售 " + saleCount);
        //属性名
        if (isShowAsAttr && null != attr && !TextUtils.isEmpty(attr.getAttrName())) {
            holder.getBinding().attrName.setText(attr.getAttrName());
            holder.getBinding().attrName.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().attrName.setVisibility(View.GONE);
        }
        //拼团立省
        if (item.getGroupBuySaveMoney() > 0) {
            String showTxt = "拼团立省 " + StringUtils.decimalFormat(item.getGroupBuySaveMoney(), false) + " 元";
            holder.getBinding().groupBuySave.setText(showTxt);
            holder.getBinding().groupBuyView.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().groupBuyView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        // Creates a new load-more module for the adapter passed in.
        return new BaseLoadMoreModule(adapter);
    }
}
