package com.telrelin.base.view.adapter;

/**
 * Third-level category column: the first-level column's look, with the first row (usually "全部")
 * checked until setChecked is called.
 */
public class ProductListThirdClassifyAdapter extends ClassifyFirstAdapter {

    /**
     * -1 when the checked index points at no row, for example while the list is empty.
     */
    @Override
    public int getCheckedIndex() {
        int checkedIndex = super.getCheckedIndex();
        return checkedIndex >= 0 && checkedIndex < getData().size() ? checkedIndex : -1;
    }
}
