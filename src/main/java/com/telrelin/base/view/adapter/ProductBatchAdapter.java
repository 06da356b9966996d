/*
 * Shows each ProductBatch as a row with its production date, written using year, month and day
 * characters, and its count expressed in units. A single unit list, supplied through setUnitList,
 * is used for every row instead of being read from each batch.
 */
package com.telrelin.base.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.ProductBatch;
import com.telrelin.base.bean.UnitObject;
import com.telrelin.base.databinding.ProductBatchItemViewBinding;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.UnitUtils;

import java.util.List;

public class ProductBatchAdapter extends BaseQuickAdapter<ProductBatch, BaseViewBindingHolder<ProductBatchItemViewBinding>> {
    /**
     * Shared unit definitions used to format every batch count; it stays null until setUnitList is
     * called.
     */
    private List<UnitObject> unitList;

    public ProductBatchAdapter() {
        super(R.layout.product_batch_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductBatchItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ProductBatchItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductBatchItemViewBinding> holder, ProductBatch item) {
        holder.binding.date.setText(DateUtils.format(item.getProductDate(), "yyyy年MM月dd日"));
        holder.binding.count.setText(UnitUtils.getCount(item.getCount(), unitList));
    }

    /**
     * This does not refresh the list, so only rows bound after the call use the new units; call it
     * before the data is set.
     */
    public void setUnitList(List<UnitObject> unitList) {
        this.unitList = unitList;
    }
}
