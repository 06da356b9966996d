/*
 * Records one crop a farmer grows and its area in mu, and parcels two strings then a float in a
 * fixed order that both sides must match.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 农户种植的作物及面积
 */
public class FarmerRange implements Parcelable {
    public static final Creator<FarmerRange> CREATOR = new Creator<FarmerRange>() {
        @Override
        public FarmerRange createFromParcel(Parcel in) {
            return new FarmerRange(in);
        }

        @Override
        public FarmerRange[] newArray(int size) {
            return new FarmerRange[size];
        }
    };

    private String cropType;// 作物
    /**
     * Category and crop joined by a comma. It has a setter but no getter in this class, and it is
     * still written to parcels.
     */
    private String cropTypes;// 作物分类,作物
    /**
     * Kept as a 32-bit float in memory and in parcels, so 2.5 round-trips exactly while 0.1 is
     * stored as the nearest float.
     */
    private float area;// 面积(亩)

    /**
     * No-arg constructor for building a range through the setters.
     */
    public FarmerRange() {
    }

    protected FarmerRange(Parcel in) {
        cropType = in.readString();
        cropTypes = in.readString();
        area = in.readFloat();
    }

    public String getCropType() {
        return cropType;
    }

    public void setCropType(String cropType) {
        this.cropType = cropType;
    }

    public void setCropTypes(String cropTypes) {
        this.cropTypes = cropTypes;
    }

    public float getArea() {
        return area;
    }

    public void setArea(float area) {
        this.area = area;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cropType);
        dest.writeString(cropTypes);
        dest.writeFloat(area);
    }
}
