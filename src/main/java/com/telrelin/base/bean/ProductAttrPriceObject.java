/*
 * Carries an attribute id with its custom unit price and maximum price. Written to a Parcel as one
 * int followed by two floats and read back in that same order. Only the Parcel constructor is
 * declared.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 独立价格属性
 * customPrice:{price:单价,maxPrice:独立最大价格}只在价格组内有此字段
 */

public class ProductAttrPriceObject implements Parcelable, Serializable {
    private int attrId;
    private float price;//价格
    private float maxPrice;//最大价格

    /**
     * Reads attrId, price and maxPrice in the order writeToParcel writes them.
     */
    protected ProductAttrPriceObject(Parcel in) {
        attrId = in.readInt();
        price = in.readFloat();
        maxPrice = in.readFloat();
    }

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order matched to the Parcel constructor.
        dest.writeInt(attrId);
        dest.writeFloat(price);
        dest.writeFloat(maxPrice);
    }

    /**
     * ProductAttr's readParcelable reaches this through the class loader to rebuild its
     * customPrice.
     */
    public static final Creator<ProductAttrPriceObject> CREATOR = new Creator<ProductAttrPriceObject>() {
        @Override
        public ProductAttrPriceObject createFromParcel(Parcel in) {
            return new ProductAttrPriceObject(in);
        }

        @Override
        public ProductAttrPriceObject[] newArray(int size) {
            return new ProductAttrPriceObject[size];
        }
    };
}
