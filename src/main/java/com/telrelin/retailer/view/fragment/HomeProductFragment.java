/*
 * Lists the products of one first-level category in a two-column staggered grid. A sort and filter
 * bar and a row of second-level category chips narrow the list. Any sort, filter or chip change
 * calls onRefresh, which resets pageNo to 0 and queries the first page; reaching the end of the
 * list increments pageNo and queries the next page. selectProduct builds each request from the
 * current state of sortView, firstProductClassify and secondClassifyAdapter and passes it to the
 * presenter. In a product card, buy opens attribute choice or similar products depending on the
 * count, and the card itself opens details.
 */
package com.telrelin.retailer.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.HomeProductSecondClassifyAdapter;
import com.telrelin.base.view.adapter.ProductAdapter;
import com.telrelin.base.view.dialog.ProductChooseAttrDialog;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.popup.ProductFilterPopupHelper;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.HomeProductFragmentBinding;
import com.telrelin.retailer.utils.RParamsUtils;
import com.telrelin.retailer.view.activity.PlaceOrderActivity;
import com.telrelin.retailer.view.activity.ProductDetailActivity;
import com.telrelin.retailer.view.activity.ProductSimilarActivity;
import com.telrelin.retailer.view.presenter.HomeProductPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * @des: 首页的商品列表
 */
public class HomeProductFragment extends BaseFragment<HomeProductFragmentBinding, HomeProductPresenter> {
    /**
     * Bundle key that newInstance writes and getIntentData reads back.
     */
    private static final String EXTRA_PRODUCT_TYPE = "extra_product_type";
    public ProductAdapter productAdapter;
    /** 一级分类 */
    private SystemDict firstProductClassify;
    /** 二级分类 */
    private HomeProductSecondClassifyAdapter secondClassifyAdapter;
    /** 页码 */
    private int pageNo;

    /**
     * A null category gives no chips and no productType1 filter, since initView and selectProduct
     * both check for it.
     */
    public static HomeProductFragment newInstance(SystemDict firstProductClassify) {
        HomeProductFragment fragment = new HomeProductFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_PRODUCT_TYPE, firstProductClassify);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HomeProductPresenter getPresenter() {
        return new HomeProductPresenter(this);
    }

    @Override
    public boolean getIntentData(Bundle bundle) {
        // A null bundle leaves firstProductClassify null, which the later steps tolerate.
        if (bundle != null) {
            firstProductClassify = bundle.getParcelable(EXTRA_PRODUCT_TYPE);
        }
        return super.getIntentData(bundle);
    }

    @Override
    public void initView() {
        super.initView();
        binding.sortView.setPriceSortVisibility(View.GONE);
        binding.sortView.setOnFilterTypeClickListener(productFilterType -> {
            // Tapping a filter type opens the filter popup anchored to the sort bar.
            ProductFilterPopupHelper.build(mActivity, binding.sortView, "http://api.shop.example/user/");
        });
        binding.sortView.setOnSortTypeChangeListener(sortType -> {
            onRefresh();
        });
        binding.sortView.setOnFilterTypeChangeListener(this::onRefresh);
        binding.secondClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        secondClassifyAdapter = new HomeProductSecondClassifyAdapter();
        // The leading entry carries only a label. selectProduct sends no productType2 when the
        // checked chip's id is 0.
        if (firstProductClassify != null && ListUtils.isListNotEmpty(firstProductClassify.getChildren())) {
            SystemDict all = new SystemDict();
            all.setValue("全部");
            secondClassifyAdapter.addData(all);
            secondClassifyAdapter.addData(firstProductClassify.getChildren());
        }
        secondClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A chip change alters the query, so paging restarts from 0.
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
        // The chip strip is hidden when no chips were added, meaning there is no category or it
        // has no children.
        if (ListUtils.isListNotEmpty(secondClassifyAdapter.getData())) {
            binding.secondClassifyView.setVisibility(View.VISIBLE);
        }else {
            binding.secondClassifyView.setVisibility(View.GONE);
        }
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        productAdapter = new ProductAdapter();
        // Load-more keeps the current filters and only advances the page.
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectProduct();
        });
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product product = productAdapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.buy) {
                // A positive count opens attribute choice; a count of zero or less jumps to
                // similar products instead.
                if (product.getCount() > 0) {
                    ProductChooseAttrDialog.build(mActivity, false, product, null, (chooseType, productAttr, count) -> {
                        // chooseType 1 adds the chosen attribute and quantity to the cart through
                        // the presenter, and 2 goes straight to ordering with a cart entry built
                        // from them. Other values do nothing.
                        if (chooseType == 1) {
                            mPresenter.addShopCar(productAttr.getProductId(), productAttr.getId(), count);
                        }else if (chooseType == 2) {
                            PlaceOrderActivity.goIntent(mActivity, RParamsUtils.getShopCar(product, productAttr, count));
                        }
                    });
                }else {
                    ProductSimilarActivity.goIntent(mActivity, product.getId());
                }
            }else if (id == R.id.itemView) {
                ProductDetailActivity.goIntent(mActivity, product.getId());
            }
        });
        binding.recyclerView.setAdapter(productAdapter);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_5)));
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load goes through the same reset path as any filter change.
        onRefresh();
    }

    private void onRefresh() {
        // Resetting pageNo before the query makes every refresh begin at the first page, whatever
        // page load-more had reached.
        showDialog();
        pageNo = 0;
        selectProduct();
    }

    private void selectProduct() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // The page size is fixed at 20; after a refresh and two load-mores the request carries
        // pageNo 2 with pageSize 20.
        map.put("pageSize", 20);
        if (binding.sortView.getCrop() != null) {
            map.put("cropName", binding.sortView.getCrop().getName());
        }
        // A third-level illness takes precedence over the second-level one, so at most one
        // treatName is sent.
        if (binding.sortView.getIllnessThirdClassify() != null) {
            map.put("treatName", binding.sortView.getIllnessThirdClassify().getValue());
        }else if (binding.sortView.getIllnessSecondClassify() != null){
            map.put("treatName", binding.sortView.getIllnessSecondClassify().getValue());
        }
        if (ListUtils.isListNotEmpty(binding.sortView.getProcessList())) {
            map.put("technologyType", binding.sortView.getFilterListParam(binding.sortView.getProcessList()));
        }
        if (ListUtils.isListNotEmpty(binding.sortView.getDosageList())) {
            map.put("dosageType", binding.sortView.getFilterListParam(binding.sortView.getDosageList()));
        }
        if (binding.sortView.getSortType() != null) {
            map.put("sort", binding.sortView.getSortType().getValue());
        }
        // An id of 0 is treated as no category and is left out of the query; ids are sent as
        // strings.
        if (firstProductClassify != null && firstProductClassify.getId() != 0) {
            map.put("productType1", String.valueOf(firstProductClassify.getId()));
        }
        // A checked index of -1 means no chip is selected, so no second-level filter is sent.
        if (secondClassifyAdapter.getCheckedIndex() != -1 && secondClassifyAdapter.getData().get(secondClassifyAdapter.getCheckedIndex()).getId() != 0) {
            map.put("productType2", String.valueOf(secondClassifyAdapter.getData().get(secondClassifyAdapter.getCheckedIndex()).getId()));
        }
        mPresenter.selectProduct(map);
    }
}
