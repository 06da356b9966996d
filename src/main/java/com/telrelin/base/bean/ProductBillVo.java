/*
 * Carries one product line of an order or return bill, including the client-side returnCount and
 * currentUnit, and passes it between screens as a Parcelable. The Parcel constructor and
 * writeToParcel handle all thirteen fields in the same order, including the list of UnitObject and
 * the selected Unit. A new field must go at the same position in both methods, or every later
 * field reads the wrong bytes. Setters exist only for the fields the client edits: names, count,
 * money, unit list, return count and selected unit.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单/退货单商品行。returnCount 与 currentUnit 只在客户端使用
 */
public class ProductBillVo implements Parcelable {
    public static final Creator<ProductBillVo> CREATOR = new Creator<ProductBillVo>() {
        @Override
        public ProductBillVo createFromParcel(Parcel in) {
            return new ProductBillVo(in);
        }

        @Override
        public ProductBillVo[] newArray(int size) {
            return new ProductBillVo[size];
        }
    };

    private int productId;
    private int productAttrId;
    private String productName;
    private String attrName;
    private String productImage;
    private String attrImage;
    private int count;// 数量(最小单位)
    private int refuseCount;// 已退数量
    private float price;
    private double money;
    /**
     * Units this product can be counted in; UnitObject explains how one big unit converts to
     * smaller ones.
     */
    private List<UnitObject> unit;
    private int returnCount;// 申请退货数量
    private Unit currentUnit;// 当前选择的单位

    /**
     * Lets callers build a line and fill it through the setters; numbers start at 0 and references
     * at null.
     */
    public ProductBillVo() {
    }

    protected ProductBillVo(Parcel in) {
        productId = in.readInt();
        productAttrId = in.readInt();
        productName = in.readString();
        attrName = in.readString();
        productImage = in.readString();
        attrImage = in.readString();
        count = in.readInt();
        refuseCount = in.readInt();
        price = in.readFloat();
        money = in.readDouble();
        // Each entry is rebuilt with UnitObject.CREATOR, matching writeTypedList(unit) at the same
        // position in writeToParcel; a null list written there reads back as null and an empty
        // list as empty.
        unit = in.createTypedArrayList(UnitObject.CREATOR);
        returnCount = in.readInt();
        // readParcelable reads the class name that writeParcelable stored and loads it with Unit's
        // class loader, so currentUnit comes back as a Unit, or null if null was written.
        currentUnit = in.readParcelable(Unit.class.getClassLoader());
    }

    public int getProductId() {
        return productId;
    }

    public int getProductAttrId() {
        return productAttrId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getAttrImage() {
        return attrImage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRefuseCount() {
        return refuseCount;
    }

    public float getPrice() {
        return price;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public List<UnitObject> getUnit() {
        return unit;
    }

    public void setUnit(List<UnitObject> unit) {
        this.unit = unit;
    }

    public int getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(int returnCount) {
        this.returnCount = returnCount;
    }

    public Unit getCurrentUnit() {
        return currentUnit;
    }

    public void setCurrentUnit(Unit currentUnit) {
        this.currentUnit = currentUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productId);
        dest.writeInt(productAttrId);
        dest.writeString(productName);
        dest.writeString(attrName);
        dest.writeString(productImage);
        dest.writeString(attrImage);
        dest.writeInt(count);
        dest.writeInt(refuseCount);
        dest.writeFloat(price);
        dest.writeDouble(money);
        dest.writeTypedList(unit);
        dest.writeInt(returnCount);
        // flags are passed on so the nested Unit is written with the same flags as this object.
        dest.writeParcelable(currentUnit, flags);
    }
}
