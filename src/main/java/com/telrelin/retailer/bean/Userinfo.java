/*
 * Holds the retailer's profile after login: identity and token, balances and points, address
 * parts, crops, licence and shop images, contacts, printer and payment details, and bank data.
 * Most fields are read-only; only payCode and payUrl have setters. Two derived getters turn
 * comma-joined strings into lists through StringUtils.split: getShopImageList splits shopImages,
 * and getCropsSystemDict pairs cropIds with crops by position.
 */
package com.telrelin.retailer.bean;

import com.telrelin.base.bean.ContactsObject;
import com.telrelin.base.bean.CropsVo;
import com.telrelin.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户（零售商）信息，登录后保存在本地
 */
public class Userinfo {

    private int id;
    private String token;
    private String phone;
    private String name; //联系人
    private String shopName; //店铺名称
    private String avatar;
    private float balance; //账户余额（负数为欠款）
    private float creditBalance; //授信额度
    private float percentage; //返利
    private float points; //积分
    private String province;
    private String city;
    private String district;
    private String town;
    private String village;
    private String address;
    private String crops; //种植作物名称，逗号分隔
    private String cropIds; //种植作物id，逗号分隔，与crops一一对应
    private String paperImage1; //证照图片
    private String paperImage2;
    private String paperImage3;
    private String shopImages; //门店图片，逗号分隔
    private List<ContactsObject> contactsObject; //联系人
    private String printerSn; //打印机编号
    private String payCode;
    private String payUrl; //收款码图片
    private boolean customPrice; //是否可自定义零售价
    private String companyName; //财务信息：公司名称
    private String bankName; //开户银行
    private String cardNo; //银行账号
    private String account; //开户名

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAvatar() {
        return avatar;
    }

    public float getBalance() {
        return balance;
    }

    public float getCreditBalance() {
        return creditBalance;
    }

    public float getPercentage() {
        return percentage;
    }

    public float getPoints() {
        return points;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }

    public String getVillage() {
        return village;
    }

    public String getAddress() {
        return address;
    }

    public String getCrops() {
        return crops;
    }

    public String getPaperImage1() {
        return paperImage1;
    }

    public String getPaperImage2() {
        return paperImage2;
    }

    public String getPaperImage3() {
        return paperImage3;
    }

    public List<ContactsObject> getContactsObject() {
        return contactsObject;
    }

    public String getPrinterSn() {
        return printerSn;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public boolean isCustomPrice() {
        return customPrice;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getAccount() {
        return account;
    }

    /**
     * The shop images as a list, split from the comma-separated shopImages; never null.
     */
    public List<String> getShopImageList() {
        return StringUtils.split(shopImages, ",");
    }

    /**
     * The user's crops as CropsVo (id and name), paired by position from cropIds and crops. Entries
     * whose id is not a number are skipped. Never null, and the list may be changed by the caller.
     */
    public List<CropsVo> getCropsSystemDict() {
        // Built fresh on each call, so changes the caller makes to the returned list never touch
        // this object's strings.
        List<CropsVo> cropsVos = new ArrayList<>();
        List<String> ids = StringUtils.split(cropIds, ",");
        List<String> names = StringUtils.split(crops, ",");
        // The loop runs over ids, not names: names past the last id are ignored, and an id with no
        // name at its position gets a null name.
        for (int i = 0; i < ids.size(); i++) {
            int id;
            try {
                // trim() lets input such as "3, 7" parse; without it " 7" would throw and be
                // skipped.
                id = Integer.parseInt(ids.get(i).trim());
            } catch (NumberFormatException e) {
                continue;
            }
            CropsVo cropsVo = new CropsVo();
            cropsVo.setId(id);
            // Names are matched by the original index i, not by how many entries were kept, so a
            // skipped id also drops the name at its position. With cropIds "3,x,7" and crops
            // "A,B", the result is 3 with A and 7 with a null name, because B sat at the skipped
            // position and index 2 has no name.
            cropsVo.setName(i < names.size() ? names.get(i).trim() : null);
            cropsVos.add(cropsVo);
        }
        return cropsVos;
    }
}
