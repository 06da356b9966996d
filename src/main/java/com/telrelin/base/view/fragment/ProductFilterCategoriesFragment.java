/*
 * Shows a two-column category picker beneath a fixed top-level category. The left list holds that
 * category's children and the right list holds the children of the checked left item. loadData
 * asks the presenter for the dictionary tree at commonUrl plus "system/getDict".
 * onGetCategoriesSuccess fills the left list, prepends an "all" entry with id 0 to each left
 * item's children, and preselects items by the ids passed in the arguments. Tapping a left item
 * refills the right list, and tapping a right item reports the pick to the listener.
 */
package com.telrelin.base.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.R;
import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.ProductFilterIllnessFragmentBinding;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.ProductFilterIllnessFirstClassifyAdapter;
import com.telrelin.base.view.adapter.ProductFilterIllnessSecondClassifyAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.presenter.ProductFilterCategoriesPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 类别筛选
 */

public class ProductFilterCategoriesFragment extends BaseFragment<ProductFilterIllnessFragmentBinding, ProductFilterCategoriesPresenter> {

    private static final String EXTRA_URL_COMMON = "extra_url_common";
    private static final String EXTRA_FIRST_CATEGORY = "extra_first_category";
    private static final String EXTRA_SECOND_CATEGORY = "extra_second_category";
    private static final String EXTRA_THIRD_CATEGORY = "extra_third_category";

    private String commonUrl;
    private ProductFilterIllnessFirstClassifyAdapter firstAdapter;
    private ProductFilterIllnessSecondClassifyAdapter secondAdapter;
    private OnCategoriesChangeListener listener;
    /**
     * These three come from the arguments and act as ids. firstCategory picks which top-level dict
     * is shown at all, while secondCategory and thirdCategory pick the initially checked left and
     * right items.
     */
    private SystemDict firstCategory;
    private SystemDict secondCategory;
    private SystemDict thirdCategory;

