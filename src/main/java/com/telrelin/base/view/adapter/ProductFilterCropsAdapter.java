/*
 * Shows crops as text rows and marks the one matching checkedDict in bold with the primary color.
 * setChecked stores the selection and redraws every row, and clearData drops both the selection
 * and the list.
 */
package com.telrelin.base.view.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.CropsVo;
import com.telrelin.base.databinding.ProductFilterCropsItemViewBinding;

public class ProductFilterCropsAdapter extends BaseQuickAdapter<CropsVo, BaseViewBindingHolder<ProductFilterCropsItemViewBinding>> {

    /**
     * The selected crop; null means no row is marked.
     */
    private CropsVo checkedDict;

    public ProductFilterCropsAdapter() {
        super(R.layout.product_filter_crops_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductFilterCropsItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ProductFilterCropsItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductFilterCropsItemViewBinding> holder, CropsVo cropsVo) {
        holder.binding.cropsName.setText(cropsVo.getName());

        // Rows are matched on getId() values, not on the object reference. Both branches set the
        // bold flag and the color, so a recycled row never keeps the previous row's look.
        if (checkedDict != null && checkedDict.getId() == cropsVo.getId()) {
            holder.binding.cropsName.getPaint().setFakeBoldText(true);
            holder.binding.cropsName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            holder.binding.cropsName.getPaint().setFakeBoldText(false);
            holder.binding.cropsName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    public void clearData() {
        checkedDict = null;
        // There is no notify call here, so refreshing the list is left to the caller.
        getData().clear();
    }

    public void setChecked(CropsVo checkedDict) {
        this.checkedDict = checkedDict;
        // Redraws every row so that the old mark is removed.
        notifyDataSetChanged();
    }

    public CropsVo getCheckedDict() {
        return checkedDict;
    }
}
