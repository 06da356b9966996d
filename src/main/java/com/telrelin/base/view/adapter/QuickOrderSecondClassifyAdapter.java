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
 * Second-level category column of the quick order screen. One row, chosen by position, is checked: white background, side line and bold
 * primary-coloured text.
 */
public class QuickOrderSecondClassifyAdapter extends BaseQuickAdapter<SystemDict, BaseViewBindingHolder<ClassifyFirstItemViewBinding>> {

    /**
     * Starts at 0, so the first row (usually "全部") is checked until setChecked is called.
     */
    private int checkedIndex = 0;

    public QuickOrderSecondClassifyAdapter() {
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
     * Every row is redrawn, because both the old and the new checked row change.
     */
    public void setChecked(int index) {
        this.checkedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * -1 when the checked index points at no row, for example while the list is empty.
     */
    public int getCheckedIndex() {
        return checkedIndex >= 0 && checkedIndex < getData().size() ? checkedIndex : -1;
    }
}
