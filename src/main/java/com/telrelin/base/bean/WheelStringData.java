/*
 * Implements WheelData by returning the string given to its constructor; the field is final, so it
 * never changes afterwards.
 */
package com.telrelin.base.bean;

/**
 * 以字符串作为显示内容的选择项
 */
public class WheelStringData implements WheelData {
    private final String data;

    public WheelStringData(String data) {
        this.data = data;
    }

    @Override
    public String getData() {
        return data;
    }
}
