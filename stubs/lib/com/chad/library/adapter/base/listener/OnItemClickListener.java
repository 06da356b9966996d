// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): item click listener.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {

    /**
     * @param position index in the adapter's data (header rows not counted)
     */
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
