/*
 * Shows a paged two-column product grid for one category and lets the user narrow it by keyword,
 * sort order and filters, then buy a product or add it to the cart through an attribute-choice
 * dialog. A caller starts the screen with one of the goIntent helpers, and getIntentData reads
 * those extras back. initView wires the search box, the sort and filter view, the adapter and the
 * click handlers, and loadData registers for events, fetches the cart count and runs the first
 * query. Every query is built by selectProduct from the current sortView and keyword state plus
 * the shared pageNo field, which onRefresh resets to zero and load-more increments.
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
import com.telrelin.base.databinding.ProductClassifySixThActivityBinding;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.SixThProductAdapter;
import com.telrelin.base.view.dialog.ProductChooseAttrSixThDialog;
import com.telrelin.base.view.dialog.ProductChooseAttrSixThDialog.ShowButton;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.base.view.popup.ProductFilterPopupHelper;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RParamsUtils;
import com.telrelin.retailer.view.presenter.ProductClassifySixThPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品分类
 */
public class ProductClassifySixThActivity extends BaseActivity<ProductClassifySixThActivityBinding, ProductClassifySixThPresenter> {
    /**
     * Intent extra keys; goIntent writes them and getIntentData reads them back, so both sides
     * must use these same constants.
     */
    private static final String EXTRA_FIRST_CLASSIFY = "extra_first_classify";
    private static final String EXTRA_SECOND_CLASSIFY = "extra_second_classify";
    private static final String EXTRA_SECOND_CLASSIFY_LIST = "extra_second_classify_list";
    private static final String EXTRA_THIRD_CLASSIFY_LIST = "extra_third_classify_list";
    private static final String EXTRA_CLASSIFY_POSITION = "extra_classify_position";
    /**
     * 所需的第一分类
     */
    private SystemDict firstClassify;
    /**
     * 所需的第二分类
     */
    private SystemDict secondClassify;
    /**
     * 所需的列表
     */
    private List<SystemDict> secondClassifyList, thirdClassifyList;
    /**
     * 选中的索引
     */
    private int position;
    /**
     * 当前页数
     */
    private int pageNo;
    /**
     * 适配器
     */
    public SixThProductAdapter productAdapter;

