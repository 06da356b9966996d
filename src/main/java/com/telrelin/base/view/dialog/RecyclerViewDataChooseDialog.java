/*
 * Shows a bottom sheet with a titled single-choice list of WheelData entries. build fills a
 * ChooseAdapter, marks the first entry of checkedList as checked, and wires the row taps, the
 * cancel and the confirm buttons before showing the sheet and attaching the caller's dismiss
 * listener. The checked entry is tracked only by its text in the adapter: a row tap replaces that
 * text and redraws, confirm looks the text up in the list and reports the match. While a sheet is
 * showing, build returns at once.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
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
import com.telrelin.base.interfaces.OnDataCheckedListener;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.toast.ToastUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a titled list to choose one entry from. A tap checks an entry; confirm closes
 * the sheet and reports the checked entry as a one-element list.
 */
public class RecyclerViewDataChooseDialog {

    /**
     * The open sheet, shared by all calls; cancel and a successful confirm set it back to null.
     */
    private static ApplicationDialog dialog;

    /**
     * @param checkedList entries shown checked at first, matched by their text; null for none
     * @param onDismissListener told whenever the sheet closes, by any way
     */
    public static <T extends WheelData> void build(final Activity activity, String title, List<T> data, List<T> checkedList,
                                                   final OnDataCheckedListener listener, DialogInterface.OnDismissListener onDismissListener) {
        // A call made while the sheet is up is dropped, including its listeners.
        if (dialog != null && dialog.isShowing()) return;

        RecyclerViewDataDialogBinding dialogBinding = RecyclerViewDataDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.title.setText(title);
        dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final ChooseAdapter<T> adapter = new ChooseAdapter<>();
        if (data != null) {
            adapter.addData(data);
        }
        // Single choice, so only the first entry of checkedList counts, and only its text is kept
        // as the check key.
        if (ListUtils.isListNotEmpty(checkedList)) {
            adapter.checkedText = checkedList.get(0).getData();
        }
        // The tap stores the entry's text and redraws every row, so the previously bold row turns
        // back to normal.
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.checkedText = adapter.getData().get(position).getData();
            adapter.notifyDataSetChanged();
        });
        dialogBinding.recyclerView.setAdapter(adapter);
        dialogBinding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(activity)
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
        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // The search stops at the first entry whose text matches; with entries A, B, B and
                // B checked, the first B is reported.
                List<T> checked = new ArrayList<>();
                for (T item : adapter.getData()) {
                    if (TextUtils.equals(item.getData(), adapter.checkedText)) {
                        checked.add(item);
                        break;
                    }
                }
                // When no entry matches, for example when nothing was tapped and checkedList was
                // empty, a toast asks for a choice and the sheet stays open.
                if (checked.isEmpty()) {
                    ToastUtils.showToast(activity, "请选择");
                    return;
                }
                dialog.dismiss();
                // The field is cleared before the listener runs, so the listener may open a new
                // sheet.
                dialog = null;
                if (listener != null) listener.onChecked(checked);
            }
        });

        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
        // The dialog exists only once show returns, so the dismiss listener is attached
        // afterwards; a null listener sets none.
        dialog.setOnDismissListener(onDismissListener);
    }

    /**
     * One row per entry; the checked row is bold and primary-coloured.
     */
    private static class ChooseAdapter<T extends WheelData> extends BaseQuickAdapter<T, BaseViewBindingHolder<CropsChooseItemViewBinding>> {

        /**
         * Text of the checked entry, or null when none is checked; two entries with equal text are
         * drawn checked together.
         */
        private String checkedText;

        ChooseAdapter() {
            super(R.layout.crops_choose_item_view);
        }

        @Override
        protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<CropsChooseItemViewBinding> holder, int viewType) {
            super.onItemViewHolderCreated(holder, viewType);
            holder.setViewBinding(CropsChooseItemViewBinding.bind(holder.itemView));
        }

        @Override
        protected void convert(@NonNull BaseViewBindingHolder<CropsChooseItemViewBinding> holder, T item) {
            holder.binding.cropsName.setText(item.getData());
            // TextUtils.equals also matches when both texts are null.
            boolean checked = TextUtils.equals(item.getData(), checkedText);
            // Bold and colour are set in both states because rows are recycled; a row drawn
            // checked earlier would otherwise keep its style.
            holder.binding.cropsName.getPaint().setFakeBoldText(checked);
            holder.binding.cropsName.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.colorPrimary : R.color.black));
        }
    }
}
