/*
 * Shows the store's stock list and pages in more results as the user scrolls. The list is filtered
 * by a horizontal strip of product categories and by a search keyword. loadData fetches the stock
 * stats and the category list. setProductType fills the strip and calls onRefresh, which resets
 * the page and queries the presenter with the checked category's id and the typed keyword.
 * Category clicks, searches, clearing the keyword and an EVENT_ADD_PRODUCT_SUCCESS event all lead
 * back to onRefresh. Row taps fetch a product attribute's extra details when needed, before
 * expanding the row or opening the cost price record screen.
 */
package com.telrelin.retailer.view.activity;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.HomeProductSecondClassifyAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.databinding.StockActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.adapter.StockAdapter;
import com.telrelin.retailer.view.presenter.StockPresenter;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockActivity extends BaseActivity<StockActivityBinding, StockPresenter> {

    /**
     * Category strip. After setProductType its first entry is always the local 全部 item, and its
     * checked index picks the category id sent with every stock query.
     */
    private HomeProductSecondClassifyAdapter secondClassifyAdapter;
    public StockAdapter stockAdapter;
    /**
     * Page of the stock query. onRefresh sets it to 0 and each load-more adds 1, so the third page
     * loaded after a refresh is pageNo 2.
     */
    private int pageNo;

    /**
     * Keyword sent with the last refresh, so later pages keep the same query.
     */
    private String refreshKeyword;

    @Override
    public StockPresenter getPresenter() {
        return new StockPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        binding.secondClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        secondClassifyAdapter = new HomeProductSecondClassifyAdapter();
        // Picking a category restarts paging from page 0, using the new category and the current
        // keyword.
        secondClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            secondClassifyAdapter.setCheckedIndex(position);
            onRefresh();
        });
        binding.secondClassifyRv.setAdapter(secondClassifyAdapter);
        binding.secondClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .mode(1)
                .thickness((int) getResources().getDimension(R.dimen.dp_15))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        stockAdapter = new StockAdapter();
        // Load-more keeps the current category and the keyword of the last refresh, so the next
        // page follows the same filter as the pages already shown.
        stockAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo +=1;
            mPresenter.selectStockProduct(pageNo, secondClassifyAdapter.getData().get(secondClassifyAdapter.getCheckedIndex()).getId(), refreshKeyword);
        });
        stockAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserStoreProductAttr bean = stockAdapter.getItem(position);
            int id = view.getId();
            if (id == R.id.itemView) {
                // Extra details are fetched only on the first expand and are then stored on the
                // row, so later taps expand without a request. The row still expands when the
                // fetch returns null, just without details.
                if (bean.getMoreVo() == null){
                    mPresenter.selectProductAttrMoreInfo(bean.getProductAttrId(), vo -> {
                        if (vo != null){
                            stockAdapter.getData().get(position).setMoreVo(vo);
                        }
                        stockAdapter.setExpandIndex(position);
                    });
                }else {
                    stockAdapter.setExpandIndex(position);
                }
            } else if (id == R.id.costPriceChange) {
                // The cost price record screen needs the details, so it opens only once they are
                // stored on the bean. A failed fetch shows a toast instead.
                if (bean.getMoreVo() == null){
                    mPresenter.selectProductAttrMoreInfo(bean.getProductAttrId(), vo -> {
                        if (vo == null){
                            showToast("获取规格信息失败");
                        }else {
                            bean.setMoreVo(vo);
                            CostPriceChangeRecordActivity.goIntent(mActivity, bean);
                        }
                    });
                }else {
                    CostPriceChangeRecordActivity.goIntent(mActivity, bean);
                }
            } else if (id == R.id.stockChange) {
                StockChangeRecordActivity.goIntent(mActivity, bean);
            }
        });
        binding.recyclerView.setAdapter(stockAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(.7f))
                .build());
        // The keyboard's search action goes through the search button's click listener, so it gets
        // the same empty-keyword check.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.search.performClick();
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Clearing the keyword reloads the list with no keyword. Typing text does not
                // query until search is pressed.
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    onRefresh();
                }
            }
        });
        binding.search.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                if (StringUtils.isNoChars(binding.keyword.getText())) {
                    showToast("请输入名称、拼音简码进行搜索");
                } else {
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        EventBus.getDefault().register(this);
        mPresenter.selectStockStats();
        mPresenter.selectSecondProductClassify(this::setProductType);
    }

    /**
     * This is a sticky subscription, so an EVENT_ADD_PRODUCT_SUCCESS posted before registering is
     * still delivered when the activity registers. A new product reloads the categories, which
     * resets the strip to 全部 and refreshes the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        if (eventName == EventName.EVENT_ADD_PRODUCT_SUCCESS) {
            mPresenter.selectSecondProductClassify(this::setProductType);
        }
    }

    public void setProductType(List<SystemDict> list) {
        // The strip is rebuilt from scratch, so repeated calls do not duplicate entries. With a
        // null or empty list only 全部 remains, and checked index 0 still points at a valid entry.
        secondClassifyAdapter.getData().clear();
        secondClassifyAdapter.addData(new SystemDict("全部"));
        if (ListUtils.isListNotEmpty(list)) {
            secondClassifyAdapter.addData(list);
        }
        secondClassifyAdapter.setCheckedIndex(0);
        onRefresh();
    }

    /**
     * Reads the checked category from the adapter; nothing is sent until setProductType has added
     * the "全部" entry.
     */
    private void onRefresh(){
        if (secondClassifyAdapter.getData().isEmpty()) {
            return;
        }
        // Resetting pageNo here is what lets load-more count up from 0 again after any change of
        // category or keyword.
        pageNo = 0;
        refreshKeyword = binding.keyword.getText().toString();
        mPresenter.selectStockProduct(pageNo, secondClassifyAdapter.getData().get(secondClassifyAdapter.getCheckedIndex()).getId(), refreshKeyword);
    }
}
