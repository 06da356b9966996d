/*
 * Lists products in a two-column grid, optionally limited to one composition passed in by
 * goIntent, and lets the user buy them or add them to the cart. Keyword search, the sort view's
 * sort and filter controls, and loadData all lead to onRefresh, which shows a dialog and requests
 * page 0. The load-more listener requests the next page through the same selectProduct builder.
 * selectProduct reads the current filters from sortView and the keyword box on every call. The buy
 * button loads the product's batches, then opens an attribute dialog that turns the chosen
 * attributes into either a cart addition or an order. A sticky EventBus subscription, registered
 * in loadData, refreshes the cart count.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.FTextWatcher;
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
import com.telrelin.retailer.databinding.ProductAllActivityBinding;
import com.telrelin.retailer.databinding.ProductAllMenuViewBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RParamsUtils;
import com.telrelin.retailer.view.presenter.ProductAllPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductAllActivity extends BaseActivity<ProductAllActivityBinding, ProductAllPresenter> {

    /**
     * The composition travels as the parcelable extra_data. Passing a null component gives an
     * unfiltered list titled with the activity's own title.
     */
    public static void goIntent(Context context, SystemDict component) {
        Intent intent = new Intent(context, ProductAllActivity.class);
        intent.putExtra("extra_data", component);
        context.startActivity(intent);
    }

    public ProductAllMenuViewBinding menuViewBinding;
    public SixThProductAdapter productAdapter;

    private int pageNo;
    /**
     * Composition taken from the launching intent, or null. When it is set, its value becomes the
     * toolbar title and the only entry of compositionList.
     */
    private SystemDict component;

    @Override
    public ProductAllPresenter getPresenter() {
        return new ProductAllPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        // component stays null when the intent carries no extra_data.
        component = intent.getParcelableExtra("extra_data");
        return super.getIntentData(intent);
    }

    @Override
    public void initTitle() {
        // The inflated menu view carries the cart entry that opens ShopCarActivity, and it is
        // placed into the toolbar below.
        menuViewBinding = ProductAllMenuViewBinding.inflate(getLayoutInflater());
        menuViewBinding.shopCarView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                launchActivity(ShopCarActivity.class);
            }
        });
        new Toolbar.Builder(this)
                .setTitle(component == null ? getTitle().toString() : component.getValue())
                .setMenuView(menuViewBinding.getRoot())
                .build();
    }

    @Override
    public void initView() {
        super.initView();

        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard search action checks the keyword itself instead of clicking the
                // search button, so the fast-click guard does not apply here.
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    showToast("请输入关键字");
                } else {
                    onRefresh();
                }
                return true;
            }
            return false;
        });

        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Emptying the box triggers a refresh, so the list drops the keyword filter.
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    onRefresh();
                }
            }
        });

        //筛选
        binding.sortView.setPriceSortVisibility(View.VISIBLE);
        binding.sortView.setClassifyVisibility(View.VISIBLE);

        binding.sortView.setOnClassifyClickListener(v -> launchActivity(ClassifyActivity.class));
        binding.sortView.setOnFilterTypeClickListener(type -> ProductFilterPopupHelper.build(mActivity, binding.sortView, "http://api.shop.example/user/"));
        // Any sort or filter change restarts from page 0, because selectProduct reads these values
        // from sortView on each call.
        binding.sortView.setOnSortTypeChangeListener(type -> onRefresh());
        binding.sortView.setOnFilterTypeChangeListener(this::onRefresh);

        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        productAdapter = new SixThProductAdapter();
        productAdapter.priceType = 0;
        // Load-more asks for the next page without showing the dialog, using whatever filters and
        // keyword are current at that moment.
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectProduct();
        });
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product product = productAdapter.getData().get(position);

            int clickViewId = view.getId();

            if (clickViewId == R.id.buy) {
                // A product with a count above 0 opens the attribute dialog. A count of 0 or less
                // sends the buy button to similar products instead.
                if (product.getCount() > 0) {
                    // The batch list is fetched first and then handed to the dialog, which offers
                    // both add-to-cart and buy.
                    mPresenter.selectProductBatch(product.getId(), response -> {
                        List<ProductChooseAttrSixThDialog.ShowButton> showButtonList = new ArrayList<>();
                        showButtonList.add(ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART);
                        showButtonList.add(ProductChooseAttrSixThDialog.ShowButton.BUY);
                        ProductChooseAttrSixThDialog.build(mActivity, 0, product, response, showButtonList, (showButton, productAttrList) -> {
                            if (showButton == ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART) {
                                List<AddToCartGoodsAttr> addToCartGoodsAttrs = new ArrayList<>();

                                for (ProductAttr productAttr : productAttrList) {
                                    // Only attributes with a non-null selectedCount above 0 are
                                    // sent, with getBuyCount(false) as the quantity. For example,
                                    // attributes with counts null, 0 and 2 produce a single
                                    // AddToCartGoodsAttr.
                                    if (productAttr.selectedCount != null && productAttr.selectedCount > 0) {
                                        addToCartGoodsAttrs.add(new AddToCartGoodsAttr(0, productAttr.getId(), productAttr.getBuyCount(false)));
                                    }
                                }

                                mPresenter.addShopCar(product.getId(), addToCartGoodsAttrs);
                            } else if (showButton == ProductChooseAttrSixThDialog.ShowButton.BUY) {
                                List<ShopCarVo> shopCarList = new ArrayList<>();

                                // The same selection rule builds ShopCarVo rows, which are passed
                                // straight to the order page without going through the cart.
                                for (ProductAttr productAttr : productAttrList) {
                                    if (productAttr.selectedCount != null && productAttr.selectedCount > 0) {
                                        shopCarList.add(RParamsUtils.getShopCar(product, productAttr, productAttr.getBuyCount(false)));
                                    }
                                }

                                PlaceOrderActivity.goIntent(mActivity, shopCarList);
                            }
                        });
                    });
                }else{
                    ProductSimilarActivity.goIntent(this, product.getId());
                }
            } else if (clickViewId == R.id.itemView) {
                ProductDetailActivity.goIntent(mActivity, product.getId());
            }
        });
        binding.recyclerView.setAdapter(productAdapter);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_5)));

        binding.search.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    showToast("请输入关键字");
                } else {
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Registration happens before the first query. Because the subscription is sticky, a
        // cart-count event posted earlier is delivered at once.
        EventBus.getDefault().register(this);
        // Loads the current cart count for the menu view, separately from the product query.
        mPresenter.selectShopCar();
        onRefresh();
    }

    /**
     * Runs on the main thread. Only EVENT_REFRESH_SHOP_CAR_NUMBER is handled, and it reloads the
     * cart count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName eventName) {
        //刷新购物车数量
        if (eventName == EventName.EVENT_REFRESH_SHOP_CAR_NUMBER) {
            mPresenter.selectShopCar();
        }
    }

    private void onRefresh() {
        // A refresh shows the loading dialog, while a load-more does not.
        showDialog();
        pageNo = 0;
        selectProduct();
    }

    /**
     * 分页查询产品信息
     */
    private void selectProduct() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // Every page requests a fixed size of 20.
        map.put("pageSize", 20);
        if (binding.sortView.getCrop() != null) {
            map.put("cropName", binding.sortView.getCrop().getName());
        }
        // The third-level illness class takes precedence as treatName. The second level is sent
        // only when no third level is chosen.
        if (binding.sortView.getIllnessThirdClassify() != null) {
            map.put("treatName", binding.sortView.getIllnessThirdClassify().getValue());
        } else if (binding.sortView.getIllnessSecondClassify() != null) {
            map.put("treatName", binding.sortView.getIllnessSecondClassify().getValue());
        }

        if (ListUtils.isListNotEmpty(binding.sortView.getProcessList())) {
            // Process and dosage filters are sent only when something is chosen, each as the value
            // getFilterListParam builds from its list.
            map.put("technologyType", binding.sortView.getFilterListParam(binding.sortView.getProcessList()));
        }
        if (ListUtils.isListNotEmpty(binding.sortView.getDosageList())) {
            map.put("dosageType", binding.sortView.getFilterListParam(binding.sortView.getDosageList()));
        }
        if (binding.sortView.getSortType() != null) {
            map.put("sort", binding.sortView.getSortType().getValue());
        }
        // The keyword is read from the box on every call, trimmed, and left out when blank. It is
        // combined with all the other filters rather than replacing them.
        if (!StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
            map.put("keyword", binding.keyword.getText().toString().trim());
        }

        if (component != null) {
            // The composition is sent as a one-element list of its value.
            List<String> compositionList = new ArrayList<>();
            compositionList.add(component.getValue());
            map.put("compositionList", compositionList);
        }

        mPresenter.selectProduct(map);
    }
}