    public static ProductFilterCategoriesFragment newInstance(String commonUrl, SystemDict firstCategory, SystemDict secondCategory, SystemDict thirdCategory) {
        ProductFilterCategoriesFragment fragment = new ProductFilterCategoriesFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URL_COMMON, commonUrl);
        args.putParcelable(EXTRA_FIRST_CATEGORY, firstCategory);
        args.putParcelable(EXTRA_SECOND_CATEGORY, secondCategory);
        args.putParcelable(EXTRA_THIRD_CATEGORY, thirdCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean getIntentData(Bundle intentData) {
        if (intentData != null) {
            commonUrl = intentData.getString(EXTRA_URL_COMMON);
            firstCategory = intentData.getParcelable(EXTRA_FIRST_CATEGORY);
            secondCategory = intentData.getParcelable(EXTRA_SECOND_CATEGORY);
            thirdCategory = intentData.getParcelable(EXTRA_THIRD_CATEGORY);
        }
        return super.getIntentData(intentData);
    }

    @Override
    public ProductFilterCategoriesPresenter getPresenter() {
        return new ProductFilterCategoriesPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Only the two classify lists of the shared layout are used here. INVISIBLE keeps the
        // unused list's space in the layout, while the buttons are removed entirely.
        binding.illnessRv.setVisibility(View.INVISIBLE);
        binding.buttonsView.setVisibility(View.GONE);
        binding.illnessFirstClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        firstAdapter = new ProductFilterIllnessFirstClassifyAdapter();
        firstAdapter.setOnItemClickListener((adapter, view, position) -> {
            firstAdapter.setChecked(firstAdapter.getData().get(position));
            // The right list is emptied first so it never shows children of the previously checked
            // item; a left item without children leaves it empty.
            secondAdapter.clearData();
            if (ListUtils.isListNotEmpty(firstAdapter.getCheckedDict().getChildren())) {
                secondAdapter.addData(firstAdapter.getCheckedDict().getChildren());
            }
        });
        binding.illnessFirstClassifyRv.setAdapter(firstAdapter);
        binding.illnessFirstClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.white))
                .thickness(DisplayUtils.dp2px(0.7f)).build());
        binding.illnessSecondClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        secondAdapter = new ProductFilterIllnessSecondClassifyAdapter();
        secondAdapter.setOnItemClickListener((adapter, view, position) -> {
            secondAdapter.setChecked(secondAdapter.getData().get(position));
            if (listener != null) {
                // firstCategory is passed exactly as received from the arguments, together with
                // the checked left and right items. Preselection in onGetCategoriesSuccess does
                // not call the listener.
                listener.onCategoriesChange(firstCategory, firstAdapter.getCheckedDict(), secondAdapter.getCheckedDict());
            }
        });
        binding.illnessSecondClassifyRv.setAdapter(secondAdapter);
        binding.illnessSecondClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness(DisplayUtils.dp2px(0.7f)).build());
    }

    @Override
    public void loadData() {
        super.loadData();
        mPresenter.selectCategories(commonUrl + "system/getDict");
    }

    public void onGetCategoriesSuccess(List<SystemDict> data) {
        // Without a top-level category nothing is shown, and the lists are not even cleared.
        if (firstCategory == null) {
            return;
        }
        firstAdapter.clearData();
        secondAdapter.clearData();
        if (ListUtils.isListNotEmpty(data)) {
            for (SystemDict dict : data) {
                // Only the first top-level dict with a matching id is used; the break below skips
                // any later ones.
                if (dict.getId() != firstCategory.getId()) {
                    continue;
                }
                List<SystemDict> systemDictList = new ArrayList<>();
                if (ListUtils.isListNotEmpty(dict.getChildren())) {
                    for (SystemDict checkBean : dict.getChildren()) {
                        // setChildren below changes the dict objects in place, so this check stops
                        // a second "all" entry from being prepended when the same objects are
                        // handled again. Example: children [A, B] become [all(0), A, B], and a
                        // left item with no children gets [all(0)] alone.
                        if (ListUtils.isListNotEmpty(checkBean.getChildren()) && checkBean.getChildren().get(0).getId() == 0) {
                            //已经包含“全部”
                            systemDictList.add(checkBean);
                        } else {
                            List<SystemDict> list = new ArrayList<>();
                            list.add(new SystemDict(0, "全部"));
                            if (ListUtils.isListNotEmpty(checkBean.getChildren())) {
                                list.addAll(checkBean.getChildren());
                            }
                            checkBean.setChildren(list);
                            systemDictList.add(checkBean);
                        }
                    }
                }
                firstAdapter.addData(systemDictList);
                break;
            }
        }
        // Without a second category the left list is filled, but nothing is checked and the right
        // list stays empty.
        if (secondCategory == null || firstAdapter.getData().isEmpty()) {
            return;
        }
        //检查初始选中的二级类别
        boolean isFoundChecked = false;
        for (int i = 0, size = firstAdapter.getData().size(); i < size; i++) {
            SystemDict checkBean = firstAdapter.getData().get(i);
            if (checkBean.getId() == secondCategory.getId()) {
                firstAdapter.setChecked(checkBean);
                isFoundChecked = true;
                break;
            }
        }
        // When no left item has the id of secondCategory, the first left item is checked instead.
        if (!isFoundChecked) {
            firstAdapter.setChecked(firstAdapter.getData().get(0));
        }
        if (ListUtils.isListNotEmpty(firstAdapter.getCheckedDict().getChildren())) {
            secondAdapter.addData(firstAdapter.getCheckedDict().getChildren());
        } else {
            return;
        }
        //检查初始选中的三级类别
        if (thirdCategory == null) {
            // Every left item's children start with the id-0 entry ensured above, so index 0 here
            // is the "all" entry.
            secondAdapter.setChecked(secondAdapter.getData().get(0));
            return;
        }
        boolean isThirdFind = false;
        for (int i = 0, size = secondAdapter.getData().size(); i < size; i++) {
            SystemDict checkBean = secondAdapter.getData().get(i);
            if (checkBean.getId() == thirdCategory.getId()) {
                secondAdapter.setChecked(checkBean);
                isThirdFind = true;
                break;
            }
        }
        // When no right item has the id of thirdCategory, selection falls back to the first entry,
        // the "all" item.
        if (!isThirdFind) {
            secondAdapter.setChecked(secondAdapter.getData().get(0));
        }
    }

    public void setOnCategoriesChangeListener(OnCategoriesChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCategoriesChangeListener {
        void onCategoriesChange(SystemDict first, SystemDict second, SystemDict third);
    }
}
