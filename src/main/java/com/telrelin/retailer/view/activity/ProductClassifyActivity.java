/*
 * Shows a paged product list filtered by product category, keyword and the sort view's filters,
 * with a horizontal strip of second-level categories and a vertical list of third-level ones. The
 * launcher chooses the mode: with a third-level list, the second strip is hidden and the
 * second-level category is fixed; otherwise the strip is filled and its checked entry's children
 * fill the third list. Every filter change goes through onRefresh, which resets paging and calls
 * selectProduct; selectProduct turns the checked items and sort view state into a request map for
 * the presenter. Item buttons open product screens or an attribute dialog for the cart or an
 * order, and a sticky bus event refreshes the cart count.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.activity.ProductApplyObjectsActivity;
import com.telrelin.base.view.adapter.ClassifyProductAdapter;
import com.telrelin.base.view.adapter.HomeProductSecondClassifyAdapter;
import com.telrelin.base.view.adapter.ProductListThirdClassifyAdapter;
import com.telrelin.base.view.dialog.ProductChooseAttrSixThDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.popup.ProductFilterPopupHelper;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.databinding.ProductClassifyActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RParamsUtils;
import com.telrelin.retailer.view.presenter.ProductClassifyPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductClassifyActivity extends BaseActivity<ProductClassifyActivityBinding, ProductClassifyPresenter> {

    //一级类目
    private static final String EXTRA_FIRST_CLASSIFY = "extra_first_classify";
    //二级类目（一级类目中）
    private static final String EXTRA_SECOND_CLASSIFY_LIST = "extra_second_classify_list";
    //当前选中
    private static final String EXTRA_CLASSIFY_POSITION = "extra_classify_position";
    //二级类目及其三级类目
    private static final String EXTRA_SECOND_CLASSIFY = "extra_second_classify";
    /**
     * Third-level list passed by the second launcher; when it is non-empty, initView hides the
     * second-level strip.
     */
    private static final String EXTRA_THIRD_CLASSIFY_LIST = "extra_third_classify_list";

    public ClassifyProductAdapter productAdapter;
    private HomeProductSecondClassifyAdapter secondClassifyAdapter;
    private ProductListThirdClassifyAdapter thirdClassifyAdapter;

    private SystemDict firstClassify;
    /**
     * Set only by the second launcher; when non-null it is sent as productType2 in place of the
     * strip's checked entry.
     */
    private SystemDict secondClassify;
    private List<SystemDict> secondClassifyList;
    private List<SystemDict> thirdClassifyList;

    /**
     * Launcher index: it points into the second-level list for the first launcher and into the
     * third-level list for the second, where it is shifted by one for the leading 全部 entry.
     */
    private int position;
    /**
     * Page to request next: onRefresh sets it to 0 and each load-more adds one.
     */
    private int pageNo;

    /**
     * Opens the screen in second-strip mode; no second-level category or third-level list is
     * passed, so both stay null after getIntentData.
     */
    public static void goIntent(Context context, SystemDict firstClassify, List<SystemDict> secondClassifyList, int position) {
        Intent intent = new Intent(context, ProductClassifyActivity.class);
        intent.putExtra(ProductClassifyActivity.EXTRA_FIRST_CLASSIFY, firstClassify);
        intent.putExtra(ProductClassifyActivity.EXTRA_SECOND_CLASSIFY_LIST, (Serializable) secondClassifyList);
        intent.putExtra(ProductClassifyActivity.EXTRA_CLASSIFY_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with a fixed second-level category and its third-level list; the
     * second-level list is not passed.
     */
    public static void goIntent(Context context, SystemDict firstClassify, SystemDict secondClassify, List<SystemDict> thirdClassifyList, int position) {
        Intent intent = new Intent(context, ProductClassifyActivity.class);
        intent.putExtra(ProductClassifyActivity.EXTRA_FIRST_CLASSIFY, firstClassify);
        intent.putExtra(ProductClassifyActivity.EXTRA_SECOND_CLASSIFY, secondClassify);
        intent.putExtra(ProductClassifyActivity.EXTRA_THIRD_CLASSIFY_LIST, (Serializable) thirdClassifyList);
        intent.putExtra(ProductClassifyActivity.EXTRA_CLASSIFY_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public ProductClassifyPresenter getPresenter() {
        return new ProductClassifyPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        // Returns whether the required first-level category arrived; the other extras may be null,
        // depending on which launcher was used.
        firstClassify = intent.getParcelableExtra(ProductClassifyActivity.EXTRA_FIRST_CLASSIFY);
        secondClassify = intent.getParcelableExtra(ProductClassifyActivity.EXTRA_SECOND_CLASSIFY);
        secondClassifyList = (List<SystemDict>) intent.getSerializableExtra(ProductClassifyActivity.EXTRA_SECOND_CLASSIFY_LIST);
        thirdClassifyList = (List<SystemDict>) intent.getSerializableExtra(ProductClassifyActivity.EXTRA_THIRD_CLASSIFY_LIST);
        position = intent.getIntExtra(ProductClassifyActivity.EXTRA_CLASSIFY_POSITION, 0);
        return firstClassify != null;
    }

    @Override
    public void initTitle() {
        Toolbar.setStatusBarDark(this, true);
    }

    @Override
    public void initView() {
        super.initView();
        // The keyboard search action goes through the same listener as tapping the search button,
        // so both end in onRefresh.
        binding.keyword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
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
                // Clearing the keyword reloads the list at once, so results stop being filtered by
                // the old keyword.
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    onRefresh();
                }
            }
        });

        //隐藏价格筛选
        binding.sortView.setPriceSortVisibility(View.GONE);
        //筛选
        binding.sortView.setOnFilterTypeClickListener(type ->
                ProductFilterPopupHelper.build(mActivity, binding.sortView, "http://api.shop.example/user/")
        );
        //排序
        binding.sortView.setOnSortTypeChangeListener(type -> onRefresh());
        //筛选
        binding.sortView.setOnFilterTypeChangeListener(this::onRefresh);

        binding.secondClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        secondClassifyAdapter = new HomeProductSecondClassifyAdapter();
        // Changing the second-level category rebuilds the third list from its children and resets
        // the check to the 全部 entry at index 0, so no stale third-level filter remains.
        secondClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            secondClassifyAdapter.setCheckedIndex(position);
            thirdClassifyAdapter.getData().clear();
            // The 全部 entry has only its value set; selectProduct adds no productType3 when the
            // checked third entry's id is 0.
            SystemDict all = new SystemDict();
            all.setValue("全部");
            thirdClassifyAdapter.addData(all);
            if (ListUtils.isListNotEmpty(secondClassifyAdapter.getData().get(position).getChildren())) {
                thirdClassifyAdapter.addData(secondClassifyAdapter.getData().get(position).getChildren());
            }
            thirdClassifyAdapter.setChecked(0);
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

        binding.thirdClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        thirdClassifyAdapter = new ProductListThirdClassifyAdapter();
        // A third-level choice only moves the check; selectProduct reads the checked index on
        // every request.
        thirdClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            thirdClassifyAdapter.setChecked(position);
            onRefresh();
        });
        binding.thirdClassifyRv.setAdapter(thirdClassifyAdapter);
        binding.thirdClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.white))
                .thickness(DisplayUtils.dp2px(0.7f))
                .build());

        binding.productRv.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new ClassifyProductAdapter();
        // Child clicks are routed by view id; the product is looked up by adapter position, so the
        // list must not change between the bind and the click.
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product item = productAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.findSimilar://找相似
                    ProductSimilarActivity.goIntent(this, item.getId());
                    break;
                case R.id.itemView:
                    ProductDetailActivity.goIntent(this, item.getId());
                    break;
                case R.id.buy:
                    // Loads the product's selectable attributes before the dialog opens, then
                    // shows it with add-to-cart and buy buttons.
                    mPresenter.selectProductBatch(item.getId(), list -> {
                        //弹窗
                        List<ProductChooseAttrSixThDialog.ShowButton> showButtons = new ArrayList<>();
                        showButtons.add(ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART);
                        showButtons.add(ProductChooseAttrSixThDialog.ShowButton.BUY);
                        ProductChooseAttrSixThDialog.build(mActivity, 0, item, list, showButtons, (showButton, resultList) -> {
                            if (showButton == ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART) {
                                List<AddToCartGoodsAttr> attrs = new ArrayList<>();
                                for (ProductAttr attr : resultList) {
                                    // Attributes with a null or zero selected count are dropped,
                                    // so only rows the user actually picked go to the cart or the
                                    // order.
                                    if (attr.selectedCount != null && attr.selectedCount > 0)
                                        attrs.add(new AddToCartGoodsAttr(0, attr.getId(), attr.getBuyCount(false)));
                                }
                                mPresenter.addShopCar(item.getId(), attrs);
                            } else if (showButton == ProductChooseAttrSixThDialog.ShowButton.BUY) {
                                // The buy path builds one cart entry per picked attribute and
                                // hands the whole list to the order screen without adding anything
                                // to the cart.
                                List<ShopCarVo> vos = new ArrayList<>();
                                for (ProductAttr attr : resultList) {
                                    if (attr.selectedCount != null && attr.selectedCount > 0)
                                        vos.add(RParamsUtils.getShopCar(item, attr, attr.getBuyCount(false)));
                                }
                                PlaceOrderActivity.goIntent(mActivity, vos);
                            }
                        });
                    });
                    break;
                case R.id.levelView://应用对象
                    ProductApplyObjectsActivity.goIntent(mActivity, item.getTreatmentObject(), item.getRegisterObject());
                    break;
                default:
            }
        });
        // Load-more calls selectProduct with the next page and skips onRefresh, so pageNo is not
        // reset and no loading dialog is shown; for example, after two loads pageNo is 2 with
        // pageSize 20.
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectProduct();
        });
        binding.productRv.setAdapter(productAdapter);
        binding.productRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.dp_15))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());

        // Third-list mode: the strip is hidden and the launcher position skips 全部, so position 2
        // checks index 3, the third real entry.
        if (ListUtils.isListNotEmpty(thirdClassifyList)) {
            binding.secondClassifyRv.setVisibility(View.GONE);
            SystemDict all = new SystemDict();
            all.setValue("全部");
            thirdClassifyAdapter.addData(all);
            thirdClassifyAdapter.addData(thirdClassifyList);
            thirdClassifyAdapter.setChecked(position + 1);
            binding.thirdClassifyRv.scrollToPosition(thirdClassifyAdapter.getCheckedIndex());
        } else {
            binding.secondClassifyRv.setVisibility(View.VISIBLE);
            // Second-strip mode: the checked second-level entry's children fill the third list
            // after 全部, and index 0 stays checked so the first load covers the whole second-level
            // category.
            secondClassifyAdapter.addData(secondClassifyList);
            secondClassifyAdapter.setCheckedIndex(position);
            binding.secondClassifyRv.scrollToPosition(secondClassifyAdapter.getCheckedIndex());
            SystemDict all = new SystemDict();
            all.setValue("全部");
            thirdClassifyAdapter.addData(all);
            List<SystemDict> tList = secondClassifyAdapter.getData().get(secondClassifyAdapter.getCheckedIndex()).getChildren();
            //判断三级目录，如果没有不添加
            if (ListUtils.isListNotEmpty(tList)) {
                thirdClassifyAdapter.addData(tList);
            }
            thirdClassifyAdapter.setChecked(0);
        }

        binding.back.setOnClickListener(onClick);
        binding.search.setOnClickListener(onClick);
        binding.shopCarView.setOnClickListener(onClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Registration happens here and not in initView, so the sticky refresh event is delivered
        // only after the presenter and views are ready.
        EventBus.getDefault().register(this);
        mPresenter.selectShopCar();
        onRefresh();
    }

    /**
     * Sticky and main-thread, so a cart change posted before this screen opened still triggers a
     * count reload, and that reload runs on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        if (eventName == EventName.EVENT_REFRESH_SHOP_CAR_NUMBER)
            mPresenter.selectShopCar();
    }

    /**
     * Every full reload shows the loading dialog and starts again from page 0; the adapter is
     * expected to replace its data when pageNo is 0.
     */
    private void onRefresh() {
        showDialog();
        pageNo = 0;
        selectProduct();
    }

    private void selectProduct() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // Page size is fixed at 20.
        map.put("pageSize", 20);

        if (binding.sortView.getCrop() != null)
            map.put("cropName", binding.sortView.getCrop().getName());
        // A third-level illness takes precedence over a second-level one; only one treatName is
        // ever sent.
        if (binding.sortView.getIllnessThirdClassify() != null) {
            map.put("treatName", binding.sortView.getIllnessThirdClassify().getValue());
        } else if (binding.sortView.getIllnessSecondClassify() != null) {
            map.put("treatName", binding.sortView.getIllnessSecondClassify().getValue());
        }
        // Process and dosage filters are sent only when at least one option is chosen, each
        // flattened by the sort view into a single parameter.
        if (ListUtils.isListNotEmpty(binding.sortView.getProcessList()))
            map.put("technologyType", binding.sortView.getFilterListParam(binding.sortView.getProcessList()));
        if (ListUtils.isListNotEmpty(binding.sortView.getDosageList()))
            map.put("dosageType", binding.sortView.getFilterListParam(binding.sortView.getDosageList()));
        if (binding.sortView.getSortType() != null)
            map.put("sort", binding.sortView.getSortType().getValue());

        //其他搜索条件
        if (firstClassify != null)
            map.put("productType1", firstClassify.getId());
        // A category fixed by the launcher takes precedence; otherwise the strip's checked entry
        // is used, unless nothing is checked (-1) or its id is 0.
        if (secondClassify != null) {
            map.put("productType2", secondClassify.getId());
        } else if (secondClassifyAdapter.getCheckedIndex() != -1 && secondClassifyAdapter.getData().get(secondClassifyAdapter.getCheckedIndex()).getId() != 0) {
            map.put("productType2", String.valueOf(secondClassifyAdapter.getData().get(secondClassifyAdapter.getCheckedIndex()).getId()));
        }
        // No productType3 is sent when nothing is checked or the checked entry's id is 0, so 全部
        // widens the query to the whole second-level category.
        if (thirdClassifyAdapter.getCheckedIndex() != -1 && thirdClassifyAdapter.getData().get(thirdClassifyAdapter.getCheckedIndex()).getId() != 0) {
            map.put("productType3", String.valueOf(thirdClassifyAdapter.getData().get(thirdClassifyAdapter.getCheckedIndex()).getId()));
        }
        // The keyword is trimmed before sending, so surrounding spaces do not change the search.
        if (!StringUtils.isNoChars(binding.keyword.getText()))
            map.put("keyword", binding.keyword.getText().toString().trim());

        mPresenter.selectProduct(map);
    }

    /**
     * Handles the back, search and cart buttons; the IME search action also calls it directly with
     * the search view.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.search:
                    onRefresh();
                    break;
                case R.id.shopCarView:
                    launchActivity(ShopCarActivity.class);
                    break;
            }
        }
    };
}
