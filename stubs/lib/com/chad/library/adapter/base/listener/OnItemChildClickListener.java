// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): click on a child view
// registered with addChildClickViewIds.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {

    /**
     * @param view     the clicked child view
     * @param position index in the adapter's data (header rows not counted)
     */
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
