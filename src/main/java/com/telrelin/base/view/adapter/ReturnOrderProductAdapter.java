package com.telrelin.base.view.adapter;

/**
 * Read-only product lines of a return order: the order's product lines with the quantity labelled
 * as returned.
 */
public class ReturnOrderProductAdapter extends OrderProductAdapter {

    public ReturnOrderProductAdapter() {
        super("退货数量：");
    }
}
