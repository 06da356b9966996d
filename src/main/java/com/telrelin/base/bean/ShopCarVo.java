/*
 * Holds one shopping cart line: product ids, names, images, count in the smallest unit, minimum
 * order, stock, sale status, price ranges, allowed units, a custom price and the client-chosen
 * unit. It implements Serializable rather than Parcelable, so it travels through Java
 * serialization. That in turn requires UnitObject, ProductAttrPriceObject and Unit to be
 * serializable whenever those fields are set. Most fields have setters so the client can build or
 * adjust a line itself. weight and maxUnitPriceSuggested have setters but no getters, and id and
 * productStatus have getters only.
 */
package com.telrelin.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 进货单(购物车)商品行。currentUnit 只在客户端使用
 */
public class ShopCarVo implements Serializable {
    /**
     * Id of the cart line itself, separate from productId and productAttrId.
     */
    private int id;
    private int productId;
    private int productAttrId;
    private String name;
    private String attrName;
    private String image;
    private String productImage;
    private int count;// 数量(最小单位)
    private int minCount;// 起订量
    private float weight;
    private int storeCount;// 库存
    private int productStatus;// 1上架
    private float minUnitPriceOut;
    private float maxUnitPriceOut;
    private float minUnitPriceSuggested;
    private float maxUnitPriceSuggested;
    private List<UnitObject> unit;
    private ProductAttrPriceObject customPrice;
    /**
     * This client-only selected unit is not transient, so Java serialization writes it along with
     * the other fields.
     */
    private Unit currentUnit;

    /**
     * Leaves numbers at 0 and references at null, so callers fill the line through the setters.
     */
    public ShopCarVo() {
    }

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductAttrId() {
        return productAttrId;
    }

    public void setProductAttrId(int productAttrId) {
        this.productAttrId = productAttrId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public float getMinUnitPriceOut() {
        return minUnitPriceOut;
    }

    public void setMinUnitPriceOut(float minUnitPriceOut) {
        this.minUnitPriceOut = minUnitPriceOut;
    }

    public float getMaxUnitPriceOut() {
        return maxUnitPriceOut;
    }

    public void setMaxUnitPriceOut(float maxUnitPriceOut) {
        this.maxUnitPriceOut = maxUnitPriceOut;
    }

    public float getMinUnitPriceSuggested() {
        return minUnitPriceSuggested;
    }

    public void setMinUnitPriceSuggested(float minUnitPriceSuggested) {
        this.minUnitPriceSuggested = minUnitPriceSuggested;
    }

    public void setMaxUnitPriceSuggested(float maxUnitPriceSuggested) {
        this.maxUnitPriceSuggested = maxUnitPriceSuggested;
    }

    public List<UnitObject> getUnit() {
        return unit;
    }

    public void setUnit(List<UnitObject> unit) {
        this.unit = unit;
    }

    public ProductAttrPriceObject getCustomPrice() {
        return customPrice;
    }

    public void setCustomPrice(ProductAttrPriceObject customPrice) {
        this.customPrice = customPrice;
    }

    public Unit getCurrentUnit() {
        return currentUnit;
    }

    public void setCurrentUnit(Unit currentUnit) {
        this.currentUnit = currentUnit;
    }
}
