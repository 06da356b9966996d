/*
 * Plain mutable holder for one contact. Every field is a nullable string with a getter and setter,
 * and nothing is checked, so phone and email keep whatever text is set.
 */
package com.telrelin.base.bean;

/**
 * 联系人
 */
public class ContactsObject {
    private String name;
    /**
     * Job title, not a form of address.
     */
    private String title;// 职务
    private String phone;
    private String email;
    private String wechat;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
