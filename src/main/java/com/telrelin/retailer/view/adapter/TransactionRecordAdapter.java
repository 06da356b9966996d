/*
 * Renders account bill entries as rows showing a short date, a type label, a signed amount and a
 * running balance, with paging through LoadMoreModule. Each known table type sets its own text,
 * colour and background. Types 2 and -1 get the primary colour and a selector background, since
 * the type view is registered for child clicks alongside the whole row. Both amounts are shown
 * with their stored sign reversed.
 */
package com.telrelin.retailer.view.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserBill;
import com.telrelin.retailer.databinding.TransactionRecordItemViewBinding;

public class TransactionRecordAdapter extends BaseQuickAdapter<UserBill, BaseViewBindingHolder<TransactionRecordItemViewBinding>> implements LoadMoreModule {
    public TransactionRecordAdapter() {
        super(R.layout.transaction_record_item_view);
        // Both the type label and the whole row report taps through the child-click listener, so
        // the handler has to tell them apart by view id.
        addChildClickViewIds(R.id.type, R.id.itemView);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<TransactionRecordItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(TransactionRecordItemViewBinding.bind(holder.itemView));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewBindingHolder<TransactionRecordItemViewBinding> holder, UserBill userBill) {
        // Only month and day are shown, so entries from different years look alike.
        holder.binding.date.setText(DateUtils.format(userBill.getCreateDate(), "MM-dd"));

        // Types 1, 3 and -2 are plain black text on a transparent background. Types 2 and -1 use
        // the primary colour and a pressed-state selector, which marks them as tappable. Any other
        // value leaves the type view unchanged here.
        switch (userBill.getTableType()) {
            case 1:
                holder.binding.type.setText("平台调账");
                holder.binding.type.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                holder.binding.type.setBackgroundResource(R.color.transparent);
                break;
            case 2:
                holder.binding.type.setText("退货单");
                holder.binding.type.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                holder.binding.type.setBackgroundResource(R.drawable.solid_transparent_selector);
                break;
            case 3:
                //付款
                holder.binding.type.setText("付款");
                holder.binding.type.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                holder.binding.type.setBackgroundResource(R.color.transparent);
                break;
            case -2:
                holder.binding.type.setText("收款");
                holder.binding.type.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                holder.binding.type.setBackgroundResource(R.color.transparent);
                break;
            case -1:
                holder.binding.type.setText("订货单");
                holder.binding.type.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                holder.binding.type.setBackgroundResource(R.drawable.solid_transparent_selector);
                break;
            default:
                break;
        }

        // The stored difference is negated before display. For example, a balanceDiff of -12.5
        // gives 12.5, shown with a leading plus, and a diff of 8 gives -8, shown as formatted with
        // its minus. A result of exactly 0 gets no plus.
        float res = userBill.getBalanceDiff() * -1f;

        if (res > 0) {
            holder.binding.amount.setText("+" + StringUtils.decimalFormat(res, false));
        } else {
            holder.binding.amount.setText(StringUtils.decimalFormat(res, false));
        }

        // The balance is negated the same way as the amount, so both columns use the same sign
        // convention.
        holder.binding.balance.setText(StringUtils.decimalFormat(userBill.getBalance() * -1f, false));
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
