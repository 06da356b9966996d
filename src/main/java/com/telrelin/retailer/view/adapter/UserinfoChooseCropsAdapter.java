/*
 * Lists crops with a check mark and bold primary-coloured text for each crop whose id appears in a
 * selection list supplied by the caller. setChecked toggles a crop in that list and rebinds all
 * rows. Because the list is the caller's own object, every adapter given the same list sees and
 * changes one shared selection.
 */
package com.telrelin.retailer.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.CropsVo;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.UserinfoChooseCropsItemViewBinding;

import java.util.List;

public class UserinfoChooseCropsAdapter extends BaseQuickAdapter<CropsVo, BaseViewBindingHolder<UserinfoChooseCropsItemViewBinding>> {

    /**
     * Not copied, so additions and removals here mutate the caller's list directly.
     */
    private final List<CropsVo> checkedCropList;

    public UserinfoChooseCropsAdapter(List<CropsVo> checkedCropList) {
        super(R.layout.userinfo_choose_crops_item_view);
        this.checkedCropList = checkedCropList;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<UserinfoChooseCropsItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(UserinfoChooseCropsItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<UserinfoChooseCropsItemViewBinding> holder, CropsVo vo) {
        holder.binding.cropsName.setText(vo.getName());
        if (isChecked(vo)) {
            holder.binding.cropsName.getPaint().setFakeBoldText(true);
            holder.binding.cropsName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            holder.binding.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.binding.cropsName.getPaint().setFakeBoldText(false);
            holder.binding.cropsName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            // INVISIBLE keeps the checkbox's space, so names stay aligned whether checked or not.
            holder.binding.checkbox.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Matches by id, not by object identity, so a different CropsVo instance with the same id
     * counts as selected. It scans linearly, returning true at the first match and false for an
     * empty list.
     */
    private boolean isChecked(CropsVo cropsVo) {
        for (int i = 0; i < checkedCropList.size(); i++) {
            if (checkedCropList.get(i).getId() == cropsVo.getId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes only the first entry with a matching id and stops. Duplicates with the same id would
     * remain.
     */
    private void removeChecked(CropsVo cropsVo) {
        for (int i = 0; i < checkedCropList.size(); i++) {
            if (checkedCropList.get(i).getId() == cropsVo.getId()) {
                checkedCropList.remove(i);
                break;
            }
        }
    }

    /**
     * Adds the crop when no entry shares its id, and removes the first match otherwise.
     */
    public void setChecked(CropsVo vo) {
        if (isChecked(vo)) {
            removeChecked(vo);
        } else {
            checkedCropList.add(vo);
        }
        notifyDataSetChanged();
    }


}
