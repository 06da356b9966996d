/*
 * Renders filter options as chips, highlighting the one whose value equals the stored selection
 * with white text on a primary background. setValue replaces the selection and rebinds all chips.
 * value starts at 0, so an option with value 0 is highlighted before any call.
 */
package com.telrelin.retailer.view.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.FilterType;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.WaitReceiveOrderFilterTypeItemViewBinding;

public class WaitReceiveOrderFilterTypeAdapter extends BaseQuickAdapter<FilterType, BaseViewBindingHolder<WaitReceiveOrderFilterTypeItemViewBinding>> {

    /**
     * Holds the selected filter value, not a position. If several options share this value, they
     * are all highlighted.
     */
    private int value;

    public WaitReceiveOrderFilterTypeAdapter() {
        super(R.layout.wait_receive_order_filter_type_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<WaitReceiveOrderFilterTypeItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(WaitReceiveOrderFilterTypeItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<WaitReceiveOrderFilterTypeItemViewBinding> holder, FilterType type) {
        holder.binding.itemType.setText(type.getName());
        // Each bind sets both text colour and background, so a recycled chip never keeps a stale
        // highlight.
        if (type.getValue() == value) {
            holder.binding.itemType.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            holder.binding.itemType.setBackgroundResource(R.drawable.primary_button_corner_5_selector);
        } else {
            holder.binding.itemType.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            holder.binding.itemType.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_shape);
        }
    }

    /**
     * A full rebind is needed because both the old and the new chip change.
     */
    public void setValue(int value) {
        this.value = value;
        notifyDataSetChanged();
    }

    public int getValue() {
        return value;
    }
}
