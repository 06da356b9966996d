/*
 * Single-method contract that picker code calls to get the text an item shows.
 */
package com.telrelin.base.bean;

/**
 * 选择器(滚轮、列表选择弹窗)中一项显示的数据
 */
public interface WheelData {

    String getData();
}
