/*
 * Turns a flat list of treatment objects into one section per crop name and shows those sections
 * in a list. newInstance stores the show-effect flag and the list in the fragment arguments, and
 * getIntentData reads them back. initView then builds the grouped data with getProductApplyProduct
 * and hands it to ProductApplyObjectsAdapter. The same flag controls both the effect header's
 * visibility and the adapter's own display.
 */
package com.telrelin.base.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.ProductApplyProject;
import com.telrelin.base.bean.TreatmentObject;
import com.telrelin.base.databinding.ProductApplyObjectsFragmentBinding;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.ProductApplyObjectsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 适用对象
 */

public class ProductApplyObjectsFragment extends BaseFragment<ProductApplyObjectsFragmentBinding, BasePresenter> {

    private static final String EXTRA_SHOW_EFFECT = "extra_show_effect";
    private static final String EXTRA_APPLY_OBJECT = "extra_apply_object";

    private boolean isShowEffect;
    private List<TreatmentObject> applyObjects;

    /**
     * applyObjects is cast to Serializable, so the caller must pass a serializable list such as
     * ArrayList; any other list type makes the cast fail here.
     */
    public static ProductApplyObjectsFragment newInstance(boolean isShowEffect, List<TreatmentObject> applyObjects) {
        ProductApplyObjectsFragment fragment = new ProductApplyObjectsFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_SHOW_EFFECT, isShowEffect);
        args.putSerializable(EXTRA_APPLY_OBJECT, (Serializable) applyObjects);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean getIntentData(Bundle intentData) {
        if (intentData != null) {
            isShowEffect = intentData.getBoolean(EXTRA_SHOW_EFFECT);
            applyObjects = (List) intentData.getSerializable(EXTRA_APPLY_OBJECT);
        }
        return super.getIntentData(intentData);
    }

    @Override
    public void initView() {
        super.initView();
        // The effect header and its divider are shown or removed together. GONE is used so that
        // they take no space when hidden.
        if (isShowEffect) {
            binding.effectTitle.setVisibility(View.VISIBLE);
            binding.effectLine.setVisibility(View.VISIBLE);
        } else {
            binding.effectTitle.setVisibility(View.GONE);
            binding.effectLine.setVisibility(View.GONE);
        }
        binding.applyObjectsRv.setLayoutManager(new LinearLayoutManager(mActivity));
        ProductApplyObjectsAdapter applyObjectsAdapter = new ProductApplyObjectsAdapter(isShowEffect);
        applyObjectsAdapter.addData(getProductApplyProduct());
        binding.applyObjectsRv.setAdapter(applyObjectsAdapter);
    }

    /**
     * Groups the objects by crop name. Each TreatmentObject becomes one illness entry holding its
     * treat name, dosage and use type, appended to its crop's list, and each crop becomes one
     * ProductApplyProject. Example: objects for crops X, Y, X give two projects, X with two
     * entries and Y with one. Entries keep input order within a crop, but the crops come out in
     * HashMap key order, not input order.
     */
    private List<ProductApplyProject> getProductApplyProduct() {
        Map<String, List<ProductApplyProject.ProductApplyIllness>> map = new HashMap<>();
        if (ListUtils.isListNotEmpty(applyObjects)) {
            for (int i = 0; i < applyObjects.size(); i++) {
                TreatmentObject object = applyObjects.get(i);
                List<ProductApplyProject.ProductApplyIllness> illnessList = map.get(object.getCropName());
                ProductApplyProject.ProductApplyIllness applyIllness = new ProductApplyProject.ProductApplyIllness();
                applyIllness.setTreatName(object.getTreatName());
                applyIllness.setDosage(object.getDosage());
                applyIllness.setUseType(object.getUseType());
                // The first object for a crop creates that crop's list; later objects for the same
                // crop append to it.
                if (illnessList == null) {
                    illnessList = new ArrayList<>();
                    illnessList.add(applyIllness);
                    map.put(object.getCropName(), illnessList);
                } else {
                    illnessList.add(applyIllness);
                }
            }
        }
        List<ProductApplyProject> list = new ArrayList<>();
        for (String key : map.keySet()) {
            ProductApplyProject project = new ProductApplyProject();
            project.setCropName(key);
            project.setList(map.get(key));
            list.add(project);
        }
        return list;
    }
}
