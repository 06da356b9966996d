/*
 * Holds a certificate's number and image url and passes it between Android components as a
 * Parcelable; the Parcel constructor reads number then url, the same order writeToParcel writes
 * them, so the two must change together.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品证书
 */
public class PaperImageObject implements Parcelable {
    public static final Creator<PaperImageObject> CREATOR = new Creator<PaperImageObject>() {
        @Override
        public PaperImageObject createFromParcel(Parcel in) {
            return new PaperImageObject(in);
        }

        @Override
        public PaperImageObject[] newArray(int size) {
            return new PaperImageObject[size];
        }
    };

    private String number;
    private String url;

    /**
     * There is no public constructor, so code outside this package and its subclasses gets
     * instances through CREATOR.
     */
    protected PaperImageObject(Parcel in) {
        number = in.readString();
        url = in.readString();
    }

    public String getNumber() {
        return number;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(url);
    }
}
