/*
 * Callback that receives the new ProductSortType when the sort order changes.
 */
package com.telrelin.base.view.widget.productSort.interfaces;

import com.telrelin.base.view.widget.productSort.bean.ProductSortType;

/**
 * 排序方式已改变
 */
public interface OnSortTypeChangeListener {
    void onSortChange(ProductSortType sortType);
}
