/*
 * Declares the Parcelable contract but holds no fields, so writeToParcel writes nothing and the
 * Parcel constructor reads nothing; any field added needs a matching write and read in both.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品属性的销量记录
 */
public class SaleCountVo implements Parcelable {
    public static final Creator<SaleCountVo> CREATOR = new Creator<SaleCountVo>() {
        @Override
        public SaleCountVo createFromParcel(Parcel in) {
            return new SaleCountVo(in);
        }

        @Override
        public SaleCountVo[] newArray(int size) {
            return new SaleCountVo[size];
        }
    };

    protected SaleCountVo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
