package com.telrelin.base.interfaces;

import com.telrelin.base.bean.WheelData;

/**
 * 列表弹窗点击的数据
 */
public interface OnDataClickListener {

    <T extends WheelData> void onChecked(T data);
}
