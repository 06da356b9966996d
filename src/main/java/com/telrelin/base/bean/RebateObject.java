/*
 * Carries one rebate tier, a percent kept as a String and a threshold total kept as a double,
 * through Parcels; the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 返利档位：实订金额满 total 返 percent%
 */
public class RebateObject implements Parcelable {
    public static final Creator<RebateObject> CREATOR = new Creator<RebateObject>() {
        @Override
        public RebateObject createFromParcel(Parcel in) {
            return new RebateObject(in);
        }

        @Override
        public RebateObject[] newArray(int size) {
            return new RebateObject[size];
        }
    };

    /**
     * Kept as text, so callers must parse it before doing arithmetic with it.
     */
    private String percent;
    private double total;

    protected RebateObject(Parcel in) {
        percent = in.readString();
        total = in.readDouble();
    }

    public String getPercent() {
        return percent;
    }

    public double getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(percent);
        dest.writeDouble(total);
    }
}
