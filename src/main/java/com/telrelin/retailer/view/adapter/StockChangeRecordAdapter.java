/*
 * Renders a product's stock movement history (UserProductStoreVo) as rows. Each row shows the
 * date, a movement-type label, a signed change amount, a counterpart name and the total stock.
 * Every quantity goes through UnitUtils.getCount with the single unit list given to the
 * constructor, so all rows are expressed in the same product's units. The type code chooses both
 * the label and the sign. Load-more paging comes through LoadMoreModule.
 */
package com.telrelin.retailer.view.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.UnitObject;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserProductStoreVo;
import com.telrelin.retailer.databinding.StockChangeRecordItemViewBinding;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class StockChangeRecordAdapter extends BaseQuickAdapter<UserProductStoreVo, BaseViewBindingHolder<StockChangeRecordItemViewBinding>> implements LoadMoreModule {

    /**
     * This unit list is supplied once and shared by every row for quantity conversion.
     */
    private final List<UnitObject> unitList;
    public StockChangeRecordAdapter(List<UnitObject> unitList) {
        super(R.layout.stock_change_record_item_view);
        this.unitList = unitList;
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<StockChangeRecordItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(StockChangeRecordItemViewBinding.bind(viewHolder.itemView));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewBindingHolder<StockChangeRecordItemViewBinding> helper, UserProductStoreVo item) {
        // Only the date part of getCreateDate is shown, in yyyy-MM-dd form.
        helper.binding.date.setText(DateUtils.format(item.getCreateDate(), "yyyy-MM-dd"));
        // Positive codes print a plus sign and pass the count as is. Negative codes print a minus
        // sign and pass Math.abs of the count, so a stored count of -5 shows the minus sign once
        // followed by the text for 5.
        switch (item.getType()) {
            case 1:
                helper.binding.type.setText("采购入库");
                helper.binding.number.setText("+" +UnitUtils.getCount(item.getCount(),unitList));
                break;
            case 2:
                helper.binding.type.setText("销售退货入库");
                helper.binding.number.setText("+" +UnitUtils.getCount(item.getCount(),unitList));
                break;
            case -1:
                helper.binding.type.setText("采购退货出库");
                helper.binding.number.setText("-" + UnitUtils.getCount(Math.abs(item.getCount()), unitList));
                break;
            case -2:
                helper.binding.type.setText("销售出库");
                helper.binding.number.setText("-" + UnitUtils.getCount(Math.abs(item.getCount()), unitList));
                break;
            case -3:
                helper.binding.type.setText("销售退货入库作废");
                helper.binding.number.setText("-" + UnitUtils.getCount(Math.abs(item.getCount()), unitList));
                break;
            // Code 3 is labelled as a voided sales outflow and is shown as an increase. Its
            // counterpart, -3, is a voided sales-return inflow shown as a decrease.
            case 3:
                helper.binding.type.setText("销售出库作废");
                helper.binding.number.setText("+" + UnitUtils.getCount(item.getCount(), unitList));
                break;
            case 4:
                helper.binding.type.setText("平台增加");
                helper.binding.number.setText("+" + UnitUtils.getCount(item.getCount(), unitList));
                break;
            case -4:
                helper.binding.type.setText("平台减少");
                helper.binding.number.setText("-" + UnitUtils.getCount(Math.abs(item.getCount()), unitList));
                break;
            // An unknown type shows no change amount.
            default:
                helper.binding.type.setText("未知状态");
                helper.binding.number.setText("");
                break;
        }
        // When the farmer name has no characters, a fixed fallback name is shown instead of an
        // empty field.
        if (!StringUtils.isNoChars(item.getFarmerName())) {
            helper.binding.farmerName.setText(item.getFarmerName());
        } else {
            helper.binding.farmerName.setText("示例经销商");
        }
        // The stock column shows getTotalCount converted with the same shared unit list.
        helper.binding.stock.setText(UnitUtils.getCount(item.getTotalCount(), unitList));
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns a BaseLoadMoreModule over this adapter so the library can page in more records.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
