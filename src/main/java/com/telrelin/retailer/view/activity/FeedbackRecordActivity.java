/*
 * Shows the user's feedback records as a paged list under pull-to-refresh, with a toolbar menu for
 * writing a new feedback. Pull-to-refresh, the first load and the EVENT_REFRESH_FEEDBACK_RECORD
 * event all go through onRefresh, which resets pageNo to 0 and asks the presenter for that page.
 * Scrolling to the end makes the adapter's load-more module raise pageNo and ask for the next
 * page. The pageNo counter is the only paging state the activity keeps, and dismiss also stops the
 * refresh spinner.
 */
package com.telrelin.retailer.view.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.adapter.FeedbackRecordAdapter;
import com.telrelin.retailer.view.presenter.FeedbackRecordPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 意见反馈记录 */
public class FeedbackRecordActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, FeedbackRecordPresenter> {
    /**
     * Created in initView together with its load-more listener. The field is public, so it can be
     * reached from outside the activity.
     */
    public FeedbackRecordAdapter feedbackRecordAdapter;
    /**
     * Page index: reset to 0 on refresh and raised by one for each load more.
     */
    private int pageNo;

    @Override
    public FeedbackRecordPresenter getPresenter() {
        // The presenter gets this activity as its view.
        return new FeedbackRecordPresenter(this);
    }

    @Override
    public void initTitle() {
        // The menu opens a new feedback; the list reloads when it is saved.
        new Toolbar.Builder(this)
                .setTitle(getTitle().toString())
                .setMenuText("我要反馈")
                .setMenuClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        FeedbackActivity.goIntent(mActivity, null);
                    }
                })
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        // A swipe gesture takes the same path as the first load, so it always asks again for page
        // 0.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        feedbackRecordAdapter = new FeedbackRecordAdapter();
        // pageNo is raised before the request, so after a refresh the pages asked for are 0, then
        // 1, then 2, and so on.
        feedbackRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // 加载更多
            pageNo++;
            mPresenter.selectFeedbackRecord(pageNo);
        });
        binding.recyclerView.setAdapter(feedbackRecordAdapter);
        // Leaves a transparent 10dp gap between rows, with firstLineVisible set for the first row
        // as well.
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness((int) getResources().getDimension(R.dimen.dp_10)).color(Color.TRANSPARENT)
                .firstLineVisible(true).build());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The subscriber is sticky, so registering also delivers a stored
        // EVENT_REFRESH_FEEDBACK_RECORD at once, which runs onRefresh in addition to the call
        // below.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the base dismiss so that the pull-to-refresh spinner stops along with it.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        // Any other event name is ignored.
        if (eventName == EventName.EVENT_REFRESH_FEEDBACK_RECORD) {
            onRefresh();
        }
    }

    private void onRefresh() {
        // 刷新
        pageNo = 0;
        mPresenter.selectFeedbackRecord(pageNo);
    }
}
