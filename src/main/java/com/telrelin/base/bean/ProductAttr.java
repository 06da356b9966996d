/*
 * Holds one product attribute's prices, stock counts, dimensions and unit list, and passes them
 * between Android components through a Parcel. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so the two lists must change together. getRealStock derives
 * free stock from count and outCount. getUnitMaxCount and getBuyCount build on it and convert
 * between a chosen unit and the smallest unit through UnitUtils. They read the public
 * selectedUnitIndex and selectedCount fields, which callers set before calling them and which are
 * not written to the Parcel.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrelin.base.utils.UnitUtils;

import java.util.List;

/**
 * 商品属性
 */

public class ProductAttr implements Parcelable {

    private int id;// id
    /**
     * Both constructors set this to the same value as attrName, so either getter returns the
     * passed name.
     */
    @Deprecated
    private String name;// 商品属性名称
    /**
     * Written after the two typed lists in the Parcel, not next to name, and read back at the same
     * position.
     */
    private String attrName;// 商品属性名称
    private String image;// 图片
    private float minUnitPriceIn;// 自主进货最小价格
    private float maxUnitPriceIn;// 自订进货最大价格
    private float minUnitPriceOut;// 自主销售最小价格
    private float maxUnitPriceOut;// 自订销售最大价格
    private float minUnitPriceSuggested;// 官方推荐价格
    private float maxUnitPriceSuggested;// 官方推荐价格
    private float minUnitPriceSupplier;// 供应商进货最小价格
    private float maxUnitPriceSupplier;// 供应商进货最大价格
    private int minCount;// 进货最小数量
    private float weight;
    private int status;
    /**
     * Together with outCount this feeds getRealStock, which subtracts outCount from this value.
     */
    private int count;//属性总库存
    private int outCount;// 属性占用库存
    private int supplierCount;
    private int warnCount;
    private String warnMonth;
    private int productId;//商品id
    private float margin;//毛利率
    private float priceAvg;//平均价格
    private String width;// 宽
    private String thickness;// 厚
    private String length;// 长

    /**
     * Conversion list handed to UnitUtils; an entry's index is what selectedUnitIndex refers to.
     */
    private List<UnitObject> unit;//单位
    private String unitName;//单位名称
    /**
     * May be null; writeParcelable and readParcelable carry a null through the Parcel as null.
     */
    private ProductAttrPriceObject customPrice;//customPrice:{price:单价,maxPrice:独立最大价格}只在价格组内有此字段


    /**
     * 可预约数量
     */
    private int procureCount;
    private float procurePrice;

    private List<SaleCountVo> saleCountList;

    private int saleCount;// 售出数量

    /**
     * 开票个数
     */
    public Integer selectedCount;

    /**
     * 开票单位
     */
    public Integer selectedUnitIndex;

    /**
     * Fills both name and attrName from one argument so old and new readers of the name agree.
     */
    public ProductAttr(String name, List<UnitObject> unit, float weight) {
        this.name = name;
        this.attrName = name;
        this.unit = unit;
        this.weight = weight;
    }

    public ProductAttr(String attrName, List<UnitObject> unit, String unitName, float weight, String width, String thickness, String length) {
        this.name = attrName;
        this.attrName = attrName;
        this.unit = unit;
        this.unitName = unitName;
        this.weight = weight;
        this.width = width;
        this.thickness = thickness;
        this.length = length;
    }

    public ProductAttr() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; a field added on one side
     * without the other shifts every later read.
     */
    protected ProductAttr(Parcel in) {
        id = in.readInt();
        name = in.readString();
        image = in.readString();
        minUnitPriceIn = in.readFloat();
        maxUnitPriceIn = in.readFloat();
        minUnitPriceOut = in.readFloat();
        maxUnitPriceOut = in.readFloat();
        minUnitPriceSuggested = in.readFloat();
        maxUnitPriceSuggested = in.readFloat();
        minUnitPriceSupplier = in.readFloat();
        maxUnitPriceSupplier = in.readFloat();
        minCount = in.readInt();
        weight = in.readFloat();
        status = in.readInt();
        count = in.readInt();
        supplierCount = in.readInt();
        warnCount = in.readInt();
        warnMonth = in.readString();
        productId = in.readInt();
        margin = in.readFloat();
        priceAvg = in.readFloat();
        width = in.readString();
        thickness = in.readString();
        length = in.readString();
        // Pairs with writeTypedList; each element is rebuilt through UnitObject's CREATOR.
        unit = in.createTypedArrayList(UnitObject.CREATOR);
        unitName = in.readString();
        // The class loader lets the Parcel find ProductAttrPriceObject's CREATOR for the nested
        // object.
        customPrice = in.readParcelable(ProductAttrPriceObject.class.getClassLoader());
        procureCount = in.readInt();
        procurePrice = in.readFloat();
        saleCountList = in.createTypedArrayList(SaleCountVo.CREATOR);
        attrName = in.readString();
        outCount = in.readInt();
        saleCount = in.readInt();
    }

