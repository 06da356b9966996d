/*
 * Edits a list of crop rows and returns the edited list to the caller. goIntent starts it for a
 * result with the current rows as a parcelable list; the adapter shows them, or one blank row when
 * none came in. Row buttons add or remove rows, and tapping a crop name fetches the crop
 * dictionary and opens a picker. The menu button runs judgeParams, which checks every row before
 * returning the list under the same extra key with RESULT_OK.
 */
package com.telrelin.retailer.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.CropsVo;
import com.telrelin.base.bean.FarmerRange;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.enums.SystemDictCode;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.dialog.CropsChooseDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.CropsEditActivityBinding;
import com.telrelin.retailer.view.adapter.CropsEditAdapter;

import java.util.ArrayList;
import java.util.List;

public class CropsEditActivity extends BaseActivity<CropsEditActivityBinding, BasePresenter> {
    /**
     * Key used both for the rows sent in by goIntent and for the rows returned in the result.
     */
    public final static String EXTRA_CROP_LIST = "extra_crop_list";
    private List<FarmerRange> cropList;
    private CropsEditAdapter cropsEditAdapter;

    public static void goIntent(Activity activity, ArrayList<FarmerRange> crops, int rc) {
        Intent intent = new Intent(activity, CropsEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_CROP_LIST, crops);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, rc);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        // Leaves cropList null when the intent has no extras; initView then starts with one blank
        // row.
        cropList = null == intent.getExtras() ? null : intent.getExtras().getParcelableArrayList(EXTRA_CROP_LIST);
        return super.getIntentData(intent);
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this)
                .setTitle(getTitle().toString())
                .setMenuText(R.string.complete)
                .setMenuClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        judgeParams();

                    }
                }).build();
    }

    @Override
    public void initView() {
        super.initView();
        binding.cropsEditRv.setLayoutManager(new LinearLayoutManager(this));
        cropsEditAdapter = new CropsEditAdapter();
        cropsEditAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.less:
                    // Removing is skipped when a single row remains, so this button never empties
                    // the list; in that case a blank row is appended instead.
                    if (cropsEditAdapter.getData().size() == 1) {
                        cropsEditAdapter.addData(new FarmerRange());
                    } else {
                        cropsEditAdapter.getData().remove(position);
                    }

                    cropsEditAdapter.notifyDataSetChanged();

                    break;
                case R.id.add:
                    cropsEditAdapter.addData(new FarmerRange());

                    cropsEditAdapter.notifyDataSetChanged();
                    break;
                case R.id.cropsName:
                    // The picked crop is applied only once the dictionary has loaded and the user
                    // chooses from the dialog; position is the row tapped when the request began.
                    mPresenter.selectSystemDict("http://api.shop.example/user/system/getDict", SystemDictCode.CROP_TYPE, systemDictList -> {

                        List<CropsVo> cropVoList = SystemDict.transformListToCropVos(systemDictList);
                        CropsChooseDialog.build(mActivity, cropVoList, (cropType, cropVo) -> {
                            // The check covers every row including the tapped one, so picking the
                            // crop that row already holds is also rejected.
                            if (isExistSameCrop(cropVo.getName())) {
                                showToast("已存在" + cropVo.getName() + "这种农作物");
                            } else {
                                cropsEditAdapter.getData().get(position).setCropType(cropVo.getName());
                                // cropTypes stores the category and the crop joined by a comma,
                                // e.g. category "A" and crop "B" give "A,B"; cropType keeps only
                                // the crop name.
                                cropsEditAdapter.getData().get(position).setCropTypes(cropType.getName() + "," + cropVo.getName());
                                cropsEditAdapter.notifyItemChanged(position);
                            }
                        });
                    });
                    break;
            }
        });
        // Ensures the editor always opens with at least one row.
        if (ListUtils.isListNotEmpty(cropList)) {
            cropsEditAdapter.addData(cropList);
        } else {
            cropsEditAdapter.addData(new FarmerRange());
        }

        binding.cropsEditRv.setAdapter(cropsEditAdapter);
        binding.cropsEditRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) getResources().getDimension(R.dimen.dp_15))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());
    }

    /**
     * Returns true if any row's cropType equals cropName; TextUtils.equals treats two nulls as
     * equal, so a null name matches rows with no crop.
     */
    private boolean isExistSameCrop(String cropName) {
        boolean result = false;
        if (ListUtils.isListNotEmpty(cropsEditAdapter.getData())) {
            int tag = 0;
            for (int i = 0; i < cropsEditAdapter.getData().size(); i++) {
                if (TextUtils.equals(cropName, cropsEditAdapter.getData().get(i).getCropType())) {
                    tag++;
                }
            }
            result = tag > 0;
        }
        return result;
    }

    private void judgeParams() {
        // An empty list is rejected before the row checks.
        if (!ListUtils.isListNotEmpty(cropsEditAdapter.getData())) {
            showToast("请添加农作物数据");
            return;
        }
        for (int i = 0; i < cropsEditAdapter.getData().size(); i++) {
            // A row fails when its crop type is null or empty or its area is exactly 0; the toast
            // names the first such row counting from 1, so index 2 reports row 3.
            if (TextUtils.isEmpty(cropsEditAdapter.getData().get(i).getCropType()) || cropsEditAdapter.getData().get(i).getArea() == 0f) {
                showToast("请完善第" + (i + 1) + "行数据");
                return;
            }
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The adapter's data is cast to ArrayList because putParcelableArrayList needs one; the
        // rows are FarmerRange items, which already came in as parcelables.
        bundle.putParcelableArrayList(EXTRA_CROP_LIST, (ArrayList<? extends Parcelable>) cropsEditAdapter.getData());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();


    }
}
