/*
 * Carries a year and a count as a Parcelable pair, written and read as two ints in the same order.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TreeObject implements Parcelable {
    private int year;
    private int count;

    /**
     * Leaves both fields at 0 until the setters run.
     */
    public TreeObject() {

    }

    /**
     * Reads year then count, matching writeToParcel; a swapped order would silently exchange the
     * two values since both are ints.
     */
    protected TreeObject(Parcel in) {
        year = in.readInt();
        count = in.readInt();
    }

    public static final Creator<TreeObject> CREATOR = new Creator<TreeObject>() {
        @Override
        public TreeObject createFromParcel(Parcel in) {
            return new TreeObject(in);
        }

        @Override
        public TreeObject[] newArray(int size) {
            return new TreeObject[size];
        }
    };

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(count);
    }
}
