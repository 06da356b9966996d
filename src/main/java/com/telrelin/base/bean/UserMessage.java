/*
 * Carries one user message, with its title, content, date, type, read state, related bill id and
 * attached resource urls, and passes it between screens as a Parcelable. The Parcel constructor
 * reads the eight fields in the order writeToParcel writes them. The url list goes through
 * writeStringList and createStringArrayList. Only messageStatus has a setter, so the other fields
 * stay as they were read.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用户消息
 */
public class UserMessage implements Parcelable {
    public static final Creator<UserMessage> CREATOR = new Creator<UserMessage>() {
        @Override
        public UserMessage createFromParcel(Parcel in) {
            return new UserMessage(in);
        }

        @Override
        public UserMessage[] newArray(int size) {
            return new UserMessage[size];
        }
    };

    private int id;
    private String title;
    private String content;
    private String createDate;
    private int messageType;// 1系统消息 2订单消息 3退货消息
    private int messageStatus;// 0未读 1已读
    private int tableId;// 订单或退货单id
    private List<String> resUrlList;

    protected UserMessage(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        createDate = in.readString();
        messageType = in.readInt();
        messageStatus = in.readInt();
        tableId = in.readInt();
        // createStringArrayList returns null when writeStringList was given null, and an empty
        // list for an empty one.
        resUrlList = in.createStringArrayList();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    /**
     * Changes only this object; nothing in this class passes the new status anywhere else.
     */
    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getTableId() {
        return tableId;
    }

    public List<String> getResUrlList() {
        return resUrlList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(createDate);
        dest.writeInt(messageType);
        dest.writeInt(messageStatus);
        dest.writeInt(tableId);
        dest.writeStringList(resUrlList);
    }
}
