/*
 * Holds one product record, with its scalar fields, nested lists and two nested objects, and lets
 * Android pass it between components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so the two methods must always change together.
 * Beyond plain accessors, a few derived queries read the lists. isHaveGift reads
 * giftProductObject, getMinMaxPricesAndAttrs and getTotalSaleCount read attrList, and getLevels
 * reads treatmentObject. getBeanObject and getMachineObject create empty objects on demand, so
 * after they are called the field is no longer null.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrelin.base.utils.ListUtils;

import java.util.List;

public class Product implements Parcelable {
    /**
     * Android finds this public static field by its name when it rebuilds a Product from a Parcel,
     * and createFromParcel hands the work to the protected Parcel constructor.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            // The new array holds only null slots; the framework fills them itself.
            return new Product[size];
        }
    };

    private int id;
    private String number;
    private String name;
    private String nameCode;
    private int productType1;
    private String productType1Name;
    private String productType2;
    private String productType3;
    private String productType;
    private String address;
    /**
     * Sent as a typed list, so a null list is written as null and read back as null, not as an
     * empty list.
     */
    private List<CompositionObject> compositionObject;
    private String brandType;
    private String dosageType;
    private String technologyType;
    private String virulenceType;
    private String virulenceTime;
    private String shelfDate;
    private String shelfNewDate;
    private String keyword;
    private String remark;
    private int status;
    private int orderNum;
    private String image;
    /**
     * A single comma-separated string that getSwiperImageList splits on demand; only the joined
     * form is stored and parceled.
     */
    private String swiperImage;
    private String videoUrl;
    private String detail;
    /**
     * Source of the level range built by getLevels; entries with level 0 or below are left out
     * there.
     */
    private List<TreatmentObject> treatmentObject;
    /**
     * Uses the same element type and the same CREATOR as treatmentObject, but is written and read
     * in its own slot right after it.
     */
    private List<TreatmentObject> registerObject;
    private String exclusiveDistrict;
    private int exclusiveUserId;
    private float percent;
    private List<RebateObject> rebateObject;
    private List<PaperImageObject> paperImageObject;
    /**
     * Comma-separated like swiperImage and split by getPaperImageOtherList.
     */
    private String paperImageOther;
    /**
     * isSoldOut treats any value of 0 or below as sold out.
     */
    private int count;
    private String createDate;
    private int createSupplierId;
    private float priceAvg;
    private float marginAvg;
    private String trademark;
    private int isHomePage;
    /**
     * Only the product-level part of getTotalSaleCount, which adds each attribute's own count to
     * it.
     */
    private int saleCount;
    private String refuseDate;
    private String refuseReason;
    private String modeOfAction;
    private String precautions;
    private String featureAndPosition;
    private String color;
    private String baomoType;
    /**
     * Input for both the suggested-price range and the total sale count.
     */
    private List<ProductAttr> attrList;
    private BeanObject beanObject;
    private MachineObject machineObject;
    private int isStar;
    /**
     * isHaveGift sums the remaining counts held in these entries.
     */
    private List<GiftProductObject> giftProductObject;
    /**
     * The only double field; it goes through writeDouble and readDouble, while priceAvg, marginAvg
     * and percent go through the float methods.
     */
    private double groupBuySaveMoney;

    /**
     * Every int and float starts at 0 and every reference at null, so the list getters can return
     * null until a setter runs.
     */
    public Product() {
    }

    /**
     * Reads each field in the same order and with the same type that writeToParcel wrote it.
     * Inserting, removing or reordering a field on one side only shifts every later read onto the
     * wrong bytes. createTypedArrayList gives null back for a list written as null.
     */
    protected Product(Parcel in) {
        id = in.readInt();
        number = in.readString();
        name = in.readString();
        nameCode = in.readString();
        productType1 = in.readInt();
        productType1Name = in.readString();
        productType2 = in.readString();
        productType3 = in.readString();
        productType = in.readString();
        address = in.readString();
        compositionObject = in.createTypedArrayList(CompositionObject.CREATOR);
        brandType = in.readString();
        dosageType = in.readString();
        technologyType = in.readString();
        virulenceType = in.readString();
        virulenceTime = in.readString();
        shelfDate = in.readString();
        shelfNewDate = in.readString();
        keyword = in.readString();
        remark = in.readString();
        status = in.readInt();
        orderNum = in.readInt();
        image = in.readString();
        swiperImage = in.readString();
        videoUrl = in.readString();
        detail = in.readString();
        treatmentObject = in.createTypedArrayList(TreatmentObject.CREATOR);
        registerObject = in.createTypedArrayList(TreatmentObject.CREATOR);
        exclusiveDistrict = in.readString();
        exclusiveUserId = in.readInt();
        percent = in.readFloat();
        rebateObject = in.createTypedArrayList(RebateObject.CREATOR);
        paperImageObject = in.createTypedArrayList(PaperImageObject.CREATOR);
        paperImageOther = in.readString();
        count = in.readInt();
        createDate = in.readString();
        createSupplierId = in.readInt();
        priceAvg = in.readFloat();
        marginAvg = in.readFloat();
        trademark = in.readString();
        isHomePage = in.readInt();
        saleCount = in.readInt();
        refuseDate = in.readString();
        refuseReason = in.readString();
        modeOfAction = in.readString();
        precautions = in.readString();
        featureAndPosition = in.readString();
        color = in.readString();
        baomoType = in.readString();
        attrList = in.createTypedArrayList(ProductAttr.CREATOR);
        // The class loader of each nested class is passed so the Parcel can find its CREATOR; a
        // null written by writeParcelable is read back as null.
        beanObject = in.readParcelable(BeanObject.class.getClassLoader());
        machineObject = in.readParcelable(MachineObject.class.getClassLoader());
        isStar = in.readInt();
        giftProductObject = in.createTypedArrayList(GiftProductObject.CREATOR);
        groupBuySaveMoney = in.readDouble();
    }

    /**
     * The mirror of the Parcel constructor: any field added here needs a read at the same position
     * there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(number);
        dest.writeString(name);
        dest.writeString(nameCode);
        dest.writeInt(productType1);
        dest.writeString(productType1Name);
        dest.writeString(productType2);
        dest.writeString(productType3);
        dest.writeString(productType);
        dest.writeString(address);
        dest.writeTypedList(compositionObject);
        dest.writeString(brandType);
        dest.writeString(dosageType);
        dest.writeString(technologyType);
        dest.writeString(virulenceType);
        dest.writeString(virulenceTime);
        dest.writeString(shelfDate);
        dest.writeString(shelfNewDate);
        dest.writeString(keyword);
        dest.writeString(remark);
        dest.writeInt(status);
        dest.writeInt(orderNum);
        dest.writeString(image);
        dest.writeString(swiperImage);
        dest.writeString(videoUrl);
        dest.writeString(detail);
        dest.writeTypedList(treatmentObject);
        dest.writeTypedList(registerObject);
        dest.writeString(exclusiveDistrict);
        dest.writeInt(exclusiveUserId);
        dest.writeFloat(percent);
        dest.writeTypedList(rebateObject);
        dest.writeTypedList(paperImageObject);
        dest.writeString(paperImageOther);
        dest.writeInt(count);
        dest.writeString(createDate);
        dest.writeInt(createSupplierId);
        dest.writeFloat(priceAvg);
        dest.writeFloat(marginAvg);
        dest.writeString(trademark);
        dest.writeInt(isHomePage);
        dest.writeInt(saleCount);
        dest.writeString(refuseDate);
        dest.writeString(refuseReason);
        dest.writeString(modeOfAction);
        dest.writeString(precautions);
        dest.writeString(featureAndPosition);
        dest.writeString(color);
        dest.writeString(baomoType);
        dest.writeTypedList(attrList);
        // Writes the raw fields, not the getters, so a null beanObject or machineObject stays null
        // on the receiving side until its getter is called there.
        dest.writeParcelable(beanObject, flags);
        dest.writeParcelable(machineObject, flags);
        dest.writeInt(isStar);
        dest.writeTypedList(giftProductObject);
        dest.writeDouble(groupBuySaveMoney);
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameCode() {
        return nameCode;
    }

    public void setNameCode(String nameCode) {
        this.nameCode = nameCode;
    }

    public int getProductType1() {
        return productType1;
    }

    public void setProductType1(int productType1) {
        this.productType1 = productType1;
    }

    public String getProductType1Name() {
        return productType1Name;
    }

    public void setProductType1Name(String productType1Name) {
        this.productType1Name = productType1Name;
    }

    public String getProductType2() {
        return productType2;
    }

    public void setProductType2(String productType2) {
        this.productType2 = productType2;
    }

    public String getProductType3() {
        return productType3;
    }

    public void setProductType3(String productType3) {
        this.productType3 = productType3;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<CompositionObject> getCompositionObject() {
        return compositionObject;
    }

    public void setCompositionObject(List<CompositionObject> compositionObject) {
        this.compositionObject = compositionObject;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getDosageType() {
        return dosageType;
    }

    public void setDosageType(String dosageType) {
        this.dosageType = dosageType;
    }

    public String getTechnologyType() {
        return technologyType;
    }

    public void setTechnologyType(String technologyType) {
        this.technologyType = technologyType;
    }

    public String getVirulenceType() {
        return virulenceType;
    }

    public void setVirulenceType(String virulenceType) {
        this.virulenceType = virulenceType;
    }

    public String getVirulenceTime() {
        return virulenceTime;
    }

    public void setVirulenceTime(String virulenceTime) {
        this.virulenceTime = virulenceTime;
    }

    public String getShelfDate() {
        return shelfDate;
    }

    public void setShelfDate(String shelfDate) {
        this.shelfDate = shelfDate;
    }

    public String getShelfNewDate() {
        return shelfNewDate;
    }

    public void setShelfNewDate(String shelfNewDate) {
        this.shelfNewDate = shelfNewDate;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSwiperImage() {
        return swiperImage;
    }

    /**
     * Splits the stored string on commas through ListUtils each time it is called, so what a null
     * or empty swiperImage yields depends on that helper.
     */
    public List<String> getSwiperImageList() {
        return ListUtils.stringSplit2List(swiperImage, ",");
    }

    public void setSwiperImage(String swiperImage) {
        this.swiperImage = swiperImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public List<TreatmentObject> getTreatmentObject() {
        return treatmentObject;
    }

    public void setTreatmentObject(List<TreatmentObject> treatmentObject) {
        this.treatmentObject = treatmentObject;
    }

    public List<TreatmentObject> getRegisterObject() {
        return registerObject;
    }

    public void setRegisterObject(List<TreatmentObject> registerObject) {
        this.registerObject = registerObject;
    }

    public String getExclusiveDistrict() {
        return exclusiveDistrict;
    }

    public void setExclusiveDistrict(String exclusiveDistrict) {
        this.exclusiveDistrict = exclusiveDistrict;
    }

    public int getExclusiveUserId() {
        return exclusiveUserId;
    }

    public void setExclusiveUserId(int exclusiveUserId) {
        this.exclusiveUserId = exclusiveUserId;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public List<RebateObject> getRebateObject() {
        return rebateObject;
    }

    public void setRebateObject(List<RebateObject> rebateObject) {
        this.rebateObject = rebateObject;
    }

    public List<PaperImageObject> getPaperImageObject() {
        return paperImageObject;
    }

    public void setPaperImageObject(List<PaperImageObject> paperImageObject) {
        this.paperImageObject = paperImageObject;
    }

    public String getPaperImageOther() {
        return paperImageOther;
    }

    /**
     * Same split as getSwiperImageList, applied to paperImageOther.
     */
    public List<String> getPaperImageOtherList() {
        return ListUtils.stringSplit2List(paperImageOther, ",");
    }

    public void setPaperImageOther(String paperImageOther) {
        this.paperImageOther = paperImageOther;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCreateSupplierId() {
        return createSupplierId;
    }

    public void setCreateSupplierId(int createSupplierId) {
        this.createSupplierId = createSupplierId;
    }

    public float getPriceAvg() {
        return priceAvg;
    }

    public void setPriceAvg(float priceAvg) {
        this.priceAvg = priceAvg;
    }

    public float getMarginAvg() {
        return marginAvg;
    }

    public void setMarginAvg(float marginAvg) {
        this.marginAvg = marginAvg;
    }

    public String getTrademark() {
        return trademark;
    }

    public void setTrademark(String trademark) {
        this.trademark = trademark;
    }

    public int getIsHomePage() {
        return isHomePage;
    }

    public void setIsHomePage(int isHomePage) {
        this.isHomePage = isHomePage;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public String getRefuseDate() {
        return refuseDate;
    }

    public void setRefuseDate(String refuseDate) {
        this.refuseDate = refuseDate;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getModeOfAction() {
        return modeOfAction;
    }

    public void setModeOfAction(String modeOfAction) {
        this.modeOfAction = modeOfAction;
    }

    public String getPrecautions() {
        return precautions;
    }

    public void setPrecautions(String precautions) {
        this.precautions = precautions;
    }

    public String getFeatureAndPosition() {
        return featureAndPosition;
    }

    public void setFeatureAndPosition(String featureAndPosition) {
        this.featureAndPosition = featureAndPosition;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBaomoType() {
        return baomoType;
    }

    public void setBaomoType(String baomoType) {
        this.baomoType = baomoType;
    }

    public List<ProductAttr> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<ProductAttr> attrList) {
        this.attrList = attrList;
    }

    /**
     * Creates an empty BeanObject on first call and stores it in the field. From then on
     * writeToParcel writes that object instead of null.
     */
    public BeanObject getBeanObject() {
        if (beanObject == null) {
            beanObject = new BeanObject();
        }
        return beanObject;
    }

    public void setBeanObject(BeanObject beanObject) {
        this.beanObject = beanObject;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    /**
     * Same on-demand creation as getBeanObject; the stored empty object is then parceled like any
     * other.
     */
    public MachineObject getMachineObject() {
        if (machineObject == null) {
            machineObject = new MachineObject();
        }
        return machineObject;
    }

    public void setMachineObject(MachineObject machineObject) {
        this.machineObject = machineObject;
    }

    public List<GiftProductObject> getGiftProductObject() {
        return giftProductObject;
    }

    public void setGiftProductObject(List<GiftProductObject> giftProductObject) {
        this.giftProductObject = giftProductObject;
    }


    public double getGroupBuySaveMoney() {
        return groupBuySaveMoney;
    }

    public void setGroupBuySaveMoney(double groupBuySaveMoney) {
        this.groupBuySaveMoney = groupBuySaveMoney;
    }

    /**
     * Adds getRemainCount of every GiftProductInfo in every gift entry and reports a gift only
     * when the sum is above 0. Entries whose product-info list ListUtils reports empty add
     * nothing. Example: remaining counts 2 and 0 give 2, so the result is true. Counts 0 and 0
     * give false, as does a gift list that is empty.
     */
    public boolean isHaveGift() {
        int totalCount = 0;
        if (ListUtils.isListNotEmpty(giftProductObject)) {
            for (GiftProductObject it : giftProductObject) {
                if (ListUtils.isListNotEmpty(it.getProductInfo())) {
                    for (GiftProductInfo info : it.getProductInfo()) {
                        totalCount += info.getRemainCount();
                    }
                }
            }
        }
        return totalCount > 0;
    }

    /**
     * Finds the lowest and highest getMinUnitPriceSuggested among attributes, counting only prices
     * above 0. Example: prices 0, 12.5, 8, 12.5. The 0 is skipped, the first 12.5 becomes both min
     * and max, 8 lowers the min, and the second 12.5 changes nothing because the comparisons are
     * strict. The result is min 8 with the third attribute and max 12.5 with the second. If the
     * list is non-empty but no price is above 0, minPrice stays at Double.MAX_VALUE, maxPrice
     * stays at 0 and both attributes are null.
     */
    public MinMaxPricesAndAttrs getMinMaxPricesAndAttrs() {
        double minMaxPrice = 0;
        double minPrice = Double.MAX_VALUE;
        double maxPrice = 0;
        ProductAttr minAttr = null;
        ProductAttr maxAttr = null;
        if (ListUtils.isListNotEmpty(attrList)) {
            for (ProductAttr it : attrList) {
                double priceSuggested = it.getMinUnitPriceSuggested();
                // minMaxPrice is never reassigned, so it works as a fixed floor of 0 that leaves
                // out free or negative prices.
                if (priceSuggested > minMaxPrice) {
                    if (priceSuggested < minPrice) {
                        minAttr = it;
                        minPrice = priceSuggested;
                    }
                    if (priceSuggested > maxPrice) {
                        maxAttr = it;
                        maxPrice = priceSuggested;
                    }
                }
            }
        } else {
            // Only an empty attribute list resets minPrice to 0; a list with no positive price
            // leaves it at the starting value.
            minPrice = 0;
        }
        return new MinMaxPricesAndAttrs(minPrice, maxPrice, minAttr, maxAttr);
    }

    /**
     * Based only on count; the per-attribute data is not consulted.
     */
    public boolean isSoldOut() {
        return count <= 0;
    }

    /**
     * Builds a level range from treatment entries whose level is above 0. A single distinct level
     * gives just that number, and none gives an empty string. Example: levels 3, 1, 0 and 5. The 0
     * is skipped, the min becomes 1 and the max 5, so the result is "1~5". Levels 2 and 2 give
     * "2".
     */
    public String getLevels() {
        int minLevel = Integer.MAX_VALUE;
        int maxLevel = 0;
        if (ListUtils.isListNotEmpty(treatmentObject)) {
            for (TreatmentObject it : treatmentObject) {
                if (it.getLevel() > 0) {
                    minLevel = Integer.min(it.getLevel(), minLevel);
                    maxLevel = Integer.max(it.getLevel(), maxLevel);
                }
            }
        }
        String result = "";
        // Integer.MAX_VALUE means no positive level was seen, so nothing is written.
        if (minLevel != Integer.MAX_VALUE) {
            result += minLevel;
        }
        // With no positive level, maxLevel is still 0, so this check also keeps a lone "~" out of
        // the empty result.
        if (maxLevel > 0 && minLevel != maxLevel) {
            result += "~" + maxLevel;
        }
        return result;
    }

    /**
     * Adds each attribute's getSaleCount to the product's own saleCount. Example: saleCount 10
     * with attributes selling 3 and 4 gives 17. An empty attribute list returns saleCount
     * unchanged.
     */
    public  int getTotalSaleCount(){
        int totalSaleCount = saleCount;
        if(ListUtils.isListNotEmpty(attrList)){
            for(ProductAttr it:attrList){
                totalSaleCount+=it.getSaleCount();
            }
        }
        return totalSaleCount;
    }

    /**
     * A holder for the four values from getMinMaxPricesAndAttrs. As a non-static inner class, each
     * instance keeps a reference to the Product that made it and can only be built through a
     * Product instance.
     */
    public class MinMaxPricesAndAttrs {
        public double minPrice;
        public double maxPrice;
        public ProductAttr minAttr;
        public ProductAttr maxAttr;

        public MinMaxPricesAndAttrs(double minPrice, double maxPrice, ProductAttr minAttr, ProductAttr maxAttr) {
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
            this.minAttr = minAttr;
            this.maxAttr = maxAttr;
        }
    }
}
