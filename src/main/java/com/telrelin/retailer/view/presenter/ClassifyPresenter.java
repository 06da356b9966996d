/*
 * Binds a ClassifyFragment to RBasePresenter and adds no requests or state of its own.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.retailer.view.fragment.ClassifyFragment;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

public class ClassifyPresenter extends RBasePresenter {

    public ClassifyPresenter(ClassifyFragment view) {
        super(view);
    }
}
