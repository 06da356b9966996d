/*
 * Shows pairs of products side by side with an effect figure between them. The list is handed in
 * at construction. Each row loads both images through Glide with a grey placeholder, sets both
 * names, and formats the effect value as a percentage.
 */
package com.telrelin.base.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.bean.ProductEffect;
import com.telrelin.base.databinding.IllnessReportProductEffectReduceItemViewBinding;
import com.telrelin.base.utils.StringUtils;

import java.util.List;

public class IllnessReportProductEffectReduceAdapter extends BaseQuickAdapter<ProductEffect, BaseViewBindingHolder<IllnessReportProductEffectReduceItemViewBinding>> {
    public IllnessReportProductEffectReduceAdapter(@Nullable List<ProductEffect> data) {
        // The list may be null, and it becomes the adapter's data.
        super(R.layout.illness_report_product_effect_reduce_item_view, data);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<IllnessReportProductEffectReduceItemViewBinding> vh, int i) {
        super.onItemViewHolderCreated(vh, i);
        vh.setViewBinding(IllnessReportProductEffectReduceItemViewBinding.bind(vh.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<IllnessReportProductEffectReduceItemViewBinding> vh, ProductEffect productEffect) {
        // Glide is bound to the application rather than to an activity, so these loads are not
        // tied to the screen's lifecycle.
        Glide.with(BaseApp.getApp())
                .load(productEffect.getProductImage1())
                .placeholder(R.color.color_dddddd)
                .into(vh.binding.productImage1);
        vh.binding.productName1.setText(productEffect.getProductName1());
        Glide.with(BaseApp.getApp())
                .load(productEffect.getProductImage2())
                .placeholder(R.color.color_dddddd)
                .into(vh.binding.productImage2);
        vh.binding.productName2.setText(productEffect.getProductName2());

        // getValues is formatted by StringUtils.decimalFormat and given a trailing percent sign
        // without any scaling, so the figure appears as a percentage exactly as supplied.
        vh.binding.effect.setText(StringUtils.decimalFormat(productEffect.getValues(), false) + "%");
    }
}
