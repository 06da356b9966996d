/*
 * Models a dictionary tree whose nodes carry an id, a value, an order number and child nodes, and
 * passes it between screens as a Parcelable. The Parcel constructor and writeToParcel handle id,
 * value, orderNum and children in that order, recursing through SystemDict.CREATOR for the
 * children. transformListToCropVos walks the same tree to build CropsVo nodes.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统字典项，children 为下一级
 */
public class SystemDict implements Parcelable {
    public static final Creator<SystemDict> CREATOR = new Creator<SystemDict>() {
        @Override
        public SystemDict createFromParcel(Parcel in) {
            return new SystemDict(in);
        }

        @Override
        public SystemDict[] newArray(int size) {
            return new SystemDict[size];
        }
    };

    private int id;
    private String value;
    private int orderNum;
    private List<SystemDict> children;

    public SystemDict() {
    }

    public SystemDict(String value) {
        this.value = value;
    }

    public SystemDict(int id, String value) {
        this.id = id;
        this.value = value;
    }

    /**
     * Turns a dictionary tree into the crop tree the crop choosers use: id stays, value becomes
     * name, the parent's id becomes pid (0 at the top) and children are converted the same way.
     * A null list gives an empty list.
     */
    public static List<CropsVo> transformListToCropVos(List<SystemDict> list) {
        return transformListToCropVos(list, 0);
    }

    /**
     * Converts depth first, with pid set to the id of the parent whose children are being
     * converted. For example, a top node with id 5 and children 7 and 8 gives CropsVo 5 with pid
     * 0, and children 7 and 8 with pid 5.
     */
    private static List<CropsVo> transformListToCropVos(List<SystemDict> list, int pid) {
        List<CropsVo> cropsVos = new ArrayList<>();
        if (list == null) {
            return cropsVos;
        }
        for (SystemDict dict : list) {
            CropsVo cropsVo = new CropsVo();
            cropsVo.setId(dict.getId());
            cropsVo.setPid(pid);
            cropsVo.setName(dict.getValue());
            // When a node's children are null, setChildren is never called, so its CropsVo keeps
            // whatever children it started with; an empty list gives an empty list.
            if (dict.getChildren() != null) {
                cropsVo.setChildren(transformListToCropVos(dict.getChildren(), dict.getId()));
            }
            cropsVos.add(cropsVo);
        }
        return cropsVos;
    }

    protected SystemDict(Parcel in) {
        id = in.readInt();
        value = in.readString();
        orderNum = in.readInt();
        // Children are read recursively with this class's own CREATOR; a null list reads back as
        // null.
        children = in.createTypedArrayList(SystemDict.CREATOR);
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public List<SystemDict> getChildren() {
        return children;
    }

    public void setChildren(List<SystemDict> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(value);
        dest.writeInt(orderNum);
        dest.writeTypedList(children);
    }
}
