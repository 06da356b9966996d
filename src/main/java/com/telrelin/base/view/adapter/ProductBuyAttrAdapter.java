/*
 * The flow layout calls getView once per specification to build an unselected tag. It then calls
 * onSelected and unSelected as the choice changes, and both restyle the same view through
 * setStyle. Styling depends only on the selected flag, so the layout, not this adapter, keeps
 * track of which tag is chosen.
 */
package com.telrelin.base.view.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrelin.base.R;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.databinding.ProductBuyAttrItemViewBinding;
import com.telrelin.base.view.widget.flowlayout.FlowLayout;
import com.telrelin.base.view.widget.flowlayout.TagAdapter;

import java.util.List;

/**
 * Specification tags of the buy dialog. The selected tag is white text on the primary colour; the
 * others are black on grey.
 */
public class ProductBuyAttrAdapter extends TagAdapter<ProductAttr> {

    public ProductBuyAttrAdapter(List<ProductAttr> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, ProductAttr productAttr) {
        ProductBuyAttrItemViewBinding binding = ProductBuyAttrItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setText(productAttr.getAttrName());
        // Every tag starts unselected. onSelected restyles it once the layout marks it as chosen.
        setStyle(binding.getRoot(), false);
        return binding.getRoot();
    }

    @Override
    public void onSelected(int position, View view) {
        setStyle(view, true);
    }

    @Override
    public void unSelected(int position, View view) {
        setStyle(view, false);
    }

    private void setStyle(View view, boolean selected) {
        // bind wraps the existing view without inflating a new one. The view passed in must
        // therefore come from this item layout, as getView produces.
        ProductBuyAttrItemViewBinding binding = ProductBuyAttrItemViewBinding.bind(view);
        // Each branch sets both the background and the text colour, so switching back and forth
        // leaves no old style behind.
        if (selected) {
            binding.getRoot().setBackgroundResource(R.drawable.primary_button_corner_5_selector);
            binding.getRoot().setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
        } else {
            binding.getRoot().setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_shape);
            binding.getRoot().setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
        }
    }
}
