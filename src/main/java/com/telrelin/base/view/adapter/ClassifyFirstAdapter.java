package com.telrelin.base.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.ClassifyFirstItemViewBinding;

/**
 * First-level category column where exactly one row, chosen by position, is highlighted with a
 * white background, a side line and bold primary-coloured text.
 */
public class ClassifyFirstAdapter extends BaseQuickAdapter<SystemDict, BaseViewBindingHolder<ClassifyFirstItemViewBinding>> {

    /**
     * Starts at 0, so the first row is highlighted until setChecked is called.
     */
    private int checkedIndex = 0;

    public ClassifyFirstAdapter() {
        super(R.layout.classify_first_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ClassifyFirstItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ClassifyFirstItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<ClassifyFirstItemViewBinding> holder, SystemDict bean) {
        holder.binding.classifyName.setText(bean.getValue());
        // Both branches set every property, so a recycled row never keeps another row's look.
        if (checkedIndex == holder.getBindingAdapterPosition()) {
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
     * A full redraw, because both the previously and the newly checked rows change.
     */
    public void setChecked(int index) {
        checkedIndex = index;
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }
}
