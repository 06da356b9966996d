/*
 * Callback with no arguments; it carries no data about what changed.
 */
package com.telrelin.base.view.widget.productSort.interfaces;

/**
 * 筛选条件已改变
 */
public interface OnFilterTypeChangeListener {
    void onFilterTypeChanged();
}
