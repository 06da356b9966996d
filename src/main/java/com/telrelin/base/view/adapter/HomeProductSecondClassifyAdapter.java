package com.telrelin.base.view.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.HomeProductSecondClassifyItemViewBinding;

/**
 * A horizontal row of category chips with one checked chip, chosen by position. The checked chip
 * is white bold text on the primary colour; the others are black on grey.
 */
public class HomeProductSecondClassifyAdapter extends BaseQuickAdapter<SystemDict, BaseViewBindingHolder<HomeProductSecondClassifyItemViewBinding>> {

    /**
     * Starts at 0, so the first chip (usually "全部") is checked until setCheckedIndex is called.
     */
    private int checkedIndex = 0;

    public HomeProductSecondClassifyAdapter() {
        super(R.layout.home_product_second_classify_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<HomeProductSecondClassifyItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(HomeProductSecondClassifyItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<HomeProductSecondClassifyItemViewBinding> holder, SystemDict bean) {
        holder.binding.classifyName.setText(bean.getValue());
        if (checkedIndex == holder.getBindingAdapterPosition()) {
            holder.binding.classifyName.setBackgroundResource(R.drawable.primary_button_corner_5_selector);
            holder.binding.classifyName.getPaint().setFakeBoldText(true);
            holder.binding.classifyName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            holder.binding.classifyName.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_shape);
            holder.binding.classifyName.getPaint().setFakeBoldText(false);
            holder.binding.classifyName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    /**
     * Every chip is redrawn, because both the old and the new checked chip change.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    /**
     * -1 when the checked index points at no row, for example while the list is empty.
     */
    public int getCheckedIndex() {
        return checkedIndex >= 0 && checkedIndex < getData().size() ? checkedIndex : -1;
    }
}
