package com.telrelin.base.interfaces;

import com.telrelin.base.bean.WheelData;

import java.util.List;

/**
 * 选择弹窗确认选中的数据
 */
public interface OnDataCheckedListener {

    <T extends WheelData> void onChecked(List<T> list);
}
