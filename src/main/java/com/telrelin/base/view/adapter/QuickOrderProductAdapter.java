/*
 * Binds each product to the shared product row layout, loading its picture with Glide and
 * switching the remark, gift badge and stock views per item. Taps on the row, buy and find-similar
 * views are registered as child clicks, so the screen handles them through the adapter's item
 * child click listener. Implementing LoadMoreModule with addLoadMoreModule lets the library attach
 * a BaseLoadMoreModule for paging.
 */
package com.telrelin.base.view.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.bean.Product;
import com.telrelin.base.databinding.ClassifyProductItemViewBinding;

/**
 * Product rows of the quick order screen, with load-more support. The row itself, buy and
 * find-similar report child clicks.
 */
public class QuickOrderProductAdapter extends BaseQuickAdapter<Product, BaseViewBindingHolder<ClassifyProductItemViewBinding>> implements LoadMoreModule {

    public QuickOrderProductAdapter() {
        super(R.layout.classify_product_item_view);
        // Each listed view forwards its taps to the item child click listener, which receives the
        // tapped view and the row position.
        addChildClickViewIds(R.id.itemView, R.id.buy, R.id.findSimilar);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ClassifyProductItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ClassifyProductItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<ClassifyProductItemViewBinding> holder, Product product) {
        Glide.with(BaseApp.getApp())
                .load(product.getImage())
                .placeholder(R.color.color_dddddd)
                .into(holder.binding.productImage);

        holder.binding.productName.setText(product.getName());

        // TextUtils.isEmpty treats null and "" alike, so either hides the remark line; the else
        // branch is needed because rows are reused.
        if (!TextUtils.isEmpty(product.getRemark())) {
            holder.binding.remark.setVisibility(View.VISIBLE);
            holder.binding.remark.setText(product.getRemark());
        } else {
            holder.binding.remark.setVisibility(View.GONE);
        }

        holder.binding.gift.setVisibility(product.isHaveGift() ? View.VISIBLE : View.GONE);

        // The quick order rows carry no application-level area.
        holder.binding.levelView.setVisibility(View.GONE);

        // Out of stock shows the sold-out mark and "find similar" in place of the buy button.
        if (product.getCount() > 0) {
            // Any count of 0 or below counts as out of stock. Only one of buy and find-similar is
            // visible in a row, so only that one can report a child click.
            holder.binding.saleOutView.setVisibility(View.GONE);
            holder.binding.buy.setVisibility(View.VISIBLE);
            holder.binding.findSimilar.setVisibility(View.GONE);
        } else {
            holder.binding.saleOutView.setVisibility(View.VISIBLE);
            holder.binding.buy.setVisibility(View.GONE);
            holder.binding.findSimilar.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Called by the library when it sets up paging; returns a plain BaseLoadMoreModule bound
        // to this adapter.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
