/*
 * A fixed set of dictionary category codes. Each constant carries the lowercase string key
 * returned by getName, which can differ from the constant name, as with MODE_ACTION mapping to
 * mode_of_action.
 */
package com.telrelin.base.enums;

public enum SystemDictCode {
    PRODUCT_TYPE("product_type"),
    TREAT_TYPE("treat_type"),
    TECHNOLOGY_TYPE("technology_type"),
    DOSAGE_TYPE("dosage_type"),
    MODE_ACTION("mode_of_action"),
    HOT_KEYWORD("hot_keyword"),
    PAY_CODE_TYPE("pay_code_type"),
    SYSTEM_CONFIG("system_config"),
    FEEDBACK_TYPE("feedback_type"),
    COMPOSITION_TYPE("composition_type"),
    VIRULENCE_TYPE("virulence_type"),
    BAOMO_TYPE("baomo_type"),
    USE_TYPE("use_type"),
    LAND_TYPE("land_type"),
    SOIL_TYPE("soil_type"),
    PLANT_TYPE("plant_type"),
    ACID_BASE_TYPE("acid_base_type"),
    CHECK_RANGE("check_range"),
    NEWS_TYPE("news_type"),
    CROP_TYPE("crop_type");

    /**
     * The key string supplied per constant, set once by the constructor.
     */
    private final String name;

    SystemDictCode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
