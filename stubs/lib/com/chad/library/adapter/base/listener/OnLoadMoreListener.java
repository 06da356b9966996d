// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): asked for the next page
// when the load-more row comes into view.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {

    void onLoadMore();
}
