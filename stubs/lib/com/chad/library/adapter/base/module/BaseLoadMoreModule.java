// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.module.BaseLoadMoreModule):
// the load-more row at the end of a BaseQuickAdapter. When the row is bound while idle, the
// OnLoadMoreListener is asked for the next page; the caller then reports loadMoreComplete,
// loadMoreEnd or loadMoreFail. The row is built in code (progress + text).
package com.chad.library.adapter.base.module;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {

    private final BaseQuickAdapter<?, ?> baseQuickAdapter;

    private OnLoadMoreListener loadMoreListener;
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private boolean isEnableLoadMore = false;
    private boolean isLoadEndMoreGone = false;
    /** How many rows before the end binding starts the next page. */
    private final int preLoadNumber = 1;

    public BaseLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        setEnableLoadMore(true);
    }

    public boolean isEnableLoadMore() {
        return isEnableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean oldHasLoadMore = hasLoadMoreView();
        isEnableLoadMore = enable;
        boolean newHasLoadMore = hasLoadMoreView();
        if (oldHasLoadMore) {
            if (!newHasLoadMore) {
                baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newHasLoadMore) {
            loadMoreStatus = LoadMoreStatus.Complete;
            baseQuickAdapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /**
     * The row is shown when a listener is set, loading more is enabled and the list has items.
     */
    public boolean hasLoadMoreView() {
        if (loadMoreListener == null || !isEnableLoadMore) {
            return false;
        }
        if (loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone) {
            return false;
        }
        return !baseQuickAdapter.getData().isEmpty();
    }

    public int getLoadMoreViewPosition() {
        if (baseQuickAdapter.hasEmptyView()) {
            return -1;
        }
        return baseQuickAdapter.getHeaderLayoutCount() + baseQuickAdapter.getData().size();
    }

    /**
     * Called by the adapter for every bound position; asks for the next page once the end of the
     * list is bound while idle.
     */
    public void autoLoadMore(int position) {
        // The library also has an isAutoLoadMore switch that stops binding from asking for pages.
        // This stub has none, so every qualifying bind calls the listener.
        if (!hasLoadMoreView()) {
            return;
        }
        if (position < baseQuickAdapter.getItemCount() - preLoadNumber) {
            return;
        }
        if (loadMoreStatus != LoadMoreStatus.Complete) {
            return;
        }
        invokeLoadMoreListener();
    }

    private void invokeLoadMoreListener() {
        loadMoreStatus = LoadMoreStatus.Loading;
        RecyclerView recyclerView = baseQuickAdapter.getRecyclerViewOrNull();
        if (recyclerView != null) {
            // Not from inside the bind pass: the listener usually changes the adapter.
            recyclerView.post(() -> {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            });
        } else if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    public void loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Loading;
        notifyLoadMoreRow();
        invokeLoadMoreListener();
    }

    public void loadMoreComplete() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Complete;
        notifyLoadMoreRow();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * @param gone true hides the row instead of showing the no-more-data text
     */
    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) {
            return;
        }
        isLoadEndMoreGone = gone;
        loadMoreStatus = LoadMoreStatus.End;
        if (gone) {
            baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            notifyLoadMoreRow();
        }
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Fail;
        notifyLoadMoreRow();
    }

    /**
     * New data replaced the list: start over from the idle state.
     */
    public void reset() {
        if (loadMoreListener != null) {
            setEnableLoadMore(true);
            loadMoreStatus = LoadMoreStatus.Complete;
        }
    }

    private void notifyLoadMoreRow() {
        int position = getLoadMoreViewPosition();
        if (position >= 0) {
            baseQuickAdapter.notifyItemChanged(position);
        }
    }

    /* ---------------- the row ---------------- */

    @NonNull
    public View createLoadMoreView(@NonNull ViewGroup parent) {
        return new LoadMoreView(parent.getContext());
    }

    public void setupViewHolder(@NonNull BaseViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(v -> {
            if (loadMoreStatus == LoadMoreStatus.Fail) {
                loadMoreToLoading();
            }
        });
    }

    public void convert(@NonNull BaseViewHolder holder) {
        if (holder.itemView instanceof LoadMoreView) {
            ((LoadMoreView) holder.itemView).show(loadMoreStatus);
        }
    }

    private static final class LoadMoreView extends LinearLayout {

        private final ProgressBar progressBar;
        private final TextView textView;

        LoadMoreView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55,
                    context.getResources().getDisplayMetrics());
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(0xFF999999);
            LayoutParams textLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textLp.leftMargin = height / 5;
            addView(textView, textLp);
        }

        void show(LoadMoreStatus status) {
            switch (status) {
                case Loading:
                    progressBar.setVisibility(VISIBLE);
                    textView.setText("正在加载中...");
                    break;
                case Fail:
                    progressBar.setVisibility(GONE);
                    textView.setText("加载失败，请点我重试");
                    break;
                case End:
                    progressBar.setVisibility(GONE);
                    textView.setText("没有更多数据了");
                    break;
                case Complete:
                default:
                    progressBar.setVisibility(GONE);
                    textView.setText("");
                    break;
            }
        }
    }
}
