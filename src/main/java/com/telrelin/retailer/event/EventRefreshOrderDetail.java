/*
 * Immutable event object holding one order id, set once at construction and read back through its
 * getter.
 */
package com.telrelin.retailer.event;

public class EventRefreshOrderDetail {
    private final int orderId;

    public EventRefreshOrderDetail(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }
}
