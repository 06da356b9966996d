/*
 * Represents one farmer customer: identity, an address split from province down to village plus a
 * free-text line, coordinates, planted area and crops, plot count, and whether the farmer is
 * linked to the current user. It is Parcelable, and the parcel constructor and writeToParcel walk
 * all sixteen fields in the same order. Because the reads mix int, string and double, a mismatch
 * would read bytes as the wrong type, not just swap values.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 农户(客户)
 */
public class FarmerVo implements Parcelable {
    public static final Creator<FarmerVo> CREATOR = new Creator<FarmerVo>() {
        @Override
        public FarmerVo createFromParcel(Parcel in) {
            return new FarmerVo(in);
        }

        @Override
        public FarmerVo[] newArray(int size) {
            return new FarmerVo[size];
        }
    };

    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String town;
    private String village;
    private String address;
    /**
     * Latitude and longitude are separate doubles, whereas GeoInfo holds them as one "lng,lat"
     * string with longitude first, so that value must be split and swapped to fill these fields.
     */
    private double lat;
    private double lng;
    private String manageDesc;
    private double manageArea;// 种植总面积(亩)
    private String manageCrops;// 种植作物，逗号分隔
    private int landCount;// 地块数
    /**
     * Raw int, written to parcels as is; setIsUserFarmer stores any value unchanged.
     */
    private int isUserFarmer;// 1已关联当前用户

    public FarmerVo() {
    }

    /**
     * Order: id, seven strings up to address, lat, lng, manageDesc, manageArea, manageCrops,
     * landCount, isUserFarmer.
     */
    protected FarmerVo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        town = in.readString();
        village = in.readString();
        address = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        manageDesc = in.readString();
        manageArea = in.readDouble();
        manageCrops = in.readString();
        landCount = in.readInt();
        isUserFarmer = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Phone and the link flag are the only fields with setters; the rest come from a parcel or
     * from outside code.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }

    public String getVillage() {
        return village;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getManageDesc() {
        return manageDesc;
    }

    public double getManageArea() {
        return manageArea;
    }

    public String getManageCrops() {
        return manageCrops;
    }

    public int getLandCount() {
        return landCount;
    }

    /**
     * Only 1 counts as linked to the current user.
     */
    public boolean isUserFarmer() {
        return isUserFarmer == 1;
    }

    /**
     * Takes the raw int, so pass 1 to make isUserFarmer() return true.
     */
    public void setIsUserFarmer(int isUserFarmer) {
        this.isUserFarmer = isUserFarmer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the parcel constructor's order field for field.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(town);
        dest.writeString(village);
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(manageDesc);
        dest.writeDouble(manageArea);
        dest.writeString(manageCrops);
        dest.writeInt(landCount);
        dest.writeInt(isUserFarmer);
    }
}
