package com.telrelin.retailer.view.fragment;

import android.os.Bundle;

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
import com.telrelin.retailer.view.presenter.HomeMainExpiredProductPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 推送商品（临期等）列表
 */
public class HomeMainExpiredProductFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, HomeMainExpiredProductPresenter> {
    private static final String EXTRA_PUSH_TYPE = "extra_push_type";
    public int pageNo;
    /**
     * Holds the products unwrapped from the pushes, so it is the plain product grid adapter.
     */
    public ProductAdapter productAdapter;
    /** 推送类型，原样传给接口的 type */
    private int pushType;

    public static HomeMainExpiredProductFragment newInstance(int pushType) {
        HomeMainExpiredProductFragment fragment = new HomeMainExpiredProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PUSH_TYPE, pushType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HomeMainExpiredProductPresenter getPresenter() {
        return new HomeMainExpiredProductPresenter(this);
    }

    @Override
    public boolean getIntentData(Bundle bundle) {
        if (bundle != null) {
            pushType = bundle.getInt(EXTRA_PUSH_TYPE);
        }
        return super.getIntentData(bundle);
    }

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // 加载布局
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        productAdapter = new ProductAdapter();

        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product product = productAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.buy:
                    // In-stock products open the batch chooser; the others open similar products.
                    if (product.getCount() > 0) {
                        // 加载商品批次
                        mPresenter.selectProductBatch(product.getId(), productAttrList -> {
                            List<ProductChooseAttrSixThDialog.ShowButton> showButtonList = new ArrayList<>();
                            showButtonList.add(ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART);
                            showButtonList.add(ProductChooseAttrSixThDialog.ShowButton.BUY);

                            ProductChooseAttrSixThDialog.build(mActivity, 0, product, productAttrList, showButtonList, (type, attrList) -> {
                                if (type == ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART) {
                                    List<AddToCartGoodsAttr> goodsList = new ArrayList<>();
                                    for (ProductAttr productAttr : attrList) {
                                        if (productAttr.selectedCount != null && productAttr.selectedCount > 0) {
                                            goodsList.add(new AddToCartGoodsAttr(0, productAttr.getId(), productAttr.getBuyCount(false)));
                                        }
                                    }
                                    mPresenter.addShopCar(product.getId(), goodsList);
                                } else if (type == ProductChooseAttrSixThDialog.ShowButton.BUY) {
                                    List<ShopCarVo> shopCarVoList = new ArrayList<>();
                                    for (ProductAttr productAttr : attrList) {
                                        if (productAttr.selectedCount != null && productAttr.selectedCount > 0) {
                                            shopCarVoList.add(RParamsUtils.getShopCar(product, productAttr, productAttr.getBuyCount(false)));
                                        }
                                    }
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
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // 加载更多
            pageNo++;
            mPresenter.selectPushProduct(pushType, pageNo);
        });
        binding.recyclerView.setAdapter(productAdapter);
        int space = (int) getResources().getDimension(R.dimen.dp_5);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(space));
    }

    @Override
    public void loadData() {
        super.loadData();
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName name) {
        if (name == EventName.EVENT_REFRESH_HOME_MAIN_PAGE_PRODUCT) {
            onRefresh();
        }
    }

    private void onRefresh() {
        pageNo = 0;
        mPresenter.selectPushProduct(pushType, pageNo);
    }
}
