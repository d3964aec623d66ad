/*
 * Holds one brand-and-model record. BrandModel fills all four fields from one resource string
 * split on "==", so brandId holds the classify number that the entry was filtered on.
 */
package com.cq.yooyoodayztwo.entitys;

public class Brand {
    private int brandId; //案牌型号ID
    private String brandName; //品牌名称
    private String modeVersion; // 翻译 型号
    private String brandType;  //品牌类型

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getModeVersion() {
        return modeVersion;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setModeVersion(String modeVersion) {
        this.modeVersion = modeVersion;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    /**
     * The arguments follow the order of the split fields: id, name, model version, type.
     */
    public Brand(int brandId, String brandName, String modeVersion, String brandType) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.modeVersion = modeVersion;
        this.brandType = brandType;
    }
}
