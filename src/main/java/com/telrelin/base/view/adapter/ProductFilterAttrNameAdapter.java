/*
 * Lists attribute names as text rows, showing the one equal to selectedAttrName in the primary
 * color and all the others in black. Selection lives in one field, and the setter redraws every
 * row.
 */
package com.telrelin.base.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.databinding.CropsChooseItemViewBinding;

public class ProductFilterAttrNameAdapter extends BaseQuickAdapter<String, BaseViewBindingHolder<CropsChooseItemViewBinding>> {
    /**
     * Public, so callers can write it directly, but a direct write does not refresh the rows the
     * way setSelectedAttrName does.
     */
    public String selectedAttrName;

    public ProductFilterAttrNameAdapter() {
        super(R.layout.crops_choose_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<CropsChooseItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(CropsChooseItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<CropsChooseItemViewBinding> holder, String attrName) {
        holder.binding.cropsName.setText(attrName);
        // A null or empty selection highlights no row; equals is called on attrName, so list
        // entries must not be null.
        if (!TextUtils.isEmpty(selectedAttrName) && attrName.equals(selectedAttrName)) {
            holder.binding.cropsName.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            holder.binding.cropsName.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }

    public void setSelectedAttrName(String selectedAttrName) {
        this.selectedAttrName = selectedAttrName;
        // Rebinding every row clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }

    public String getSelectedAttrName() {
        return selectedAttrName;
    }
}
