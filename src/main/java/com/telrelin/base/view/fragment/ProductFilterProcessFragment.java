/*
 * Lets the user tick process entries from a dictionary list and passes the choice to a listener.
 * newInstance packs a base URL and an earlier choice into the arguments, and getIntentData unpacks
 * them. initView wires the list and the two buttons, and loadData fetches the dictionary through
 * the presenter. When the fetch returns, onGetProcessSuccess refills the adapter and checks the
 * earlier choice again. Reset and confirm both report through OnProcessChangeListener.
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
import com.telrelin.base.databinding.ProductFilterProcessFragmentBinding;
import com.telrelin.base.enums.SystemDictCode;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.adapter.ProductFilterCheckAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品工艺筛选。Multiple choice of process (technology type) entries from the dictionary. The choice is
 * reported only through OnProcessChangeListener: confirm reports the checked entries, reset reports
 * null.
 */
public class ProductFilterProcessFragment extends BaseFragment<ProductFilterProcessFragmentBinding, BasePresenter> {

    private static final String EXTRA_URL_COMMON = "extra_url_common";
    private static final String EXTRA_PROCESS_LIST = "extra_process_list";

    private String commonUrl;
    private List<SystemDict> processList;
    private ProductFilterCheckAdapter processAdapter;
    private OnProcessChangeListener onProcessChangeListener;

    public static ProductFilterProcessFragment newInstance(String commonUrl, List<SystemDict> processList) {
        ProductFilterProcessFragment fragment = new ProductFilterProcessFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URL_COMMON, commonUrl);
        // A null list is left out of the bundle, so getIntentData reads null back. The list is
        // copied into an ArrayList because putParcelableArrayList accepts only that type.
        if (processList != null) {
            args.putParcelableArrayList(EXTRA_PROCESS_LIST, new ArrayList<>(processList));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public boolean getIntentData(Bundle bundle) {
        // Without arguments, both fields keep their null defaults.
        if (bundle != null) {
            commonUrl = bundle.getString(EXTRA_URL_COMMON);
            processList = bundle.getParcelableArrayList(EXTRA_PROCESS_LIST);
        }
        return super.getIntentData(bundle);
    }

    @Override
    public void initView() {
        super.initView();
        binding.processRv.setLayoutManager(new LinearLayoutManager(mActivity));
        processAdapter = new ProductFilterCheckAdapter();
        // A tap only changes the checks; the listener hears of them on confirm.
        processAdapter.setOnItemClickListener((adapter, view, position) -> processAdapter.toggle(processAdapter.getData().get(position)));
        binding.processRv.setAdapter(processAdapter);
        // Thin grey lines go between rows. The thickness set here replaces the density-based
        // default that the Builder constructor computes.
        binding.processRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f)).build());

        // Both buttons share one no-fast-click listener, which tells them apart by view id.
        binding.reset.setOnClickListener(onNoFastClick);
        binding.confirm.setOnClickListener(onNoFastClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // commonUrl must end with a path separator, because the endpoint is appended to it.
        mPresenter.selectSystemDict(commonUrl + "system/getDict", SystemDictCode.TECHNOLOGY_TYPE, this::onGetProcessSuccess);
    }

    /**
     * Shows the loaded entries with the ones passed to newInstance checked again, matched by id.
     */
    public void onGetProcessSuccess(List<SystemDict> list) {
        // Clearing the backing list before adding drops the entries of an earlier load, so a
        // repeated load does not duplicate rows.
        processAdapter.getData().clear();
        if (list != null) {
            processAdapter.addData(list);
        }
        // processList is the list passed to newInstance, and nothing here updates it on confirm. A
        // reload therefore restores the original checks, not the last confirmed ones.
        processAdapter.setCheckedList(processList);
    }

    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.reset) {
                // Clears the checks on screen before the listener hears that the filter is gone.
                processAdapter.setCheckedList(null);
                if (onProcessChangeListener != null) {
                    onProcessChangeListener.onProcessChange(null);
                }
            } else if (viewId == R.id.confirm) {
                // Confirming with nothing checked clears the filter, like reset.
                List<SystemDict> checkedList = processAdapter.getCheckedList();
                if (onProcessChangeListener != null) {
                    onProcessChangeListener.onProcessChange(checkedList.isEmpty() ? null : checkedList);
                }
            }
        }
    };

    /**
     * With no listener set, reset and confirm change only the checks shown in the list.
     */
    public void setOnProcessChangeListener(OnProcessChangeListener onProcessChangeListener) {
        this.onProcessChangeListener = onProcessChangeListener;
    }

    public interface OnProcessChangeListener {
        void onProcessChange(List<SystemDict> processList);
    }
}
