/*
 * Product sort orders, each carrying a fixed integer code that getValue returns.
 */
package com.telrelin.base.view.widget.productSort.bean;

public enum ProductSortType {
    DEFAULT(0),
    SALE_UP(1),
    SALE_DOWN(2),
    PRICE_UP(4),
    PRICE_DOWN(5);

    private final int value;
    ProductSortType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
