/*
 * Lists UserPoint records page by page. Each row shows the month-day of creation, a label picked
 * from the record's table type, the change in points, and the resulting balance. Both numbers go
 * through StringUtils.decimalFormat with its flag set to false.
 */
package com.telrelin.retailer.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserPoint;
import com.telrelin.retailer.databinding.IntegralRecordItemViewBinding;

/**
 * 积分记录 Adapter
 */
public class IntegralRecordAdapter extends BaseQuickAdapter<UserPoint, BaseViewBindingHolder<IntegralRecordItemViewBinding>> implements LoadMoreModule {

    public IntegralRecordAdapter() {
        super(R.layout.integral_record_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<IntegralRecordItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(IntegralRecordItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<IntegralRecordItemViewBinding> holder, UserPoint item) {
        holder.binding.date.setText(DateUtils.format(item.getCreateDate(), "MM-dd"));

        // Only types -1, 1, 2 and 3 set a label; for any other value the type text is not written
        // here.
        switch (item.getTableType()) {
            case -1:
                holder.binding.type.setText("积分抵扣");
                break;
            case 1:
                holder.binding.type.setText("平台调账");
                break;
            case 2:
                holder.binding.type.setText("积分预充");
                break;
            case 3:
                holder.binding.type.setText("消费奖励");
                break;
        }

        // A plus sign is put in front only for amounts above zero, so a zero amount shows without
        // a sign.
        holder.binding.amount.setText((item.getAmount() > 0 ? "+" : "") + StringUtils.decimalFormat(item.getAmount(), false));
        holder.binding.userPoint.setText(StringUtils.decimalFormat(item.getUserPoint(), false));
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
