/*
 * Describes a batch by integer id, production date string and count, and passes it between
 * components as a Parcel written and read in the order id, date, count.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WaitInBatch implements Parcelable {

    private int batchId;
    private String productDate;
    private int count;

    /**
     * Leaves batchId and count at 0, so a batch built here has no id until setBatchId is called.
     */
    public WaitInBatch(String productDate) {
        this.productDate = productDate;
    }

    /**
     * count stays 0 here; only setCount or unparcelling gives it another value.
     */
    public WaitInBatch(int batchId, String productDate) {
        this.batchId = batchId;
        this.productDate = productDate;
    }

    public WaitInBatch() {
    }

    /**
     * Must read int, string, int in the same order writeToParcel writes them.
     */
    protected WaitInBatch(Parcel in) {
        batchId = in.readInt();
        productDate = in.readString();
        count = in.readInt();
    }

    public static final Creator<WaitInBatch> CREATOR = new Creator<WaitInBatch>() {
        @Override
        public WaitInBatch createFromParcel(Parcel in) {
            return new WaitInBatch(in);
        }

        @Override
        public WaitInBatch[] newArray(int size) {
            return new WaitInBatch[size];
        }
    };

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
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
        dest.writeInt(batchId);
        dest.writeString(productDate);
        dest.writeInt(count);
    }
}
