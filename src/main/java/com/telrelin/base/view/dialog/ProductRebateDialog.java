/*
 * Shows a bottom sheet listing a product's rebate tiers, or a toast when there are none. build
 * does nothing while its sheet is showing, fills a ProductRebateAdapter, spaces the rows apart
 * with a transparent gap, and keeps the shown dialog in a static field that the close button
 * clears.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.R;
import com.telrelin.base.bean.RebateObject;
import com.telrelin.base.databinding.ProductRebateDialogBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.ProductRebateAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.toast.ToastUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

import java.util.List;

/**
 * 返利规则。Bottom sheet listing a product's rebate tiers.
 */
public class ProductRebateDialog {

    /**
     * The open sheet, or null after the close button has dismissed it.
     */
    private static ApplicationDialog dialog;

    public static void build(final Activity activity, List<RebateObject> rebateObjects) {
        if (dialog != null && dialog.isShowing()) return;

        // A null or empty list shows a toast instead of an empty sheet, and nothing is opened.
        if (!ListUtils.isListNotEmpty(rebateObjects)) {
            ToastUtils.showToast(activity, "该商品暂无返利");
            return;
        }

        ProductRebateDialogBinding dialogBinding = ProductRebateDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.rebateRv.setLayoutManager(new LinearLayoutManager(activity));
        ProductRebateAdapter adapter = new ProductRebateAdapter();
        adapter.addData(rebateObjects);
        dialogBinding.rebateRv.setAdapter(adapter);
        // The decoration is transparent, so it acts only as a dp_10 gap between tier rows rather
        // than a visible line.
        dialogBinding.rebateRv.addItemDecoration(new SpacesItemDecoration.Builder(activity)
                .color(Color.TRANSPARENT)
                .thickness((int) activity.getResources().getDimension(R.dimen.dp_10))
                .build());
        dialogBinding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                // Clearing the field lets the next build open a new sheet.
                dialog = null;
            }
        });

        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }
}
