/*
 * Carries a seed product's quality figures and up to five image and number pairs, all as strings,
 * and crosses component boundaries as a Parcelable. The parcel constructor and writeToParcel must
 * read and write the sixteen strings in one and the same order. A field added, removed or moved on
 * one side must be matched on the other, or every later value shifts into the wrong field.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 种子类商品的资质信息
 */
public class BeanObject implements Parcelable {
    /**
     * CREATOR is the static field the platform looks up to rebuild instances from a Parcel;
     * newArray only allocates, and its entries start as null.
     */
    public static final Creator<BeanObject> CREATOR = new Creator<BeanObject>() {
        @Override
        public BeanObject createFromParcel(Parcel in) {
            return new BeanObject(in);
        }

        @Override
        public BeanObject[] newArray(int size) {
            return new BeanObject[size];
        }
    };

    private String variety;// 品种
    private String pickTime;// 采收时间
    private String purity1;// 纯度
    private String purity2;// 净度
    private String germination;// 发芽率
    private String water;// 水分
    /**
     * The five slots are parceled interleaved as image1, number1, image2, number2 and so on, not
     * as two groups.
     */
    private String image1;
    private String number1;
    private String image2;
    private String number2;
    private String image3;
    private String number3;
    private String image4;
    private String number4;
    private String image5;
    private String number5;

    /**
     * Leaves every field null; with no setters, the parcel constructor is the only code shown here
     * that fills them.
     */
    public BeanObject() {
    }

    /**
     * Reads in exactly the order of writeToParcel; a null written by writeString comes back as
     * null, so missing fields survive the round trip.
     */
    protected BeanObject(Parcel in) {
        variety = in.readString();
        pickTime = in.readString();
        purity1 = in.readString();
        purity2 = in.readString();
        germination = in.readString();
        water = in.readString();
        image1 = in.readString();
        number1 = in.readString();
        image2 = in.readString();
        number2 = in.readString();
        image3 = in.readString();
        number3 = in.readString();
        image4 = in.readString();
        number4 = in.readString();
        image5 = in.readString();
        number5 = in.readString();
    }

    public String getVariety() {
        return variety;
    }

    public String getPickTime() {
        return pickTime;
    }

    public String getPurity1() {
        return purity1;
    }

    public String getPurity2() {
        return purity2;
    }

    public String getGermination() {
        return germination;
    }

    public String getWater() {
        return water;
    }

    public String getImage1() {
        return image1;
    }

    public String getNumber1() {
        return number1;
    }

    public String getImage2() {
        return image2;
    }

    public String getNumber2() {
        return number2;
    }

    public String getImage3() {
        return image3;
    }

    public String getNumber3() {
        return number3;
    }

    public String getImage4() {
        return image4;
    }

    public String getNumber4() {
        return number4;
    }

    public String getImage5() {
        return image5;
    }

    public String getNumber5() {
        return number5;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string is written even when null; flags are not used.
        dest.writeString(variety);
        dest.writeString(pickTime);
        dest.writeString(purity1);
        dest.writeString(purity2);
        dest.writeString(germination);
        dest.writeString(water);
        dest.writeString(image1);
        dest.writeString(number1);
        dest.writeString(image2);
        dest.writeString(number2);
        dest.writeString(image3);
        dest.writeString(number3);
        dest.writeString(image4);
        dest.writeString(number4);
        dest.writeString(image5);
        dest.writeString(number5);
    }
}
