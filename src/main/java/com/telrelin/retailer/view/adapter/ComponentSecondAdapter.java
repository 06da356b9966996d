/*
 * Lists SystemDict entries by their value text in the third-level category row layout. It keeps no
 * selection state and registers no click targets.
 */
package com.telrelin.retailer.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.ClassifyThirdItemViewBinding;
import com.telrelin.retailer.R;

public class ComponentSecondAdapter extends BaseQuickAdapter<SystemDict, BaseViewBindingHolder<ClassifyThirdItemViewBinding>> {

    public ComponentSecondAdapter() {
        super(R.layout.classify_third_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ClassifyThirdItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // convert reads holder.binding, so the binding is attached once when each holder is
        // created.
        holder.setViewBinding(ClassifyThirdItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<ClassifyThirdItemViewBinding> holder, SystemDict bean) {
        holder.binding.classifyName.setText(bean.getValue());
    }
}
