/*
 * Carries one purchase order to the client and between screens as a Parcelable, bundling its
 * header fields with nested product lines, a payment breakdown and shipping records. writeToParcel
 * writes the seventeen fields in order, and the Parcel constructor reads them back in the same
 * order. For the nested parts it uses ProductBillVo.CREATOR, ReceiptBillVo's class loader and
 * StoreOut.CREATOR. A field added or moved must change at the same position in both methods, or
 * every later field reads the wrong bytes. All fields are read-only through getters.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 采购订单
 */
public class SaleBillVo implements Parcelable {
    public static final Creator<SaleBillVo> CREATOR = new Creator<SaleBillVo>() {
        @Override
        public SaleBillVo createFromParcel(Parcel in) {
            return new SaleBillVo(in);
        }

        @Override
        public SaleBillVo[] newArray(int size) {
            return new SaleBillVo[size];
        }
    };

    private int id;
    private String number;
    private String createDate;
    private int status;// -2已取消 1待发货 2已发货 3已收货 4已完成
    private int isGift;// 1赠品订单
    private int orderCount;
    private float orderMoney;
    private float discount;
    private int payType;// 1货到付款 2扫码支付
    private String payUserName;
    private String payImage;
    private String remark;
    private String receiveDate;
    private int receiveType;// 1管理员代签收
    private List<ProductBillVo> productList;
    private ReceiptBillVo receiptBill;
    private List<StoreOut> storeOutList;

    protected SaleBillVo(Parcel in) {
        id = in.readInt();
        number = in.readString();
        createDate = in.readString();
        status = in.readInt();
        isGift = in.readInt();
        orderCount = in.readInt();
        orderMoney = in.readFloat();
        discount = in.readFloat();
        payType = in.readInt();
        payUserName = in.readString();
        payImage = in.readString();
        remark = in.readString();
        receiveDate = in.readString();
        receiveType = in.readInt();
        // productList and storeOutList go through writeTypedList and createTypedArrayList, which
        // keep a null list as null and an empty one as empty.
        productList = in.createTypedArrayList(ProductBillVo.CREATOR);
        // readParcelable reads the class name that writeParcelable stored and loads it with
        // ReceiptBillVo's class loader; a null receiptBill reads back as null.
        receiptBill = in.readParcelable(ReceiptBillVo.class.getClassLoader());
        storeOutList = in.createTypedArrayList(StoreOut.CREATOR);
    }

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

    public int getIsGift() {
        return isGift;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public float getOrderMoney() {
        return orderMoney;
    }

    public float getDiscount() {
        return discount;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayUserName() {
        return payUserName;
    }

    public String getPayImage() {
        return payImage;
    }

    public String getRemark() {
        return remark;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public List<ProductBillVo> getProductList() {
        return productList;
    }

    public ReceiptBillVo getReceiptBill() {
        return receiptBill;
    }

    public List<StoreOut> getStoreOutList() {
        return storeOutList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(number);
        dest.writeString(createDate);
        dest.writeInt(status);
        dest.writeInt(isGift);
        dest.writeInt(orderCount);
        dest.writeFloat(orderMoney);
        dest.writeFloat(discount);
        dest.writeInt(payType);
        dest.writeString(payUserName);
        dest.writeString(payImage);
        dest.writeString(remark);
        dest.writeString(receiveDate);
        dest.writeInt(receiveType);
        dest.writeTypedList(productList);
        // The receipt is written with its class name so readParcelable can rebuild it; flags are
        // passed on unchanged.
        dest.writeParcelable(receiptBill, flags);
        dest.writeTypedList(storeOutList);
    }
}
