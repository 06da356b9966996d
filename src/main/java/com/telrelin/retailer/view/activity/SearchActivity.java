/*
 * Lets the user type a keyword or tap a hot or past one, then opens SearchResultActivity with it
 * and closes itself. Hot keywords are requested from the presenter, which hands them back through
 * onGetHotKeywordSuccess. History is kept in LitePal as HistorySearch rows: it is read in loadData
 * and written each time a typed search is submitted. Each keyword list is an ArrayList wrapped by
 * a TagAdapter, so the lists are changed in place and followed by notifyDataChanged. The clear
 * button deletes every stored history row and hides the history section.
 */
package com.telrelin.retailer.view.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.HistorySearch;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.widget.flowlayout.FlowLayout;
import com.telrelin.base.view.widget.flowlayout.TagAdapter;
import com.telrelin.base.view.widget.fview.FTextView;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.SearchActivityBinding;
import com.telrelin.retailer.view.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity<SearchActivityBinding, SearchPresenter> {
    /**
     * This list instance is the one handed to historySearchAdapter, so it is only mutated, never
     * reassigned.
     */
    private List<HistorySearch> historySearchList;
    private TagAdapter<HistorySearch> historySearchAdapter;
    private List<SystemDict> hotSearchList;
    private TagAdapter<SystemDict> hotSearchAdapter;

    @Override
    public SearchPresenter getPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initTitle() {
        // 设置状态栏深色模式
        Toolbar.setStatusBarDark(this, true);
    }

    @Override
    public void initView() {
        super.initView();
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The keyboard's search action goes through the same debounced listener as the search
        // button, so it gets the same empty-keyword check; returning true consumes the action.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onClick.onClick(binding.search);
                return true;
            }
            return false;
        });

        hotSearchList = new ArrayList<>();
        hotSearchAdapter = new TagAdapter<SystemDict>(hotSearchList) {

            @Override
            public View getView(FlowLayout parent, int position, SystemDict s) {
                // Hot and history tags share one item layout; each tag shows the dictionary
                // entry's value.
                FTextView tv = (FTextView) mInflater.inflate(R.layout.search_histroy_keyword_item_view, binding.searchHistoryTfl, false);
                tv.setText(s.getValue());
                return tv;
            }
        };
        binding.hotSearchTfl.setAdapter(hotSearchAdapter);
        binding.hotSearchTfl.setOnTagClickListener((view, position, parent) -> {
            // Tapping a hot tag searches at once without saving it to history; only typed searches
            // are stored.
            goFinish(hotSearchList.get(position).getValue(), view);
        });

        historySearchList = new ArrayList<>();
        historySearchAdapter = new TagAdapter<HistorySearch>(historySearchList) {

            @Override
            public View getView(FlowLayout parent, int position, HistorySearch s) {
                FTextView tv = (FTextView) mInflater.inflate(R.layout.search_histroy_keyword_item_view, binding.searchHistoryTfl, false);
                tv.setText(s.getKeyword());
                return tv;
            }
        };
        binding.searchHistoryTfl.setAdapter(historySearchAdapter);
        binding.searchHistoryTfl.setOnTagClickListener((view, position, parent) -> {
            // A past keyword is reused as is, and no new history row is saved.
            goFinish(historySearchList.get(position).getKeyword(), view);
        });

        // 全局防抖点击事件
        binding.back.setOnClickListener(onClick);
        binding.clear.setOnClickListener(onClick);
        binding.search.setOnClickListener(onClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        mPresenter.selectHotKeyword();
        // Every stored row is appended, including repeats of the same keyword, because
        // insertSearchKeyword saves a new row on each search.
        historySearchList.addAll(LitePal.findAll(HistorySearch.class));
        historySearchAdapter.notifyDataChanged();
        // The clear button and the tag area are hidden together when there is no history.
        if (historySearchList.size() > 0) {
            binding.clearView.setVisibility(View.VISIBLE);
            binding.searchHistoryTfl.setVisibility(View.VISIBLE);
        } else {
            binding.clearView.setVisibility(View.GONE);
            binding.searchHistoryTfl.setVisibility(View.GONE);
        }
    }

    /**
     * 更新热门搜索关键词
     *
     * @param records 关键词集合
     */
    public void onGetHotKeywordSuccess(List<SystemDict> records) {
        // Clearing first makes a repeated response replace the list rather than append to it; null
        // or empty records leave the hot section hidden.
        hotSearchList.clear();
        if (ListUtils.isListNotEmpty(records)) {
            hotSearchList.addAll(records);
        }
        hotSearchAdapter.notifyDataChanged();
        if (ListUtils.isListNotEmpty(hotSearchList)) {
            binding.hotSearchTitle.setVisibility(View.VISIBLE);
            binding.hotSearchTfl.setVisibility(View.VISIBLE);
        } else {
            binding.hotSearchTitle.setVisibility(View.GONE);
            binding.hotSearchTfl.setVisibility(View.GONE);
        }
    }

    /**
     * 防止重复点击处理
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.clear:
                    clearHistorySearch();
                    break;
                case R.id.search:
                    // requireNonNull throws if the field has no Editable; a keyword that isNoChars
                    // rejects stops here without a toast.
                    if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                        return;
                    }
                    insertSearchKeyword(binding.keyword.getText().toString(), binding.searchView);
                    break;
            }
        }
    };

    /**
     * 保存搜索关键词
     */
    private void insertSearchKeyword(String keyword, View v) {
        // This checks the field's current text rather than the keyword argument, and only for
        // emptiness.
        if (TextUtils.isEmpty(binding.keyword.getText())) {
            showToast("请输入搜索关键字");
            return;
        }

        HistorySearch historySearch = new HistorySearch();
        historySearch.setKeyword(keyword);
        // The save time is stored in epoch milliseconds with each saved row.
        historySearch.setTime(System.currentTimeMillis());
        historySearch.save();
        goFinish(keyword, v);
    }

    /**
     * 清除搜索关键词
     */
    private void clearHistorySearch() {
        // Deletes every stored history row, then clears the in-memory list so the adapter shows
        // none.
        LitePal.deleteAll(HistorySearch.class);
        binding.clearView.setVisibility(View.GONE);
        binding.searchHistoryTfl.setVisibility(View.GONE);
        historySearchList.clear();
        historySearchAdapter.notifyDataChanged();
    }

    /**
     * 跳转到搜索结果页面
     *
     * @param keyword 关键词
     */
    private void goFinish(String keyword, View v) {
        // Finishing after starting the results page removes this page from the back stack, so
        // leaving the results does not return here.
        SearchResultActivity.goIntent(this, keyword, v);
        finish();
    }
}
