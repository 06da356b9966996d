/*
 * Pairs a product id and an attribute id with a list of GiftProductInfo entries and makes the
 * group Parcelable. The two ints are written first and then the typed list, and the Parcel
 * constructor reads them back in that same order.
 */
package com.telrelin.retailer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrelin.base.bean.GiftProductInfo;

import java.util.List;

public class GIftProductInfoVo implements Parcelable {

    private int productId;
    private int attrId;
    private List<GiftProductInfo> giftProductInfo;

    protected GIftProductInfoVo(Parcel in) {
        productId = in.readInt();
        attrId = in.readInt();
        // createTypedArrayList rebuilds each element through GiftProductInfo.CREATOR, so that
        // class must write itself in the order its CREATOR reads. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        giftProductInfo = in.createTypedArrayList(GiftProductInfo.CREATOR);
    }

    public static final Creator<GIftProductInfoVo> CREATOR = new Creator<GIftProductInfoVo>() {
        @Override
        public GIftProductInfoVo createFromParcel(Parcel in) {
            return new GIftProductInfoVo(in);
        }

        @Override
        public GIftProductInfoVo[] newArray(int size) {
            return new GIftProductInfoVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productId);
        dest.writeInt(attrId);
        dest.writeTypedList(giftProductInfo);
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public List<GiftProductInfo> getGiftProductInfo() {
        return giftProductInfo;
    }

    public void setGiftProductInfo(List<GiftProductInfo> giftProductInfo) {
        this.giftProductInfo = giftProductInfo;
    }
}
