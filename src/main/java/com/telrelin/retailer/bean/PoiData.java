/*
 * One map search row: the type is fixed by the constructor, the title is settable, and the address
 * is read-only through its getter.
 */
package com.telrelin.retailer.bean;

/**
 * 地图搜索结果的一行
 */
public class PoiData {

    private final int type; //1 城市行
    private String title;
    private String address;

    public PoiData(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }
}
