package com.telrelin.base.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.R;
import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.ProductFilterIllnessFragmentBinding;
import com.telrelin.base.enums.SystemDictCode;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.ProductFilterIllnessFirstClassifyAdapter;
import com.telrelin.base.view.adapter.ProductFilterIllnessSecondClassifyAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;

import java.util.List;

/**
 * 防治对象筛选。Three columns of the treat-type dictionary: classes, their sub-classes and the
 * illnesses of the checked sub-class. The choice is reported only through
 * OnIllnessChangeListener: confirm reports the three checked levels, reset reports nulls.
 */
public class ProductFilterIllnessFragment extends BaseFragment<ProductFilterIllnessFragmentBinding, BasePresenter> {

    private static final String EXTRA_URL_COMMON = "extra_url_common";
    private static final String EXTRA_FIRST_CLASSIFY = "extra_first_classify";
    private static final String EXTRA_SECOND_CLASSIFY = "extra_second_classify";
    private static final String EXTRA_THIRD_CLASSIFY = "extra_third_classify";

    private String commonUrl;
    private SystemDict firstClassify;
    private SystemDict secondClassify;
    private SystemDict thirdClassify;
    private ProductFilterIllnessFirstClassifyAdapter firstAdapter;
    private ProductFilterIllnessSecondClassifyAdapter secondAdapter;
    private ProductFilterIllnessSecondClassifyAdapter illnessAdapter;
    private OnIllnessChangeListener onIllnessChangeListener;

    public static ProductFilterIllnessFragment newInstance(String commonUrl, SystemDict firstClassify, SystemDict secondClassify, SystemDict thirdClassify) {
        ProductFilterIllnessFragment fragment = new ProductFilterIllnessFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URL_COMMON, commonUrl);
        args.putParcelable(EXTRA_FIRST_CLASSIFY, firstClassify);
        args.putParcelable(EXTRA_SECOND_CLASSIFY, secondClassify);
        args.putParcelable(EXTRA_THIRD_CLASSIFY, thirdClassify);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public boolean getIntentData(Bundle bundle) {
        if (bundle != null) {
            commonUrl = bundle.getString(EXTRA_URL_COMMON);
            firstClassify = bundle.getParcelable(EXTRA_FIRST_CLASSIFY);
            secondClassify = bundle.getParcelable(EXTRA_SECOND_CLASSIFY);
            thirdClassify = bundle.getParcelable(EXTRA_THIRD_CLASSIFY);
        }
        return super.getIntentData(bundle);
    }

