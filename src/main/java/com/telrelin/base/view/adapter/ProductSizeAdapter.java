package com.telrelin.base.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.databinding.ProductSizeItemViewBinding;

/**
 * Sizes of a product's specifications: each row shows the specification name with whichever of
 * width, thickness and length it has.
 */
public class ProductSizeAdapter extends BaseQuickAdapter<ProductAttr, BaseViewBindingHolder<ProductSizeItemViewBinding>> {

    public ProductSizeAdapter() {
        super(R.layout.product_size_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ProductSizeItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ProductSizeItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<ProductSizeItemViewBinding> holder, ProductAttr item) {
        holder.binding.attrName.setText(item.getAttrName());
        setSize(holder.binding.width, "宽：", item.getWidth());
        setSize(holder.binding.thickness, "厚：", item.getThickness());
        setSize(holder.binding.length, "长：", item.getLength());
    }

    /**
     * A missing value keeps its column's space empty, so the three columns stay aligned.
     */
    private void setSize(TextView textView, String label, String value) {
        if (value == null) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(label + value);
        }
    }
}
