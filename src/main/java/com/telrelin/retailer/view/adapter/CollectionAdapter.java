/*
 * Shows starred items as paged rows of an image and a name, one StarVo per row. The constructor
 * registers contentView and delete as child click targets, so taps on them reach the host's child
 * click listener. convert loads the image through Glide with a grey placeholder and sets the name,
 * and addLoadMoreModule supplies the paging module.
 */
package com.telrelin.retailer.view.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.StarVo;
import com.telrelin.retailer.databinding.CollectionItemViewBinding;

public class CollectionAdapter extends BaseQuickAdapter<StarVo, BaseViewBindingHolder<CollectionItemViewBinding>>
        implements LoadMoreModule {

    public CollectionAdapter() {
        super(R.layout.collection_item_view);
        addChildClickViewIds(R.id.contentView, R.id.delete);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<CollectionItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(CollectionItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<CollectionItemViewBinding> holder, StarVo bean) {
        // Glide is given the application context, so the load is tied to the app rather than to an
        // activity.
        Glide.with(App.getApp()).load(bean.getImage()).placeholder(R.color.color_dddddd).into(holder.binding.image);
        holder.binding.productName.setText(bean.getName());
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Each call wraps this adapter in a new BaseLoadMoreModule for paging.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
