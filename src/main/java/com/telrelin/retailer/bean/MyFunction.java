/*
 * Entry on the My page: the icon resource and name are fixed at construction, and the badge count
 * starts at 0 and changes only through setCount.
 */
package com.telrelin.retailer.bean;

/**
 * “我的”页面的功能入口
 */
public class MyFunction {

    private final int icon; //图标资源
    private final String name; //功能名称
    private int count; //角标数量，0不显示

    public MyFunction(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
