/*
 * Groups application entries under one crop name: each instance pairs a crop name with a list of
 * entries, each holding a treatment name, a dosage, a use type and an integer level. Only getters
 * and setters are present, with no Parcelable support, and the list stays null until setList is
 * called.
 */
package com.telrelin.base.bean;

import java.util.List;

public class ProductApplyProject{
    private String cropName;
    private List<ProductApplyIllness> list;

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public List<ProductApplyIllness> getList() {
        return list;
    }

    public void setList(List<ProductApplyIllness> list) {
        this.list = list;
    }

    /**
     * Static, so entries can be created without an enclosing ProductApplyProject; an unset level
     * reads as 0.
     */
    public static class ProductApplyIllness{
        private String treatName;
        private String dosage;
        private String useType;
        private int level;

        public String getTreatName() {
            return treatName;
        }

        public void setTreatName(String treatName) {
            this.treatName = treatName;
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
}
