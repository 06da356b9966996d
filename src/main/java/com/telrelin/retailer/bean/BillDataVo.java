/*
 * Carries bill summary figures (a record count, purchase and return totals, and four further
 * counters) and passes them between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the seven fields in the same order, because a Parcel stores raw
 * values with no field names.
 */
package com.telrelin.retailer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BillDataVo implements Parcelable {

    private int count; //总条数
    private float buy; //购买总金额
    private float refuse; //退货总金额

    private int count1;
    private int count2;
    private int count3;
    private int count4;

    /**
     * Reads fields back in exactly the order writeToParcel wrote them: count, buy, refuse, then
     * count1 to count4. Reordering either side shifts every later value into the wrong field.
     */
    protected BillDataVo(Parcel in) {
        count = in.readInt();
        buy = in.readFloat();
        refuse = in.readFloat();
        count1 = in.readInt();
        count2 = in.readInt();
        count3 = in.readInt();
        count4 = in.readInt();
    }

    /**
     * Android looks up the static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an array of the given size filled with nulls.
     */
    public static final Creator<BillDataVo> CREATOR = new Creator<BillDataVo>() {
        @Override
        public BillDataVo createFromParcel(Parcel in) {
            return new BillDataVo(in);
        }

        @Override
        public BillDataVo[] newArray(int size) {
            return new BillDataVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeFloat(buy);
        dest.writeFloat(refuse);
        dest.writeInt(count1);
        dest.writeInt(count2);
        dest.writeInt(count3);
        dest.writeInt(count4);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getBuy() {
        return buy;
    }

    public void setBuy(float buy) {
        this.buy = buy;
    }

    public float getRefuse() {
        return refuse;
    }

    public void setRefuse(float refuse) {
        this.refuse = refuse;
    }

    public int getCount1() {
        return count1;
    }

    public void setCount1(int count1) {
        this.count1 = count1;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public int getCount3() {
        return count3;
    }

    public void setCount3(int count3) {
        this.count3 = count3;
    }

    public int getCount4() {
        return count4;
    }

    public void setCount4(int count4) {
        this.count4 = count4;
    }
}
