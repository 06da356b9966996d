/*
 * Describes one stock batch: product and attribute ids and names, quantity, cost price, production
 * and expiry dates, batch number, out count, a type code and optionally the full ProductAttr. It
 * moves through a Parcel, with the Parcel constructor reading the fields in the order
 * writeToParcel writes them. The nested ProductAttr goes last and travels through its own
 * Parcelable code. Only the Parcel constructor is declared, so new instances come either from a
 * Parcel or from outside code.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 批次
 */

public class ProductBatch implements Parcelable {

    private int id;// id
    private int productId; //商品id
    private String productName; //商品名称
    private int productAttrId; //商品属性id
    private String attrName; //商品属性名称
    private int count; //批次数量
    private float costPrice; //成本价
    /**
     * Kept as a plain string; nothing here parses or checks the yyyy-MM-dd format.
     */
    private String productDate; //生产日期:yyyy-MM-dd格式
    /**
     * Kept as a plain string in the same unchecked form as productDate.
     */
    private String expireDate; //截至日期:yyyy-MM-dd格式
    private String batchNo; //单号
    private int outCount;//出库数量
    private int type;//类型 1:入货流水;3:盘盈流水;4:初始化库存批次;5:进货退货
    /**
     * May be null; writeParcelable and readParcelable carry a null through as null.
     */
    private ProductAttr productAttr;

    /**
     * Reads in exactly the write order; inserting a field on one side only misaligns every field
     * after it.
     */
    protected ProductBatch(Parcel in) {
        id = in.readInt();
        productId = in.readInt();
        productName = in.readString();
        productAttrId = in.readInt();
        attrName = in.readString();
        count = in.readInt();
        costPrice = in.readFloat();
        productDate = in.readString();
        expireDate = in.readString();
        batchNo = in.readString();
        outCount = in.readInt();
        type = in.readInt();
        // The class loader lets the Parcel find ProductAttr's CREATOR for the nested object.
        productAttr = in.readParcelable(ProductAttr.class.getClassLoader());
    }

    /**
     * Required by Parcelable to rebuild batches and batch arrays from a Parcel.
     */
    public static final Creator<ProductBatch> CREATOR = new Creator<ProductBatch>() {
        @Override
        public ProductBatch createFromParcel(Parcel in) {
            return new ProductBatch(in);
        }

        @Override
        public ProductBatch[] newArray(int size) {
            return new ProductBatch[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductAttrId() {
        return productAttrId;
    }

    public void setProductAttrId(int productAttrId) {
        this.productAttrId = productAttrId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(float costPrice) {
        this.costPrice = costPrice;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ProductAttr getProductAttr() {
        return productAttr;
    }

    public void setProductAttr(ProductAttr productAttr) {
        this.productAttr = productAttr;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay matched to the Parcel constructor.
        dest.writeInt(id);
        dest.writeInt(productId);
        dest.writeString(productName);
        dest.writeInt(productAttrId);
        dest.writeString(attrName);
        dest.writeInt(count);
        dest.writeFloat(costPrice);
        dest.writeString(productDate);
        dest.writeString(expireDate);
        dest.writeString(batchNo);
        dest.writeInt(outCount);
        dest.writeInt(type);
        // Passes the caller's flags on to the nested ProductAttr.
        dest.writeParcelable(productAttr, flags);
    }
}
