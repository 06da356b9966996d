/*
 * Read-only holder for a favourited product: its id, name and image, exposed only through getters.
 */
package com.telrelin.retailer.bean;

/**
 * 收藏的商品
 */
public class StarVo {

    private int tableId; //商品id
    private String name;
    private String image;

    public int getTableId() {
        return tableId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
