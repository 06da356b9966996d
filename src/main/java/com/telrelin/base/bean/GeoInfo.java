/*
 * Holds only the location string; nothing here splits it into numbers.
 */
package com.telrelin.base.bean;

/**
 * 地理编码结果，location 为 "lng,lat"
 */
public class GeoInfo {
    private String location;

    public String getLocation() {
        return location;
    }
}
