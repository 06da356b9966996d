/*
 * Shows area entries held as Province objects, one per row, each with a leading letter and a name.
 */
package com.telrelin.base.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.Province;
import com.telrelin.base.databinding.FiveLevelAreaItemViewBinding;

public class FiveLevelAreaAdapter extends BaseQuickAdapter<Province, BaseViewBindingHolder<FiveLevelAreaItemViewBinding>> {

    public FiveLevelAreaAdapter() {
        super(R.layout.five_level_area_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<FiveLevelAreaItemViewBinding> vh, int i) {
        super.onItemViewHolderCreated(vh, i);
        // Binds the views once per holder so that convert only has to set the text.
        vh.setViewBinding(FiveLevelAreaItemViewBinding.bind(vh.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<FiveLevelAreaItemViewBinding> vh, Province area) {
        // The leading-letter view is filled from getUserBackName, not from the name.
        vh.binding.firstLetter.setText(area.getUserBackName());
        vh.binding.name.setText(area.getName());
    }
}
