/*
 * Check state is kept as a list of ids instead of positions, so it survives new data or a
 * reordered list. A row shows as checked whenever its entry's id is in checkedIds. toggle and
 * setCheckedList change the ids and redraw every row. getCheckedList maps the ids back onto the
 * current data, so ids with no matching entry are left out.
 */
package com.telrelin.base.view.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.ProductFilterCropsItemViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple-choice list of a filter page (process, dosage). Entries are matched by id; checked rows
 * are bold and primary-coloured.
 */
public class ProductFilterCheckAdapter extends BaseQuickAdapter<SystemDict, BaseViewBindingHolder<ProductFilterCropsItemViewBinding>> {

    private final List<Integer> checkedIds = new ArrayList<>();

    public ProductFilterCheckAdapter() {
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
        if (checkedIds.contains(dict.getId())) {
            holder.binding.cropsName.getPaint().setFakeBoldText(true);
            holder.binding.cropsName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            holder.binding.cropsName.getPaint().setFakeBoldText(false);
            holder.binding.cropsName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    /**
     * Checks an unchecked entry, unchecks a checked one.
     */
    public void toggle(SystemDict dict) {
        if (checkedIds.contains(dict.getId())) {
            // Integer.valueOf makes remove(Object) drop the id itself. remove(int) would treat the
            // id as an index, so id 5 would remove the sixth element.
            checkedIds.remove(Integer.valueOf(dict.getId()));
        } else {
            checkedIds.add(dict.getId());
        }
        // The whole list is redrawn because the adapter does not track the toggled row's position.
        notifyDataSetChanged();
    }

    /**
     * Null or empty clears every check.
     */
    public void setCheckedList(List<SystemDict> list) {
        checkedIds.clear();
        if (list != null) {
            for (SystemDict dict : list) {
                checkedIds.add(dict.getId());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The checked entries of the current data, in list order.
     */
    public List<SystemDict> getCheckedList() {
        List<SystemDict> list = new ArrayList<>();
        // Walking getData instead of checkedIds keeps list order and skips ids that match no
        // current entry. For example, ids 7 and 3 with data ids 3, 5, 7 give entries 3 then 7.
        for (SystemDict dict : getData()) {
            if (checkedIds.contains(dict.getId())) {
                list.add(dict);
            }
        }
        return list;
    }
}
