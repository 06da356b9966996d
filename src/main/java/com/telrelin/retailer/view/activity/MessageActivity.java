/*
 * Shows a paged list of user messages with pull-to-refresh and load-more, plus a toolbar menu that
 * calls readMessage with -1. Tapping an item opens a screen by message type and marks it read if
 * it is unread. Long-pressing asks for confirmation before deleting it. Fetching and changes go
 * through the presenter, while pageNo tracks the page: refresh resets it to 0, and load-more
 * increments it before requesting.
 */
package com.telrelin.retailer.view.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.UserMessage;
import com.telrelin.base.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.MessageMenuViewBinding;
import com.telrelin.retailer.view.adapter.MessageAdapter;
import com.telrelin.retailer.view.presenter.MessagePresenter;

public class MessageActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, MessagePresenter> {
    public MessageAdapter messageAdapter;

    /**
     * Zero-based page counter; for example, after a refresh, the second load-more requests page 2.
     */
    private int pageNo;

    @Override
    public MessagePresenter getPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        MessageMenuViewBinding messageMenuViewBinding = MessageMenuViewBinding.inflate(getLayoutInflater());
        messageMenuViewBinding.getRoot().setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // The menu passes -1 rather than an item position, unlike item taps, which pass
                // the tapped position.
                mPresenter.readMessage(-1);
            }
        });

        new Toolbar.Builder(this)
                .setStatusBarDark(true)
                .setTitle("消息列表")
                .setMenuView(messageMenuViewBinding.getRoot())
                .build();
    }

    @Override
    public void initView() {
        super.initView();

        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter();
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserMessage message = messageAdapter.getData().get(position);
            // Types 1, 2 and 3 open the system message, order and return order screens; other
            // types open nothing but still reach the read check below.
            if (message.getMessageType() == 1) {
                SystemMessageActivity.goIntent(MessageActivity.this, message);
            } else if (message.getMessageType() == 2) {
                OrderDetailActivity.goIntent(mActivity, message.getTableId());
            } else if (message.getMessageType() == 3) {
                ReturnOrderDetailActivity.goIntent(mActivity, message.getTableId());
            }

            // Only status 0 triggers readMessage, with the tapped position.
            if (message.getMessageStatus() == 0) {
                mPresenter.readMessage(position);
            }
        });
        messageAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // Only a long press on itemView consumes the event and asks for confirmation; other
            // child views return false. Deletion uses the position captured at long-press time and
            // runs only when confirmed.
            if (view.getId() == R.id.itemView) {
                OperateConfirmDialog.build(
                        mActivity,
                        "确认移除消息？",
                        getString(R.string.cancel),
                        getString(R.string.confirm),
                        confirm -> {
                            if (confirm) {
                                mPresenter.deleteMessage(position);
                            }
                        }
                );
                return true;
            }
            return false;
        });

        messageAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is advanced before the request is sent.
            pageNo++;
            mPresenter.selectMessage(pageNo);
        });
        binding.recyclerView.setAdapter(messageAdapter);
        // A transparent 15dp gap between items, and also above the first item and below the last.
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) getResources().getDimension(R.dimen.dp_15))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
    }

    @Override
    public void loadData() {
        super.loadData();

        // The first load is the same as a pull-to-refresh, starting at page 0.
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the pull-to-refresh spinner whenever the base dismiss runs.
        binding.refreshLayout.setRefreshing(false);
    }

    private void onRefresh() {
        pageNo = 0;
        mPresenter.selectMessage(pageNo);
    }
}
