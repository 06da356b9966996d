/*
 * Immutable pair of a name and an int value, both fixed by the constructor.
 */
package com.telrelin.base.bean;

/**
 * 筛选类型
 */
public class FilterType {
    private String name;
    private int value;

    public FilterType(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
