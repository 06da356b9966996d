/*
 * Product filter kinds as plain enum constants, with no data attached.
 */
package com.telrelin.base.view.widget.productSort.bean;

public enum ProductFilterType {
    CROPS,
    ILLNESS,
    PROCESS,
    DOSAGE,
    SECOND_THIRD_CATEGORY,
    ATTR_NAME,

}
