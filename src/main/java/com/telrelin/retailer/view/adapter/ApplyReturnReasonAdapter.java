/*
 * Lists return reasons as single-choice radio rows. checkedReason holds the selected text:
 * setCheckedReason stores it and redraws all rows. convert shows the checked image on each row
 * whose text equals it and the grey image on the others.
 */
package com.telrelin.retailer.view.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ApplyReturnReasonItemViewBinding;

public class ApplyReturnReasonAdapter extends BaseQuickAdapter<String, BaseViewBindingHolder<ApplyReturnReasonItemViewBinding>> {

    /**
     * Matching is by text, so duplicate reason strings are all shown checked together. The field
     * stays null until setCheckedReason is called.
     */
    private String checkedReason;

    public ApplyReturnReasonAdapter() {
        super(R.layout.apply_return_reason_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ApplyReturnReasonItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ApplyReturnReasonItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<ApplyReturnReasonItemViewBinding> holder, String bean) {
        if (TextUtils.equals(bean, checkedReason)) {
            holder.binding.checkbox.setImageResource(R.mipmap.ic_radio_box_checked);
        } else {
            holder.binding.checkbox.setImageResource(R.mipmap.ic_radio_box_gray_normal);
        }
        holder.binding.reason.setText(bean);
    }

    public void setCheckedReason(String checkedReason) {
        this.checkedReason = checkedReason;
        // A full refresh is needed because the previously checked row must also be redrawn
        // unchecked.
        notifyDataSetChanged();
    }

    public String getCheckedReason() {
        return checkedReason;
    }
}