    /**
     * Opens the screen at a second-level category: no single second category is passed, so
     * initView uses position to pick the entry from the second-level list. The list is cast to
     * Serializable, so the passed List must actually be serializable.
     */
    public static void goIntent(Context context, SystemDict firstClassify, List<SystemDict> secondClassify, int position) {
        Intent intent = new Intent(context, ProductClassifySixThActivity.class);
        intent.putExtra(EXTRA_FIRST_CLASSIFY, firstClassify);
        intent.putExtra(EXTRA_SECOND_CLASSIFY_LIST, (Serializable) secondClassify);
        intent.putExtra(EXTRA_CLASSIFY_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * Opens the screen at a third-level category under the given second category; here position
     * indexes the third-level list.
     */
    public static void goIntent(Context context, SystemDict firstClassify, SystemDict secondClassify, List<SystemDict> thirdClassify, int position) {
        Intent intent = new Intent(context, ProductClassifySixThActivity.class);
        intent.putExtra(EXTRA_FIRST_CLASSIFY, firstClassify);
        intent.putExtra(EXTRA_SECOND_CLASSIFY, secondClassify);
        intent.putExtra(EXTRA_THIRD_CLASSIFY_LIST, (Serializable) thirdClassify);
        intent.putExtra(EXTRA_CLASSIFY_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public ProductClassifySixThPresenter getPresenter() {
        return new ProductClassifySixThPresenter(this);
    }

    /**
     * Success depends only on the first category being present; the second category and both lists
     * may come back null, and position falls back to 0 when the extra is missing.
     */
    @Override
    public boolean getIntentData(Intent intent) {
        firstClassify = intent.getParcelableExtra(EXTRA_FIRST_CLASSIFY);
        secondClassify = intent.getParcelableExtra(EXTRA_SECOND_CLASSIFY);
        // Unchecked casts that rely on goIntent having stored a List of SystemDict under these
        // keys.
        secondClassifyList = (List<SystemDict>) intent.getSerializableExtra(EXTRA_SECOND_CLASSIFY_LIST);
        thirdClassifyList = (List<SystemDict>) intent.getSerializableExtra(EXTRA_THIRD_CLASSIFY_LIST);
        position = intent.getIntExtra(EXTRA_CLASSIFY_POSITION, 0);
        return firstClassify != null;
    }

    @Override
    public void initTitle() {
        Toolbar.setStatusBarDark(this, true);
    }

    @Override
    public void initView() {
        super.initView();
        // The keyboard's search action runs the same handler as tapping the search button, which
        // calls onRefresh; returning true consumes the action so the keyboard does nothing
        // further.
        binding.keyword.setOnEditorActionListener((v, actionId, event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onClick.onClick(binding.search);
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // When StringUtils.isNoChars reports the keyword empty, the list reloads at once
                // without a keyword; typing text does not search until the search action or button
                // is used.
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString()))
                    onRefresh();
            }
        });
        binding.shopCarIcon.setImageResource(R.mipmap.ic_quick_order_shop_car);
        binding.sortView.setPriceSortVisibility(View.VISIBLE);
        binding.sortView.setSecondThirdCategoryVisibility(View.VISIBLE);
        // 点击了筛选
        binding.sortView.setOnFilterTypeClickListener(t -> ProductFilterPopupHelper
                .build(mActivity, binding.sortView, "http://api.retail.example/user/"));
        // 排序方式改变
        binding.sortView.setOnSortTypeChangeListener(changedSortType -> onRefresh());
        // 筛选类型改变，刷新数据
        binding.sortView.setOnFilterTypeChangeListener(this::onRefresh);
        // Resolves which categories sortView starts with. With the four-argument goIntent,
        // secondTemp is the list entry at position and thirdTemp stays null; with the
        // five-argument one, secondTemp is the passed second category and thirdTemp the
        // third-level entry at position. An out-of-range position leaves the slot null instead of
        // throwing, e.g. a list of 3 with position 5 gives secondTemp null.
        if (firstClassify != null) {
            SystemDict secondTemp = null, thirdTemp = null;
            if (secondClassify == null && ListUtils.isListNotEmpty(secondClassifyList) && position >= 0 && position < secondClassifyList.size())
                secondTemp = secondClassifyList.get(position);
            // An explicitly passed second category always wins over a list entry.
            if (secondClassify != null) secondTemp = secondClassify;
            if (secondClassify != null && ListUtils.isListNotEmpty(thirdClassifyList)) {
                if (position >= 0 && position < thirdClassifyList.size())
                    thirdTemp = thirdClassifyList.get(position);
            }
            // From here on sortView owns the category choice; selectProduct reads the categories
            // back from it, not from the fields above.
            binding.sortView.setCategories(firstClassify, secondTemp, thirdTemp);
        }
        binding.productRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        productAdapter = new SixThProductAdapter();
        productAdapter.priceType = 0;
        // Inside this lambda, position is the adapter row of the tapped item and shadows the
        // category-position field.
        productAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            Product product = productAdapter.getData().get(position);
            // The buy button first asks the presenter for the product's price conditions, and the
            // dialog is only built in that callback, so it appears after the query returns.
            if (view.getId() == R.id.buy) mPresenter.selectProductBatch(product.getId(), productPriceConditionList ->
            {
                List<ShowButton> showButtonList = new ArrayList<>();
                showButtonList.add(ShowButton.ADD_TO_CART);
                showButtonList.add(ShowButton.BUY);
                ProductChooseAttrSixThDialog.build(mActivity, 0, product, productPriceConditionList,
                        showButtonList, (showButton, paramsList) ->
                        {
                            // For add-to-cart, only attributes whose selectedCount is non-null and
                            // positive become cart lines; e.g. attributes with counts 2, 0 and
                            // null yield a single AddToCartGoodsAttr.
                            if (showButton == ShowButton.ADD_TO_CART) {
                                List<AddToCartGoodsAttr> goodsAttrList = new ArrayList<>();
                                for (ProductAttr shopCar : paramsList) {
                                    if (shopCar.selectedCount != null && shopCar.selectedCount > 0)
                                        goodsAttrList.add(new AddToCartGoodsAttr(0,
                                                shopCar.getId(), shopCar.getBuyCount(false)));
                                }
                                mPresenter.addShopCar(product.getId(), goodsAttrList);
                            } else if (showButton == ShowButton.BUY) {
                                // The buy path applies the same filter but builds ShopCarVo lines
                                // and goes straight to PlaceOrderActivity without adding anything
                                // to the cart.
                                List<ShopCarVo> orderGoodsAttrList = new ArrayList<>();
                                for (ProductAttr shopCar : paramsList) {
                                    if (shopCar.selectedCount != null && shopCar.selectedCount > 0)
                                        orderGoodsAttrList
                                                .add(RParamsUtils.getShopCar(product, shopCar, shopCar.getBuyCount(false)));
                                }
                                PlaceOrderActivity.goIntent(mActivity, orderGoodsAttrList);
                            }
                        });
            });
            else if (view.getId() == R.id.itemView) ProductDetailActivity.goIntent(this, product.getId());
        });
        // pageNo is incremented before querying, so pages are zero-based: the initial load
        // requests page 0 and the first scroll requests page 1.
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectProduct();
        });
        binding.productRv.setAdapter(productAdapter);
        binding.productRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_5)));

        binding.back.setOnClickListener(onClick);
        binding.search.setOnClickListener(onClick);
        binding.shopCarView.setOnClickListener(onClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The subscription is sticky, so registering here immediately delivers the most recently
        // posted sticky EventName, if any, to onEvent.
        EventBus.getDefault().register(this);
        // The cart count is fetched once at start and again whenever the refresh event arrives.
        mPresenter.selectShopCar();
        onRefresh();
    }

    // -----------逻辑实现

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            // Dispatches by view ID: back closes the screen, search reruns the query from page 0,
            // and the cart area opens ShopCarActivity.
            int i = v.getId();
            if (i == R.id.back) finish();
            else if (i == R.id.search) onRefresh();
            else if (i == R.id.shopCarView) launchActivity(ShopCarActivity.class);
        }
    };

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        // Every other event name is ignored.
        if (eventName == EventName.EVENT_REFRESH_SHOP_CAR_NUMBER) mPresenter.selectShopCar();
    }

    /**
     * 刷新
     */
    private void onRefresh() {
        // Only full refreshes show the loading dialog; load-more calls selectProduct directly
        // without it.
        showDialog();
        pageNo = 0;
        selectProduct();
    }

    /**
     * 查询商品
     */
    private void selectProduct() {
        // Parameters come only from the current UI state, and each criterion is added only when
        // set, so an absent key means no constraint on that field.
        Map<String, Object> parameter = new HashMap<>();
        // 页数
        parameter.put("pageNo", pageNo);
        // 分页大小
        parameter.put("pageSize", 20);
        // 作物
        if (binding.sortView.getCrop() != null)
            parameter.put("cropName", binding.sortView.getCrop().getName());
        // 病害虫草
        if (binding.sortView.getIllnessThirdClassify() != null)
            parameter.put("treatName", binding.sortView.getIllnessThirdClassify().getValue());
        else if (binding.sortView.getIllnessSecondClassify() != null)
            parameter.put("treatName", binding.sortView.getIllnessSecondClassify().getValue());
        // 加工技术
        if (ListUtils.isListNotEmpty(binding.sortView.getProcessList()))
            parameter.put("technologyType", binding.sortView.getFilterListParam(binding.sortView.getProcessList()));
        // 剂型
        if (ListUtils.isListNotEmpty(binding.sortView.getDosageList()))
            parameter.put("dosageType", binding.sortView.getFilterListParam(binding.sortView.getDosageList()));
        // 排序
        if (binding.sortView.getSortType() != null)
            parameter.put("sort", binding.sortView.getSortType().getValue());
        // 商品分类
        if (binding.sortView.getFirstCategory() != null)
            parameter.put("productType1", binding.sortView.getFirstCategory().getId());
        // Second and third categories are sent only when their ID is positive; an ID of zero or
        // below leaves the key out.
        if (binding.sortView.getSecondCategory() != null && binding.sortView.getSecondCategory().getId() > 0)
            parameter.put("productType2", binding.sortView.getSecondCategory().getId());
        if (binding.sortView.getThirdCategory() != null && binding.sortView.getThirdCategory().getId() > 0)
            parameter.put("productType3", binding.sortView.getThirdCategory().getId());
        // 关键字
        if (!StringUtils.isNoChars(binding.keyword.getText()))
            parameter.put("keyword", binding.keyword.getText().toString().trim());
        // The whole map goes to the presenter with a fixed page size of 20 and the current pageNo.
        mPresenter.selectProduct(parameter);
    }
}
