/*
 * Shows a paged, pull-to-refresh list of news items for one SystemDict category and opens a detail
 * screen when an item is tapped. Each request goes to the presenter through selectNews with the
 * current newsType and pageNo. The presenter reports back through onGetNewsSuccess, which replaces
 * the adapter data when pageNo is 0 and appends it otherwise. Refresh resets pageNo to 0 and
 * load-more increments it, so pageNo must match the page last requested for that choice to be
 * right.
 */
package com.telrelin.retailer.view.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.News;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.activity.NewsDetailActivity;
import com.telrelin.base.view.adapter.NewsAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.view.presenter.NewsListPresenter;

import java.util.List;

public class NewsListFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, NewsListPresenter> {

    private static final String EXTRA_NEWS_TYPE = "extra_news_type";

    private NewsAdapter newsAdapter;

    /**
     * Zero-based page index shared by the refresh and load-more listeners and read back in
     * onGetNewsSuccess. loadData does not reset it, so the first load uses whatever value it
     * holds, which is 0 by default.
     */
    public int pageNo;
    /**
     * A page with fewer items than this is taken as the last one.
     */
    public final int pageSize = 20;
    private SystemDict newsType;

    public static NewsListFragment newInstance(SystemDict newsType) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_NEWS_TYPE, newsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean getIntentData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // newsType is read only from the bundle handed to this method, using the same key that
            // newInstance stores in the arguments.
            newsType = savedInstanceState.getParcelable(EXTRA_NEWS_TYPE);
        }
        return super.getIntentData(savedInstanceState);
    }

    @Override
    public NewsListPresenter getPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setOnRefreshListener(() -> {
            pageNo = 0;
            mPresenter.selectNews(newsType, pageNo);
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        newsAdapter = new NewsAdapter();
        newsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            mPresenter.selectNews(newsType, pageNo);
        });
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsDetailActivity.goIntent(mActivity, newsAdapter.getData().get(position));
        });
        binding.recyclerView.setAdapter(newsAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .paddingStart((int) getResources().getDimension(R.dimen.dp_15))
                .paddingEnd((int) getResources().getDimension(R.dimen.dp_15))
                .build());
    }

    @Override
    public void loadData() {
        super.loadData();
        mPresenter.selectNews(newsType, pageNo);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    public void onGetNewsSuccess(List<News> data) {
        if (pageNo == 0) {
            // Page 0 means a refresh, so old rows are dropped before the new page is added; later
            // pages are appended.
            newsAdapter.getData().clear();
        }
        int size = 0;
        if (data != null) {
            size = data.size();
            newsAdapter.addData(data);
        }
        // Example: 20 items keeps load-more enabled, while 7 items or a null list (size 0) marks
        // the end, so scrolling requests no further page.
        if (size < pageSize) {
            newsAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            newsAdapter.getLoadMoreModule().loadMoreComplete();
        }
        showEmptyView(newsAdapter, R.mipmap.ic_search_result_empty, "暂无相关数据", null, null, null);

        // The list was cleared directly through getData() rather than through an adapter method,
        // so one full refresh is issued after all changes.
        newsAdapter.notifyDataSetChanged();
    }
}
