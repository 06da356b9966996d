/*
 * Lists product attributes, each with its total stock and an expandable nested list of the entries
 * that make up that stock. convert sums the counts in the item's list to get the stock and hands
 * the same list to a fresh ProductStockRetailerAdapter built with the item's unit. The nested list
 * is shown only when the row's position string is in expandIndexSet. setExpandIndex toggles that
 * membership and redraws the whole list, and taps on attrNameView are registered as child clicks.
 */
package com.telrelin.retailer.view.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.FarmerProductVo;
import com.telrelin.retailer.bean.ProductStoreVo;
import com.telrelin.retailer.databinding.SalesItemViewBinding;

import java.util.HashSet;
import java.util.Set;

public class SaleAdapter extends BaseQuickAdapter<ProductStoreVo, BaseViewBindingHolder<SalesItemViewBinding>> {

    /**
     * Expanded positions are stored as decimal strings, so position 2 is stored as "2". convert
     * and setExpandIndex must both build the key with String.valueOf for the lookups to match.
     */
    private final Set<String> expandIndexSet = new HashSet<>();


    public SaleAdapter() {
        super(R.layout.sales_item_view);
        addChildClickViewIds(R.id.attrNameView);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<SalesItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(SalesItemViewBinding.bind(viewHolder.itemView));
        // The divider is added here, once per holder, so that repeated binds do not stack
        // decorations.
        viewHolder.binding.retailerRv.addItemDecoration(new SpacesItemDecoration.Builder((Activity) getContext())
                .color(ContextCompat.getColor(getContext(), R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.6f))
                .build());
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<SalesItemViewBinding> holder, ProductStoreVo item) {
        holder.binding.attrName.setText(item.getAttrName());
        holder.binding.retailerRv.setLayoutManager(new LinearLayoutManager(getContext()));
        ProductStockRetailerAdapter retailerAdapter = new ProductStockRetailerAdapter(item.getUnit());
        holder.binding.retailerRv.setAdapter(retailerAdapter);
        // Stock is the plain sum of the counts: entries of 3 and 5 give 8, formatted in the item's
        // unit. A null or empty list leaves 0 and produces an empty nested list.
        int stock = 0;
        if (ListUtils.isListNotEmpty(item.getList())) {
            for (FarmerProductVo vo : item.getList()) {
                stock += vo.getCount();
            }
            retailerAdapter.addData(item.getList());
        }
        holder.binding.stock.setText(UnitUtils.getCount(stock, item.getUnit()));
        if (expandIndexSet.contains(String.valueOf(holder.getBindingAdapterPosition()))) {
            holder.binding.expandArrow.setImageResource(R.mipmap.ic_arrow_to_bottom);
            holder.binding.retailerRv.setVisibility(View.VISIBLE);
        } else {
            holder.binding.expandArrow.setImageResource(R.mipmap.ic_arrow_to_right);
            holder.binding.retailerRv.setVisibility(View.GONE);
        }
    }

    public void setExpandIndex(int index) {
        String key = String.valueOf(index);
        if (expandIndexSet.contains(key)) {
            expandIndexSet.remove(key);
        } else {
            expandIndexSet.add(key);
        }
        // Unlike a single-row update, this rebinds every row after each toggle.
        notifyDataSetChanged();
    }
}
