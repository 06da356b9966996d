/*
 * Binds News items into list rows that show the title, tag labels in a flow layout, and the first
 * image. It also supplies a load-more module for paging. Each row's view binding is attached once
 * when its holder is created, and convert refills the same views on every bind, so every field it
 * sets must also be reset for items that lack it.
 */
package com.telrelin.retailer.view.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.widget.flowlayout.FlowLayout;
import com.telrelin.base.view.widget.flowlayout.TagAdapter;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.News;
import com.telrelin.retailer.databinding.NewsItemViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @des: 新闻适配器
 */
public class NewsAdapter extends BaseQuickAdapter<News, BaseViewBindingHolder<NewsItemViewBinding>> implements LoadMoreModule {

    public NewsAdapter() {
        super(R.layout.news_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<NewsItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // Attaching the binding here lets convert reach the row's views through holder.binding.
        holder.setViewBinding(NewsItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<NewsItemViewBinding> holder, News news) {
        holder.binding.title.setText(news.getTitle());

        // 标签
        List<String> labels = new ArrayList<>();
        // Copying into a fresh list gives the tag adapter an empty list, not a missing one, when
        // the item has no tags.
        if (ListUtils.isListNotEmpty(news.getTagList())) {
            labels.addAll(news.getTagList());
        }
        // A new TagAdapter per bind replaces whatever labels a recycled row showed before.
        TagAdapter<String> labelAdapter = new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String data) {
                // Inflated against labelTfl without attaching, so the label gets the flow layout's
                // layout params while the flow layout adds the view itself.
                FTextView labelTv = (FTextView) LayoutInflater.from(NewsAdapter.this.getContext())
                        .inflate(R.layout.news_label_item_view, holder.binding.labelTfl, false);
                labelTv.setText(data);
                return labelTv;
            }
        };
        holder.binding.labelTfl.setAdapter(labelAdapter);

        // Only the first image is shown. Visibility is set on both branches because a recycled row
        // may still be hidden or visible from an earlier item.
        if (ListUtils.isListNotEmpty(news.getImageList())) {
            holder.binding.image.setVisibility(View.VISIBLE);
            // The load is bound to the application rather than to an activity, so it does not
            // follow any screen's lifecycle.
            Glide.with(App.getApp())
                    .load(news.getImageList().get(0))
                    .placeholder(R.color.color_dddddd)
                    .into(holder.binding.image);
        }else {
            holder.binding.image.setVisibility(View.GONE);
        }
    }

    /**
     * 可以将 Adapter 中已有的 LoadMoreModule 返回去，也可以是自定义的
     *
     * @param baseQuickAdapter Adapter
     * @return BaseLoadMoreModule
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns a fresh default BaseLoadMoreModule for the given adapter.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
