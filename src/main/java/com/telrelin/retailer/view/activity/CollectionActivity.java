/*
 * Shows the user's favourites as a swipe-to-refresh, paged list. A pull to refresh or a sticky
 * EventBus refresh event resets pageNo to 0 and reloads, while load-more raises pageNo and asks
 * the presenter for the next page. Item taps open the product detail or, after confirmation,
 * delete that entry through the presenter.
 */
package com.telrelin.retailer.view.activity;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.adapter.CollectionAdapter;
import com.telrelin.retailer.view.presenter.CollectionPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 我的收藏 */
public class CollectionActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, CollectionPresenter> {
    /**
     * Public so the presenter can fill it with pages and remove deleted rows.
     */
    public CollectionAdapter collectionAdapter;
    /**
     * Current page index, shared by onRefresh, which resets it to 0, and load-more, which
     * increments it before each request.
     */
    private int pageNo;

    @Override
    public CollectionPresenter getPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        collectionAdapter = new CollectionAdapter();
        collectionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.contentView:
                    ProductDetailActivity.goIntent(this, collectionAdapter.getData().get(position).getTableId());
                    break;
                case R.id.delete:
                    OperateConfirmDialog.build(mActivity, "确定删除", "删除后，收藏的内容将无法恢复", getString(R.string.cancel), getString(R.string.confirm), agree -> {
                        if (agree) {
                            // Only the adapter position goes to the presenter, which resolves the
                            // item from the adapter.
                            mPresenter.deleteStar(position);
                        }
                    });
                    break;
            }
        });
        collectionAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // 加载更多
            pageNo++;
            mPresenter.selectCollect(pageNo);
        });
        binding.recyclerView.setAdapter(collectionAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_10)).color(Color.TRANSPARENT)
                .firstLineVisible(true).build());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The subscription is sticky, so registering delivers the last posted EventName at once,
        // before this first onRefresh runs.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        // Every other EventName is ignored here.
        if (eventName == EventName.EVENT_REFRESH_COLLECT_LIST) {
            onRefresh();
        }
    }

    private void onRefresh() {
        // 刷新
        pageNo = 0;
        mPresenter.selectCollect(pageNo);
    }
}
