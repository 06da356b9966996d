package com.telrelin.base.interfaces;

/**
 * 操作确认弹窗的点击，confirm 为 true 表示点了确认，false 表示点了取消
 */
public interface OnOperateConfirmClickListener {

    void onClick(boolean confirm);
}
