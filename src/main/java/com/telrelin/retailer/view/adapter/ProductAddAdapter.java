/*
 * Shows product rows with an image, a name, and either an "added" status or an add button, with
 * load-more paging. Taps on the add button and on the whole row are registered as child clicks, so
 * the host receives them through the adapter's child-click listener. Optional horizontal padding
 * set through setMarginRl is applied when each row binds.
 */
package com.telrelin.retailer.view.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.BaseApp;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.StoreProductVo;
import com.telrelin.retailer.databinding.ProductAddItemViewBinding;

public class ProductAddAdapter extends BaseQuickAdapter<StoreProductVo, BaseViewBindingHolder<ProductAddItemViewBinding>> implements LoadMoreModule {

    /**
     * Left and right padding in pixels. At 0 the row's padding is left as the layout defines it.
     */
    private int marginRl;

    public ProductAddAdapter() {
        super(R.layout.product_add_item_view);
        // Makes these two views report their taps as child clicks carrying the row position.
        addChildClickViewIds(R.id.add, R.id.itemView);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductAddItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // The binding is created once per holder, so convert only fills in data.
        holder.setViewBinding(ProductAddItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductAddItemViewBinding> holder, StoreProductVo item) {
        // Padding is only written when non-zero. The top and bottom padding are forced to 0.
        if (marginRl != 0) {
            holder.binding.itemView.setPadding(marginRl, 0, marginRl, 0);
        }
        // Loads through the application context, so the request is not tied to an Activity. The
        // grey colour shows until the image arrives.
        Glide.with(BaseApp.getApp()).load(item.getImage()).placeholder(R.color.color_dddddd).into(holder.binding.productImage);
        holder.binding.productName.setText(item.getName());
        // Each branch sets both views, because recycled holders may still show the other state.
        if (item.isAdd()) {
            //已添加
            holder.binding.addStatus.setVisibility(View.VISIBLE);
            holder.binding.add.setVisibility(View.GONE);
        } else {
            //未添加
            holder.binding.addStatus.setVisibility(View.GONE);
            holder.binding.add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public void setMarginRl(float marginRl) {
        // The float is truncated toward zero. For example, 12.8f becomes 12.
        this.marginRl = (int) marginRl;
    }
}
