/*
 * Binds stock-movement records into list rows that show product, spec, a signed quantity, the
 * date, the order number, a labelled counterparty and the stock total, each with a detail panel
 * that can be expanded. Expansion state is kept in a map keyed by adapter position. setExpandIndex
 * flips an entry and rebinds everything, and convert reads the map on every bind to pick the arrow
 * icon and the panel visibility. The row's itemView is registered for child clicks, so a caller
 * can route taps to setExpandIndex. Paging comes from the LoadMoreModule interface through
 * addLoadMoreModule.
 */
package com.telrelin.retailer.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserProductStoreVo;
import com.telrelin.retailer.databinding.StockRecordItemViewBinding;

import java.util.HashMap;
import java.util.Map;

public class StockRecordAdapter extends BaseQuickAdapter<UserProductStoreVo, BaseViewBindingHolder<StockRecordItemViewBinding>> implements LoadMoreModule {

    /**
     * Keyed by list position, not by record, so an expanded state stays with the slot if the data
     * changes. A missing key and FALSE both mean collapsed.
     */
    private final Map<Integer, Boolean> expandIndex;

    public StockRecordAdapter() {
        super(R.layout.stock_record_item_view);
        expandIndex = new HashMap<>();
        // Taps on this view arrive through the child-click listener, not the item-click listener.
        addChildClickViewIds(R.id.itemView);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<StockRecordItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // The binding is created once per holder here, so convert can use holder.binding on every
        // rebind without inflating again.
        holder.setViewBinding(StockRecordItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<StockRecordItemViewBinding> holder, UserProductStoreVo vo) {
        // Only a position mapped to TRUE is expanded. Every other case takes the collapsed branch,
        // which also resets a recycled row.
        if (expandIndex.containsKey(holder.getBindingAdapterPosition())
                && Boolean.TRUE.equals(expandIndex.get(holder.getBindingAdapterPosition()))) {
            holder.binding.arrow.setImageResource(R.mipmap.ic_arrow_to_top);
            holder.binding.detailView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.arrow.setImageResource(R.mipmap.ic_arrow_to_bottom);
            holder.binding.detailView.setVisibility(View.GONE);
        }

        holder.binding.productName.setText(vo.getProductName());
        holder.binding.attrName.setText("规格：" + vo.getAttrName());
        // A positive count gets a plus sign. Zero and negative counts take the else branch, so a
        // count of 0 shows as a minus sign followed by the formatted 0, and -3 shows as a minus
        // sign followed by the formatted 3.
        if (vo.getCount() > 0) {
            holder.binding.number.setText("+" + UnitUtils.getCount(vo.getCount(), vo.getUnit()));
        } else {
            holder.binding.number.setText("-" + UnitUtils.getCount(Math.abs(vo.getCount()), vo.getUnit()));
        }
        holder.binding.createDate.setText(DateUtils.format(vo.getCreateDate(), "yyyy-MM-dd"));
        holder.binding.orderNo.setText(vo.getOrderNumber());
        String typeName;
        // Turns the movement type code into a label. Codes -4 to -1 and 1 to 4 each have their own
        // label, and any other value, including 0, gets the unknown-type label.
        switch (vo.getType()) {
            case -4:
                typeName = "平台减少";
                break;
            case -3:
                typeName = "销售退货作废";
                break;
            case -2:
                typeName = "销售出库";
                break;
            case -1:
                typeName = "采购退货出库";
                break;
            case 1:
                typeName = "采购入库";
                break;
            case 2:
                typeName = "销售退货入库";
                break;
            case 3:
                typeName = "销售出库作废";
                break;
            case 4:
                typeName = "平台增加";
                break;
            default:
                typeName = "未知类型";
                break;
        }

        // When the farmer name has no characters, a fixed dealer label is shown instead. In both
        // cases the type label follows in parentheses.
        if (!StringUtils.isNoChars(vo.getFarmerName())) {
            holder.binding.farmerName.setText(vo.getFarmerName() + "(" + typeName + ")");
        } else {
            holder.binding.farmerName.setText("绿禾经销商(" + typeName + ")");
        }

        holder.binding.stock.setText(UnitUtils.getCount(vo.getTotalCount(), vo.getUnit()));
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Toggles one position. Example: position 2 is absent, so it becomes true; the next call
     * stores FALSE.equals(true), which is false; a third call stores true again.
     * notifyDataSetChanged then rebinds every row.
     */
    public void setExpandIndex(int position) {
        if (expandIndex.containsKey(position)) {
            expandIndex.put(position, Boolean.FALSE.equals(expandIndex.get(position)));
        } else {
            expandIndex.put(position, true);
        }
        notifyDataSetChanged();
    }
}
