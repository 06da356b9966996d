/*
 * Shows the stock movement records of one product as paged rows, one UserProductStoreVo per row.
 * The unit list passed to the constructor is used for every row, so counts and average cost share
 * the same units. convert turns the numeric type into a movement label and chooses the
 * counterparty name. It then formats the count, the amount and the average cost per minimum unit.
 */
package com.telrelin.retailer.view.adapter;

import androidx.annotation.NonNull;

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
import com.telrelin.retailer.databinding.CostPriceChangeRecordItemViewBinding;

import java.util.List;

public class CostPriceChangeRecordAdapter extends BaseQuickAdapter<UserProductStoreVo, BaseViewBindingHolder<CostPriceChangeRecordItemViewBinding>>
        implements LoadMoreModule {

    /**
     * Every row's count and unit text are formatted with this one list.
     */
    private final List<UnitObject> unitList;

    public CostPriceChangeRecordAdapter(List<UnitObject> unitList) {
        super(R.layout.cost_price_change_record_item_view);
        this.unitList = unitList;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<CostPriceChangeRecordItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(CostPriceChangeRecordItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<CostPriceChangeRecordItemViewBinding> holder, UserProductStoreVo bean) {
        holder.binding.date.setText(DateUtils.format(bean.getCreateDate(), "yyyy-MM-dd"));
        // Positive codes are movements that add stock and negative ones remove it. For example, 1
        // is purchase inbound and -1 purchase return outbound, while 3 voids a sales outbound and
        // -3 voids a sales return. Any other code shows the unknown-status label.
        switch (bean.getType()) {
            case 1:
                holder.binding.type.setText("采购入库");
                break;
            case 2:
                holder.binding.type.setText("销售退货入库");
                break;
            case -2:
                holder.binding.type.setText("销售出库");
                break;
            case -1:
                holder.binding.type.setText("采购退货出库");
                break;
            case 3:
                holder.binding.type.setText("销售出库作废");
                break;
            case -3:
                holder.binding.type.setText("销售退货作废");
                break;
            case 4:
                holder.binding.type.setText("平台增加");
                break;
            case -4:
                holder.binding.type.setText("平台减少");
                break;
            default:
                holder.binding.type.setText("未知状态");
                break;
        }

        holder.binding.orderNo.setText(bean.getOrderNumber());

        // Purchase (1) and purchase return (-1) rows show a fixed dealer label; all other types
        // show the record's farmer name.
        if (bean.getType() == 1 || bean.getType() == -1) {
            holder.binding.farmerName.setText("示例经销商");
        } else holder.binding.farmerName.setText(bean.getFarmerName());

        // The sign is dropped, so a count of -12 displays like 12 and the direction shows only in
        // the type label.
        holder.binding.number.setText(UnitUtils.getCount(Math.abs(bean.getCount()), unitList));
        holder.binding.costPrice.setText(StringUtils.decimalFormat(bean.getMoney(), true) + "元");
        // The average cost is given per minimum unit, taken from the same unit list as the count.
        holder.binding.costPriceStock.setText(StringUtils.decimalFormat(bean.getPriceAvg(), true) + "元/"
                + UnitUtils.getMinUnitStr(unitList));
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
