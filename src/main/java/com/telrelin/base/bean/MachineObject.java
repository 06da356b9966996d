/*
 * Carries a machinery product's power, weight and warranty plus one image and number pair, all
 * strings. It is Parcelable with a five-field order that the parcel constructor and writeToParcel
 * must keep identical.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 农机类商品的资质信息
 */
public class MachineObject implements Parcelable {
    public static final Creator<MachineObject> CREATOR = new Creator<MachineObject>() {
        @Override
        public MachineObject createFromParcel(Parcel in) {
            return new MachineObject(in);
        }

        @Override
        public MachineObject[] newArray(int size) {
            return new MachineObject[size];
        }
    };

    private String power;// 功率
    private String weight;// 重量
    private String warranty;// 保修期
    /**
     * Only index 1 exists here, unlike the five pairs in the seed product holder.
     */
    private String image1;
    private String number1;

    /**
     * Leaves all fields null; there are no setters, so data arrives only through the parcel
     * constructor.
     */
    public MachineObject() {
    }

    protected MachineObject(Parcel in) {
        power = in.readString();
        weight = in.readString();
        warranty = in.readString();
        image1 = in.readString();
        number1 = in.readString();
    }

    public String getPower() {
        return power;
    }

    public String getWeight() {
        return weight;
    }

    public String getWarranty() {
        return warranty;
    }

    public String getImage1() {
        return image1;
    }

    public String getNumber1() {
        return number1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the parcel constructor: power, weight, warranty, image1, number1.
        dest.writeString(power);
        dest.writeString(weight);
        dest.writeString(warranty);
        dest.writeString(image1);
        dest.writeString(number1);
    }
}
