/*
 * Shows a bottom sheet with a titled list of WheelData entries where one tap makes the choice.
 * build fills a ClickAdapter, hides the confirm button, wires the row taps and the cancel button,
 * then shows the sheet and keeps it in a static field. Both handlers dismiss the sheet and clear
 * that field, so a later build opens a new one; while a sheet is showing, build returns at once.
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
import com.telrelin.base.bean.WheelData;
import com.telrelin.base.databinding.CropsChooseItemViewBinding;
import com.telrelin.base.databinding.RecyclerViewDataDialogBinding;
import com.telrelin.base.interfaces.OnDataClickListener;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

import java.util.List;

/**
 * Bottom sheet with a titled list; tapping an entry closes the sheet and reports that entry.
 */
public class RecyclerViewDataClickDialog {

    /**
     * The open sheet, or null after a row tap or cancel has dismissed it.
     */
    private static ApplicationDialog dialog;

    public static <T extends WheelData> void build(final Activity activity, String title, List<T> data, final OnDataClickListener listener) {
        // A call made while the sheet is up is dropped, with its title, data and listener.
        if (dialog != null && dialog.isShowing()) return;

        RecyclerViewDataDialogBinding dialogBinding = RecyclerViewDataDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.title.setText(title);
        // A tap is the choice, so there is nothing to confirm.
        dialogBinding.confirm.setVisibility(View.INVISIBLE);
        dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final ClickAdapter<T> adapter = new ClickAdapter<>();
        // Null data gives an empty list, so cancel is the only way out apart from the system back
        // action.
        if (data != null) {
            adapter.addData(data);
        }
        adapter.setOnItemClickListener((a, view, position) -> {
            dialog.dismiss();
            dialog = null;
            // The field is cleared before the listener runs, so the listener may open another
            // sheet.
            if (listener != null) listener.onChecked(adapter.getData().get(position));
        });
        dialogBinding.recyclerView.setAdapter(adapter);
        // A light grey divider 0.7 dp thick separates the rows.
        dialogBinding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(activity)
                .color(ContextCompat.getColor(activity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .build());
        // Cancel closes the sheet without telling the listener.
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

    /**
     * Rows show only the entry text; no row is marked checked, unlike the choose dialog's adapter.
     */
    private static class ClickAdapter<T extends WheelData> extends BaseQuickAdapter<T, BaseViewBindingHolder<CropsChooseItemViewBinding>> {

        ClickAdapter() {
            super(R.layout.crops_choose_item_view);
        }

        @Override
        protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<CropsChooseItemViewBinding> holder, int viewType) {
            super.onItemViewHolderCreated(holder, viewType);
            // The binding is attached once per created holder so convert can reach the text view
            // directly.
            holder.setViewBinding(CropsChooseItemViewBinding.bind(holder.itemView));
        }

        @Override
        protected void convert(@NonNull BaseViewBindingHolder<CropsChooseItemViewBinding> holder, T item) {
            holder.binding.cropsName.setText(item.getData());
        }
    }
}
