/*
 * Shows product attribute rows with the attribute name, a price per smallest unit and a stock
 * count. Prices use StringUtils.decimalFormat. Both unit texts are taken from the item's own unit
 * data through UnitUtils.
 */
package com.telrelin.retailer.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.databinding.ProductStockItemViewBinding;

public class ProductStockAdapter extends BaseQuickAdapter<UserStoreProductAttr, BaseViewBindingHolder<ProductStockItemViewBinding>> {

    public ProductStockAdapter() {
        super(R.layout.product_stock_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductStockItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // The binding is attached once per holder, so convert only sets text.
        holder.setViewBinding(ProductStockItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductStockItemViewBinding> holder, UserStoreProductAttr item) {
        holder.binding.attrName.setText(item.getAttrName());
        // Builds "¥", then the formatted price, then "/", then the smallest-unit name from
        // UnitUtils.getMinUnitStr, so the price reads as per that unit.
        holder.binding.wholesalePrice.setText("¥" + StringUtils.decimalFormat(item.getPrice(), false) + "/" + UnitUtils.getMinUnitStr(item.getUnit()));
        // The stock is formatted from the raw count and the same unit data as the price.
        holder.binding.stock.setText(UnitUtils.getCount(item.getCount(), item.getUnit()));
    }
}
