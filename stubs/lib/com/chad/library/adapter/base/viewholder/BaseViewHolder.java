// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.viewholder.BaseViewHolder):
// a RecyclerView.ViewHolder that caches the views it looks up and has small setters for them.
package com.chad.library.adapter.base.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    @NonNull
    public <T extends View> T getView(@IdRes int viewId) {
        T view = getViewOrNull(viewId);
        if (view == null) {
            throw new IllegalStateException("No view found with id " + viewId);
        }
        return view;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends View> T getViewOrNull(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, @Nullable CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * VISIBLE or INVISIBLE (the view keeps its space).
     */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean isVisible) {
        getView(viewId).setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * GONE or VISIBLE.
     */
    public BaseViewHolder setGone(@IdRes int viewId, boolean isGone) {
        getView(viewId).setVisibility(isGone ? View.GONE : View.VISIBLE);
        return this;
    }
}
