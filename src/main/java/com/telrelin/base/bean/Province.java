/*
 * Forms a region tree whose nodes hold a name, an initial and child nodes; name and initial have
 * setters, while children can only be filled from outside.
 */
package com.telrelin.base.bean;

import java.util.List;

/**
 * 省市区镇村五级地区，children 为下一级
 */
public class Province {
    private String name;
    private String userBackName;// 首字母
    private List<Province> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserBackName() {
        return userBackName;
    }

    public void setUserBackName(String userBackName) {
        this.userBackName = userBackName;
    }

    public List<Province> getChildren() {
        return children;
    }
}
