/*
 * Binds a paged list of products for purchase statistics. Each row shows the name, the count in
 * the unit of its product attribute, and the money. Paging comes from implementing LoadMoreModule
 * and returning a BaseLoadMoreModule.
 */
package com.telrelin.retailer.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.StoreProductVo;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.PurchaseStatisticsProductItemViewBinding;

public class PurchaseStatisticsProductAdapter extends BaseQuickAdapter<StoreProductVo, BaseViewBindingHolder<PurchaseStatisticsProductItemViewBinding>> implements LoadMoreModule {
    public PurchaseStatisticsProductAdapter() {
        super(R.layout.purchase_statistics_product_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<PurchaseStatisticsProductItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // The binding is created once per holder and reused by convert.
        viewHolder.setViewBinding(PurchaseStatisticsProductItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<PurchaseStatisticsProductItemViewBinding> holder, StoreProductVo item) {
        holder.binding.productName.setText(item.getName());
        // The unit is read from getProductAttr(), so every item needs a product attribute.
        holder.binding.count.setText(UnitUtils.getCount(item.getCount(), item.getProductAttr().getUnit()));
        // Money passes true to decimalFormat, the same flag used for the order row amounts.
        holder.binding.amount.setText(StringUtils.decimalFormat(item.getMoney(), true));
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
