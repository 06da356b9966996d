// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): an adapter that
// implements this interface gets a BaseLoadMoreModule (getLoadMoreModule()).
package com.chad.library.adapter.base.module;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface LoadMoreModule {

    @NonNull
    default BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
