/*
 * Carries one points record: its type, number, date, change amount, resulting points and remark.
 * It implements Parcelable so detail screens can receive it through an Intent, with the Parcel
 * constructor and writeToParcel mirroring each other's field order.
 */
package com.telrelin.retailer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 积分记录；Parcelable，详情页经Intent传递
 */
public class UserPoint implements Parcelable {

    private int tableType; //-1 积分抵扣 1 平台调账 2 积分预充 3 消费奖励
    private String tableNumber; //单号
    private String createDate;
    private float amount; //变动积分
    private float userPoint; //变动后积分
    private String remark;

    /**
     * Read order must match writeToParcel: tableType, tableNumber, createDate, amount, userPoint,
     * remark.
     */
    protected UserPoint(Parcel in) {
        tableType = in.readInt();
        tableNumber = in.readString();
        createDate = in.readString();
        amount = in.readFloat();
        userPoint = in.readFloat();
        remark = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild records from a Parcel, delegating each one to
     * the protected constructor.
     */
    public static final Creator<UserPoint> CREATOR = new Creator<UserPoint>() {
        @Override
        public UserPoint createFromParcel(Parcel in) {
            return new UserPoint(in);
        }

        @Override
        public UserPoint[] newArray(int size) {
            return new UserPoint[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor; a field written here in another position
        // makes every later read return the wrong value.
        dest.writeInt(tableType);
        dest.writeString(tableNumber);
        dest.writeString(createDate);
        dest.writeFloat(amount);
        dest.writeFloat(userPoint);
        dest.writeString(remark);
    }

    public int getTableType() {
        return tableType;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public String getCreateDate() {
        return createDate;
    }

    public float getAmount() {
        return amount;
    }

    public float getUserPoint() {
        return userPoint;
    }

    public String getRemark() {
        return remark;
    }
}
