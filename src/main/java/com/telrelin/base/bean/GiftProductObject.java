/*
 * Pairs a purchase count with the gift products it unlocks. The gift list is parceled through
 * GiftProductInfo.CREATOR, so each parcel nests every gift's own fields and unit lists.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 满赠活动：买 count 件赠送 productInfo
 */
public class GiftProductObject implements Parcelable {
    public static final Creator<GiftProductObject> CREATOR = new Creator<GiftProductObject>() {
        @Override
        public GiftProductObject createFromParcel(Parcel in) {
            return new GiftProductObject(in);
        }

        @Override
        public GiftProductObject[] newArray(int size) {
            return new GiftProductObject[size];
        }
    };

    /**
     * The quantity bought that triggers the gift, unlike GiftProductInfo.count, which is how many
     * are given.
     */
    private int count;
    private List<GiftProductInfo> productInfo;

    protected GiftProductObject(Parcel in) {
        count = in.readInt();
        productInfo = in.createTypedArrayList(GiftProductInfo.CREATOR);
    }

    public int getCount() {
        return count;
    }

    public List<GiftProductInfo> getProductInfo() {
        return productInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(productInfo);
    }
}
