/*
 * Lists crop categories as a single-select column. The selected row gets a white background, a
 * visible vertical line and a bold name in the primary colour, while the other rows get a
 * transparent background, a hidden line and plain black text. The selection is matched by id
 * against checkedDict, which setChecked replaces before redrawing all rows.
 */
package com.telrelin.base.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.CropsVo;
import com.telrelin.base.databinding.CropsChooseClassifyItemViewBinding;

public class CropsChooseClassifyAdapter extends BaseQuickAdapter<CropsVo, BaseViewBindingHolder<CropsChooseClassifyItemViewBinding>> {

    private CropsVo checkedDict;

    public CropsChooseClassifyAdapter() {
        super(R.layout.crops_choose_classify_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<CropsChooseClassifyItemViewBinding> vh, int i) {
        super.onItemViewHolderCreated(vh, i);
        vh.setViewBinding(CropsChooseClassifyItemViewBinding.bind(vh.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<CropsChooseClassifyItemViewBinding> vh, CropsVo cropsVo) {
        vh.binding.classifyName.setText(cropsVo.getName());
        if (checkedDict != null && checkedDict.getId() == cropsVo.getId()) {
            vh.binding.getRoot().setBackgroundResource(R.color.white);
            // INVISIBLE rather than GONE keeps the line's space, so the names stay aligned whether
            // or not the row is selected.
            vh.binding.verticalLine.setVisibility(View.VISIBLE);
            vh.binding.classifyName.getPaint().setFakeBoldText(true);
            vh.binding.classifyName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            // Every attribute set in the selected branch is undone here, because a recycled row
            // would otherwise keep the highlight.
            vh.binding.getRoot().setBackgroundResource(R.color.transparent);
            vh.binding.verticalLine.setVisibility(View.INVISIBLE);
            vh.binding.classifyName.getPaint().setFakeBoldText(false);
            vh.binding.classifyName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    public void clearData() {
        this.checkedDict = null;
        // Clears the selection and the data together without notifying, so the caller refreshes
        // the view.
        getData().clear();
    }

    public void setChecked(CropsVo checkedDict) {
        this.checkedDict = checkedDict;
        // Redraws all rows so the old selection loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    public CropsVo getCheckedDict() {
        return checkedDict;
    }
}
