/*
 * Shows a bottom sheet over the given activity that lists units and hands the tapped unit to a
 * listener. build inflates the layout, fills a UnitAdapter, wires row taps and the cancel button,
 * then shows the sheet through ApplicationDialog and keeps it in the static field. Both handlers
 * dismiss the sheet and clear that field, so a later build can open a fresh sheet. While a sheet
 * is showing, build returns at once.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.Unit;
import com.telrelin.base.databinding.CropsChooseItemViewBinding;
import com.telrelin.base.databinding.ProductChooseUnitDialogBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

import java.util.List;

/**
 * 选择单位。Bottom sheet listing the units a product is sold in; tapping one closes the sheet and
 * reports that unit.
 */
public class ProductChooseUnitDialog {

    /**
     * The sheet last opened by build, shared by all calls; set back to null by the row and cancel
     * handlers.
     */
    private static ApplicationDialog dialog;

    public static void build(final Activity activity, List<Unit> units, final OnUnitChooseListener listener) {
        // A call made while the sheet is up is dropped, so its units and listener are ignored.
        if (dialog != null && dialog.isShowing()) return;

        ProductChooseUnitDialogBinding dialogBinding = ProductChooseUnitDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.unitRv.setLayoutManager(new LinearLayoutManager(activity));
        UnitAdapter adapter = new UnitAdapter();
        // Null units give an empty list, leaving only the cancel button to press.
        if (units != null) {
            adapter.addData(units);
        }
        // By the time a row can be tapped, the show call below has assigned the field, so dismiss
        // here reaches the open sheet.
        adapter.setOnItemClickListener((a, view, position) -> {
            dialog.dismiss();
            dialog = null;
            // The field is cleared before the listener runs, so the listener may call build again
            // and get a new sheet.
            if (listener != null) listener.onChoose(adapter.getData().get(position));
        });
        dialogBinding.unitRv.setAdapter(adapter);
        // A light grey divider 0.7 dp thick separates the rows.
        dialogBinding.unitRv.addItemDecoration(new SpacesItemDecoration.Builder(activity)
                .color(ContextCompat.getColor(activity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .build());
        dialogBinding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });

        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    public interface OnUnitChooseListener {
        void onChoose(Unit unit);
    }

    /**
     * One row per unit name.
     */
    private static class UnitAdapter extends BaseQuickAdapter<Unit, BaseViewBindingHolder<CropsChooseItemViewBinding>> {

        UnitAdapter() {
            super(R.layout.crops_choose_item_view);
        }

        @Override
        protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<CropsChooseItemViewBinding> holder, int viewType) {
            super.onItemViewHolderCreated(holder, viewType);
            // The binding is attached once per created holder, so convert reaches the name view
            // without looking it up again.
            holder.setViewBinding(CropsChooseItemViewBinding.bind(holder.itemView));
        }

        @Override
        protected void convert(@NonNull BaseViewBindingHolder<CropsChooseItemViewBinding> holder, Unit unit) {
            // Only the unit name is shown; the whole Unit object is what the listener receives.
            holder.binding.cropsName.setText(unit.getUnitName());
        }
    }
}
