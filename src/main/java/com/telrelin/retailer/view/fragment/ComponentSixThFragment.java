/*
 * Shows a two-level category picker above a two-column product grid and loads products for the
 * chosen category page by page. loadData fetches the top-level list through the presenter. Picking
 * a top-level item fills the second level from its children and checks the first one. Each
 * selection change resets paging and queries products again. The product query filter comes from
 * whichever second-level item is checked, so the two adapters' checked indices are the state
 * behind every product request. A product cell opens a detail screen, or through its buy button a
 * spec dialog whose result either goes to the cart or straight to order placement.
 */
package com.telrelin.retailer.view.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.ComponentSixThFragmentBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.HomeProductSecondClassifyAdapter;
import com.telrelin.base.view.adapter.ProductListThirdClassifyAdapter;
import com.telrelin.base.view.adapter.SixThProductAdapter;
import com.telrelin.base.view.dialog.ProductChooseAttrSixThDialog;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.utils.RParamsUtils;
import com.telrelin.retailer.view.activity.PlaceOrderActivity;
import com.telrelin.retailer.view.activity.ProductAllActivity;
import com.telrelin.retailer.view.activity.ProductDetailActivity;
import com.telrelin.retailer.view.presenter.ComponentSixThPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentSixThFragment extends BaseFragment<ComponentSixThFragmentBinding, ComponentSixThPresenter> {
    private HomeProductSecondClassifyAdapter firstAdapter;
    private ProductListThirdClassifyAdapter secondAdapter;
    public SixThProductAdapter productAdapter;
    /**
     * Zero-based page index sent with every product query; onRefresh resets it to 0 and load-more
     * increments it before the next request.
     */
    private int pageNo;

    @Override
    public ComponentSixThPresenter getPresenter() {
        return new ComponentSixThPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        //========一级========
        {
            binding.firstRv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            firstAdapter = new HomeProductSecondClassifyAdapter();
            // The item is marked checked first because setSecondComponentData reads the checked
            // index to find which children to show; it then rebuilds the second level and
            // refreshes products.
            firstAdapter.setOnItemClickListener((adapter, view, position) -> {
                firstAdapter.setCheckedIndex(position);
                setSecondComponentData();
            });
            binding.firstRv.setAdapter(firstAdapter);

            SpacesItemDecoration decoration = new SpacesItemDecoration.Builder(mActivity)
                    .mode(1)
                    .thickness((int) getResources().getDimension(R.dimen.dp_15))
                    .color(Color.TRANSPARENT)
                    .firstLineVisible(true)
                    .lastLineVisible(true)
                    .build();
            binding.firstRv.addItemDecoration(decoration);
        }

        //=============二级==============
        {
            binding.secondRv.setLayoutManager(new LinearLayoutManager(mActivity));
            secondAdapter = new ProductListThirdClassifyAdapter();
            // Changing the second-level selection leaves the top level as is and restarts the
            // product list from page 0 with the new category filter.
            secondAdapter.setOnItemClickListener((adapter, view, position) -> {
                secondAdapter.setChecked(position);
                onRefresh();
            });
            binding.secondRv.setAdapter(secondAdapter);

            SpacesItemDecoration decoration = new SpacesItemDecoration.Builder(mActivity)
                    .color(ContextCompat.getColor(mActivity, R.color.white))
                    .thickness(DisplayUtils.dp2px(0.7f))
                    .build();
            binding.secondRv.addItemDecoration(decoration);
        }

        binding.allProduct.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                startActivity(ProductAllActivity.class);
            }
        });

        //========商品==========
        {
            // A staggered grid of two columns lets cells of differing heights pack without
            // aligning rows.
            binding.productRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            productAdapter = new SixThProductAdapter();
            productAdapter.priceType = 0;
            productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // position indexes the adapter's current data, which includes any pages
                    // appended by load-more.
                    Product product = productAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.buy:
                            // The presenter first fetches this product's attribute batches, and
                            // the selection dialog opens only in that callback, with both
                            // add-to-cart and buy buttons shown.
                            mPresenter.selectProductBatch(product.getId(), productAttrList -> {
                                List<ProductChooseAttrSixThDialog.ShowButton> buttonList = new ArrayList<>();
                                buttonList.add(ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART);
                                buttonList.add(ProductChooseAttrSixThDialog.ShowButton.BUY);
                                ProductChooseAttrSixThDialog.build(mActivity, 1, product, productAttrList, buttonList, (button, sAttrList) -> {
                                    if (button == ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART) {
                                        List<AddToCartGoodsAttr> goodsAttrList = new ArrayList<>();
                                        // Only attributes with a non-null, positive selected count
                                        // are sent, so confirming with nothing selected yields an
                                        // empty list.
                                        for (ProductAttr attr : sAttrList) {
                                            if (attr.selectedCount != null && attr.selectedCount > 0) {
                                                goodsAttrList.add(new AddToCartGoodsAttr(0, attr.getId(), attr.getBuyCount(true)));
                                            }
                                        }
                                        mPresenter.addShopCar(product.getId(), goodsAttrList);
                                    } else if (button == ProductChooseAttrSixThDialog.ShowButton.BUY) {
                                        List<ShopCarVo> shopCarVoList = new ArrayList<>();
                                        for (ProductAttr attr : sAttrList) {
                                            if (attr.selectedCount != null && attr.selectedCount > 0) {
                                                // Buying skips the cart: each selected attribute
                                                // becomes a ShopCarVo, and the list goes directly to
                                                // the order screen.
                                                shopCarVoList.add(RParamsUtils.getShopCar(product, attr, attr.getBuyCount(true)));
                                            }
                                        }
                                        PlaceOrderActivity.goIntent(mActivity, shopCarVoList);
                                    }
                                });
                            });
                            break;
                        case R.id.itemView:
                            ProductDetailActivity.goIntent(mActivity, product.getId());
                            break;
                    }
                }
            });
            productAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The page advances before querying, so after the first load pageNo goes from
                    // 0 to 1 and the request asks for items 21 to 40.
                    pageNo++;
                    selectProduct();
                }
            });
            binding.productRv.setAdapter(productAdapter);
            GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_5));
            binding.productRv.addItemDecoration(gridSpaceItemDecoration);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // The presenter hands the top-level category list to setComponentData, which starts the
        // chain down to the first product query.
        mPresenter.selectUsedComponentList(this::setComponentData);
    }

    private void setComponentData(List<SystemDict> data) {
        // Clearing first makes repeated loads replace rather than append; with an empty result the
        // list stays empty and no product query is issued.
        firstAdapter.getData().clear();
        if (ListUtils.isListNotEmpty(data)) {
            firstAdapter.addData(data);
            // The first category is checked by default so the second level and products fill
            // without user input.
            firstAdapter.setCheckedIndex(0);
            setSecondComponentData();
        }
    }

    private void setSecondComponentData() {
        // Clearing the backing list directly does not repaint the view, so notifyDataSetChanged
        // below does it, which matters when the new top-level item has no children to add.
        secondAdapter.getData().clear();
        // Needs a non-empty top-level list and a valid checked index; both callers set the index
        // just before calling.
        SystemDict firstComponent = firstAdapter.getData().get(firstAdapter.getCheckedIndex());
        List<SystemDict> children = firstComponent.getChildren();
        if (ListUtils.isListNotEmpty(children)) {
            secondAdapter.addData(children);
            secondAdapter.setChecked(0);
        }
        secondAdapter.notifyDataSetChanged();
        onRefresh();
    }

    private void onRefresh() {
        showDialog();
        // A refresh shows the loading dialog and starts at page 0, while load-more calls
        // selectProduct directly and does neither.
        pageNo = 0;
        selectProduct();
    }

    private void selectProduct() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);

        // The composition filter is added only when both levels have data and a second-level item
        // is checked; otherwise the request carries just pageNo and pageSize.
        if (!firstAdapter.getData().isEmpty() && firstAdapter.getCheckedIndex() >= 0) {
            if (!secondAdapter.getData().isEmpty() && secondAdapter.getCheckedIndex() >= 0) {
                // The checked second-level item's value is sent as the single entry of
                // compositionList.
                String component = secondAdapter.getData().get(secondAdapter.getCheckedIndex()).getValue();
                List<String> tempList = new ArrayList<>();
                tempList.add(component);
                params.put("compositionList", tempList);
            }
        }

        mPresenter.selectProduct(params);
    }
}
