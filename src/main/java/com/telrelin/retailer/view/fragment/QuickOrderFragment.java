/*
 * Quick-order screen that loads first-level product categories into a tab strip, fills a side list
 * with the chosen tab's second-level categories, and pages a product list filtered by tab,
 * sub-category and keyword. Choosing a tab or sub-category, searching, and clearing the keyword
 * all lead to onRefresh, which resets paging and asks the presenter for products. Load-more reuses
 * the same query builder for the next page. Every query reads the tab helper's selected index and
 * the sub-category adapter's checked index. The buy control fetches a product's attributes, opens
 * a choice dialog, and then either adds the chosen attributes to the cart or opens ordering
 * directly.
 */
package com.telrelin.retailer.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.QuickOrderProductAdapter;
import com.telrelin.base.view.adapter.QuickOrderSecondClassifyAdapter;
import com.telrelin.base.view.dialog.ProductChooseAttrSixThDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.fview.util.TextSizeUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.databinding.QuickOrderFragmentBinding;
import com.telrelin.retailer.utils.RParamsUtils;
import com.telrelin.retailer.view.activity.PlaceOrderActivity;
import com.telrelin.retailer.view.activity.ProductDetailActivity;
import com.telrelin.retailer.view.activity.ProductSimilarActivity;
import com.telrelin.retailer.view.presenter.QuickOrderPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicatorContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

public class QuickOrderFragment extends BaseFragment<QuickOrderFragmentBinding, QuickOrderPresenter> {

    /**
     * Zero-based page index sent with each product query; onRefresh sets it to 0, and the
     * load-more listener increments it before the next request.
     */
    private int pageNo;
    public QuickOrderProductAdapter productAdapter;
    /**
     * Stays null until setProductType runs, and onRefresh returns early while it is null or empty,
     * so no product query can run before categories arrive.
     */
    private List<SystemDict> classifyList;         //一级分类列表
    private QuickOrderSecondClassifyAdapter secondClassifyAdapter;

    /**
     * Holds the selected first-level tab; setSecondClassifyData and selectProductList both use
     * getSelectedIndex() to pick the category out of classifyList.
     */
    private final MagicIndicatorContainerHelper mMagicIndicatorContainerHelper = new MagicIndicatorContainerHelper();

