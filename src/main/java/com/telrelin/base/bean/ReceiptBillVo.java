/*
 * Records how an order's payment splits across seven channels, each held as a float amount, and
 * travels inside SaleBillVo as a nested Parcelable. The Parcel constructor reads amount1 to
 * amount7 in the same order writeToParcel writes them. Reordering one method without the other
 * would put amounts into the wrong channels. The fields are only read, through getters.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单收款明细
 */
public class ReceiptBillVo implements Parcelable {
    public static final Creator<ReceiptBillVo> CREATOR = new Creator<ReceiptBillVo>() {
        @Override
        public ReceiptBillVo createFromParcel(Parcel in) {
            return new ReceiptBillVo(in);
        }

        @Override
        public ReceiptBillVo[] newArray(int size) {
            return new ReceiptBillVo[size];
        }
    };

    /**
     * Amounts are floats, so a sum over the channels carries float rounding; 0.1f, for example, is
     * not exact in binary.
     */
    private float amount1;// 微信
    private float amount2;// 支付宝
    private float amount3;// 现金
    private float amount4;// 银行卡
    private float amount5;// 积分
    private float amount6;// 余额
    private float amount7;// 待还款

    /**
     * The seven floats are read with no markers between them, so their order alone decides which
     * channel each value lands in.
     */
    protected ReceiptBillVo(Parcel in) {
        amount1 = in.readFloat();
        amount2 = in.readFloat();
        amount3 = in.readFloat();
        amount4 = in.readFloat();
        amount5 = in.readFloat();
        amount6 = in.readFloat();
        amount7 = in.readFloat();
    }

    public float getAmount1() {
        return amount1;
    }

    public float getAmount2() {
        return amount2;
    }

    public float getAmount3() {
        return amount3;
    }

    public float getAmount4() {
        return amount4;
    }

    public float getAmount5() {
        return amount5;
    }

    public float getAmount6() {
        return amount6;
    }

    public float getAmount7() {
        return amount7;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(amount1);
        dest.writeFloat(amount2);
        dest.writeFloat(amount3);
        dest.writeFloat(amount4);
        dest.writeFloat(amount5);
        dest.writeFloat(amount6);
        dest.writeFloat(amount7);
    }
}
