/*
 * Shows a two-level crop picker, with crop classes in one list and the crops of the checked class
 * in the other. newInstance packs the arguments and getIntentData reads them back. loadData asks
 * the presenter for a crop-type dictionary or for a crop list, depending on the base URL.
 * onGetCropsSuccess fills both lists and restores the passed-in selection only if its id is still
 * present. The reset and confirm buttons report the current class and crop through
 * OnCropChangeListener, and nothing is reported while no listener is set.
 */
package com.telrelin.base.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.R;
import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.CropsVo;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.ProductFilterCropsFragmentBinding;
import com.telrelin.base.enums.SystemDictCode;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.ProductFilterCropsAdapter;
import com.telrelin.base.view.adapter.ProductFilterCropsClassifyAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;

import java.util.List;

public class ProductFilterCropsFragment extends BaseFragment<ProductFilterCropsFragmentBinding, BasePresenter> {

    /**
     * Bundle keys written by newInstance and read by getIntentData, so a change to one must match
     * the other.
     */
    private static final String EXTRA_URL_COMMON = "extra_url_common";
    private static final String EXTRA_CROP_CLASSIFY = "extra_crop_classify";
    private static final String EXTRA_CROP = "extra_crop";
    private String commonUrl;
    /**
     * Preselected class and crop; onGetCropsSuccess sets each to null when the loaded lists hold
     * no item with the same id.
     */
    private CropsVo cropClassify;
    private CropsVo crop;
    private ProductFilterCropsClassifyAdapter classifyAdapter;
    private ProductFilterCropsAdapter cropsAdapter;
    private OnCropChangeListener onCropChangeListener;

    /**
     * Stores the URL and both preselections in the fragment arguments rather than in fields, so
     * they are read again in getIntentData; either CropsVo may be null.
     */
    public static ProductFilterCropsFragment newInstance(String commonUrl, CropsVo cropClassify, CropsVo crop) {

        ProductFilterCropsFragment fragment = new ProductFilterCropsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URL_COMMON, commonUrl);
        args.putParcelable(EXTRA_CROP_CLASSIFY, cropClassify);
        args.putParcelable(EXTRA_CROP, crop);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public boolean getIntentData(Bundle bundle) {
        // With a null bundle the three fields keep their defaults.
        if (bundle != null) {
            commonUrl = bundle.getString(EXTRA_URL_COMMON);
            cropClassify = bundle.getParcelable(EXTRA_CROP_CLASSIFY);
            crop = bundle.getParcelable(EXTRA_CROP);
        }
        return super.getIntentData(bundle);
    }

