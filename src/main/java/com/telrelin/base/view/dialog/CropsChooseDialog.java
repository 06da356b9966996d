/*
 * Opens a bottom dialog at half the screen height with a list of crop categories and a list of
 * crops that belongs to the checked category, and reports both choices through
 * OnCropsChooseListener. The dialog and the activity it was built for are held in static fields,
 * and build returns early while a dialog for the same live activity is showing. The first category
 * is checked on open, and every category tap clears the crop list and refills it from that
 * category's children. Confirm requires both a category and a crop, clears the static state and
 * only then calls the listener.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.R;
import com.telrelin.base.bean.CropsVo;
import com.telrelin.base.databinding.CropsChooseDialogBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.CropsChooseAdapter;
import com.telrelin.base.view.adapter.CropsChooseClassifyAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.toast.ToastUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

import java.util.List;

/**
 * . 选择作物
 */
public class CropsChooseDialog {

    /**
     * Holds the dialog currently shown; it is cleared on confirm and replaced when build creates a
     * new one.
     */
    private static ApplicationDialog dialog;

    /**
     * Activity that the current dialog was built for.
     */
    private static Activity dialogActivity;

    public static void build(final Activity activity, final List<CropsVo> data, final OnCropsChooseListener listener) {

        // Blocks a second open on the same activity while one is showing; for another or finishing
        // activity, a new dialog is built and replaces the static reference.
        if (null != dialog && dialog.isShowing() && dialogActivity == activity && !activity.isFinishing()) return;

        final CropsChooseDialogBinding dialogBinding = CropsChooseDialogBinding.inflate(activity.getLayoutInflater());
        //分类
        dialogBinding.cropsClassifyRv.setLayoutManager(new LinearLayoutManager(activity));
        final CropsChooseClassifyAdapter cropsClassifyAdapter = new CropsChooseClassifyAdapter();
        cropsClassifyAdapter.addData(data);
        dialogBinding.cropsClassifyRv.setAdapter(cropsClassifyAdapter);
        SpacesItemDecoration cropsClassifySpacesItemDecoration = new SpacesItemDecoration.Builder(activity).color(ContextCompat.getColor(activity, R.color.white)).thickness(DisplayUtils.dp2px(0.7f)).build();
        dialogBinding.cropsClassifyRv.addItemDecoration(cropsClassifySpacesItemDecoration);

        //作物
        dialogBinding.cropsRv.setLayoutManager(new LinearLayoutManager(activity));
        final CropsChooseAdapter cropsChooseAdapter = new CropsChooseAdapter();
        // Tapping a crop only marks it checked; the choice is read back through getCheckedDict
        // when confirm is pressed.
        cropsChooseAdapter.setOnItemClickListener((adapter, view, position) -> cropsChooseAdapter.setChecked(cropsChooseAdapter.getData().get(position)));
        dialogBinding.cropsRv.setAdapter(cropsChooseAdapter);
        SpacesItemDecoration cropsSpacesItemDecoration = new SpacesItemDecoration.Builder(activity).color(ContextCompat.getColor(activity, R.color.transparent)).thickness(DisplayUtils.dp2px(0.7f)).build();
        dialogBinding.cropsRv.addItemDecoration(cropsSpacesItemDecoration);

        //默认选中第一个分类
        if (ListUtils.isListNotEmpty(cropsClassifyAdapter.getData())) {
            cropsClassifyAdapter.setChecked(cropsClassifyAdapter.getData().get(0));
            // Clearing before adding makes a category switch replace the crops instead of
            // appending them, and the refresh runs even when no children were added so the old
            // rows disappear.
            cropsChooseAdapter.clearData();
            if (ListUtils.isListNotEmpty(cropsClassifyAdapter.getCheckedDict().getChildren())) {
                cropsChooseAdapter.addData(cropsClassifyAdapter.getCheckedDict().getChildren());
            }
            cropsChooseAdapter.notifyDataSetChanged();
        }
        //切换分类
        cropsClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Same refill as on open, which keeps the crop list in step with whichever category is
            // checked.
            cropsClassifyAdapter.setChecked(cropsClassifyAdapter.getData().get(position));
            cropsChooseAdapter.clearData();
            if (ListUtils.isListNotEmpty(cropsClassifyAdapter.getCheckedDict().getChildren())) {
                cropsChooseAdapter.addData(cropsClassifyAdapter.getCheckedDict().getChildren());
            }
            cropsChooseAdapter.notifyDataSetChanged();
        });

        //确认按钮
        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                if (null == cropsClassifyAdapter.getCheckedDict()) {
                    ToastUtils.showToast(activity, "请选择分类");
                    return;
                }
                //作物不能为空
                if (null == cropsChooseAdapter.getCheckedDict()) {
                    ToastUtils.showToast(activity, "请选择农作物");
                    return;
                }
                // State is cleared before the callback, so a listener that calls build again gets
                // a fresh dialog instead of the early return.
                dialog.dismiss();
                dialog = null;
                dialogActivity = null;
                if (null != listener) {
                    listener.onChoose(cropsClassifyAdapter.getCheckedDict(), cropsChooseAdapter.getCheckedDict());
                }
            }
        });


        //底部dialog
        dialogActivity = activity;
        // The height is half the display height in pixels, so a 1920-pixel display gives a
        // 960-pixel dialog.
        dialog = new ApplicationDialog.Builder(activity)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getDisplayMetrics().heightPixels / 2)
                .setContentView(dialogBinding.getRoot()).fromBottom(true).show();
    }

    /**
     * 选择作物监听
     */
    public interface OnCropsChooseListener {

        /**
         * 选择作物
         *
         * @param cropsClassify 农作物分类的字典表数据
         * @param crops         农作物的字典表数据
         */
        void onChoose(CropsVo cropsClassify, CropsVo crops);
    }
}
