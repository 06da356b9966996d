/*
 * Lists product attributes for a picker popup, with load-more paging. Each row shows the product
 * name, the attribute name after a label prefix, and the stock after a label prefix. The stock is
 * formatted by UnitUtils.getCount from the raw count and the item's unit. The view binding is
 * attached once per holder when the holder is created.
 */
package com.telrelin.retailer.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.databinding.ProductChoosePopupItemViewBinding;

public class ProductChoosePopupAdapter extends BaseQuickAdapter<UserStoreProductAttr, BaseViewBindingHolder<ProductChoosePopupItemViewBinding>> implements LoadMoreModule {

    public ProductChoosePopupAdapter() {
        super(R.layout.product_choose_popup_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductChoosePopupItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // Binding the inflated row once here lets convert read the views without repeated lookups.
        holder.setViewBinding(ProductChoosePopupItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductChoosePopupItemViewBinding> holder, UserStoreProductAttr item) {
        holder.binding.productName.setText(item.getProductName());//商品名称
        holder.binding.attrName.setText("规格：" + item.getAttrName());//规格
        // UnitUtils.getCount turns the raw count and the item's unit into the displayed stock
        // text.
        holder.binding.stock.setText("库存：" + UnitUtils.getCount(item.getCount(), item.getUnit()));//库存
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
