package com.telrelin.base.view.adapter;

/**
 * Second-level category column of the quick order screen, checked like the third-level column.
 */
public class QuickOrderSecondClassifyAdapter extends ProductListThirdClassifyAdapter {
}
