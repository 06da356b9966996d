package com.telrelin.base.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.databinding.SquareImageItemViewBinding;

/**
 * Pictures in a grid, each cell as tall as it is wide. The item view is the ImageView itself, so
 * a click listener receives the picture's view.
 */
public class SquareImageAdapter extends BaseQuickAdapter<String, BaseViewBindingHolder<SquareImageItemViewBinding>> {

    public SquareImageAdapter() {
        super(R.layout.square_image_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<SquareImageItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(SquareImageItemViewBinding.bind(holder.itemView));
        // The cell width comes from the grid, so the height follows it once the width is known.
        holder.itemView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int width = right - left;
            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (width > 0 && params != null && params.height != width) {
                params.height = width;
                v.post(v::requestLayout);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<SquareImageItemViewBinding> holder, String url) {
        Glide.with(BaseApp.getApp())
                .load(url)
                .placeholder(R.color.color_dddddd)
                .centerCrop()
                .into(holder.binding.getRoot());
    }
}
