/*
 * Shows a paged list of product attributes matching a keyword and passes a tapped entry to a
 * callback. setCallback supplies the keyword and the callback, and loadData then requests page 0.
 * Scrolling to the end requests the next page, and setKeyword restarts the list from page 0 when
 * the keyword is not empty.
 */
package com.telrelin.retailer.view.fragment;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.databinding.RecyclerViewPageBinding;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.view.adapter.ProductChoosePopupAdapter;
import com.telrelin.retailer.view.presenter.ProductChoosePopupPresenter;

public class ProductChoosePopupFragment extends BaseFragment<RecyclerViewPageBinding, ProductChoosePopupPresenter> {

    public ProductChoosePopupAdapter productAdapter;

    /**
     * The page last requested; onRefresh resets it to 0 and load-more raises it by one.
     */
    private int pageNo;
    private String keyword;
    private TypeCallback<UserStoreProductAttr> callback;

    @Override
    public ProductChoosePopupPresenter getPresenter() {
        return new ProductChoosePopupPresenter(this);
    }

    public void setCallback(String keyword, TypeCallback<UserStoreProductAttr> callback) {
        this.keyword = keyword;
        this.callback = callback;
    }

    @Override
    public void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        productAdapter = new ProductChoosePopupAdapter();
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are ignored until setCallback has supplied a callback.
            if (callback != null) {
                callback.callback(productAdapter.getData().get(position));
            }
        });
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page number is raised before the request, so the first load-more after a refresh
            // asks for page 1.
            pageNo++;
            mPresenter.selectMyProduct(pageNo, keyword);
        });
        binding.recyclerView.setAdapter(productAdapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .thickness(DisplayUtils.dp2px(0.7f))
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .build());
    }

    @Override
    public void loadData() {
        super.loadData();
        onRefresh();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // An empty keyword is stored but triggers no query, so the list keeps showing its previous
        // results.
        if (StringUtils.isNoChars(keyword)) {
            return;
        }
        onRefresh();
    }

    public void onRefresh() {
        pageNo = 0;
        mPresenter.selectMyProduct(pageNo, keyword);
    }
}