    @Override
    public void initView() {
        super.initView();

        // 作物大类
        binding.cropsClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        classifyAdapter = new ProductFilterCropsClassifyAdapter();
        // The crop list is rebuilt from the clicked class's children. cropsAdapter is only
        // assigned further down, but a click can only arrive after initView has finished.
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            classifyAdapter.setChecked(classifyAdapter.getData().get(position));
            cropsAdapter.clearData();
            if (classifyAdapter.getCheckedDict() != null && ListUtils.isListNotEmpty(classifyAdapter.getCheckedDict().getChildren())) {
                cropsAdapter.addData(classifyAdapter.getCheckedDict().getChildren());
            }
            // Redraws once after both the clear and the add, including when the class has no
            // children and the list is left empty.
            cropsAdapter.notifyDataSetChanged();
        });
        binding.cropsClassifyRv.setAdapter(classifyAdapter);
        binding.cropsClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.white))
                .thickness(DisplayUtils.dp2px(0.7f)).build());

        // 作物
        binding.cropsRv.setLayoutManager(new LinearLayoutManager(mActivity));
        cropsAdapter = new ProductFilterCropsAdapter();
        // Clicking a crop only changes which one is checked; nothing is reported until confirm or
        // reset.
        cropsAdapter.setOnItemClickListener((adapter, view, position) -> cropsAdapter.setChecked(cropsAdapter.getData().get(position)));
        binding.cropsRv.setAdapter(cropsAdapter);
        binding.cropsRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness(DisplayUtils.dp2px(0.7f)).build());

        // 按钮
        binding.reset.setOnClickListener(onNoFastClick);
        binding.confirm.setOnClickListener(onNoFastClick);
    }

    @Override
    public void loadData() {
        super.loadData();

        // A base URL containing "user" or "saler" loads the crop-type dictionary, which is
        // converted to CropsVo; any other URL loads the crop list directly. Both paths end in
        // onGetCropsSuccess.
        if (commonUrl.contains("user") || commonUrl.contains("saler")) {  // 用户端 || 分销
            // 种植类型字典
            mPresenter.selectSystemDict(commonUrl + "system/getDict", SystemDictCode.CROP_TYPE, this::onGetCropTypeSuccess);
        } else {
            // 作物字典
            mPresenter.selectCropList(commonUrl + "system/getCrops", this::onGetCropsSuccess);
        }
    }

    /**
     * Lets dictionary results reuse the same list-filling and selection logic.
     */
    public void onGetCropTypeSuccess(List<SystemDict> list) {
        onGetCropsSuccess(SystemDict.transformListToCropVos(list));
    }

    /**
     * Example: if cropClassify has id 5 and the loaded classes have ids 3 and 5, class 5 is
     * checked. If only 3 and 4 are loaded, cropClassify becomes null and setChecked receives null.
     * With no preselected class, the first loaded class is checked.
     */
    public void onGetCropsSuccess(List<CropsVo> list) {

        classifyAdapter.clearData();
        classifyAdapter.addData(list);
        // An empty result skips all selection logic, and the crop list then keeps whatever it held
        // before.
        if (ListUtils.isListNotEmpty(classifyAdapter.getData())) {
            if (cropClassify != null) {
                boolean isContain = false;
                for (int i = 0; i < classifyAdapter.getData().size(); i++) {
                    if (classifyAdapter.getData().get(i).getId() == cropClassify.getId()) {
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    cropClassify = null;
                }
                classifyAdapter.setChecked(cropClassify);
            } else {
                classifyAdapter.setChecked(classifyAdapter.getData().get(0));
            }

            cropsAdapter.clearData();
            if (classifyAdapter.getCheckedDict() != null && ListUtils.isListNotEmpty(classifyAdapter.getCheckedDict().getChildren())) {
                cropsAdapter.addData(classifyAdapter.getCheckedDict().getChildren());
                if (crop != null) {
                    boolean isContain = false;
                    for (int i = 0; i < cropsAdapter.getData().size(); i++) {
                        if (cropsAdapter.getData().get(i).getId() == crop.getId()) {
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        crop = null;
                    }
                }
            } else {
                // When the checked class has no children, no crop can be preselected, so the
                // stored crop is dropped.
                crop = null;
            }
            cropsAdapter.setChecked(crop);
        }
    }


    /* 点击事件 */
    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {

            int viewId = v.getId();
            // Reset empties the crop list and at once reports the adapters' current checked values
            // to the listener.
            if (viewId == R.id.reset) {

                cropsAdapter.clearData();
                cropsAdapter.notifyDataSetChanged();
                if (onCropChangeListener != null) {
                    onCropChangeListener.onCropChange(classifyAdapter.getCheckedDict(), cropsAdapter.getCheckedDict());
                }

            } else if (viewId == R.id.confirm) {

                // Confirm needs both a class and a crop. Otherwise it shows the toast "please
                // choose a crop" and reports nothing.
                if (classifyAdapter.getCheckedDict() == null || cropsAdapter.getCheckedDict() == null) {
                    showToast("请选择农作物");
                    return;
                }
                if (onCropChangeListener != null) {
                    onCropChangeListener.onCropChange(classifyAdapter.getCheckedDict(), cropsAdapter.getCheckedDict());
                }

            }
        }
    };

    /* 暴露方法 */
    public void setOnCropChangeListener(OnCropChangeListener onCropChangeListener) {
        this.onCropChangeListener = onCropChangeListener;
    }

    /**
     * Receives the checked class and crop. The popup helper uses it to update the sort view and
     * then dismiss.
     */
    public interface OnCropChangeListener {
        void onCropChange(CropsVo classify, CropsVo crop);
    }
}
