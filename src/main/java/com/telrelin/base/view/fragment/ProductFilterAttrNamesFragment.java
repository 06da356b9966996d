/*
 * Lets the user pick one attribute name from a list that can be narrowed by a keyword. The names
 * and the initial selection come in through the arguments, and the adapter holds the visible list
 * and the selected name. onSearch rebuilds the adapter's list from the full attrNameList. A pick
 * reaches the listener only when confirm is pressed, and reset reports null; tapping a row changes
 * only the adapter's selection.
 */
package com.telrelin.base.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telrelin.base.R;
import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.databinding.ProductFilterAttrNamesFragmentBinding;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.ProductFilterAttrNameAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @description 筛选规格
 */

public class ProductFilterAttrNamesFragment extends BaseFragment<ProductFilterAttrNamesFragmentBinding, BasePresenter> {

    private static final String EXTRA_ATTR_NAME_LIST = "extra_attr_name_list";
    private static final String EXTRA_SELECTED_ATTR_NAME = "extra_selected_attr_name";

    /**
     * Kept as the unfiltered source: onSearch always filters from this list, never from the
     * adapter's current data.
     */
    private List<String> attrNameList;
    private String selectedAttrName;

    private ProductFilterAttrNameAdapter attrNameAdapter;
    private OnAttrNameChangeListener listener;

    public static ProductFilterAttrNamesFragment newInstance(ArrayList<String> attrNameList, String selectedAttrName) {
        ProductFilterAttrNamesFragment fragment = new ProductFilterAttrNamesFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(EXTRA_ATTR_NAME_LIST, attrNameList);
        args.putString(EXTRA_SELECTED_ATTR_NAME, selectedAttrName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean getIntentData(Bundle intentData) {
        if (intentData != null) {
            attrNameList = intentData.getStringArrayList(EXTRA_ATTR_NAME_LIST);
            selectedAttrName = intentData.getString(EXTRA_SELECTED_ATTR_NAME);
        }
        return super.getIntentData(intentData);
    }

    @Override
    public void initView() {
        super.initView();
        // Filtering runs when the keyboard's search action is pressed; returning true consumes
        // that action.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch();
                return true;
            }
            return false;
        });
        // When the field ends up with no characters, the full list is restored at once without
        // waiting for the search action. Typing text alone does not filter.
        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    onSearch();
                }
            }
        });
        binding.attrNamesRv.setLayoutManager(new LinearLayoutManager(mActivity));
        attrNameAdapter = new ProductFilterAttrNameAdapter();
        binding.attrNamesRv.setAdapter(attrNameAdapter);
        attrNameAdapter.setSelectedAttrName(selectedAttrName);
        if (attrNameList != null) {
            attrNameAdapter.addData(attrNameList);
        }
        attrNameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is looked up in the adapter's current data, so a position in a filtered
                // list maps to the filtered name, not to attrNameList.
                attrNameAdapter.setSelectedAttrName(attrNameAdapter.getData().get(position));
            }
        });
        binding.attrNamesRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f)).build());
        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                onConfirm();
            }
        });
        binding.reset.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // Reset clears the selection and tells the listener at once with null, unlike a
                // row tap, which waits for confirm.
                attrNameAdapter.setSelectedAttrName(null);
                if (listener != null) {
                    listener.onAttrNameChange(null);
                }
            }
        });
    }

    public void setOnAttrNameChangeListener(OnAttrNameChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the adapter's data in place and refills it. With a keyword, only names containing it
     * are kept, case-sensitive and in order: keyword "50" keeps "500ml" and "50g" but not "5kg".
     * Without a keyword, the whole list is shown. The selected name is left unchanged, so a
     * selection hidden by the filter is still what onConfirm reports.
     */
    private void onSearch() {
        attrNameAdapter.getData().clear();
        attrNameAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(binding.keyword.getText())) {
            String keyword = binding.keyword.getText().toString();
            List<String> list = new ArrayList<>();
            for (String attrName : attrNameList) {
                if (attrName.contains(keyword)) {
                    list.add(attrName);
                }
            }
            attrNameAdapter.addData(list);
        } else {
            attrNameAdapter.addData(attrNameList);
        }
    }

    /**
     * With no selection it shows a toast and stops, so this path never sends an empty name to the
     * listener; null comes only from reset.
     */
    private void onConfirm() {
        if (TextUtils.isEmpty(attrNameAdapter.getSelectedAttrName())) {
            ToastUtils.showToast(getContext(), "请选择规格");
            return;
        }
        if (listener != null) {
            listener.onAttrNameChange(attrNameAdapter.getSelectedAttrName());
        }
    }

    public interface OnAttrNameChangeListener {
        void onAttrNameChange(String attrName);
    }
}
