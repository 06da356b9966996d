/*
 * Event object carrying one table id, readable through the public field or the getter.
 */
package com.telrelin.retailer.event;

public class EventCollect {

    public int tableId;

    public EventCollect(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }
}
