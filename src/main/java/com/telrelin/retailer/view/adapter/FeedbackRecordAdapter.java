/*
 * Binds Feedback records to rows of feedback_record_item_view through view binding, showing type,
 * date, content and an optional reply. Implementing LoadMoreModule and supplying a
 * BaseLoadMoreModule gives the adapter the getLoadMoreModule that the record list uses for paging.
 */
package com.telrelin.retailer.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.Feedback;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.FeedbackRecordItemViewBinding;

/**
 * 意见反馈记录 Adapter
 */
public class FeedbackRecordAdapter extends BaseQuickAdapter<Feedback, BaseViewBindingHolder<FeedbackRecordItemViewBinding>> implements LoadMoreModule {

    public FeedbackRecordAdapter() {
        // The row layout is inflated from this resource id.
        super(R.layout.feedback_record_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<FeedbackRecordItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // The binding is attached once per new holder, so convert can use holder.binding directly
        // for every row it fills.
        viewHolder.setViewBinding(FeedbackRecordItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<FeedbackRecordItemViewBinding> holder, Feedback item) {
        // Type, date and content are shown as the record gives them.
        holder.binding.feedbackType.setText(item.getFeedbackType());
        holder.binding.createDate.setText(item.getCreateDate());
        holder.binding.content.setText(item.getContent());
        // The reply row shows only once the platform has answered; both branches are set because
        // rows are recycled.
        if (StringUtils.isNoChars(item.getReply())) {
            holder.binding.reply.setVisibility(View.GONE);
        } else {
            holder.binding.reply.setVisibility(View.VISIBLE);
            // For example, a reply "OK" is shown as "回复：OK".
            holder.binding.reply.setText("回复：" + item.getReply());
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Supplies the module returned by getLoadMoreModule.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