    @Override
    public QuickOrderPresenter getPresenter() {
        return new QuickOrderPresenter(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // ImmersionBar sizes the placeholder view to the status bar height so the content below is
        // not drawn under the status bar.
        ImmersionBar.setStatusBarView(this, binding.statusBar);
    }

    @Override
    public void initView() {
        super.initView();

        //搜索
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // A blank keyword is refused with a toast, but true is still returned so the
                // keyboard action counts as handled.
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    showToast("请输入关键字");
                    return true;
                }

                onRefresh();
                return true;
            }
            return false;
        });

        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only a blank field triggers a reload here, so deleting the last character falls
                // back to the unfiltered list; typing does not query until search is pressed.
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    onRefresh();
                }
            }
        });

        //二级分类
        binding.quickOrderSecondClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        secondClassifyAdapter = new QuickOrderSecondClassifyAdapter();
        secondClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row that is already checked returns early, so the same list is not
            // reloaded.
            if (secondClassifyAdapter.getCheckedIndex() == position) return;
            secondClassifyAdapter.setChecked(position);
            onRefresh();
        });
        binding.quickOrderSecondClassifyRv.setAdapter(secondClassifyAdapter);

        binding.quickOrderProductRv.setLayoutManager(new LinearLayoutManager(mActivity));
        productAdapter = new QuickOrderProductAdapter();
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product product = productAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.itemView:
                    ProductDetailActivity.goIntent(mActivity, product.getId());
                    break;
                case R.id.findSimilar:
                    ProductSimilarActivity.goIntent(mActivity, product.getId());
                    break;
                case R.id.buy:
                    // Attribute batches are fetched first, and the dialog is built inside the
                    // callback with the returned attributes, offering both add-to-cart and buy.
                    mPresenter.selectProductBatch(product.getId(), productAttrs -> {
                        List<ProductChooseAttrSixThDialog.ShowButton> list = new ArrayList<>();
                        list.add(ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART);
                        list.add(ProductChooseAttrSixThDialog.ShowButton.BUY);
                        ProductChooseAttrSixThDialog.build(mActivity, 0, product, productAttrs, list, (showButton, data) -> {
                            if (showButton == ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART) {
                                List<AddToCartGoodsAttr> attrs = new ArrayList<>();
                                for (ProductAttr attr : data) {
                                    // Only attributes with a positive selectedCount are sent, and
                                    // a null count counts as unselected; for counts null, 0 and 2,
                                    // one entry is added.
                                    if (attr.selectedCount != null && attr.selectedCount > 0)
                                        attrs.add(new AddToCartGoodsAttr(0, attr.getId(), attr.getBuyCount(false)));
                                }
                                mPresenter.addShopCar(product.getId(), attrs);
                            } else if (showButton == ProductChooseAttrSixThDialog.ShowButton.BUY) {
                                List<ShopCarVo> shopCars = new ArrayList<>();
                                for (ProductAttr attr : data) {
                                    if (attr.selectedCount != null && attr.selectedCount > 0) {
                                        // Each selected attribute becomes a ShopCarVo, and the
                                        // list goes straight to PlaceOrderActivity without passing
                                        // through the cart.
                                        shopCars.add(RParamsUtils.getShopCar(product, attr, attr.getBuyCount(false)));
                                    }
                                }
                                PlaceOrderActivity.goIntent(mActivity, shopCars);
                            }
                        });
                    });
                    break;
                default:
                    break;
            }
        });
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The increment comes before the query, so after a refresh loads page 0, the first
            // load-more asks for page 1 with the same filters.
            pageNo++;
            selectProductList();
        });
        binding.quickOrderProductRv.setAdapter(productAdapter);
        // A transparent item decoration adds 10dp of spacing between product rows.
        binding.quickOrderProductRv.addItemDecoration(new SpacesItemDecoration.Builder(QuickOrderFragment.this)
                .color(Color.TRANSPARENT)
                .thickness((int) getResources().getDimension(R.dimen.dp_10))
                .build());

        binding.search.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Same blank-keyword guard as the keyboard search action.
                if (StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())) {
                    showToast("请输入关键字");
                    return;
                }

                onRefresh();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Categories are loaded first; the setProductType callback then triggers the first product
        // query through setSecondClassifyData.
        mPresenter.selectProductType(this::setProductType);
    }

    //设置分类数据
    public void setProductType(List<SystemDict> classifyList) {

        this.classifyList = classifyList;
        // With categories, the strip and side list are shown and built; without them, both are
        // hidden and no products load, because onRefresh returns at its guard.
        if (ListUtils.isListNotEmpty(classifyList)) {
            binding.magicIndicator.setVisibility(View.VISIBLE);
            binding.quickOrderSecondClassifyRv.setVisibility(View.VISIBLE);
            initMagicIndicator();
            // Tab 0 is selected without animation before setSecondClassifyData runs, because that
            // method reads the selected index.
            mMagicIndicatorContainerHelper.handlePageSelected(0, false);
            setSecondClassifyData();
        } else {
            binding.magicIndicator.setVisibility(View.GONE);
            binding.quickOrderSecondClassifyRv.setVisibility(View.GONE);
        }
    }

    private void setSecondClassifyData() {
        // Clearing the backing list before adding entries rebuilds the side list from scratch for
        // the current tab.
        secondClassifyAdapter.getData().clear();
        // A placeholder entry is inserted at position 0; selectProductList sends productType2 only
        // when the checked entry's id is not 0.
        SystemDict dict = new SystemDict();
        dict.setValue("全部");
        secondClassifyAdapter.addData(dict);
        List<SystemDict> secondList = classifyList.get(mMagicIndicatorContainerHelper.getSelectedIndex()).getChildren();
        if (ListUtils.isListNotEmpty(secondList))
            secondClassifyAdapter.addData(secondList);
        // The check resets to position 0, so an index from the previous tab's list is never
        // carried over.
        secondClassifyAdapter.setChecked(0);

        onRefresh();
    }

    private void onRefresh() {
        // Without categories there is no productType1 to send, so nothing is requested.
        if (!ListUtils.isListNotEmpty(classifyList)) return;
        // The loading dialog is shown only for a fresh first page, not for load-more requests.
        showDialog();
        pageNo = 0;
        selectProductList();
    }

    private void selectProductList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        map.put("productType1", classifyList.get(mMagicIndicatorContainerHelper.getSelectedIndex()).getId());
        // With position 0 checked, no second-level filter is sent; with position 2 checked, the id
        // of the tab's second child is sent.
        if (secondClassifyAdapter.getData().get(secondClassifyAdapter.getCheckedIndex()).getId() != 0)
            map.put("productType2", secondClassifyAdapter.getData().get(secondClassifyAdapter.getCheckedIndex()).getId());
        // The keyword is added only when it is not blank, and it is trimmed before sending.
        if (!StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString()))
            map.put("keyword", binding.keyword.getText().toString().trim());
        mPresenter.selectProduct(map);
    }

    //初始化MagicIndicator
    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(mActivity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from the classifyList field on each call, so it matches the
                // list set by setProductType.
                return classifyList.size();
            }

            @Override
            public int getTitleSpace() {
                return (int) getResources().getDimension(R.dimen.dp_5);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setTypefaceMode(Typeface.BOLD);
                simplePagerTitleView.setMinScale(0.8f);
                simplePagerTitleView.setText(classifyList.get(index).getValue());
                // The size in pixels is the 20dp dimension plus the text-size offset returned by
                // TextSizeUtils for this activity.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_20) + TextSizeUtils.getInstance().getPxTextSize(mActivity));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.black));
                simplePagerTitleView.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View view) {
                        // A tap on the current tab is ignored; otherwise the tab is selected with
                        // animation, and the side list is rebuilt, which also refreshes the
                        // products.
                        if (mMagicIndicatorContainerHelper.getSelectedIndex() == index) return;
                        mMagicIndicatorContainerHelper.handlePageSelected(index, true);
                        //设置二级分类
                        setSecondClassifyData();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 15dp-wide, 4dp-high line with 2dp rounded corners,
                // whatever the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(getResources().getDimension(R.dimen.dp_2));
                indicator.setLineHeight(getResources().getDimension(R.dimen.dp_4));
                indicator.setLineWidth(getResources().getDimension(R.dimen.dp_15));
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // The navigator must be set before the helper is attached, so that handlePageSelected can
        // drive this strip's indicator.
        mMagicIndicatorContainerHelper.attachMagicIndicator(binding.magicIndicator);
    }
}
