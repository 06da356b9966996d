/*
 * Loads, deletes and marks messages for MessageActivity, writing results straight into the
 * activity's messageAdapter. Paging uses a fixed size of 20: page 0 replaces the list, later pages
 * append, and a short page tells the load-more module there is nothing further. Delete and read
 * calls work on adapter positions. On success they post EVENT_REFRESH_MESSAGE_UNREAD so other
 * screens can recount unread messages.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.UserMessage;
import com.telrelin.retailer.R;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.MessageActivity;
import com.telrelin.retailer.view.model.MessageModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 消息 Presenter
 */
public class MessagePresenter extends BasePresenter {

    private final MessageActivity mView;
    private final MessageModel messageModel;
    private final int pageSize = 20;

    public MessagePresenter(MessageActivity mView) {
        super(mView);
        this.mView = mView;
        messageModel = new MessageModel();
    }

    /**
     * 查询消息
     */
    public void selectMessage(int pageNo) {
        messageModel.selectMessage(pageNo, pageSize, new ResponseCallback<BaseData<List<UserMessage>>>() {

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<UserMessage>> data) {
                setMessageData(data.getData());
            }

            @Override
            public void failed(BaseData<List<UserMessage>> data) {
                super.failed(data);
                setMessageData(null);
            }

            // Shared by success and failure; a failure passes null, which counts as 0 items. With
            // 13 items, 13 < 20 ends load-more; with exactly 20 it completes so the next page can
            // be requested. The empty view is set up after the list has been updated.
            private void setMessageData(List<UserMessage> list) {
                if (pageNo == 0) {
                    mView.messageAdapter.getData().clear();
                }
                int messageSize = 0;
                if (list != null) {
                    messageSize = list.size();
                    mView.messageAdapter.addData(list);
                }
                if (messageSize < pageSize)
                    mView.messageAdapter.getLoadMoreModule().loadMoreEnd();
                else
                    mView.messageAdapter.getLoadMoreModule().loadMoreComplete();
                mView.showEmptyView(mView.messageAdapter, R.mipmap.ic_search_result_empty, "暂无消息数据", null, null, null);
                mView.messageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 根据消息id删除消息
     */
    public void deleteMessage(int position) {
        mView.showDialog();
        // The id is read from the adapter before the request, and removeAt uses the same position
        // on success, so the list must not shift while the call is in flight.
        messageModel.deleteMessage(mView.messageAdapter.getData().get(position).getId(), new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("删除成功");
                EventBus.getDefault().post(EventName.EVENT_REFRESH_MESSAGE_UNREAD);
                mView.messageAdapter.removeAt(position);
            }
        });
    }

    public void readMessage(int position) {
        // Position -1 marks every message read: id 0 is sent, and on success every loaded item
        // gets status 1 with a full refresh. Any other position changes only that row.
        messageModel.readMessage(position == -1 ? 0 : mView.messageAdapter.getData().get(position).getId(), new ResponseCallback<BaseDataSimple>() {

            @Override
            public void success(BaseDataSimple data) {
                EventBus.getDefault().post(EventName.EVENT_REFRESH_MESSAGE_UNREAD);
                if (position == -1) {
                    for (int i = 0; i < mView.messageAdapter.getData().size(); i++) {
                        mView.messageAdapter.getData().get(i).setMessageStatus(1);
                    }
                    mView.messageAdapter.notifyDataSetChanged();
                } else {
                    mView.messageAdapter.getData().get(position).setMessageStatus(1);
                    mView.messageAdapter.notifyItemChanged(position);
                }
            }
        });
    }
}
