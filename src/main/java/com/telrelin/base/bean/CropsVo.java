/*
 * Parcelable bean for a crop variety that forms a tree: each instance carries its own id, pid,
 * name, harvest and isTree values, a children list of the same type, and six lists of nested
 * Disease entries. The Parcel constructor and writeToParcel must read and write fields in the same
 * order, and children go through this class's own CREATOR, so a whole subtree is parceled
 * together. Disease follows the same pattern with its own CREATOR and a matching read and write
 * order.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述：种子（品种）
 */
public class CropsVo implements Parcelable {

    private int id;
    private int pid;
    private String name;
    private int harvest;
    private int isTree;
    /**
     * Child nodes of the same type; may be null, and each child can hold its own children, so the
     * structure is a tree of any depth.
     */
    private List<CropsVo> children;

    /**
     * Five numbered Disease lists plus allCropTreats; nothing here links their contents, and they
     * are parceled in exactly this declaration order.
     */
    private List<Disease> cropTreats1;
    private List<Disease> cropTreats2;
    private List<Disease> cropTreats3;
    private List<Disease> cropTreats4;
    private List<Disease> cropTreats5;
    private List<Disease> allCropTreats;

    public CropsVo() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (int, int, String, int, int,
     * then seven typed lists); swapping any step in either method shifts every later read and
     * corrupts the object.
     */
    protected CropsVo(Parcel in) {
        id = in.readInt();
        pid = in.readInt();
        name = in.readString();
        harvest = in.readInt();
        isTree = in.readInt();
        // Recurses through this class's own CREATOR, so each child rebuilds its own subtree; a
        // null list written by writeTypedList comes back as null, not as an empty list.
        children = in.createTypedArrayList(CREATOR);
        cropTreats1 = in.createTypedArrayList(Disease.CREATOR);
        cropTreats2 = in.createTypedArrayList(Disease.CREATOR);
        cropTreats3 = in.createTypedArrayList(Disease.CREATOR);
        cropTreats4 = in.createTypedArrayList(Disease.CREATOR);
        cropTreats5 = in.createTypedArrayList(Disease.CREATOR);
        allCropTreats = in.createTypedArrayList(Disease.CREATOR);
    }

    /**
     * Android requires this public static CREATOR field to rebuild Parcelable objects; the
     * constructor above also uses it for the children list.
     */
    public static final Creator<CropsVo> CREATOR = new Creator<CropsVo>() {
        @Override
        public CropsVo createFromParcel(Parcel in) {
            return new CropsVo(in);
        }

        @Override
        public CropsVo[] newArray(int size) {
            return new CropsVo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHarvest() {
        return harvest;
    }

    public void setHarvest(int harvest) {
        this.harvest = harvest;
    }

    public int getIsTree() {
        return isTree;
    }

    /**
     * True only when isTree is exactly 1, so 0, 2 or -1 all give false; it gives the same result
     * as getIsTreeBooleanValue.
     */
    public boolean isTree() {
        return 1 == isTree;
    }

    public void setIsTree(int isTree) {
        this.isTree = isTree;
    }

    public List<CropsVo> getChildren() {
        return children;
    }

    public void setChildren(List<CropsVo> children) {
        this.children = children;
    }

    public List<Disease> getCropTreats1() {
        return cropTreats1;
    }

    public void setCropTreats1(List<Disease> cropTreats1) {
        this.cropTreats1 = cropTreats1;
    }

    public List<Disease> getCropTreats2() {
        return cropTreats2;
    }

    public void setCropTreats2(List<Disease> cropTreats2) {
        this.cropTreats2 = cropTreats2;
    }

    public List<Disease> getCropTreats3() {
        return cropTreats3;
    }

    public void setCropTreats3(List<Disease> cropTreats3) {
        this.cropTreats3 = cropTreats3;
    }

    public List<Disease> getCropTreats4() {
        return cropTreats4;
    }

    public void setCropTreats4(List<Disease> cropTreats4) {
        this.cropTreats4 = cropTreats4;
    }

    public List<Disease> getCropTreats5() {
        return cropTreats5;
    }

    public void setCropTreats5(List<Disease> cropTreats5) {
        this.cropTreats5 = cropTreats5;
    }

    public List<Disease> getAllCropTreats() {
        return allCropTreats;
    }

    public void setAllCropTreats(List<Disease> allCropTreats) {
        this.allCropTreats = allCropTreats;
    }

    /**
     * Same test as isTree(), provided under a second name.
     */
    public boolean getIsTreeBooleanValue() {
        return 1 == isTree;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(pid);
        dest.writeString(name);
        dest.writeInt(harvest);
        dest.writeInt(isTree);
        // Each child is written with its own writeToParcel, so parceling one node also writes
        // every node beneath it.
        dest.writeTypedList(children);
        dest.writeTypedList(cropTreats1);
        dest.writeTypedList(cropTreats2);
        dest.writeTypedList(cropTreats3);
        dest.writeTypedList(cropTreats4);
        dest.writeTypedList(cropTreats5);
        dest.writeTypedList(allCropTreats);
    }

    /**
     * 作物病害
     */
    public static class Disease implements Parcelable {

        private int id;
        private int cropId;
        private String cropName;
        private String treatName;
        private int type;

        public Disease() {
        }

        /**
         * Reads in the order of writeToParcel below: id, cropId, cropName, treatName, type. The
         * two Strings are adjacent, so swapping them would not fail and would silently exchange
         * the names.
         */
        protected Disease(Parcel in) {
            id = in.readInt();
            cropId = in.readInt();
            cropName = in.readString();
            treatName = in.readString();
            type = in.readInt();
        }

        /**
         * Used by CropsVo for each of its six Disease lists.
         */
        public static final Creator<Disease> CREATOR = new Creator<Disease>() {
            @Override
            public Disease createFromParcel(Parcel in) {
                return new Disease(in);
            }

            @Override
            public Disease[] newArray(int size) {
                return new Disease[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(cropId);
            dest.writeString(cropName);
            dest.writeString(treatName);
            dest.writeInt(type);
        }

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

        public int getCropId() {
            return cropId;
        }

        public void setCropId(int cropId) {
            this.cropId = cropId;
        }

        public String getCropName() {
            return cropName;
        }

        public void setCropName(String cropName) {
            this.cropName = cropName;
        }

        public String getTreatName() {
            return treatName;
        }

        public void setTreatName(String treatName) {
            this.treatName = treatName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
