/*
 * Describes one ingredient of a product as three strings: name, content amount and content unit.
 * It is Parcelable, and the read and write order must stay matched.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品成分
 */
public class CompositionObject implements Parcelable {
    public static final Creator<CompositionObject> CREATOR = new Creator<CompositionObject>() {
        @Override
        public CompositionObject createFromParcel(Parcel in) {
            return new CompositionObject(in);
        }

        @Override
        public CompositionObject[] newArray(int size) {
            return new CompositionObject[size];
        }
    };

    private String name;
    private String percent;// 含量
    private String perName;// 含量单位

    /**
     * Protected and the only constructor, so apart from CREATOR only this package or a subclass
     * can build one, and only from a Parcel.
     */
    protected CompositionObject(Parcel in) {
        name = in.readString();
        percent = in.readString();
        perName = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getPercent() {
        return percent;
    }

    public String getPerName() {
        return perName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(percent);
        dest.writeString(perName);
    }
}
