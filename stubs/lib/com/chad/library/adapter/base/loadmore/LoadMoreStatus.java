// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base): state of the load-more row.
package com.chad.library.adapter.base.loadmore;

public enum LoadMoreStatus {
    /** Idle; the next page is asked for when the row is shown. */
    Complete,
    /** The listener was called and the page has not arrived yet. */
    Loading,
    /** The last page failed; a tap on the row tries again. */
    Fail,
    /** There are no more pages. */
    End
}
