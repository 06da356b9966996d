/*
 * Shows a grid or list of image URLs loaded with Glide, plus an optional selection mode in which
 * each image shows a checkbox reflecting whether its URL is in checkedList. setCheckedMode
 * switches the mode and always empties the selection. setCheckedData toggles one position and
 * redraws only that row. Selection is tracked by URL string, not by position.
 */
package com.telrelin.retailer.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.StoreImageItemViewBinding;

import java.util.ArrayList;
import java.util.List;

public class StoreImageAdapter extends BaseQuickAdapter<String, BaseViewBindingHolder<StoreImageItemViewBinding>> {

    private boolean isCheckedMode;
    /**
     * Holds selected URLs. Because membership is by string equality, two rows with the same URL
     * are checked and unchecked together.
     */
    private final List<String> checkedList;

    public StoreImageAdapter() {
        super(R.layout.store_image_item_view);
        checkedList = new ArrayList<>();
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<StoreImageItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(StoreImageItemViewBinding.bind(holder.itemView));
    }


    @Override
    protected void convert(@NonNull BaseViewBindingHolder<StoreImageItemViewBinding> holder, String url) {
        // The placeholder colour fills the view while the image loads. It uses the application
        // context rather than the row's.
        Glide.with(App.getApp()).load(url).placeholder(R.color.color_dddddd).into(holder.binding.image);

        if (isCheckedMode) {
            holder.binding.checkbox.setVisibility(View.VISIBLE);
            if (checkedList.contains(url)) {
                holder.binding.checkbox.setImageResource(R.mipmap.ic_radio_box_checked);
            } else {
                holder.binding.checkbox.setImageResource(R.mipmap.ic_shop_car_checkbox_normal);
            }
        } else {
            holder.binding.checkbox.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the mode, the data and the selection without notifying the adapter, so the caller
     * must refresh the view afterwards.
     */
    public void clearData() {
        isCheckedMode = false;
        getData().clear();
        checkedList.clear();
    }

    /**
     * Returns the live list, so any change a caller makes to it alters the adapter's selection.
     */
    public List<String> getCheckedList() {
        return checkedList;
    }

    /**
     * Adds the URL at this position if it is absent and removes it if present. remove(Object)
     * drops only the first equal entry.
     */
    public void setCheckedData(int position) {
        String url = getData().get(position);
        if (checkedList.contains(url)) {
            checkedList.remove(url);
        } else {
            checkedList.add(url);
        }
        notifyItemChanged(position);
    }

    /**
     * Entering or leaving the mode always starts from an empty selection, and every row is rebound
     * to show or hide its checkbox.
     */
    public void setCheckedMode(boolean checkedMode) {
        isCheckedMode = checkedMode;
        checkedList.clear();
        notifyDataSetChanged();
    }

    public boolean isCheckedMode() {
        return isCheckedMode;
    }
}
