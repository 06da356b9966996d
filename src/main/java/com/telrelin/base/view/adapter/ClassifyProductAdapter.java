/*
 * Binds product rows for a paged list with load-more support. Each row shows the image, the name,
 * an optional remark and gift badge, a buy or sold-out state that depends on stock, and a level
 * range computed from the product's treatment objects. The four child views registered in the
 * constructor report their clicks through the adapter's child-click listener, so the hosting
 * screen decides what the buy, find-similar, item and level taps do.
 */
package com.telrelin.base.view.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.TreatmentObject;
import com.telrelin.base.databinding.ClassifyProductItemViewBinding;
import com.telrelin.base.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyProductAdapter extends BaseQuickAdapter<Product, BaseViewBindingHolder<ClassifyProductItemViewBinding>> implements LoadMoreModule {

    public ClassifyProductAdapter() {
        super(R.layout.classify_product_item_view);
        // Only these ids report clicks to a child-click listener; any other view in the row does
        // not report through the adapter.
        addChildClickViewIds(R.id.buy, R.id.findSimilar, R.id.itemView, R.id.levelView);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ClassifyProductItemViewBinding> vh, int viewType) {
        super.onItemViewHolderCreated(vh, viewType);
        // Binds once per holder so convert can reach the views through vh.binding.
        vh.setViewBinding(ClassifyProductItemViewBinding.bind(vh.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ClassifyProductItemViewBinding> vh, Product product) {
        Glide.with(BaseApp.getApp())
                .load(product.getImage())
                .placeholder(R.color.color_dddddd)
                .into(vh.binding.productImage);

        vh.binding.productName.setText(product.getName());

        // Each branch sets visibility both ways because holders are reused, and a row left
        // untouched would keep the previous product's state.
        if (!TextUtils.isEmpty(product.getRemark())) {
            vh.binding.remark.setVisibility(View.VISIBLE);
            vh.binding.remark.setText(product.getRemark());
        } else {
            vh.binding.remark.setVisibility(View.GONE);
        }

        if (product.isHaveGift()) {
            vh.binding.gift.setVisibility(View.VISIBLE);
        } else {
            vh.binding.gift.setVisibility(View.GONE);
        }

        // A count of zero or less counts as sold out, so the sold-out mark and find-similar take
        // the place of buy.
        if (product.getCount() > 0) {
            vh.binding.saleOutView.setVisibility(View.GONE);
            vh.binding.buy.setVisibility(View.VISIBLE);
            vh.binding.findSimilar.setVisibility(View.GONE);
        } else {
            vh.binding.saleOutView.setVisibility(View.VISIBLE);
            vh.binding.buy.setVisibility(View.GONE);
            vh.binding.findSimilar.setVisibility(View.VISIBLE);
        }

        int minLevel = 0;
        int maxLevel = 0;

        // Works on a copy so that removing the first entry below leaves the product's own list
        // unchanged.
        List<TreatmentObject> treatmentObjects = new ArrayList<>(product.getTreatmentObject());
        if (ListUtils.isListNotEmpty(treatmentObjects)) {
            TreatmentObject treatmentObject = treatmentObjects.get(0);
            // The first entry seeds both bounds and is then removed, so the loop compares only the
            // rest.
            minLevel = maxLevel = treatmentObject.getLevel();
            treatmentObjects.remove(treatmentObject);
            for (TreatmentObject treatmentObject1 : treatmentObjects) {
                if (treatmentObject1.getLevel() < minLevel) {
                    minLevel = treatmentObject1.getLevel();
                }

                if (treatmentObject1.getLevel() > maxLevel) {
                    maxLevel = treatmentObject1.getLevel();
                }
            }
        }
        // maxLevel stays 0 when the list is empty, which hides the level view. Example: levels 3,
        // 1 and 5 give min 1 and max 5, shown as "1~5", while levels 2 and 2 show just "2".
        if (maxLevel != 0) {
            vh.binding.levelView.setVisibility(View.VISIBLE);
            StringBuilder starNumber = new StringBuilder();
            starNumber.append(minLevel);
            if (maxLevel > minLevel) {
                starNumber.append("~").append(maxLevel);
            }
            vh.binding.starNumber.setText(starNumber);
        } else {
            vh.binding.levelView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Supplies the load-more helper that the LoadMoreModule interface asks for, tied to this
        // adapter.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
