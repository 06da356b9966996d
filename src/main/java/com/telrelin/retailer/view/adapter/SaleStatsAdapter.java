/*
 * Binds a list of SaleDayVo day records to rows that together look like one rounded card. Each row
 * gets its corner radii and divider visibility from its index among the data items, then shows the
 * day and a yuan-prefixed formatted amount. Indexes are taken after subtracting header rows, so
 * headers added to the adapter do not change which row counts as first or last. Implementing
 * LoadMoreModule through addLoadMoreModule lets the BaseQuickAdapter library attach paged loading.
 */
package com.telrelin.retailer.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.widget.roundview.helper.RoundBaseHelper;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.SaleDayVo;
import com.telrelin.retailer.databinding.SaleStatsItemViewBinding;

import org.jetbrains.annotations.NotNull;

public class SaleStatsAdapter extends BaseQuickAdapter<SaleDayVo, BaseViewBindingHolder<SaleStatsItemViewBinding>> implements LoadMoreModule {
    public SaleStatsAdapter() {
        super(R.layout.sale_stats_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<SaleStatsItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // The binding is created once per holder, so convert can use helper.binding on every bind;
        // without this step helper.binding would be unset when convert runs.
        viewHolder.setViewBinding(SaleStatsItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NotNull BaseViewBindingHolder<SaleStatsItemViewBinding> helper, SaleDayVo item) {
        RoundBaseHelper mHelper = helper.binding.contentView.getHelper();
        // The dp_5 dimension comes back in pixels and is truncated to int. For example, 5dp at
        // density 3 gives 15px.
        int corner = (int) getContext().getResources().getDimension(R.dimen.dp_5);
        // Round the top corners of the first item and the bottom corners of the last one
        if (helper.getBindingAdapterPosition() - getHeaderLayoutCount() == 0 && getData().size() == 1) {
            mHelper.setCornerRadius(corner, corner, corner, corner);
        } else if (helper.getBindingAdapterPosition() - getHeaderLayoutCount() == 0) {
            mHelper.setCornerRadius(corner, corner, 0, 0);
        } else if (helper.getBindingAdapterPosition() - getHeaderLayoutCount() == getData().size() - 1) {
            mHelper.setCornerRadius(0, 0, corner, corner);
        } else {
            // Middle rows reset every radius to 0 because recycled holders may still carry the
            // radii of an earlier first or last row.
            mHelper.setCornerRadius(0, 0, 0, 0);
        }
        // The divider is hidden only under the last data row. With 3 items, index 2 hides it. The
        // else branch restores it for recycled rows.
        if (helper.getBindingAdapterPosition() - getHeaderLayoutCount() == getData().size() - 1) {
            helper.binding.dividerLine.setVisibility(View.GONE);
        } else {
            helper.binding.dividerLine.setVisibility(View.VISIBLE);
        }
        helper.binding.date.setText(item.getDay());
        helper.binding.money.setText("¥" + StringUtils.decimalFormat(item.getMoney(),true));
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Wraps this adapter in a new BaseLoadMoreModule, which the library uses to drive
        // load-more paging.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
