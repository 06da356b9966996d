/*
 * Fragment for filtering products by dosage form. newInstance packs the base URL and the earlier
 * choice into the arguments; getIntentData reads them back, initView builds the list and buttons,
 * loadData asks the presenter for the dosage dictionary, and onGetDosageSuccess fills the list and
 * re-checks the earlier choice. Checks change only inside the adapter; the owner learns of them
 * through the listener set with setOnDosageChangeListener, on reset or confirm.
 */
package com.telrelin.base.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.R;
import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.ProductFilterDosageFragmentBinding;
import com.telrelin.base.enums.SystemDictCode;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.adapter.ProductFilterCheckAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品剂型筛选。Multiple choice of dosage form entries from the dictionary. The choice is
 * reported only through OnDosageChangeListener: confirm reports the checked entries, reset reports
 * null.
 */
public class ProductFilterDosageFragment extends BaseFragment<ProductFilterDosageFragmentBinding, BasePresenter> {

    /**
     * Argument keys shared by newInstance and getIntentData; changing one side alone loses the
     * value.
     */
    private static final String EXTRA_URL_COMMON = "extra_url_common";
    private static final String EXTRA_DOSAGE_LIST = "extra_dosage_list";

    private String commonUrl;
    private List<SystemDict> dosageList;
    private ProductFilterCheckAdapter dosageAdapter;
    private OnDosageChangeListener onDosageChangeListener;

    public static ProductFilterDosageFragment newInstance(String commonUrl, List<SystemDict> dosageList) {
        ProductFilterDosageFragment fragment = new ProductFilterDosageFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URL_COMMON, commonUrl);
        // A null choice is left out of the arguments, so getIntentData reads null for it and
        // nothing starts checked.
        if (dosageList != null) {
            // putParcelableArrayList needs an ArrayList, so the list is wrapped in one.
            args.putParcelableArrayList(EXTRA_DOSAGE_LIST, new ArrayList<>(dosageList));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        // A plain BasePresenter is enough, as the fragment only uses its dictionary query.
        return new BasePresenter(this);
    }

    @Override
    public boolean getIntentData(Bundle bundle) {
        // Without arguments both fields stay null, so loadData would build its URL from a null
        // prefix.
        if (bundle != null) {
            commonUrl = bundle.getString(EXTRA_URL_COMMON);
            dosageList = bundle.getParcelableArrayList(EXTRA_DOSAGE_LIST);
        }
        // The base class's result is returned unchanged.
        return super.getIntentData(bundle);
    }

    @Override
    public void initView() {
        super.initView();
        binding.dosageRv.setLayoutManager(new LinearLayoutManager(mActivity));
        dosageAdapter = new ProductFilterCheckAdapter();
        // A tap only changes the checks; the listener hears of them on confirm.
        dosageAdapter.setOnItemClickListener((adapter, view, position) -> dosageAdapter.toggle(dosageAdapter.getData().get(position)));
        binding.dosageRv.setAdapter(dosageAdapter);
        binding.dosageRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f)).build());

        // Both buttons share one listener and are told apart by view id.
        binding.reset.setOnClickListener(onNoFastClick);
        binding.confirm.setOnClickListener(onNoFastClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // commonUrl must end with a path separator, because the endpoint is appended to it.
        mPresenter.selectSystemDict(commonUrl + "system/getDict", SystemDictCode.DOSAGE_TYPE, this::onGetDosageSuccess);
    }

    /**
     * Shows the loaded entries with the ones passed to newInstance checked again, matched by id.
     */
    public void onGetDosageSuccess(List<SystemDict> list) {
        // Existing rows are removed first so a repeat load replaces the list instead of appending
        // to it.
        dosageAdapter.getData().clear();
        if (list != null) {
            dosageAdapter.addData(list);
        }
        // dosageList is the list given to newInstance; a repeat load re-checks that same list, not
        // what the user has toggled since.
        dosageAdapter.setCheckedList(dosageList);
    }

    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.reset) {
                // Reset unchecks every row and clears the filter at once, without waiting for
                // confirm.
                dosageAdapter.setCheckedList(null);
                if (onDosageChangeListener != null) {
                    onDosageChangeListener.onDosageChange(null);
                }
            } else if (viewId == R.id.confirm) {
                // Confirming with nothing checked clears the filter, like reset.
                List<SystemDict> checkedList = dosageAdapter.getCheckedList();
                if (onDosageChangeListener != null) {
                    // Two checked entries are reported as a two-element list; an empty list is
                    // sent as null.
                    onDosageChangeListener.onDosageChange(checkedList.isEmpty() ? null : checkedList);
                }
            }
        }
    };

    /**
     * Without a listener, reset and confirm still change the checks but report nothing.
     */
    public void setOnDosageChangeListener(OnDosageChangeListener onDosageChangeListener) {
        this.onDosageChangeListener = onDosageChangeListener;
    }

    /**
     * Receives the checked dosage entries, or null when the filter is cleared.
     */
    public interface OnDosageChangeListener {
        void onDosageChange(List<SystemDict> dosageList);
    }
}
