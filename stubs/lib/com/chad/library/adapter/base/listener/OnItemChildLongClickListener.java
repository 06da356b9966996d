// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): long click on a child
// view registered with addChildLongClickViewIds.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener {

    /**
     * @return true when the long click was consumed
     */
    boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
