// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): item long-click listener.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {

    /**
     * @return true when the long click was consumed
     */
    boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