    /**
     * Required by Parcelable; Android calls it to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<ProductAttr> CREATOR = new Creator<ProductAttr>() {
        @Override
        public ProductAttr createFromParcel(Parcel in) {
            return new ProductAttr(in);
        }

        @Override
        public ProductAttr[] newArray(int size) {
            return new ProductAttr[size];
        }
    };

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public float getMinUnitPriceIn() {
        return minUnitPriceIn;
    }

    public void setMinUnitPriceIn(float minUnitPriceIn) {
        this.minUnitPriceIn = minUnitPriceIn;
    }

    public float getMaxUnitPriceIn() {
        return maxUnitPriceIn;
    }

    public void setMaxUnitPriceIn(float maxUnitPriceIn) {
        this.maxUnitPriceIn = maxUnitPriceIn;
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

    public float getMaxUnitPriceSuggested() {
        return maxUnitPriceSuggested;
    }

    public void setMaxUnitPriceSuggested(float maxUnitPriceSuggested) {
        this.maxUnitPriceSuggested = maxUnitPriceSuggested;
    }

    public float getMinUnitPriceSupplier() {
        return minUnitPriceSupplier;
    }

    public void setMinUnitPriceSupplier(float minUnitPriceSupplier) {
        this.minUnitPriceSupplier = minUnitPriceSupplier;
    }

    public float getMaxUnitPriceSupplier() {
        return maxUnitPriceSupplier;
    }

    public void setMaxUnitPriceSupplier(float maxUnitPriceSupplier) {
        this.maxUnitPriceSupplier = maxUnitPriceSupplier;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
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

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public int getSupplierCount() {
        return supplierCount;
    }

    public void setSupplierCount(int supplierCount) {
        this.supplierCount = supplierCount;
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

    public float getMargin() {
        return margin;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public float getPriceAvg() {
        return priceAvg;
    }

    public void setPriceAvg(float priceAvg) {
        this.priceAvg = priceAvg;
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

    public ProductAttrPriceObject getCustomPrice() {
        return customPrice;
    }

    public void setCustomPrice(ProductAttrPriceObject customPrice) {
        this.customPrice = customPrice;
    }


    public int getProcureCount() {
        return procureCount;
    }

    public void setProcureCount(int procureCount) {
        this.procureCount = procureCount;
    }

    public float getProcurePrice() {
        return procurePrice;
    }

    public void setProcurePrice(float procurePrice) {
        this.procurePrice = procurePrice;
    }

    public List<SaleCountVo> getSaleCountList() {
        return saleCountList;
    }

    public void setSaleCountList(List<SaleCountVo> saleCountList) {
        this.saleCountList = saleCountList;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    /**
     * 剩余数量(现有 - 预留)
     */
    public int getRealStock() {
        // Clamps at zero so a reservation larger than stock never gives a negative result, e.g.
        // count 10 and outCount 3 give 7, while count 2 and outCount 5 give 0.
        return Math.max(count - outCount, 0);
    }

    /**
     * 最大开票个数
     * 开票单位最大个数
     */
    public int getUnitMaxCount(boolean isLast) {
        // Starts from the clamped free stock; the unit is chosen below in a fixed order of
        // precedence.
        int realStock = getRealStock();
        int unitIndex = 0;
        // This list is used only to set the last index and to bound-check the chosen one.
        List<Unit> singleUnitList = UnitUtils.getSingleUnit(this.getUnit());
        // An explicit selection wins over isLast; isLast picks the last single unit only when
        // nothing is selected.
        if (this.selectedUnitIndex != null) {
            unitIndex = this.selectedUnitIndex;
        } else if (isLast) {
            unitIndex = singleUnitList.size() - 1;
        }
        // An out-of-range index, including -1 from an empty list with isLast, returns the raw
        // stock in smallest units, without any conversion.
        if (unitIndex < 0 || unitIndex >= singleUnitList.size()) {
            return realStock;
        }
        // 现有(由预留获得最大数量)/最小单位换算比例
        return realStock / UnitUtils.getValueToMin(this.getUnit(), unitIndex);
    }

    /**
     * Returns the selected quantity in smallest units, using the same unit choice as
     * getUnitMaxCount.
     */
    public int getBuyCount(boolean isLast) {
        List<Unit> singleUnitList = UnitUtils.getSingleUnit(this.getUnit());
        int unitIndex = 0;
        if (this.selectedUnitIndex != null) {
            unitIndex = this.selectedUnitIndex;
        } else if (isLast) {
            // With isLast and no selection this picks the last single unit; for an empty list that
            // gives -1.
            unitIndex = singleUnitList.size() - 1;
        }
        int count = 0;
        // A null selectedCount counts as 0, so the result is 0 whatever the unit.
        if (this.selectedCount != null) {
            count = this.selectedCount;
        }
        // The chosen index goes to getValueToMin as it is, with no range check here, e.g.
        // selectedCount 3 with a ratio of 12 gives 36.
        return count * UnitUtils.getValueToMin(this.getUnit(), unitIndex);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order field for field.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeFloat(minUnitPriceIn);
        dest.writeFloat(maxUnitPriceIn);
        dest.writeFloat(minUnitPriceOut);
        dest.writeFloat(maxUnitPriceOut);
        dest.writeFloat(minUnitPriceSuggested);
        dest.writeFloat(maxUnitPriceSuggested);
        dest.writeFloat(minUnitPriceSupplier);
        dest.writeFloat(maxUnitPriceSupplier);
        dest.writeInt(minCount);
        dest.writeFloat(weight);
        dest.writeInt(status);
        dest.writeInt(count);
        dest.writeInt(supplierCount);
        dest.writeInt(warnCount);
        dest.writeString(warnMonth);
        dest.writeInt(productId);
        dest.writeFloat(margin);
        dest.writeFloat(priceAvg);
        dest.writeString(width);
        dest.writeString(thickness);
        dest.writeString(length);
        // A null list is written in a form that createTypedArrayList reads back as null.
        dest.writeTypedList(unit);
        dest.writeString(unitName);
        // Passes the caller's flags on to the nested price object.
        dest.writeParcelable(customPrice, flags);
        dest.writeInt(procureCount);
        dest.writeFloat(procurePrice);
        dest.writeTypedList(saleCountList);
        dest.writeString(attrName);
        dest.writeInt(outCount);
        dest.writeInt(saleCount);
    }
}
