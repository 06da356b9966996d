/*
 * Binds each licence to a row that shows only the name and number it has and loads its picture
 * with Glide. The picture's tap listener is attached once per holder and reads the adapter's
 * current data at tap time to open the full screen preview.
 */
package com.telrelin.base.view.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.bean.ProductLicense;
import com.telrelin.base.databinding.ProductLicenseItemViewBinding;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.activity.ImagePreviewActivity;

/**
 * A product's licences, each with its name, number and picture. Tapping a picture opens it full
 * screen.
 */
public class ProductLicenseAdapter extends BaseQuickAdapter<ProductLicense, BaseViewBindingHolder<ProductLicenseItemViewBinding>> {

    public ProductLicenseAdapter() {
        super(R.layout.product_license_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ProductLicenseItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ProductLicenseItemViewBinding.bind(holder.itemView));
        // The listener is set when the holder is made, not in convert, so it looks up the row on
        // each tap; a recycled holder then opens the picture it currently shows.
        holder.binding.image.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // -1 means the holder is not bound to a row at the moment of the tap. The preview is
            // started from an Activity, so any other context does nothing.
            if (position == -1 || !(getContext() instanceof Activity)) {
                return;
            }
            String image = getData().get(position).getImage();
            // When StringUtils.isNoChars reports the path as having no characters, the tap opens
            // nothing.
            if (!StringUtils.isNoChars(image)) {
                ImagePreviewActivity.goIntent((Activity) getContext(), image);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<ProductLicenseItemViewBinding> holder, ProductLicense item) {
        // Papers past the third have no name, so the name row is hidden for them.
        if (StringUtils.isNoChars(item.getName())) {
            holder.binding.name.setVisibility(View.GONE);
        } else {
            holder.binding.name.setVisibility(View.VISIBLE);
            holder.binding.name.setText(item.getName());
        }
        // Both branches set visibility because holders are reused: a row that hid the number for
        // one licence must show it again for the next.
        if (StringUtils.isNoChars(item.getNumber())) {
            holder.binding.number.setVisibility(View.GONE);
        } else {
            holder.binding.number.setVisibility(View.VISIBLE);
            holder.binding.number.setText("编号：" + item.getNumber());
        }
        // Loaded with the application context, so the request is tied to the application rather
        // than to the screen; the grey placeholder fills the cell while the picture loads.
        Glide.with(BaseApp.getApp())
                .load(item.getImage())
                .placeholder(R.color.color_dddddd)
                .into(holder.binding.image);
    }
}