    @Override
    public void initView() {
        super.initView();
        binding.buttonsView.setVisibility(View.VISIBLE);

        // 一级分类
        binding.illnessFirstClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        firstAdapter = new ProductFilterIllnessFirstClassifyAdapter();
        firstAdapter.setOnItemClickListener((adapter, view, position) -> {
            firstAdapter.setChecked(firstAdapter.getData().get(position));
            fillSecondColumn();
        });
        binding.illnessFirstClassifyRv.setAdapter(firstAdapter);
        binding.illnessFirstClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.white))
                .thickness(DisplayUtils.dp2px(0.7f)).build());

        // 二级分类
        binding.illnessSecondClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        secondAdapter = new ProductFilterIllnessSecondClassifyAdapter();
        secondAdapter.setOnItemClickListener((adapter, view, position) -> {
            secondAdapter.setChecked(secondAdapter.getData().get(position));
            fillIllnessColumn();
        });
        binding.illnessSecondClassifyRv.setAdapter(secondAdapter);
        binding.illnessSecondClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness(DisplayUtils.dp2px(0.7f)).build());

        // 防治对象
        binding.illnessRv.setLayoutManager(new LinearLayoutManager(mActivity));
        illnessAdapter = new ProductFilterIllnessSecondClassifyAdapter();
        // Tapping an illness only marks it checked. The listener fires on confirm or reset.
        illnessAdapter.setOnItemClickListener((adapter, view, position) -> illnessAdapter.setChecked(illnessAdapter.getData().get(position)));
        binding.illnessRv.setAdapter(illnessAdapter);
        binding.illnessRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness(DisplayUtils.dp2px(0.7f)).build());

        // 按钮
        binding.reset.setOnClickListener(onNoFastClick);
        binding.confirm.setOnClickListener(onNoFastClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // commonUrl must end with a path separator, because the endpoint is appended to it.
        mPresenter.selectSystemDict(commonUrl + "system/getDict", SystemDictCode.TREAT_TYPE, this::onGetIllnessSuccess);
    }

    /**
     * Restores the earlier choice against the loaded tree, level by level and matched by id. The
     * first class is checked when no stored class is found; the lower levels stay unchecked when
     * theirs is not found.
     */
    public void onGetIllnessSuccess(List<SystemDict> list) {
        firstAdapter.clearData();
        if (ListUtils.isListNotEmpty(list)) {
            firstAdapter.addData(list);
        }
        if (firstAdapter.getData().isEmpty()) {
            secondAdapter.clearData();
            illnessAdapter.clearData();
            return;
        }
        firstAdapter.setChecked(findById(firstAdapter.getData(), firstClassify, true));
        fillSecondColumn();
        SystemDict second = findById(secondAdapter.getData(), secondClassify, false);
        if (second != null) {
            secondAdapter.setChecked(second);
            fillIllnessColumn();
            illnessAdapter.setChecked(findById(illnessAdapter.getData(), thirdClassify, false));
        }
    }

    /**
     * The entry of the list with the wanted entry's id; otherwise the first entry when
     * firstAsDefault is set, else null.
     */
    private SystemDict findById(List<SystemDict> list, SystemDict wanted, boolean firstAsDefault) {
        if (wanted != null) {
            for (SystemDict dict : list) {
                if (dict.getId() == wanted.getId()) {
                    return dict;
                }
            }
        }
        return firstAsDefault && !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * The second column shows the children of the checked class; the illness column is emptied.
     */
    private void fillSecondColumn() {
        secondAdapter.clearData();
        illnessAdapter.clearData();
        SystemDict checked = firstAdapter.getCheckedDict();
        if (checked != null && ListUtils.isListNotEmpty(checked.getChildren())) {
            secondAdapter.addData(checked.getChildren());
        }
    }

    /**
     * The illness column shows the children of the checked sub-class.
     */
    private void fillIllnessColumn() {
        illnessAdapter.clearData();
        SystemDict checked = secondAdapter.getCheckedDict();
        if (checked != null && ListUtils.isListNotEmpty(checked.getChildren())) {
            illnessAdapter.addData(checked.getChildren());
        }
    }

    /* 点击事件 */
    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.reset) {
                // Reset drops the sub-class and illness choice and clears the filter at once.
                secondAdapter.setChecked(null);
                illnessAdapter.clearData();
                if (onIllnessChangeListener != null) {
                    onIllnessChangeListener.onIllnessChange(null, null, null);
                }
            } else if (viewId == R.id.confirm) {
                // Only a sub-class or an illness filters the products, so at least a sub-class is
                // needed.
                if (firstAdapter.getCheckedDict() == null || secondAdapter.getCheckedDict() == null) {
                    showToast("请选择防治对象");
                    return;
                }
                if (onIllnessChangeListener != null) {
                    onIllnessChangeListener.onIllnessChange(firstAdapter.getCheckedDict(), secondAdapter.getCheckedDict(), illnessAdapter.getCheckedDict());
                }
            }
        }
    };

    /* 暴露方法 */
    public void setOnIllnessChangeListener(OnIllnessChangeListener onIllnessChangeListener) {
        this.onIllnessChangeListener = onIllnessChangeListener;
    }

    public interface OnIllnessChangeListener {
        void onIllnessChange(SystemDict firstClassify, SystemDict secondClassify, SystemDict thirdClassify);
    }
}
