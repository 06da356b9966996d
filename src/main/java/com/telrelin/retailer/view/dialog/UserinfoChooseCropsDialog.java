/*
 * Shows crop categories in a bottom sheet for picking crops, and passes the previously checked
 * crops to the adapter. Tapping a category's name view sets that position as the adapter's
 * expanded index. Confirm requires at least one checked crop; it then dismisses the sheet, clears
 * the static field and passes the adapter's checked list to the listener. No sheet is built when
 * the crop list is empty, where a toast is shown instead, or while one is already showing.
 */
package com.telrelin.retailer.view.dialog;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.bean.CropsVo;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.toast.ToastUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.UserinfoChooseCropsDialogBinding;
import com.telrelin.retailer.view.adapter.UserinfoChooseCropsClassifyAdapter;

import java.util.List;

public class UserinfoChooseCropsDialog {

    /**
     * Shared across calls: build uses it to skip a second sheet while one is showing, and confirm
     * clears it.
     */
    private static ApplicationDialog dialog;

    public static void build(Activity activity, List<CropsVo> cropsList, List<CropsVo> checkedList, OnCropCheckedListener checkedListener) {
        // The empty-list check runs before the showing check, so an empty list still shows the
        // toast even while a sheet is open.
        if (!ListUtils.isListNotEmpty(cropsList)) {
            ToastUtils.showToast(activity, "获取农作数据失败");
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        UserinfoChooseCropsDialogBinding binding = UserinfoChooseCropsDialogBinding.inflate(activity.getLayoutInflater());

        binding.cropsClassifyRv.setLayoutManager(new LinearLayoutManager(activity));
        UserinfoChooseCropsClassifyAdapter classifyAdapter = new UserinfoChooseCropsClassifyAdapter(checkedList);
        // Only clicks on the child view with id classifyNameView change which category is
        // expanded; clicks on other child views are ignored here.
        classifyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.classifyNameView) {
                classifyAdapter.setExpandIndex(position);
            }
        });
        classifyAdapter.addData(cropsList);

        binding.cropsClassifyRv.setAdapter(classifyAdapter);
        binding.cropsClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(activity)
                .color(ContextCompat.getColor(activity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7F))
                .lastLineVisible(true)
                .build());

        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // If nothing is checked, a toast is shown and the sheet stays open.
                if (!ListUtils.isListNotEmpty(classifyAdapter.getCheckedCropList())) {
                    ToastUtils.showToast(activity,"请选择农作物");
                    return;
                }
                // The field is cleared before the listener runs, so a listener that calls build
                // again gets past the isShowing guard.
                dialog.dismiss();
                dialog = null;

                if (checkedListener != null) {
                    checkedListener.onChecked(classifyAdapter.getCheckedCropList());
                }

            }
        });


        // Height is two thirds of the screen height, computed as heightPixels * 2 / 3 in integer
        // math; for example 2400 px gives 1600 px.
        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(-1, DisplayUtils.getDisplayMetrics().heightPixels * 2 / 3)
                .fromBottom(true)
                .show();



    }

    public interface OnCropCheckedListener{
        void onChecked(List<CropsVo> list);
    }


}
