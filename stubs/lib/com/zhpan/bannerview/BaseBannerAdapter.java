// Stand-in for BannerViewPager (com.zhpan.bannerview.BaseBannerAdapter): pages of a BannerViewPager.
// Subclasses name the page layout and fill each page in bindData.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private final List<T> mData = new ArrayList<>();

    /**
     * Fills one page.
     *
     * @param position index of the item in the data
     * @param pageSize number of items
     */
    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    /**
     * Layout of a page of the given view type.
     */
    public abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 pages must fill the pager.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder<>(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder<T> holder, int position) {
        bindData(holder, mData.get(position), position, mData.size());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    void setData(List<? extends T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }
}
