/*
 * Lists stock entries (UserStoreProductAttr) as rows with name, spec, stock count and unit-ratio
 * text. Each row can expand to show detail and operation panels. Expansion state is kept in
 * expandIndex, keyed by adapter position, flipped by setExpandIndex and read back by convert for
 * each row. The optional InventoryMoreVo on an item supplies the pending-in count, total cost and
 * average cost price for the detail panel. The constructor registers the row body and the two
 * change views for child clicks.
 */
package com.telrelin.retailer.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.InventoryMoreVo;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.databinding.StockItemViewBinding;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

public class StockAdapter extends BaseQuickAdapter<UserStoreProductAttr, BaseViewBindingHolder<StockItemViewBinding>> implements LoadMoreModule {
    /**
     * Maps a binding adapter position to its expanded flag. A missing key means collapsed.
     */
    private final Map<Integer, Boolean> expandIndex = new HashMap<>();

    public StockAdapter() {
        super(R.layout.stock_item_view);
        addChildClickViewIds(R.id.itemView, R.id.costPriceChange, R.id.stockChange);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<StockItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(StockItemViewBinding.bind(viewHolder.itemView));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewBindingHolder<StockItemViewBinding> holder, UserStoreProductAttr item) {
        // containsKey is checked first because get returns null for a missing key, and unboxing
        // that null in the condition would throw a NullPointerException.
        if (expandIndex.containsKey(holder.getBindingAdapterPosition()) && expandIndex.get(holder.getBindingAdapterPosition())) {
            holder.binding.arrow.setImageResource(R.mipmap.ic_arrow_to_top);
            holder.binding.detailView.setVisibility(View.VISIBLE);
            holder.binding.operateView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.arrow.setImageResource(R.mipmap.ic_arrow_to_bottom);
            holder.binding.detailView.setVisibility(View.GONE);
            holder.binding.operateView.setVisibility(View.GONE);
        }

        holder.binding.productName.setText(item.getProductName());
        holder.binding.attrName.setText("规格：" + item.getAttrName());
        // The stock line converts item.getCount with the item's own unit list. The unit-ratio line
        // is built from the same list.
        holder.binding.stock.setText("库存：" + UnitUtils.getCount(item.getCount(), item.getUnit()));
        holder.binding.unitRadio.setText(UnitUtils.getUnit(item.getUnit()));

        // When there is no extra data, the detail texts are cleared.
        InventoryMoreVo vo = item.getMoreVo();
        if (vo != null) {
            holder.binding.waitIn.setText(UnitUtils.getCount(vo.getCount(), item.getUnit()));
            holder.binding.costTotal.setText(StringUtils.decimalFormat(vo.getTotalCost(), true) + "元");
            // The average cost is shown per minimum unit, taken from getMinUnitStr.
            holder.binding.costPrice.setText(StringUtils.decimalFormat(vo.getPriceAvg(),true) + "/" + UnitUtils.getMinUnitStr(item.getUnit()));
        } else {
            holder.binding.waitIn.setText("");
            holder.binding.costTotal.setText("");
            holder.binding.costPrice.setText("");
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * The first call for an index stores true, and later calls flip the flag: three calls give
     * expanded, collapsed, expanded. notifyDataSetChanged then redraws all rows, although only one
     * flag changed.
     */
    public void setExpandIndex(int index) {
        if (expandIndex.containsKey(index)) {
            expandIndex.put(index, !expandIndex.get(index));
        } else {
            expandIndex.put(index, true);
        }
        notifyDataSetChanged();
    }
}
