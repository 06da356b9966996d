/*
 * Holds one treatment record (crop name and list, treatment name and list, dosage, use type and an
 * integer level) and lets it travel between Android components either as a Parcel or through Java
 * serialization. The Parcel constructor and writeToParcel must handle the seven fields in the same
 * order, since a Parcel carries no field names.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class TreatmentObject implements Parcelable, Serializable {
    private String cropName;
    private List<String> cropList;
    private String treatName;
    private List<String> treatList;
    private String dosage;
    private String useType;
    private int level;

    public TreatmentObject() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read.
     */
    protected TreatmentObject(Parcel in) {
        cropName = in.readString();
        // createStringArrayList returns a new ArrayList, or null when writeStringList was given a
        // null list, so a null list survives the round trip.
        cropList = in.createStringArrayList();
        treatName = in.readString();
        treatList = in.createStringArrayList();
        dosage = in.readString();
        useType = in.readString();
        level = in.readInt();
    }

    public static final Creator<TreatmentObject> CREATOR = new Creator<TreatmentObject>() {
        @Override
        public TreatmentObject createFromParcel(Parcel in) {
            return new TreatmentObject(in);
        }

        @Override
        public TreatmentObject[] newArray(int size) {
            return new TreatmentObject[size];
        }
    };

    /**
     * Zero declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cropName);
        dest.writeStringList(cropList);
        dest.writeString(treatName);
        dest.writeStringList(treatList);
        dest.writeString(dosage);
        dest.writeString(useType);
        dest.writeInt(level);
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public List<String> getCropList() {
        return cropList;
    }

    public void setCropList(List<String> cropList) {
        this.cropList = cropList;
    }

    public String getTreatName() {
        return treatName;
    }

    public void setTreatName(String treatName) {
        this.treatName = treatName;
    }

    public List<String> getTreatList() {
        return treatList;
    }

    public void setTreatList(List<String> treatList) {
        this.treatList = treatList;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
