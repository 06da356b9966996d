/*
 * Immutable value for one spec being added to the purchase list: cart record id, spec id and
 * count, all final and set only by the constructor.
 */
package com.telrelin.retailer.bean;

/**
 * 加入进货单的一个商品规格
 */
public class AddToCartGoodsAttr {

    private final int cartId; //进货单记录id，0表示新加入
    private final int attrId; //商品规格id
    private final int count; //数量（最小单位）

    public AddToCartGoodsAttr(int cartId, int attrId, int count) {
        this.cartId = cartId;
        this.attrId = attrId;
        this.count = count;
    }

    public int getCartId() {
        return cartId;
    }

    public int getAttrId() {
        return attrId;
    }

    public int getCount() {
        return count;
    }
}
