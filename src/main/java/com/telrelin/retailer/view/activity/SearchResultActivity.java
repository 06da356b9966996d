/*
 * Shows a two-column staggered grid of products matching a search keyword taken from the launch
 * intent, and lets the user filter, sort, page through and buy them. getIntentData reads the
 * keyword, initView wires the sort bar, adapter and click handlers, and loadData runs the first
 * query. Every sort or filter change goes through onRefresh, which resets pageNo to 0 before
 * selectProduct builds a request from the sort bar's current state. The load-more listener
 * increments pageNo and reuses the same builder. The buy button loads the product's attribute list
 * through the presenter and opens a chooser dialog that either adds the chosen quantities to the
 * cart or goes straight to order placement.
 */
package com.telrelin.retailer.view.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.SixThProductAdapter;
import com.telrelin.base.view.dialog.ProductChooseAttrSixThDialog;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.base.view.popup.ProductFilterPopupHelper;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.databinding.SearchResultActivityBinding;
import com.telrelin.retailer.utils.RParamsUtils;
import com.telrelin.retailer.view.presenter.SearchResultPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultActivity extends BaseActivity<SearchResultActivityBinding, SearchResultPresenter> {
    /**
     * Intent extra key written by goIntent and read back by getIntentData, so both must use this
     * same constant.
     */
    private static final String EXTRA_KEYWORD = "extra_keyword";

    private String keyword;
    /**
     * Zero-based page index sent as the pageNo parameter; onRefresh sets it to 0 and each
     * load-more event adds 1.
     */
    private int pageNo;
    public SixThProductAdapter productAdapter;

    /**
     * @param view                此view用于搜索框的共享元素
     */
    public static void goIntent(Activity activity, String keyword, View view) {
        // With a non-null view the search box animates across as a shared element; with null the
        // activity opens with the default transition.
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        if (view != null) {
            View sharedView = view;
            String transitionName = "search";
            Pair<View, String> pair = new Pair<>(sharedView, transitionName);
            // The pair only animates if the target layout gives a view the same transition name,
            // "search".
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, pair);
            activity.startActivity(intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public SearchResultPresenter getPresenter() {
        return new SearchResultPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        keyword = intent.getStringExtra(EXTRA_KEYWORD);
        // Returns false when the keyword is null or has no characters, so an empty search is not
        // accepted as valid intent data.
        return !StringUtils.isNoChars(keyword);
    }

    @Override
    public void initTitle() {
        Toolbar.setStatusBarDark(this, true);
    }


    @Override
    public void initView() {
        super.initView();

        binding.keyword.setText(keyword);

        binding.sortView.setPriceSortVisibility(View.VISIBLE);
        binding.sortView.setAttrNameVisibility(View.VISIBLE);
        binding.sortView.setOnClassifyClickListener(view -> {
            launchActivity(ClassifyActivity.class);
        });

        binding.sortView.setOnFilterTypeClickListener(type -> {
            ProductFilterPopupHelper.build(mActivity, binding.sortView, "https://api.shop.example/user/");
        });
        // Sort and filter changes both restart from page 0 through onRefresh, so new results
        // replace the list rather than being appended to a stale page.
        binding.sortView.setOnSortTypeChangeListener(type -> {
            onRefresh();
        });
        binding.sortView.setOnFilterTypeChangeListener(() -> {
            onRefresh();
        });

        // Two columns laid out vertically; items of different heights stagger instead of lining up
        // in rows.
        binding.productRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        productAdapter = new SixThProductAdapter();
        productAdapter.priceType = 0;
        productAdapter.isShowAsAttr = true;

        // pageNo is incremented before the query, so the request asks for the next page; the
        // filters are read afresh from the sort bar on each page.
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectProduct();
        });

        // The position i indexes the adapter's current data, so the product is the one the tapped
        // child belongs to.
        productAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            Product product = productAdapter.getData().get(i);

            int id = view.getId();
            if (id == R.id.buy) {
                // A product with a count above zero opens the attribute chooser; a count of zero
                // or less opens the similar-products screen instead.
                if (product.getCount() > 0) {
                    ((SearchResultPresenter) mPresenter).selectProductBatch(product.getId(), attrList -> {
                        List<ProductChooseAttrSixThDialog.ShowButton> showButtons = new ArrayList<>();
                        showButtons.add(ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART);
                        showButtons.add(ProductChooseAttrSixThDialog.ShowButton.BUY);
                        // The dialog offers both buttons, and its callback receives the clicked
                        // button and the attribute list with the user's selected counts.
                        ProductChooseAttrSixThDialog.build(mActivity, 0, product, attrList, showButtons, (button, attrList1) -> {
                            if(button == ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART){
                                List<AddToCartGoodsAttr> addToCartGoodsAttrList = new ArrayList<>();
                                for (ProductAttr productAttr : attrList1) {
                                    // selectedCount is boxed, so the null check must come first;
                                    // comparing a null Integer with 0 would throw a
                                    // NullPointerException. Only attributes with a positive count
                                    // are sent.
                                    if (productAttr.selectedCount != null && productAttr.selectedCount > 0) {
                                        addToCartGoodsAttrList.add(new AddToCartGoodsAttr(0, productAttr.getId(), productAttr.getBuyCount(false)));
                                    }
                                }
                                ((SearchResultPresenter)mPresenter).addShopCar(product.getId(), addToCartGoodsAttrList);
                            }else if(button == ProductChooseAttrSixThDialog.ShowButton.BUY){
                                // Buying goes straight to order placement without the cart: each
                                // selected attribute becomes one ShopCarVo line passed to
                                // PlaceOrderActivity.
                                List<ShopCarVo> thirtyList = new ArrayList<>();
                                for (ProductAttr productAttr : attrList1) {
                                    if (productAttr.selectedCount != null && productAttr.selectedCount > 0) {
                                        thirtyList.add(RParamsUtils.getShopCar(product, productAttr, productAttr.getBuyCount(false)));
                                    }
                                }
                                PlaceOrderActivity.goIntent(mActivity, thirtyList);
                            }
                        });
                    });
                } else {
                    ProductSimilarActivity.goIntent(this, product.getId());
                }
            } else if (id == R.id.itemView) {
                // Tapping anywhere else on the item opens the product detail page.
                ProductDetailActivity.goIntent(mActivity, product.getId());
            }
        });

        binding.productRv.setAdapter(productAdapter);
        // getDimension returns pixels as a float, which is truncated to int for the gap between
        // grid items.
        binding.productRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_5)));

        binding.back.setOnClickListener(onClick);
        binding.searchView.setOnClickListener(onClick);
    }

    /**
     * Shared by the back button and the search box.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.searchView) {
                // Returning to the search page finishes this result page, replacing the default
                // exit with a fade-out, so result pages do not pile up on the back stack.
                launchActivity(SearchActivity.class);
                overridePendingTransition(0, R.anim.dialog_alpha_out);
                finish();
            }
        }
    };

    @Override
    public void loadData() {
        super.loadData();

        // The first page loads through the same path as a refresh, so it starts at page 0 with the
        // loading dialog shown.
        onRefresh();
    }

    /**
     * 搜索刷新
     */
    private void onRefresh() {
        // The loading dialog is shown only on refresh, not on load-more, where the adapter's
        // load-more view covers the wait.
        showDialog();
        pageNo = 0;
        selectProduct();
    }

    /**
     * Builds the query map from the keyword, pageNo and each filter the sort bar currently holds,
     * leaving out unset filters rather than sending them as null.
     */
    private void selectProduct() {
        Map<String, Object> params = new HashMap<>();

        params.put("pageNo", pageNo);
        // A fixed page size of 20; with pageNo 2 the request asks for the third block of 20 items.
        params.put("pageSize", 20);

        if(binding.sortView.getCrop()!=null) {
            params.put("cropName", binding.sortView.getCrop().getName());
        }

        // A third-level illness classification takes priority over a second-level one; both are
        // sent under the same treatName key, so only one is ever sent.
        if(binding.sortView.getIllnessThirdClassify()!=null) {
            params.put("treatName", binding.sortView.getIllnessThirdClassify().getValue());
        }else if(binding.sortView.getIllnessSecondClassify()!=null) {
            params.put("treatName", binding.sortView.getIllnessSecondClassify().getValue());
        }

        if(ListUtils.isListNotEmpty(binding.sortView.getProcessList())) {
            params.put("technologyType", binding.sortView.getFilterListParam(binding.sortView.getProcessList()));
        }

        if(ListUtils.isListNotEmpty(binding.sortView.getDosageList())) {
            params.put("dosageType", binding.sortView.getFilterListParam(binding.sortView.getDosageList()));
        }

        if(binding.sortView.getSortType()!=null){
            params.put("sort", binding.sortView.getSortType().getValue());
        }
        // The keyword is always sent, unlike the optional filters above.
        params.put("keyword", keyword);       //搜索关键字

        if(!TextUtils.isEmpty(binding.sortView.getAttrName())){
            params.put("attrName", binding.sortView.getAttrName());
        }

        ((SearchResultPresenter) mPresenter).selectProductByAttr(params);


        // The attribute-name list is only requested while no attribute name is chosen. Because
        // this runs on every call, it is fetched again on load-more pages as well as on refreshes.
        if(TextUtils.isEmpty(binding.sortView.getAttrName())) {
            // The map is copied, so removing the paging keys does not change the map already
            // passed to selectProductByAttr.
            Map<String, Object> secondParams = new HashMap<>(params);
            secondParams.remove("pageNo");
            secondParams.remove("pageSize");
            secondParams.remove("attrName");
            ((SearchResultPresenter) mPresenter).selectProductAttrNameList(secondParams);
        }
    }

}
