/*
 * Shows each ProductBatch with its attribute name, its production date as year-month-day, and its
 * count. Unlike ProductBatchAdapter, which uses one shared unit list, each row here formats its
 * count with the units of that batch's own product attribute.
 */
package com.telrelin.base.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.ProductBatch;
import com.telrelin.base.bean.UnitObject;
import com.telrelin.base.databinding.ProductBatchV2ItemViewBinding;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.UnitUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductBatchV2Adapter extends BaseQuickAdapter<ProductBatch, BaseViewBindingHolder<ProductBatchV2ItemViewBinding>> {
    public ProductBatchV2Adapter() {
        super(R.layout.product_batch_v2_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductBatchV2ItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ProductBatchV2ItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductBatchV2ItemViewBinding> holder, ProductBatch item) {
        holder.binding.name.setText(item.getAttrName());
        holder.binding.date.setText(DateUtils.format(item.getProductDate(),"yyyy-MM-dd"));
        // A fresh list means UnitUtils.getCount always gets a non-null list; the list stays empty
        // when the batch has no attribute or the attribute has no units.
        List<UnitObject> unitObjectList = new ArrayList<>();
        if(item.getProductAttr()!=null && ListUtils.isListNotEmpty(item.getProductAttr().getUnit())){
            unitObjectList.addAll(item.getProductAttr().getUnit());
        }
        holder.binding.count.setText(UnitUtils.getCount(item.getCount(),unitObjectList));
    }
}
