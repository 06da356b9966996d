/*
 * Shows a drop-down grid of filter types under a given view and reports the tapped type. build
 * works as a toggle: a call while the popup shows dismisses it. Otherwise build turns the arrow
 * up, creates and shows a FilterTypePopup, and the dismiss callback turns the arrow back down.
 * Inside the popup, onCreate fills a three-column grid whose adapter marks the type whose value
 * equals the checked one. A tap dismisses the popup first and then calls the listener.
 */
package com.telrelin.base.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.telrelin.base.R;
import com.telrelin.base.bean.FilterType;
import com.telrelin.base.databinding.ClassifyThirdItemViewBinding;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;

import java.util.List;

/**
 * Drops a grid of record types below the filter bar. Tapping a type closes the popup and reports
 * it; the arrow points up while the popup is open.
 */
public class TransactionRecordFilterPopupHelper {

    /**
     * Static, so a second tap on the filter bar closes the open popup instead of stacking another.
     */
    private static BasePopupView popupView;

    public static void build(Activity activity, View atView, final ImageView arrow, List<FilterType> filterTypes, FilterType checkedType,
                             final OnFilterTypeCheckedListener listener) {
        // The second call only closes the popup; the onDismiss callback then restores the arrow.
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
            return;
        }
        // The arrow turns up before the popup shows, and onDismiss turns it back however the popup
        // closes, including after a tap on a type.
        arrow.setImageResource(R.mipmap.ic_product_filter_to_top);
        // Each call that opens builds a new popup and stores it in place of the earlier one.
        popupView = new XPopup.Builder(activity)
                .atView(atView)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        arrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    }
                })
                .asCustom(new FilterTypePopup(activity, filterTypes, checkedType, listener));
        popupView.show();
    }

    public interface OnFilterTypeCheckedListener {
        void onChecked(FilterType filterType);
    }

    public static class FilterTypePopup extends PartShadowPopupView {

        private final List<FilterType> filterTypes;
        private final FilterType checkedType;
        private final OnFilterTypeCheckedListener listener;

        /**
         * The list is kept as passed, not copied, and is read only when onCreate builds the grid.
         */
        public FilterTypePopup(Context context, List<FilterType> filterTypes, FilterType checkedType, OnFilterTypeCheckedListener listener) {
            super(context);
            this.filterTypes = filterTypes;
            this.checkedType = checkedType;
            this.listener = listener;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.transaction_record_filter_popup;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            RecyclerView filterTypeRv = findViewById(R.id.filterTypeRv);
            filterTypeRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // -1 marks that no type is checked.
            FilterTypeAdapter adapter = new FilterTypeAdapter(checkedType == null ? -1 : checkedType.getValue());
            if (filterTypes != null) {
                adapter.addData(filterTypes);
            }
            adapter.setOnItemClickListener((a, view, position) -> {
                // Dismiss runs before the callback, so the listener is called while the popup is
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.onChecked(adapter.getData().get(position));
                }
            });
            filterTypeRv.setAdapter(adapter);
            // Without edges, gaps appear only between cells. If the dimension is 12 px, the three
            // columns get left/right offsets of (0, 8), (4, 4) and (8, 0), and each row after the
            // first gets 12 on top.
            filterTypeRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_12), false));
        }
    }

    /**
     * Type chips; the checked one, matched by value, is white on the primary colour.
     */
    private static class FilterTypeAdapter extends BaseQuickAdapter<FilterType, BaseViewBindingHolder<ClassifyThirdItemViewBinding>> {

        /**
         * Holds the checked type's value, or -1 when none is checked, and is compared with each
         * type's value on bind.
         */
        private final int checkedValue;

        FilterTypeAdapter(int checkedValue) {
            super(R.layout.classify_third_item_view);
            this.checkedValue = checkedValue;
        }

        @Override
        protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ClassifyThirdItemViewBinding> holder, int viewType) {
            super.onItemViewHolderCreated(holder, viewType);
            // Attaches the view binding once per holder, so convert can use holder.binding.
            holder.setViewBinding(ClassifyThirdItemViewBinding.bind(holder.itemView));
        }

        @Override
        protected void convert(@NonNull BaseViewBindingHolder<ClassifyThirdItemViewBinding> holder, FilterType type) {
            holder.binding.classifyName.setText(type.getName());
            // Both branches set the background and the text colour, because a recycled holder
            // keeps the previous item's look.
            if (type.getValue() == checkedValue) {
                holder.binding.getRoot().setBackgroundResource(R.drawable.primary_button_corner_5_selector);
                holder.binding.classifyName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                holder.binding.getRoot().setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_shape);
                holder.binding.classifyName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
        }
    }
}
