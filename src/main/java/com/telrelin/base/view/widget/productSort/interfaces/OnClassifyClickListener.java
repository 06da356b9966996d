/*
 * Callback for a tap on the classify control, passing the tapped view.
 */
package com.telrelin.base.view.widget.productSort.interfaces;

import android.view.View;

/**
 * 点击分类
 */
public interface OnClassifyClickListener {
    void onClick(View view);
}
