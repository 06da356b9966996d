/*
 * Lists retailers with a numbered name and a stock count. A single unit list is given at
 * construction and used to format every row's count, unlike adapters that read units from each
 * item.
 */
package com.telrelin.retailer.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.UnitObject;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.FarmerProductVo;
import com.telrelin.retailer.databinding.ProductStockRetailerItemViewBinding;

import java.util.List;

public class ProductStockRetailerAdapter extends BaseQuickAdapter<FarmerProductVo, BaseViewBindingHolder<ProductStockRetailerItemViewBinding>> {

    /**
     * Unit list shared by all rows, fixed for the adapter's lifetime.
     */
    private final List<UnitObject> unit;

    public ProductStockRetailerAdapter(List<UnitObject> unit) {
        super(R.layout.product_stock_retailer_item_view);
        this.unit = unit;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductStockRetailerItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // The binding is attached once per holder, and convert reuses it.
        holder.setViewBinding(ProductStockRetailerItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductStockRetailerItemViewBinding> holder, FarmerProductVo item) {
        // The number is the 1-based adapter position. A null name leaves just the number, so a
        // third row with a null name shows "3.".
        holder.binding.retailerName.setText((holder.getBindingAdapterPosition() + 1) + "." + (item.getName() == null ? "" : item.getName()));
        // The item's count is formatted with the shared unit list.
        holder.binding.stock.setText(UnitUtils.getCount(item.getCount(), unit));
    }
}
