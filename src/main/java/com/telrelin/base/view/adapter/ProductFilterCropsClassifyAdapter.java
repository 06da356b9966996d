/*
 * Shows crop classes as side-menu rows, and gives the one matching checkedDict a white background,
 * a visible vertical line and bold primary-colored text. setChecked stores the selection and
 * redraws every row; clearData drops both the selection and the list.
 */
package com.telrelin.base.view.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.CropsVo;
import com.telrelin.base.databinding.ProductFilterCropsClassifyItemViewBinding;

public class ProductFilterCropsClassifyAdapter extends BaseQuickAdapter<CropsVo, BaseViewBindingHolder<ProductFilterCropsClassifyItemViewBinding>> {

    /**
     * The selected class; null means no row is highlighted.
     */
    private CropsVo checkedDict;

    public ProductFilterCropsClassifyAdapter() {
        super(R.layout.product_filter_crops_classify_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductFilterCropsClassifyItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ProductFilterCropsClassifyItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductFilterCropsClassifyItemViewBinding> holder, CropsVo cropsVo) {
        holder.binding.classifyName.setText(cropsVo.getName());

        // Rows are matched on getId() values. Each branch sets the background, the line, the bold
        // flag and the color, so a recycled row keeps none of the previous row's state.
        if (checkedDict != null && checkedDict.getId() == cropsVo.getId()) {
            holder.binding.getRoot().setBackgroundResource(R.color.white);
            holder.binding.verticalLine.setVisibility(View.VISIBLE);
            holder.binding.classifyName.getPaint().setFakeBoldText(true);
            holder.binding.classifyName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            holder.binding.getRoot().setBackgroundResource(R.color.transparent);
            // INVISIBLE rather than GONE keeps the line's space, so the name does not shift
            // between selected and unselected rows.
            holder.binding.verticalLine.setVisibility(View.INVISIBLE);
            holder.binding.classifyName.getPaint().setFakeBoldText(false);
            holder.binding.classifyName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    public void clearData() {
        checkedDict = null;
        // There is no notify call here, so refreshing the list is left to the caller.
        getData().clear();
    }

    public void setChecked(CropsVo checkedDict) {
        this.checkedDict = checkedDict;
        // Redraws every row so the previous highlight is cleared.
        notifyDataSetChanged();
    }

    public CropsVo getCheckedDict() {
        return checkedDict;
    }
}
