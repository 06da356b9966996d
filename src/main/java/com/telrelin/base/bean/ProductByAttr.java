/*
 * Holds one product entry listed by attribute, with the attribute's prices and stock as doubles
 * and the parent Product alongside. It is not Parcelable. transformedProduct turns the entry into
 * the app's usual shape. It builds a ProductAttr from these fields, narrows the doubles to float
 * and attaches the result as the only element of the parent Product's attribute list. Without a
 * parent Product it returns null.
 */
package com.telrelin.base.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 按属性返回的商品
 */
public class ProductByAttr {
    /**
     * Attribute id, not product id; transformedProduct copies it into ProductAttr's id.
     */
    private int id;//	商品属性id
    private String name;//	商品属性名
    /**
     * Preferred over name in transformedProduct; name is used when this is null or empty.
     */
    private String attrName;//	商品属性名
    private String productName;//	商品名
    private String image;
    /**
     * The price fields are doubles here and are cast to float when copied into ProductAttr.
     */
    private double minUnitPriceIn;//最小进货单价
    private double maxUnitPriceIn;//最大进货单价
    private double minUnitPriceOut;//最小出货单价
    private double maxUnitPriceOut;//最大出货单价
    private double minUnitPriceSuggested;//最小建议售价
    private double maxUnitPriceSuggested;//最大建议售价
    private int minCount;//最小进货量
    private double weight;
    private int status;
    private int count;//总库存
    private int warnCount;
    private String warnMonth;
    private int productId;//	商品id
    private double margin;
    private String width; //宽
    private String thickness; //厚
    private String length; //长
    private List<UnitObject> unit;
    private String unitName;
    /**
     * Copied into ProductAttr's outCount, which getRealStock subtracts from count.
     */
    private int outCount;//已出库数量
    /**
     * transformedProduct does not copy this value, so it stays on this object only.
     */
    private int inCount;//已入库数量
    private ProductAttrPriceObject customPrice;
    private int saleCount;
    /**
     * transformedProduct needs this; while it is null, that method returns null.
     */
    private Product product;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getMinUnitPriceIn() {
        return minUnitPriceIn;
    }

    public void setMinUnitPriceIn(double minUnitPriceIn) {
        this.minUnitPriceIn = minUnitPriceIn;
    }

    public double getMaxUnitPriceIn() {
        return maxUnitPriceIn;
    }

    public void setMaxUnitPriceIn(double maxUnitPriceIn) {
        this.maxUnitPriceIn = maxUnitPriceIn;
    }

    public double getMinUnitPriceOut() {
        return minUnitPriceOut;
    }

    public void setMinUnitPriceOut(double minUnitPriceOut) {
        this.minUnitPriceOut = minUnitPriceOut;
    }

    public double getMaxUnitPriceOut() {
        return maxUnitPriceOut;
    }

    public void setMaxUnitPriceOut(double maxUnitPriceOut) {
        this.maxUnitPriceOut = maxUnitPriceOut;
    }

    public double getMinUnitPriceSuggested() {
        return minUnitPriceSuggested;
    }

    public void setMinUnitPriceSuggested(double minUnitPriceSuggested) {
        this.minUnitPriceSuggested = minUnitPriceSuggested;
    }

    public double getMaxUnitPriceSuggested() {
        return maxUnitPriceSuggested;
    }

    public void setMaxUnitPriceSuggested(double maxUnitPriceSuggested) {
        this.maxUnitPriceSuggested = maxUnitPriceSuggested;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getWarnCount() {
        return warnCount;
    }

    public void setWarnCount(int warnCount) {
        this.warnCount = warnCount;
    }

    public String getWarnMonth() {
        return warnMonth;
    }

    public void setWarnMonth(String warnMonth) {
        this.warnMonth = warnMonth;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public double getMargin() {
        return margin;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getThickness() {
        return thickness;
    }

    public void setThickness(String thickness) {
        this.thickness = thickness;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public List<UnitObject> getUnit() {
        return unit;
    }

    public void setUnit(List<UnitObject> unit) {
        this.unit = unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public int getInCount() {
        return inCount;
    }

    public void setInCount(int inCount) {
        this.inCount = inCount;
    }

    public ProductAttrPriceObject getCustomPrice() {
        return customPrice;
    }

    public void setCustomPrice(ProductAttrPriceObject customPrice) {
        this.customPrice = customPrice;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Changes the stored product in place and returns that same instance. Each call builds a fresh
     * one-element list, so calling it twice hands the product a second list.
     */
    public Product transformedProduct() {
        if (this.product != null) {
            List<ProductAttr> productAttrList = new ArrayList<>();
            // Fields with no counterpart here, such as priceAvg or procureCount, keep their
            // default values.
            ProductAttr productAttr = new ProductAttr();
            productAttr.setId(this.id);
            productAttr.setName(this.name);
            // TextUtils.isEmpty treats null and "" alike, e.g. attrName "" with name "Red" gives
            // "Red", while both name and attrName keep what was stored.
            productAttr.setAttrName(TextUtils.isEmpty(this.attrName) ? this.name : this.attrName);
            productAttr.setImage(this.image);
            // The double-to-float cast keeps about seven significant digits, e.g. 12.345678901
            // becomes about 12.345679.
            productAttr.setMinUnitPriceIn((float) this.minUnitPriceIn);
            productAttr.setMaxUnitPriceIn((float) this.maxUnitPriceIn);
            productAttr.setMinUnitPriceOut((float) this.minUnitPriceOut);
            productAttr.setMaxUnitPriceOut((float) this.maxUnitPriceOut);
            productAttr.setMinUnitPriceSuggested((float) this.minUnitPriceSuggested);
            productAttr.setMaxUnitPriceSuggested((float) this.maxUnitPriceSuggested);
            productAttr.setMinCount(this.minCount);
            productAttr.setWeight((float) this.weight);
            productAttr.setStatus(this.status);
            productAttr.setCount(this.count);
            // Only warnCount is copied; warnMonth and productName are not set on the new
            // attribute.
            productAttr.setWarnCount(this.warnCount);
            productAttr.setProductId(this.productId);
            productAttr.setMargin((float) this.margin);
            productAttr.setWidth(this.width);
            productAttr.setThickness(this.thickness);
            productAttr.setLength(this.length);
            // The list is passed by reference, so later changes to it show through both objects;
            // the same holds for customPrice.
            productAttr.setUnit(this.unit);
            productAttr.setUnitName(this.unitName);
            productAttr.setOutCount(this.outCount);
            productAttr.setCustomPrice(this.customPrice);
            productAttr.setSaleCount(this.saleCount);
            productAttrList.add(productAttr);
            // The parent product receives a list holding only this attribute.
            this.product.setAttrList(productAttrList);
            return product;
        }
        return null;
    }
}
