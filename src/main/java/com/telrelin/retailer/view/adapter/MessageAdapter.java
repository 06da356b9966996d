/*
 * Shows the user's messages in a paging list and reports taps and long presses on each row's
 * itemView through the adapter's child click callbacks. convert fills in the time from
 * DateUtils.emchatTimeFormat, a category label from the message type, an icon from the first
 * resource URL when one exists, the title, and an unread marker driven by the message status.
 */
package com.telrelin.retailer.view.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.UserMessage;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.MessageItemViewBinding;

/**
 * 消息 Adapter
 */
public class MessageAdapter extends BaseQuickAdapter<UserMessage, BaseViewBindingHolder<MessageItemViewBinding>> implements LoadMoreModule {

    public MessageAdapter() {
        super(R.layout.message_item_view);
        // Because itemView is registered as a child view, clicks and long clicks on it reach the
        // child click and child long-click listeners instead of the plain item listeners.
        addChildClickViewIds(R.id.itemView);
        addChildLongClickViewIds(R.id.itemView);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<MessageItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(MessageItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<MessageItemViewBinding> holder, UserMessage item) {
        holder.binding.createDate.setText(DateUtils.emchatTimeFormat(item.getCreateDate()));
        // Type 1 gets the system notice label; every other value, including unknown ones, gets the
        // order notice label.
        if (item.getMessageType() == 1) {
            holder.binding.messageType.setText("系统通知");
        } else {
            holder.binding.messageType.setText("订单通知");
        }
        // When there are no resource URLs, the default system message icon is loaded directly, so
        // a recycled row does not keep another message's picture.
        if (ListUtils.isListNotEmpty(item.getResUrlList())) {
            Glide.with(App.getApp())
                    .load(item.getResUrlList().get(0))
                    .placeholder(R.mipmap.ic_system_message)
                    .into(holder.binding.messageIcon);
        } else {
            Glide.with(App.getApp())
                    .load(R.mipmap.ic_system_message)
                    .into(holder.binding.messageIcon);
        }
        holder.binding.title.setText(item.getTitle());
        // Status 1 hides the unread marker; any other status shows it.
        if (item.getMessageStatus() == 1) {
            holder.binding.unread.setVisibility(View.GONE);
        } else {
            holder.binding.unread.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
