/*
 * Lists managed products with an image and a name, with load-more paging. Taps on the row and on
 * its operate view are reported as child clicks to the host. The view binding is attached once per
 * holder at creation.
 */
package com.telrelin.retailer.view.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductVo;
import com.telrelin.retailer.databinding.ProductManageItemViewBinding;

public class ProductManageAdapter extends BaseQuickAdapter<UserStoreProductVo, BaseViewBindingHolder<ProductManageItemViewBinding>> implements LoadMoreModule {

    public ProductManageAdapter() {
        super(R.layout.product_manage_item_view);
        // Registers these views for child clicks. The host tells the row tap from the operate tap
        // by view id.
        addChildClickViewIds(R.id.itemView, R.id.operate);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductManageItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // Binding once per holder keeps convert to data binding only.
        holder.setViewBinding(ProductManageItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductManageItemViewBinding> holder, UserStoreProductVo item) {
        // Uses the application context for Glide. The placeholder colour shows while the image
        // loads or if none loads.
        Glide.with(App.getApp()).load(item.getImage()).placeholder(R.color.color_dddddd).into(holder.binding.productImage);
        holder.binding.productName.setText(item.getProductName());
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
