/*
 * Product rebate record passed between screens as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order and with the same types, or every
 * later field is read wrongly. CREATOR is the static field Android looks up to rebuild instances,
 * and the only declared constructor reads from a Parcel.
 */
package com.telrelin.retailer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品返利；Parcelable，返利明细页经Intent传递
 */
public class RebateVo implements Parcelable {

    private int productId;
    private String name; //商品名称
    private float percent; //返利比例（百分数）
    private float percentage; //返利金额
    private float total; //实订金额

    /**
     * Read order must match writeToParcel: productId, name, percent, percentage, total.
     */
    protected RebateVo(Parcel in) {
        productId = in.readInt();
        name = in.readString();
        percent = in.readFloat();
        percentage = in.readFloat();
        total = in.readFloat();
    }

    /**
     * Must stay public, static and named CREATOR for Parcel to find it.
     */
    public static final Creator<RebateVo> CREATOR = new Creator<RebateVo>() {
        @Override
        public RebateVo createFromParcel(Parcel in) {
            return new RebateVo(in);
        }

        @Override
        public RebateVo[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable arrays require.
            return new RebateVo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productId);
        // writeString accepts a null name, and readString returns it as null.
        dest.writeString(name);
        dest.writeFloat(percent);
        dest.writeFloat(percentage);
        dest.writeFloat(total);
    }

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public float getPercent() {
        return percent;
    }

    public float getPercentage() {
        return percentage;
    }

    public float getTotal() {
        return total;
    }
}
