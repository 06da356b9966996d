/*
 * Records one outbound shipment: its number, the driver's name and phone, the out and receive
 * dates, and a nested CarNumber. Both classes are Parcelables, so a SaleBillVo can carry its list
 * of shipments between screens. StoreOut writes its five strings and then the CarNumber, and its
 * Parcel constructor reads them back in that order. The fields are only read, through getters.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 出库(发货)记录
 */
public class StoreOut implements Parcelable {
    public static final Creator<StoreOut> CREATOR = new Creator<StoreOut>() {
        @Override
        public StoreOut createFromParcel(Parcel in) {
            return new StoreOut(in);
        }

        @Override
        public StoreOut[] newArray(int size) {
            return new StoreOut[size];
        }
    };

    private String number;
    private String driverName;
    private String driverPhone;
    private String outDate;
    private String receiveDate;
    private CarNumber carNumber;

    protected StoreOut(Parcel in) {
        number = in.readString();
        driverName = in.readString();
        driverPhone = in.readString();
        outDate = in.readString();
        receiveDate = in.readString();
        // readParcelable uses the class name that writeParcelable stored and CarNumber's class
        // loader; a null carNumber reads back as null.
        carNumber = in.readParcelable(CarNumber.class.getClassLoader());
    }

    public String getNumber() {
        return number;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getOutDate() {
        return outDate;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public CarNumber getCarNumber() {
        return carNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(driverName);
        dest.writeString(driverPhone);
        dest.writeString(outDate);
        dest.writeString(receiveDate);
        // Written last, to match the read order in the constructor; a new field must take the same
        // position in both methods.
        dest.writeParcelable(carNumber, flags);
    }

    /**
     * 车辆信息
     */
    public static class CarNumber implements Parcelable {
        /**
         * Lets Parcel rebuild CarNumber instances when StoreOut's constructor calls
         * readParcelable.
         */
        public static final Creator<CarNumber> CREATOR = new Creator<CarNumber>() {
            @Override
            public CarNumber createFromParcel(Parcel in) {
                return new CarNumber(in);
            }

            @Override
            public CarNumber[] newArray(int size) {
                return new CarNumber[size];
            }
        };

        private String carNum;// 车牌号

        /**
         * Reads only carNum, the single string that writeToParcel writes.
         */
        protected CarNumber(Parcel in) {
            carNum = in.readString();
        }

        public String getCarNum() {
            return carNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(carNum);
        }
    }
}
