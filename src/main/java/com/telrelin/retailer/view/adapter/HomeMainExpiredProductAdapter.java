/*
 * Renders ProductPush items in a paging list on the home screen. Each row loads the linked
 * product's image through Glide with a light placeholder colour, then shows the push title and
 * content. Images are requested with the application context rather than the row's view, so the
 * requests are not tied to any screen's lifecycle.
 */
package com.telrelin.retailer.view.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.Product;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.ProductPush;
import com.telrelin.retailer.databinding.HomeMainExpiredProductItemViewBinding;

/**
 * 首页 更新快过期推送商品 Adapter
 */
public class HomeMainExpiredProductAdapter extends BaseQuickAdapter<ProductPush, BaseViewBindingHolder<HomeMainExpiredProductItemViewBinding>> implements LoadMoreModule {

    public HomeMainExpiredProductAdapter() {
        super(R.layout.home_main_expired_product_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<HomeMainExpiredProductItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(HomeMainExpiredProductItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<HomeMainExpiredProductItemViewBinding> holder, ProductPush item) {
        Product product = item.getProduct();
        // Rows are recycled, so a push with no product clears the image view's request and old
        // picture rather than leaving another item's image in place.
        if (product != null) {
            Glide.with(App.getApp())
                    .load(product.getImage())
                    .placeholder(R.color.color_f3f3f3)
                    .into(holder.binding.image);
        } else {
            Glide.with(App.getApp()).clear(holder.binding.image);
        }
        holder.binding.title.setText(item.getTitle());
        holder.binding.content.setText(item.getContent());

    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
