/*
 * Lets the user browse products by a two-level classification or by keyword, page by page, and add
 * them. loadData fetches the product types, setProductType fills the horizontal first-level list,
 * and setSecondClassifyData rebuilds the second-level list from the checked entry's children. Each
 * of these steps ends in onRefresh, which resets pageNo, captures the keyword and clears the
 * product list before selectProduct asks the presenter for page 0. The load-more listener asks for
 * later pages using the same captured keyword. A non-empty keyword hides both classification lists
 * and widens the item margin, and clearing the box shows them again.
 */
package com.telrelin.retailer.view.activity;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.HomeProductSecondClassifyAdapter;
import com.telrelin.base.view.adapter.ProductListThirdClassifyAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ProductAddActivityBinding;
import com.telrelin.retailer.view.adapter.ProductAddAdapter;
import com.telrelin.retailer.view.presenter.ProductAddPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProductAddActivity extends BaseActivity<ProductAddActivityBinding, ProductAddPresenter> {

    /**
     * First-level classifications. The checked index picks which children fill the second-level
     * list and which id is sent as productType1.
     */
    private HomeProductSecondClassifyAdapter firstClassifyAdapter;
    /**
     * Second-level classifications. Row 0 is the locally built 全部 entry, followed by the children
     * of the checked first-level entry.
     */
    private ProductListThirdClassifyAdapter secondClassifyAdapter;

    public ProductAddAdapter productAdapter;
    /**
     * Zero-based page number sent to the presenter. onRefresh resets it to 0, and each load-more
     * raises it by one.
     */
    private int pageNo;

    /**
     * Keyword sent with the last refresh, so later pages keep the same query.
     */
    private String refreshKeyword;

    @Override
    public ProductAddPresenter getPresenter() {
        return new ProductAddPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.firstClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        firstClassifyAdapter = new HomeProductSecondClassifyAdapter();
        // Checking a first-level entry rebuilds the second level, and that rebuild triggers a
        // refresh, so the products follow the new class straight away.
        firstClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            firstClassifyAdapter.setCheckedIndex(position);
            setSecondClassifyData();
        });
        binding.firstClassifyRv.setAdapter(firstClassifyAdapter);
        binding.firstClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity).mode(1)
                .thickness((int) getResources().getDimension(R.dimen.dp_15))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true).lastLineVisible(true).build());

        binding.secondClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        secondClassifyAdapter = new ProductListThirdClassifyAdapter();
        // A second-level pick only changes which productType2 is sent, so a refresh is enough
        // here.
        secondClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            secondClassifyAdapter.setChecked(position);
            onRefresh();
        });
        binding.secondClassifyRv.setAdapter(secondClassifyAdapter);
        binding.secondClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity).color(ContextCompat.getColor(mActivity, R.color.white)).thickness(DisplayUtils.dp2px(0.7f)).build());

        binding.productRv.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new ProductAddAdapter();
        // The add button hands the row position, not the product, to the presenter. A tap on the
        // row itself opens the detail page by product id.
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product product = productAdapter.getData().get(position);

            int clickViewId = view.getId();

            if (clickViewId == R.id.add) {
                mPresenter.addProduct(position);
            } else if (clickViewId == R.id.itemView) {
                ProductDetailActivity.goIntent(this, product.getId());
            }
        });
        // Later pages reuse refreshKeyword and the currently checked classes, so they continue the
        // query of the last refresh.
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectProduct();
        });
        binding.productRv.setAdapter(productAdapter);

        binding.productRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity).color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.dp_15))
                .lastLineVisible(true).build());

        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard search action goes through the search button, so the empty-keyword
                // toast and the fast-click guard apply to it as well.
                binding.search.performClick();
                return true;
            }
            return false;
        });

        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Emptying the box triggers a refresh, which brings the classification lists back
                // and lists products by class again. requireNonNull throws if the field returns no
                // text object.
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

        mPresenter.selectProductType(this::setProductType);
    }

    public void setProductType(List<SystemDict> productTypeList) {
        if (ListUtils.isListNotEmpty(productTypeList)) {
            // The lists are replaced only when the result has entries. An empty result leaves the
            // current lists in place and triggers no refresh.
            firstClassifyAdapter.getData().clear();
            firstClassifyAdapter.addData(productTypeList);
            // Index 0 must be checked before setSecondClassifyData runs, because that method reads
            // the checked first-level entry.
            firstClassifyAdapter.setCheckedIndex(0);
            setSecondClassifyData();
        }
    }

    private void setSecondClassifyData() {
        secondClassifyAdapter.getData().clear();
        SystemDict systemDict = new SystemDict();
        systemDict.setValue("全部");
        secondClassifyAdapter.addData(systemDict);
        // For example, a first-level entry with children A and B yields the rows 全部, A, B. If it
        // has no children, only 全部 is shown.
        if (ListUtils.isListNotEmpty(firstClassifyAdapter.getData().get(firstClassifyAdapter.getCheckedIndex()).getChildren())) {
            secondClassifyAdapter.addData(firstClassifyAdapter.getData().get(firstClassifyAdapter.getCheckedIndex()).getChildren());
        }
        // The check goes back to row 0, keeping the checked index inside the rebuilt list, which
        // may be shorter than before.
        secondClassifyAdapter.setChecked(0);
        onRefresh();
    }

    private void onRefresh() {
        pageNo = 0;
        // The keyword is captured here so that load-more pages keep this query even if the box is
        // edited afterwards.
        refreshKeyword = binding.keyword.getText().toString();
        // The rows are cleared before the request so that page 0 replaces the old rows instead of
        // extending them. notifyDataSetChanged below redraws the emptied list.
        productAdapter.getData().clear();
        if (StringUtils.isNoChars(binding.keyword.getText())) {
            binding.firstClassifyRv.setVisibility(View.VISIBLE);
            binding.secondClassifyRv.setVisibility(View.VISIBLE);

            // With the classification lists visible, items get a 10dp margin. In keyword mode they
            // get 15dp.
            productAdapter.setMarginRl(getResources().getDimension(R.dimen.dp_10));
        } else {
            binding.firstClassifyRv.setVisibility(View.GONE);
            binding.secondClassifyRv.setVisibility(View.GONE);
            productAdapter.setMarginRl(getResources().getDimension(R.dimen.dp_15));
        }
        productAdapter.notifyDataSetChanged();

        selectProduct();
    }

    /**
     * A non-empty keyword of the last refresh wins: it is sent trimmed, and no classification is
     * sent. Without a keyword, the checked entry of each classification list is read; nothing is
     * sent while the classifications have not loaded.
     */
    private void selectProduct() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));

        if (!StringUtils.isNoChars(refreshKeyword)) {
            map.put("keyword", refreshKeyword.trim());
        } else {
            if (firstClassifyAdapter.getData().isEmpty()) {
                return;
            }
            map.put("productType1", String.valueOf(firstClassifyAdapter.getData().get(firstClassifyAdapter.getCheckedIndex()).getId()));

            // A second-level id of 0 means no second-level filter, so only productType1 is sent.
            if (secondClassifyAdapter.getData().get(secondClassifyAdapter.getCheckedIndex()).getId() != 0) {
                map.put("productType2", String.valueOf(secondClassifyAdapter.getData().get(secondClassifyAdapter.getCheckedIndex()).getId()));
            }
        }
        mPresenter.selectProduct(map);
    }
}
