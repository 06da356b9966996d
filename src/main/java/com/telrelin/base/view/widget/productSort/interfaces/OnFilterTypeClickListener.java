/*
 * Callback that receives the tapped ProductFilterType through onFilterTypeChange.
 */
package com.telrelin.base.view.widget.productSort.interfaces;

import com.telrelin.base.view.widget.productSort.bean.ProductFilterType;

/**
 * 点击某个筛选类型
 */
public interface OnFilterTypeClickListener {
    void onFilterTypeChange(ProductFilterType filterType);
}
