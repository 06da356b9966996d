package com.telrelin.base.view.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.ClassifySecondItemViewBinding;
import com.telrelin.base.databinding.ClassifyThirdItemViewBinding;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;

/**
 * Second-level categories, each row with its name and a grid of its own children. A tap on the row
 * reports the row with child position -1; a tap on a child reports the row and the child's index.
 */
public class ClassifySecondAdapter extends BaseQuickAdapter<SystemDict, BaseViewBindingHolder<ClassifySecondItemViewBinding>> {

    private OnClassifyClickListener onClassifyClickListener;

    public ClassifySecondAdapter() {
        super(R.layout.classify_second_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ClassifySecondItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        ClassifySecondItemViewBinding binding = ClassifySecondItemViewBinding.bind(holder.itemView);
        holder.setViewBinding(binding);

        // The child grid belongs to the holder; convert only swaps its data.
        binding.classifyRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.classifyRv.addItemDecoration(new GridSpaceItemDecoration((int) getContext().getResources().getDimension(R.dimen.dp_10), false));
        ThirdClassifyAdapter childAdapter = new ThirdClassifyAdapter();
        // The row position is read at tap time, so a recycled holder reports its current row.
        childAdapter.setOnItemClickListener((adapter, view, childPosition) -> {
            if (onClassifyClickListener != null) {
                onClassifyClickListener.onClassifyClick(holder.getBindingAdapterPosition(), childPosition);
            }
        });
        binding.classifyRv.setAdapter(childAdapter);

        holder.itemView.setOnClickListener(v -> {
            if (onClassifyClickListener != null) {
                onClassifyClickListener.onClassifyClick(holder.getBindingAdapterPosition(), -1);
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<ClassifySecondItemViewBinding> holder, SystemDict bean) {
        holder.binding.classifyName.setText(bean.getValue());
        ThirdClassifyAdapter childAdapter = (ThirdClassifyAdapter) holder.binding.classifyRv.getAdapter();
        if (childAdapter != null) {
            childAdapter.getData().clear();
            if (ListUtils.isListNotEmpty(bean.getChildren())) {
                childAdapter.addData(bean.getChildren());
            }
            childAdapter.notifyDataSetChanged();
        }
    }

    public void setOnClassifyClickListener(OnClassifyClickListener onClassifyClickListener) {
        this.onClassifyClickListener = onClassifyClickListener;
    }

    public interface OnClassifyClickListener {
        /**
         * @param position      the second-level row
         * @param childPosition the tapped child of that row, or -1 when the row itself was tapped
         */
        void onClassifyClick(int position, int childPosition);
    }

    /**
     * The third-level names inside one row.
     */
    private static class ThirdClassifyAdapter extends BaseQuickAdapter<SystemDict, BaseViewBindingHolder<ClassifyThirdItemViewBinding>> {

        ThirdClassifyAdapter() {
            super(R.layout.classify_third_item_view);
        }

        @Override
        protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ClassifyThirdItemViewBinding> holder, int viewType) {
            super.onItemViewHolderCreated(holder, viewType);
            holder.setViewBinding(ClassifyThirdItemViewBinding.bind(holder.itemView));
        }

        @Override
        protected void convert(@NonNull BaseViewBindingHolder<ClassifyThirdItemViewBinding> holder, SystemDict bean) {
            holder.binding.classifyName.setText(bean.getValue());
        }
    }
}
