/*
 * Describes a product's unit conversion: two unit names, the conversion count between them, the
 * smallest-unit equivalent, a sort order and a minimum sale quantity. It is both Parcelable and
 * Serializable, so it travels through Parcels inside ProductBillVo and through Java serialization
 * inside ShopCarVo. Unit extends it and calls this Parcel constructor and writeToParcel before
 * handling its own fields. The six fields here must therefore keep one order in both methods.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 商品单位：1 bigUnity = value smallUnity；minValue 为一个 bigUnity 折合的最小单位数量
 */
public class UnitObject implements Parcelable, Serializable {
    public static final Creator<UnitObject> CREATOR = new Creator<UnitObject>() {
        @Override
        public UnitObject createFromParcel(Parcel in) {
            return new UnitObject(in);
        }

        @Override
        public UnitObject[] newArray(int size) {
            return new UnitObject[size];
        }
    };

    private String bigUnity;
    private String smallUnity;
    private int value;
    private int minValue;
    private int sort;// 越小单位越大
    private int minSale;// 最小销售数量

    /**
     * Used by the Unit subclass and by callers building a unit; all fields start at 0 or null.
     */
    public UnitObject() {
    }

    protected UnitObject(Parcel in) {
        bigUnity = in.readString();
        smallUnity = in.readString();
        value = in.readInt();
        minValue = in.readInt();
        sort = in.readInt();
        minSale = in.readInt();
    }

    public String getBigUnity() {
        return bigUnity;
    }

    public String getSmallUnity() {
        return smallUnity;
    }

    public int getValue() {
        return value;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getSort() {
        return sort;
    }

    public int getMinSale() {
        return minSale;
    }

    public void setMinSale(int minSale) {
        this.minSale = minSale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bigUnity);
        dest.writeString(smallUnity);
        dest.writeInt(value);
        dest.writeInt(minValue);
        dest.writeInt(sort);
        dest.writeInt(minSale);
    }
}
