/*
 * Loads product category dictionary entries for the categories filter fragment. It fetches them
 * over the network once and serves later calls from a static list shared by all presenters. Both
 * the success and the failure path end in the view's onGetCategoriesSuccess callback.
 */
package com.telrelin.base.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.enums.SystemDictCode;
import com.telrelin.base.network.callback.JsonCallback;
import com.telrelin.base.network.model.Model;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.fragment.ProductFilterCategoriesFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFilterCategoriesPresenter extends BasePresenter {
    private final ProductFilterCategoriesFragment mView;
    private final Model model;

    public ProductFilterCategoriesPresenter(ProductFilterCategoriesFragment mView) {
        super(mView);
        this.mView = mView;
        model = new Model();
    }

    // 分类列表缓存，所有实例共享
    private final static List<SystemDict> categoriesList = new ArrayList<>();

    /**
     * The url is used only when the cache is empty. A non-empty cache is handed to the view at
     * once, synchronously, without any request.
     */
    public void selectCategories(String url) {
        if (ListUtils.isListNotEmpty(categoriesList)) {
            mView.onGetCategoriesSuccess(categoriesList);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("code", SystemDictCode.PRODUCT_TYPE.getName());
            model.get(url, map, new JsonCallback<BaseData<List<SystemDict>>>() {
                @Override
                public void success(BaseData<List<SystemDict>> data) {
                    setData(data.getData());
                }

                @Override
                public void failed(BaseData<List<SystemDict>> data) {
                    super.failed(data);
                    // A failed request still reports to the view through onGetCategoriesSuccess,
                    // with an empty list. The cache stays empty, so the next call requests again.
                    setData(null);
                }

                private void setData(List<SystemDict> list) {
                    // Clearing first keeps repeated loads from appending duplicate entries. The
                    // view receives the shared static list itself, so later loads change the list
                    // it already holds.
                    categoriesList.clear();
                    if (ListUtils.isListNotEmpty(list)) categoriesList.addAll(list);
                    mView.onGetCategoriesSuccess(categoriesList);
                }
            });
        }
    }

}
