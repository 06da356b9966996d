package com.telrelin.base.bean;

import android.os.Parcel;

/**
 * 单个单位：unitName 的 1 个等于上一级单位的 1/scale；minSale 为此单位折合的最小单位数量(最小销售数量)。
 * count 为按此单位拆分出的数量
 */
public class Unit extends UnitObject {
    public static final Creator<Unit> CREATOR = new Creator<Unit>() {
        @Override
        public Unit createFromParcel(Parcel in) {
            return new Unit(in);
        }

        @Override
        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };

    private String unitName;
    private int scale;
    private int count;

    public Unit() {
    }

    /**
     * Reads the UnitObject fields first, in the order the super constructor reads them, then this
     * class's own fields in the order writeToParcel writes them.
     */
    protected Unit(Parcel in) {
        super(in);
        unitName = in.readString();
        scale = in.readInt();
        count = in.readInt();
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(unitName);
        dest.writeInt(scale);
        dest.writeInt(count);
    }
}
