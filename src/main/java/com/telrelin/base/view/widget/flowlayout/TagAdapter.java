/*
 * Holds the caller's data list, a set of preselected positions and one change listener.
 * setSelectedList and notifyDataChanged both end in that listener, and subclasses supply a View
 * per item through getView.
 */
package com.telrelin.base.view.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据适配器。数据列表由调用方持有，改动后调 notifyDataChanged 刷新
 */
public abstract class TagAdapter<T> {

    private final List<T> tagDatas;
    /**
     * A set, so repeated positions collapse to one.
     */
    private final Set<Integer> checkedPosList = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        // A null list is replaced by an empty one, so getCount returns 0.
        this.tagDatas = datas == null ? new ArrayList<>() : datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public int getCount() {
        return tagDatas.size();
    }

    /**
     * 越界返回 null
     */
    public T getItem(int position) {
        return position >= 0 && position < tagDatas.size() ? tagDatas.get(position) : null;
    }

    /**
     * 预先选中的位置，并刷新布局
     */
    public void setSelectedList(int... positions) {
        // Each call replaces the previous selection; passing nothing clears it.
        checkedPosList.clear();
        if (positions != null) {
            for (int position : positions) {
                checkedPosList.add(position);
            }
        }
        notifyDataChanged();
    }

    /**
     * Returns the live set, not a copy.
     */
    Set<Integer> getPreCheckedList() {
        return checkedPosList;
    }

    public void notifyDataChanged() {
        // Before a listener is set, changes are not reported anywhere.
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 该位置被选中，可重写改变样式（默认已设置 View 的 selected 状态）
     */
    public void onSelected(int position, View view) {
    }

    /**
     * 该位置取消选中，可重写改变样式
     */
    public void unSelected(int position, View view) {
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
