/*
 * Describes one gift product variant with its name, image, quantities and unit list, and is
 * Parcelable. The unit list is written and read as a typed list through UnitObject.CREATOR, so
 * UnitObject must stay Parcelable too. Field order in the parcel constructor and writeToParcel
 * must match.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 赠品信息
 */
public class GiftProductInfo implements Parcelable {
    public static final Creator<GiftProductInfo> CREATOR = new Creator<GiftProductInfo>() {
        @Override
        public GiftProductInfo createFromParcel(Parcel in) {
            return new GiftProductInfo(in);
        }

        @Override
        public GiftProductInfo[] newArray(int size) {
            return new GiftProductInfo[size];
        }
    };

    private int productId;
    private int attrId;
    private String productName;
    private String attrName;
    private String image;
    /**
     * The only field with a setter, so the gift quantity is the one value changed after parsing.
     */
    private int count;// 赠送数量(最小单位)
    private int remainCount;// 剩余数量
    private int storeCount;// 限量
    /**
     * A null list written by writeTypedList comes back as null from createTypedArrayList, not as
     * an empty list.
     */
    private List<UnitObject> unitList;

    /**
     * Protected and the only constructor, so instances are built from a Parcel through CREATOR or
     * within this package.
     */
    protected GiftProductInfo(Parcel in) {
        productId = in.readInt();
        attrId = in.readInt();
        productName = in.readString();
        attrName = in.readString();
        image = in.readString();
        count = in.readInt();
        remainCount = in.readInt();
        storeCount = in.readInt();
        // Read last, matching writeTypedList at the end of writeToParcel.
        unitList = in.createTypedArrayList(UnitObject.CREATOR);
    }

    public int getProductId() {
        return productId;
    }

    public int getAttrId() {
        return attrId;
    }

    public String getProductName() {
        return productName;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getImage() {
        return image;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public List<UnitObject> getUnitList() {
        return unitList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productId);
        dest.writeInt(attrId);
        dest.writeString(productName);
        dest.writeString(attrName);
        dest.writeString(image);
        dest.writeInt(count);
        dest.writeInt(remainCount);
        dest.writeInt(storeCount);
        dest.writeTypedList(unitList);
    }
}
