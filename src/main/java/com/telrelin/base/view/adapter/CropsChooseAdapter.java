/*
 * Lists crops and highlights the selected one. The row whose id equals the checked item's id is
 * drawn bold in the primary colour, and every other row is plain black. setChecked stores the
 * selection and redraws every row, and getCheckedDict hands the selection back to the caller.
 */
package com.telrelin.base.view.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.CropsVo;
import com.telrelin.base.databinding.CropsChooseItemViewBinding;

public class CropsChooseAdapter extends BaseQuickAdapter<CropsVo, BaseViewBindingHolder<CropsChooseItemViewBinding>> {

    /**
     * Null means nothing is selected. Matching is by id, so an object with an equal id still
     * highlights.
     */
    private CropsVo checkedDict;

    public CropsChooseAdapter() {
        super(R.layout.crops_choose_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<CropsChooseItemViewBinding> vh, int i) {
        super.onItemViewHolderCreated(vh, i);
        vh.setViewBinding(CropsChooseItemViewBinding.bind(vh.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<CropsChooseItemViewBinding> vh, CropsVo dictDetail) {
        vh.binding.cropsName.setText(dictDetail.getName());
        // Both branches set bold and colour because recycled rows keep their last styling.
        if (checkedDict != null && checkedDict.getId() == dictDetail.getId()) {
            vh.binding.cropsName.getPaint().setFakeBoldText(true);
            vh.binding.cropsName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            vh.binding.cropsName.getPaint().setFakeBoldText(false);
            vh.binding.cropsName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    public void clearData() {
        this.checkedDict = null;
        // Empties the list and the selection together; nothing is notified here, so the caller
        // refreshes the view.
        getData().clear();
    }

    public void setChecked(CropsVo checkedDict) {
        this.checkedDict = checkedDict;
        // A full refresh makes the previously selected row lose its highlight as well.
        notifyDataSetChanged();
    }

    public CropsVo getCheckedDict() {
        return checkedDict;
    }
}
