/*
 * Carries one statement entry between the retailer and the platform: a typed, numbered record with
 * a total, seven per-method amounts, the balance change and the balance after it. It implements
 * Parcelable so a whole entry can travel in an Intent to a detail screen. The Parcel constructor
 * and writeToParcel form a pair that must list the same fields in the same order, and CREATOR is
 * the hook Android uses to rebuild instances from a Parcel.
 */
package com.telrelin.retailer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 往来对账流水；Parcelable，详情页经Intent传递
 */
public class UserBill implements Parcelable {

    private int tableId; //订单id
    private int tableType; //-1 订货单 -2 收款 1 平台调账 2 退货单 3 付款
    private String tableNumber; //单号
    private String createDate;
    private float money; //金额
    private float amount1; //amount1~amount7 各收付款方式的金额
    private float amount2;
    private float amount3;
    private float amount4;
    private float amount5;
    private float amount6;
    private float amount7;
    private float currentPay;
    private float balanceDiff; //余额变动
    private float balance; //变动后余额
    private String remark;

    /**
     * Read order must match writeToParcel field by field.
     */
    protected UserBill(Parcel in) {
        tableId = in.readInt();
        tableType = in.readInt();
        tableNumber = in.readString();
        createDate = in.readString();
        money = in.readFloat();
        amount1 = in.readFloat();
        amount2 = in.readFloat();
        amount3 = in.readFloat();
        amount4 = in.readFloat();
        amount5 = in.readFloat();
        amount6 = in.readFloat();
        amount7 = in.readFloat();
        currentPay = in.readFloat();
        balanceDiff = in.readFloat();
        balance = in.readFloat();
        remark = in.readString();
    }

    /**
     * Android finds this static field by name when unmarshalling; it rebuilds each entry through
     * the protected Parcel constructor and sizes arrays when a typed list of entries is read.
     */
    public static final Creator<UserBill> CREATOR = new Creator<UserBill>() {
        @Override
        public UserBill createFromParcel(Parcel in) {
            return new UserBill(in);
        }

        @Override
        public UserBill[] newArray(int size) {
            return new UserBill[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is ints, then strings, then floats, then remark. Adding or moving a field here
        // without the same change in the Parcel constructor shifts every later read and garbles
        // the rebuilt entry.
        dest.writeInt(tableId);
        dest.writeInt(tableType);
        dest.writeString(tableNumber);
        dest.writeString(createDate);
        dest.writeFloat(money);
        dest.writeFloat(amount1);
        dest.writeFloat(amount2);
        dest.writeFloat(amount3);
        dest.writeFloat(amount4);
        dest.writeFloat(amount5);
        dest.writeFloat(amount6);
        dest.writeFloat(amount7);
        dest.writeFloat(currentPay);
        dest.writeFloat(balanceDiff);
        dest.writeFloat(balance);
        dest.writeString(remark);
    }

    public int getTableId() {
        return tableId;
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

    public float getMoney() {
        return money;
    }

    public float getAmount1() {
        return amount1;
    }

    public float getAmount2() {
        return amount2;
    }

    public float getAmount3() {
        return amount3;
    }

    public float getAmount4() {
        return amount4;
    }

    public float getAmount5() {
        return amount5;
    }

    public float getAmount6() {
        return amount6;
    }

    public float getAmount7() {
        return amount7;
    }

    public float getCurrentPay() {
        return currentPay;
    }

    public float getBalanceDiff() {
        return balanceDiff;
    }

    public float getBalance() {
        return balance;
    }

    public String getRemark() {
        return remark;
    }
}
