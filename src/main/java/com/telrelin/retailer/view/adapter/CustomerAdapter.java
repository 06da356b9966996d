/*
 * Shows customers as paged rows that can be expanded. expandIndexSet records which positions are
 * open: setExpand toggles a position and redraws the list, and convert reads the set to show or
 * hide expandView and flip the arrow. delete, callPhone, titleView and placeOrder are registered
 * as child click targets for the host. Rows are numbered from 1 by position.
 */
package com.telrelin.retailer.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.FarmerVo;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserFarmer;
import com.telrelin.retailer.databinding.CustomerItemViewBinding;

import java.util.HashSet;
import java.util.Set;

/**
 * 客户适配器
 */
public class CustomerAdapter extends BaseQuickAdapter<UserFarmer, BaseViewBindingHolder<CustomerItemViewBinding>>
        implements LoadMoreModule {

    /**
     * Keys are list positions written as strings, not customer ids, so the expanded state stays
     * with a position when items move.
     */
    private final Set<String> expandIndexSet = new HashSet<>();

    public CustomerAdapter() {
        super(R.layout.customer_item_view);
        addChildClickViewIds(R.id.delete, R.id.callPhone, R.id.titleView, R.id.placeOrder);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<CustomerItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(CustomerItemViewBinding.bind(holder.itemView));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewBindingHolder<CustomerItemViewBinding> holder, UserFarmer bean) {
        FarmerVo farmerVo = bean.getFarmer();
        // Without farmer details, the name, area and crop fields are cleared on this bind.
        if (farmerVo != null) {
            // The position + 1 addition runs as integer addition before the string is joined, so
            // position 0 with name Li shows "1.Li".
            holder.binding.name.setText(holder.getBindingAdapterPosition() + 1 + "." + farmerVo.getName());
            // The land count is followed by the managed area, formatted by
            // StringUtils.decimalFormat with false, and the area unit.
            holder.binding.area.setText(farmerVo.getLandCount() + "块地共" +
                    StringUtils.decimalFormat(farmerVo.getManageArea(), false) + "亩");
            holder.binding.cropsName.setText("种植作物：" + farmerVo.getManageCrops());
        } else {
            holder.binding.name.setText("");
            holder.binding.area.setText("");
            holder.binding.cropsName.setText("");
        }

        // A collapsed row uses GONE, so its expand area takes no space, and the arrow points down.
        if (expandIndexSet.contains(String.valueOf(holder.getBindingAdapterPosition()))) {
            holder.binding.expandView.setVisibility(View.VISIBLE);
            holder.binding.arrow.setImageResource(R.mipmap.ic_arrow_to_top);
        } else {
            holder.binding.expandView.setVisibility(View.GONE);
            holder.binding.arrow.setImageResource(R.mipmap.ic_arrow_to_bottom);
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Calling this twice for the same position restores the original state. All rows are then
     * redrawn.
     */
    public void setExpand(int position) {
        String index = String.valueOf(position);
        if (expandIndexSet.contains(index)) {
            expandIndexSet.remove(index);
        } else {
            expandIndexSet.add(index);
        }
        notifyDataSetChanged();
    }
}
