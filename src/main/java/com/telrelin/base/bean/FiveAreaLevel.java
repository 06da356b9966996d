/*
 * Holds a five-level area chain (province, city, district, town, village), each level a Province
 * object, plus latitude and longitude kept as strings. The name-based constructor fills levels
 * from the top down and stops at the first empty name. getAddress joins the names in that same
 * order and stops at the first null level. clearArea resets the five levels but keeps the
 * coordinates, so setters can rebuild a chain afterwards.
 */
package com.telrelin.base.bean;

import android.text.TextUtils;

public class FiveAreaLevel {

    private Province province;
    private Province city;
    private Province district;
    private Province town;
    private Province village;

    /**
     * Coordinates stay as strings and are never parsed here; clearArea leaves both in place.
     */
    private String lat;// 纬度
    private String lng;// 经度

    public FiveAreaLevel() {
    }

    /**
     * Each level is created only if its own name and every higher name are non-empty. For example,
     * ("P", "", "D", "T", "V") creates only the province; district, town and village are dropped
     * because the city is empty.
     */
    public FiveAreaLevel(String provinceName, String cityName, String districtName, String townName, String villageName) {
        if (!TextUtils.isEmpty(provinceName)) {
            province = new Province();
            province.setName(provinceName);
            if (!TextUtils.isEmpty(cityName)) {
                city = new Province();
                city.setName(cityName);
                if (!TextUtils.isEmpty(districtName)) {
                    district = new Province();
                    district.setName(districtName);
                    if (!TextUtils.isEmpty(townName)) {
                        town = new Province();
                        town.setName(townName);
                        if (!TextUtils.isEmpty(villageName)) {
                            village = new Province();
                            village.setName(villageName);
                        }
                    }
                }
            }
        }
    }

    public Province getProvince() {
        return province;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    public Province getCity() {
        return city;
    }

    public void setCity(Province city) {
        this.city = city;
    }

    public Province getDistrict() {
        return district;
    }

    public void setDistrict(Province district) {
        this.district = district;
    }

    public Province getTown() {
        return town;
    }

    public void setTown(Province town) {
        this.town = town;
    }

    public Province getVillage() {
        return village;
    }

    public void setVillage(Province village) {
        this.village = village;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Concatenates names with no separator and stops at the first null level. For example,
     * province "P", city "C", district null and town "T" (set by setter) gives "PC", and the town
     * is skipped. A level whose name is null adds the text "null", as StringBuilder does.
     */
    public String getAddress() {
        StringBuilder builder = new StringBuilder();
        if (province != null) {
            builder.append(province.getName());
            if (city != null) {
                builder.append(city.getName());
                if (district != null) {
                    builder.append(district.getName());
                    if (town != null) {
                        builder.append(town.getName());
                        if (village != null) {
                            builder.append(village.getName());
                        }
                    }
                }
            }
        }
        // An empty string when province is null.
        return builder.toString();
    }

    /**
     * Only the five levels are reset; lat and lng keep their values.
     */
    public void clearArea() {
        province = null;
        city = null;
        district = null;
        town = null;
        village = null;
    }
}
