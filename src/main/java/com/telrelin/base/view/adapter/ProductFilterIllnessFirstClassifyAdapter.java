package com.telrelin.base.view.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.ProductFilterCropsClassifyItemViewBinding;

/**
 * Left column of a filter page, with at most one checked entry, matched by id. The checked row
 * gets a white background, a visible side line and bold primary-coloured text.
 */
public class ProductFilterIllnessFirstClassifyAdapter extends BaseQuickAdapter<SystemDict, BaseViewBindingHolder<ProductFilterCropsClassifyItemViewBinding>> {

    private SystemDict checkedDict;

    public ProductFilterIllnessFirstClassifyAdapter() {
        super(R.layout.product_filter_crops_classify_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductFilterCropsClassifyItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ProductFilterCropsClassifyItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductFilterCropsClassifyItemViewBinding> holder, SystemDict dict) {
        holder.binding.classifyName.setText(dict.getValue());
        if (checkedDict != null && checkedDict.getId() == dict.getId()) {
            holder.binding.getRoot().setBackgroundResource(R.color.white);
            holder.binding.verticalLine.setVisibility(View.VISIBLE);
            holder.binding.classifyName.getPaint().setFakeBoldText(true);
            holder.binding.classifyName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            holder.binding.getRoot().setBackgroundResource(R.color.transparent);
            // INVISIBLE keeps the line's space, so the text does not shift when the selection
            // moves.
            holder.binding.verticalLine.setVisibility(View.INVISIBLE);
            holder.binding.classifyName.getPaint().setFakeBoldText(false);
            holder.binding.classifyName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    /**
     * Clears the selection and the data and redraws the now empty list.
     */
    public void clearData() {
        checkedDict = null;
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * Passing null clears the selection. Every row is redrawn.
     */
    public void setChecked(SystemDict checkedDict) {
        this.checkedDict = checkedDict;
        notifyDataSetChanged();
    }

    public SystemDict getCheckedDict() {
        return checkedDict;
    }
}
