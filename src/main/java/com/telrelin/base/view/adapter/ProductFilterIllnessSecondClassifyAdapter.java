/*
 * Shows a list of SystemDict names. The entry whose id equals checkedDict's id is drawn bold in
 * the primary colour, and the rest plain black. setChecked and clearData change that state and
 * then redraw the whole list, because convert re-evaluates the id match for every row. clearData
 * also empties the backing list.
 */
package com.telrelin.base.view.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.ProductFilterCropsItemViewBinding;

/**
 * Right-hand column of a filter page, with at most one checked entry, matched by id. The checked
 * row is bold and primary-coloured.
 */
public class ProductFilterIllnessSecondClassifyAdapter extends BaseQuickAdapter<SystemDict, BaseViewBindingHolder<ProductFilterCropsItemViewBinding>> {

    /**
     * Held as an object, not a position, so the check survives a reordered or reloaded list as
     * long as the ids match. Null means nothing is checked.
     */
    private SystemDict checkedDict;

    public ProductFilterIllnessSecondClassifyAdapter() {
        super(R.layout.product_filter_crops_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductFilterCropsItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ProductFilterCropsItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductFilterCropsItemViewBinding> holder, SystemDict dict) {
        holder.binding.cropsName.setText(dict.getValue());
        // Matching uses the id alone, so a different object with the same id also counts as
        // checked. Both branches set the bold state and the colour, so a recycled row never keeps
        // the checked look.
        if (checkedDict != null && checkedDict.getId() == dict.getId()) {
            holder.binding.cropsName.getPaint().setFakeBoldText(true);
            holder.binding.cropsName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            holder.binding.cropsName.getPaint().setFakeBoldText(false);
            holder.binding.cropsName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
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
     * Passing null unchecks every row. The given object is not required to be in the current data.
     */
    public void setChecked(SystemDict checkedDict) {
        this.checkedDict = checkedDict;
        notifyDataSetChanged();
    }

    public SystemDict getCheckedDict() {
        return checkedDict;
    }
}
