/*
 * Edits a list of crop rows, each with a planted area. On each bind, convert sets the crop name
 * and area, then attaches a fresh text watcher. The watcher writes the parsed area back into the
 * FarmerRange at the holder's current position, so the data list follows what the user types.
 * cropsName, add and less are child click targets handled by the host, and the add and less
 * buttons change with the list size.
 */
package com.telrelin.retailer.view.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.FarmerRange;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.CropsEditItemViewBinding;

import java.util.Objects;

public class CropsEditAdapter extends BaseQuickAdapter<FarmerRange, BaseViewBindingHolder<CropsEditItemViewBinding>> {

    public CropsEditAdapter() {
        super(R.layout.crops_edit_item_view);
        addChildClickViewIds(R.id.cropsName, R.id.add, R.id.less);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<CropsEditItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(CropsEditItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<CropsEditItemViewBinding> holder, FarmerRange bean) {
        holder.binding.cropsName.setText(bean.getCropType());
        // The watcher is kept as a view tag keyed by R.id.area. Removing it on rebind stops
        // watchers from piling up on a recycled EditText, where every keystroke would run each of
        // them.
        Object oldWatcher = holder.binding.area.getTag(R.id.area);
        if (oldWatcher instanceof TextWatcher) {
            holder.binding.area.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The old watcher is already removed and the new one not yet added, so setting the bound
        // value does not trigger a write-back.
        holder.binding.area.setText(StringUtils.decimalFormat(bean.getArea(), false));
        FTextWatcher watcher = new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                float area;
                // Text that fails to parse, such as "" or ".", becomes area 0, while "3.5" becomes
                // 3.5.
                try {
                    area = Float.parseFloat(Objects.requireNonNull(holder.binding.area.getText()).toString());
                } catch (Exception e) {
                    area = 0;
                    e.printStackTrace();
                }
                // The position is read when the text changes, not when the row is bound, so the
                // edit goes to the row the holder shows now.
                getData().get(holder.getBindingAdapterPosition()).setArea(area);
            }
        };
        holder.binding.area.addTextChangedListener(watcher);
        holder.binding.area.setTag(R.id.area, watcher);

        // Add is visible only on the last row, and only when there is more than one row. For
        // example, with 3 rows it shows on index 2 only.
        if (holder.getBindingAdapterPosition() == getData().size() - 1 && getData().size() > 1) {
            holder.binding.add.setVisibility(View.VISIBLE);
        } else holder.binding.add.setVisibility(View.INVISIBLE);

        // With a single row, the less button shows the add image instead of the less image.
        if (getData().size() == 1) {
            holder.binding.less.setImageResource(R.mipmap.ic_menu_add);
        } else holder.binding.less.setImageResource(R.mipmap.ic_menu_less);
    }
}
