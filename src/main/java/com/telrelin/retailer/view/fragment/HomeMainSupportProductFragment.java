/*
 * Shows a paged, pull-to-refresh two-column staggered grid of products, filled by the presenter's
 * selectHotProduct calls, with pageNo holding the last page requested. Tapping an item opens its
 * detail page. Tapping buy on a product with a positive count loads its batches and then opens an
 * attribute dialog, whose result either adds the selected attributes to the cart or goes to order
 * placement. Buy on a product with a count of zero or less opens similar products instead.
 * loadData registers for EventBus before the first refresh, and a matching sticky event restarts
 * loading from page 0, while dismiss stops the refresh spinner.
 */
package com.telrelin.retailer.view.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.telrelin.base.view.adapter.ProductAdapter;
import com.telrelin.base.view.dialog.ProductChooseAttrSixThDialog;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RParamsUtils;
import com.telrelin.retailer.view.activity.PlaceOrderActivity;
import com.telrelin.retailer.view.activity.ProductDetailActivity;
import com.telrelin.retailer.view.activity.ProductSimilarActivity;
import com.telrelin.retailer.view.presenter.HomeMainSupportProductPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMainSupportProductFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, HomeMainSupportProductPresenter> {
    /**
     * Page index of the most recent request: onRefresh sets it to 0, and each load-more increments
     * it before asking, so the requests go 0, 1, 2 and so on.
     */
    public int pageNo;
    public ProductAdapter productAdapter;

    @Override
    public HomeMainSupportProductPresenter getPresenter() {
        return new HomeMainSupportProductPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // 加载布局
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        productAdapter = new ProductAdapter();

        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position reported by the adapter indexes its data list directly, so the product
            // is the one shown in the tapped cell.
            Product product = productAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.buy:
                    // The stock count picks the flow: 3 leads to the batch and attribute dialog,
                    // while 0 or a negative count leads to the similar-products screen.
                    if (product.getCount() > 0) {
                        // 加载商品批次
                        mPresenter.selectProductBatch(product.getId(), productAttrList -> {
                            // Runs only once the presenter returns the batch list, so the dialog
                            // always opens with current attributes and offers both the add-to-cart
                            // and buy buttons.
                            List<ProductChooseAttrSixThDialog.ShowButton> showButtonList = new ArrayList<>();
                            showButtonList.add(ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART);
                            showButtonList.add(ProductChooseAttrSixThDialog.ShowButton.BUY);

                            ProductChooseAttrSixThDialog.build(mActivity, 0, product, productAttrList, showButtonList, (type, attrList) -> {
                                if (type == ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART) {
                                    List<AddToCartGoodsAttr> goodsList = new ArrayList<>();
                                    for (ProductAttr productAttr : attrList) {
                                        // Attributes whose selectedCount is null or not positive
                                        // are skipped, and the null check comes first so the boxed
                                        // value is never unboxed when null; a count of 3 is kept,
                                        // while null or 0 is dropped.
                                        if (productAttr.selectedCount != null && productAttr.selectedCount > 0) {
                                            goodsList.add(new AddToCartGoodsAttr(0, productAttr.getId(), productAttr.getBuyCount(false)));
                                        }
                                    }
                                    // Sends one cart request covering every selected attribute of
                                    // this product.
                                    mPresenter.addShopCar(product.getId(), goodsList);
                                } else if (type == ProductChooseAttrSixThDialog.ShowButton.BUY) {
                                    List<ShopCarVo> shopCarVoList = new ArrayList<>();
                                    for (ProductAttr productAttr : attrList) {
                                        // Uses the same selection filter as the cart branch, so
                                        // both buttons act on the same attributes.
                                        if (productAttr.selectedCount != null && productAttr.selectedCount > 0) {
                                            shopCarVoList.add(RParamsUtils.getShopCar(product,productAttr,productAttr.getBuyCount(false)));
                                        }
                                    }
                                    // The built list goes straight to order placement without
                                    // touching the cart.
                                    PlaceOrderActivity.goIntent(mActivity, shopCarVoList);
                                }
                            });
                        });
                    } else {
                        ProductSimilarActivity.goIntent(mActivity, product.getId());
                    }
                    break;
                case R.id.itemView:
                    ProductDetailActivity.goIntent(mActivity, product.getId());
                    break;
            }
        });
        // Incrementing before the request means that, right after a refresh at page 0, the first
        // load-more asks for page 1.
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // 加载更多
            pageNo++;
            mPresenter.selectHotProduct(pageNo);
        });
        binding.recyclerView.setAdapter(productAdapter);
        int space = (int) getResources().getDimension(R.dimen.dp_5);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(space));
    }

    @Override
    public void loadData() {
        super.loadData();

        // Registers in loadData, not initView, so events only arrive once the presenter exists; a
        // sticky EventName already posted is delivered during registration, on top of the refresh
        // below.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs when the presenter signals that loading has ended, which clears the pull-to-refresh
        // spinner whether the load was a refresh or a load-more.
        binding.refreshLayout.setRefreshing(false);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName name) {
        // Every other EventName value is ignored here.
        if (name == EventName.EVENT_REFRESH_HOME_MAIN_PAGE_PRODUCT) {
            onRefresh();
        }
    }

    private void onRefresh() {
        // Resetting to 0 makes a refresh start again from the first page instead of carrying on
        // from the last page loaded.
        pageNo = 0;
        mPresenter.selectHotProduct(pageNo);
    }
}
