/*
 * Shows one child view per adapter position and keeps a selection of positions. setAdapter and
 * onChanged both clear the selection and call changeAdapter, which rebuilds every child and seeds
 * the selection from the adapter's pre-checked list, so several positions can start selected. A
 * click on an unselected tag deselects all earlier selections through the adapter's unSelected,
 * selects the clicked tag and reports a copy of the selection; after that only one position is
 * selected. tagViews is indexed by position, so click handling can find earlier views even where
 * some positions produced no view.
 */
package com.telrelin.base.view.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 标签流式布局：标签由 TagAdapter 提供。点击标签回调 OnTagClickListener，并单选该标签
 * （已选中的再点不取消），选中变化时回调 OnSelectListener。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    /**
     * Raw wildcard type; the layout never needs the item type, it only hands items back to the
     * adapter.
     */
    private TagAdapter<?> tagAdapter;
    /**
     * Selected positions; after a rebuild these are the pre-checked ones, after any click exactly
     * one.
     */
    private final List<Integer> selectedList = new ArrayList<>();
    // 每个位置的标签 View（getView 返回 null 的位置为 null）
    private final List<View> tagViews = new ArrayList<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        // Detach from the old adapter so its later data changes no longer rebuild this layout.
        if (tagAdapter != null) {
            tagAdapter.setOnDataChangedListener(null);
        }
        tagAdapter = adapter;
        // Cleared here because changeAdapter only adds pre-checked positions and never removes
        // any.
        selectedList.clear();
        if (tagAdapter != null) {
            tagAdapter.setOnDataChangedListener(this);
        }
        changeAdapter();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * 当前选中的位置（升序）
     */
    public List<Integer> getSelectedList() {
        // Returns a copy, so callers and listeners cannot change the internal selection.
        return new ArrayList<>(selectedList);
    }

    @Override
    public void onChanged() {
        // A data change drops any clicked selection and falls back to the adapter's pre-checked
        // list.
        selectedList.clear();
        changeAdapter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        removeAllViews();
        tagViews.clear();
        if (tagAdapter == null) return;
        // Raw type lets getItem's result be passed straight back into getView and onSelected.
        TagAdapter adapter = tagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagViews.add(tagView);
            // A null view is still recorded so tagViews index i stays position i, but it gets no
            // click handler and is not added.
            if (tagView == null) continue;
            addView(tagView);
            // Final copy of the loop index for the lambda; each tag reports its own position.
            final int position = i;
            tagView.setOnClickListener(v -> onTagClick(v, position));
            if (adapter.getPreCheckedList().contains(i)) {
                selectedList.add(i);
                tagView.setSelected(true);
                adapter.onSelected(i, tagView);
            } else {
                tagView.setSelected(false);
            }
        }
        Collections.sort(selectedList);
    }

    private void onTagClick(View view, int position) {
        // Clicking an already selected tag leaves the selection as it is and fires no select
        // callback.
        if (!selectedList.contains(position)) {
            for (Integer old : selectedList) {
                // Positions outside tagViews or with a null view are skipped, so they get no
                // unSelected call.
                View oldView = old < tagViews.size() ? tagViews.get(old) : null;
                if (oldView != null) {
                    oldView.setSelected(false);
                    tagAdapter.unSelected(old, oldView);
                }
            }
            selectedList.clear();
            selectedList.add(position);
            view.setSelected(true);
            tagAdapter.onSelected(position, view);
            if (onSelectListener != null) {
                // A fresh copy is passed, so the listener may keep or change the list freely.
                onSelectListener.onSelected(getSelectedList());
            }
        }
        // Runs for every click, selected or not, after any selection change.
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }

    public interface OnSelectListener {
        void onSelected(List<Integer> selectPosList);
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }
}
