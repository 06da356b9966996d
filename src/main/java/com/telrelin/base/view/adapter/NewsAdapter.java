/*
 * Binds news rows for a paged list with load-more support, showing the title, a flow of tag labels
 * and the first image when one exists. The tags go through a fresh TagAdapter on each bind, and
 * its getView inflates one label view per tag into the row's flow layout.
 */
package com.telrelin.base.view.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.bean.News;
import com.telrelin.base.databinding.NewsItemViewBinding;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.widget.flowlayout.FlowLayout;
import com.telrelin.base.view.widget.flowlayout.TagAdapter;
import com.telrelin.base.view.widget.fview.FTextView;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<News, BaseViewBindingHolder<NewsItemViewBinding>> implements LoadMoreModule {

    public NewsAdapter() {
        super(R.layout.news_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<NewsItemViewBinding> vh, int i) {
        super.onItemViewHolderCreated(vh, i);
        vh.setViewBinding(NewsItemViewBinding.bind(vh.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<NewsItemViewBinding> vh, News news) {
        vh.binding.title.setText(news.getTitle());
        // A fresh list means a null or empty tag list still gives the tag adapter an empty list
        // rather than null.
        List<String> showTag = new ArrayList<>();

        if (ListUtils.isListNotEmpty(news.getTagList())) {
            showTag.addAll(news.getTagList());
        }
        // A new adapter is created on each bind because the tags differ per row and holders are
        // reused.
        TagAdapter<String> categoryAdapter = new TagAdapter<String>(showTag) {
            @Override
            public View getView(FlowLayout parent, int position, String category) {
                // Inflated against the flow layout to get its layout params but not attached to
                // it, and the layout root must be an FTextView for the cast to hold.
                FTextView tv = (FTextView) LayoutInflater.from(NewsAdapter.this.getContext()).inflate(R.layout.news_label_item_view,
                        vh.binding.labelTfl, false);
                tv.setText(category);
                return tv;
            }
        };
        vh.binding.labelTfl.setAdapter(categoryAdapter);

        // Only the first image is shown; when there is none, the image view is hidden so it takes
        // no space.
        if (ListUtils.isListNotEmpty(news.getImageList())) {
            vh.binding.image.setVisibility(View.VISIBLE);
            Glide.with(BaseApp.getApp())
                    .load(news.getImageList().get(0))
                    .placeholder(R.color.color_dddddd)
                    .into(vh.binding.image);
        } else {
            vh.binding.image.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Supplies the load-more helper required by LoadMoreModule.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
