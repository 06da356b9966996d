/*
 * Lists products similar to a given product in a two-column staggered grid, 20 at a time, with
 * keyword search, sort and filter controls. Every search, sort or filter change goes through
 * onRefresh, which resets pageNo to 0, while load-more increments pageNo. Both paths end in
 * selectSimilarProduct, which builds the request from the current sort view and keyword state and
 * passes it to ProductSimilarPresenter. onGetSimilarProductSuccess replaces the list for page 0
 * and appends otherwise. Tapping buy opens an attribute dialog for ordering, or, when the
 * product's count is zero or less, opens this screen again for that product.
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
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.ProductAdapter;
import com.telrelin.base.view.dialog.ProductChooseAttrSixThDialog;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.base.view.popup.ProductFilterPopupHelper;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.databinding.ProductSimilarActivityBinding;
import com.telrelin.retailer.utils.RParamsUtils;
import com.telrelin.retailer.view.presenter.ProductSimilarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProductSimilarActivity extends BaseActivity<ProductSimilarActivityBinding,ProductSimilarPresenter> {
    private static final String EXTRA_PRODUCT_ID = "extra_product_id";
    private int productId;//商品id
    /**
     * Zero-based page index; 0 means the first page, and results that arrive while it is 0 clear
     * the list.
     */
    private int pageNo;//页码
    private final int pageSize = 20;//每页记录数
    private ProductAdapter productAdapter;
    public static void goIntent(Context context, int productId) {
        Intent intent = new Intent(context, ProductSimilarActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    @Override
    public ProductSimilarPresenter getPresenter() {
        return new ProductSimilarPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        productId = intent.getIntExtra(EXTRA_PRODUCT_ID, 0);
        return productId != 0;
    }

    @Override
    public void initView() {
        super.initView();
        // Handles the keyboard search action: an empty keyword only shows a toast, otherwise the
        // list reloads from page 0. Returning true consumes the search action, and other actions
        // fall through to default handling.
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())){
                    showToast("请输入关键字");
                }else {
                    onRefresh();
                }
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new FTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Reloads when the field becomes empty, so clearing the keyword brings back
                // results without a keyword filter, because selectSimilarProduct adds keyword only
                // when text is present.
                if(StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())){
                    onRefresh();
                }
            }
        });
        binding.sortView.setPriceSortVisibility(View.GONE);
        binding.sortView.setOnClassifyClickListener(v -> launchActivity(ClassifyActivity.class));
        binding.sortView.setOnFilterTypeClickListener(type -> ProductFilterPopupHelper.build(mActivity,binding.sortView, "http://api.retail.example/user/"));
        // Both sort and filter changes restart paging from the first page.
        binding.sortView.setOnSortTypeChangeListener(type -> onRefresh());
        binding.sortView.setOnFilterTypeChangeListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        productAdapter = new ProductAdapter();
        // Advances to the next page before requesting it; the result is appended because pageNo is
        // no longer 0.
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            selectSimilarProduct();
        });
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Product product = productAdapter.getData().get(position);
            int id = view.getId();
            if(id == R.id.buy){
                // Products with a count above zero get an attribute batch lookup and then the
                // choose dialog; otherwise this activity is launched again for that product.
                if(product.getCount()>0) {
                    mPresenter.selectProductBatch(product.getId(), attrList -> {
                        List<ProductChooseAttrSixThDialog.ShowButton> buttonList = new ArrayList<>();
                        buttonList.add(ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART);
                        buttonList.add(ProductChooseAttrSixThDialog.ShowButton.BUY);
                        ProductChooseAttrSixThDialog.build(mActivity, 0, product, attrList, buttonList, (showButton, list) -> {
                            // Only attributes whose selectedCount is set and positive are sent:
                            // add-to-cart passes each one as an AddToCartGoodsAttr, while buy
                            // turns them into ShopCarVo rows for PlaceOrderActivity.
                            if(showButton == ProductChooseAttrSixThDialog.ShowButton.ADD_TO_CART){
                                List<AddToCartGoodsAttr> goodsAttrList = new ArrayList<>();
                                for(ProductAttr attr: list){
                                    if(attr.selectedCount != null && attr.selectedCount > 0){
                                        goodsAttrList.add(new AddToCartGoodsAttr(0, attr.getId(), attr.getBuyCount(false)));
                                    }
                                }
                                mPresenter.addShopCar(product.getId(), goodsAttrList);
                            }else if(showButton == ProductChooseAttrSixThDialog.ShowButton.BUY){
                                List<ShopCarVo> carVoList = new ArrayList<>();
                                for(ProductAttr attr: list){
                                    if(attr.selectedCount != null && attr.selectedCount > 0){
                                        carVoList.add(RParamsUtils.getShopCar(product,attr,attr.getBuyCount(false)));
                                    }
                                }
                                PlaceOrderActivity.goIntent(mActivity, carVoList);
                            }
                        });
                    });
                }else {
                    //无库存时打开相似商品
                    goIntent(ProductSimilarActivity.this,product.getId());
                }
            }else if(id == R.id.itemView){
                ProductDetailActivity.goIntent(mActivity, product.getId());
            }
        });
        binding.recyclerView.setAdapter(productAdapter);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_5)));
        binding.search.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                if(StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())){
                    showToast("请输入关键字");
                }else {
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        onRefresh();
    }
    public void onGetSimilarProductSuccess(List<Product> productList){
        // Page 0 means a fresh search, so the old rows are dropped before the new ones are added;
        // later pages append.
        if(pageNo==0){
            //先清空

            productAdapter.getData().clear();
        }
        int pageNum = 0;
        if(productList!=null){
            pageNum = productList.size();
            productAdapter.addData(productList);
        }
        // Fewer than pageSize rows marks the last page. For example, 7 rows with pageSize 20 calls
        // loadMoreEnd, while exactly 20 rows calls loadMoreComplete so another page can be
        // requested; that page may then return 0 rows and end loading.
        if(pageNum< pageSize){
            //最后一页
            productAdapter.getLoadMoreModule().loadMoreEnd();
        }else {
            productAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Called after every result, whether for page 0 or a later page.
        showEmptyView(productAdapter, R.mipmap.ic_search_result_empty,"暂无相关数据", null,null, null);
        productAdapter.notifyDataSetChanged();
    }

    private void onRefresh(){
        // The progress dialog is shown only for refreshes, not for load-more requests.
        showDialog();
        pageNo = 0;
        selectSimilarProduct();
    }
    private void selectSimilarProduct(){
        // Paging keys are always sent. Each filter key is added only when the sort view holds a
        // value, so an unset filter is left out of the request rather than sent empty.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("productId", productId);
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        if(binding.sortView.getCrop()!=null){
            paramMap.put("cropName", binding.sortView.getCrop().getName());
        }
        // The third-level illness classification takes precedence over the second-level one; both
        // go under the same treatName key.
        if(binding.sortView.getIllnessThirdClassify()!=null){
            paramMap.put("treatName", binding.sortView.getIllnessThirdClassify().getValue());
        }else if(binding.sortView.getIllnessSecondClassify()!=null){
            paramMap.put("treatName", binding.sortView.getIllnessSecondClassify().getValue());
        }
        //多选类型
        if(ListUtils.isListNotEmpty(binding.sortView.getProcessList())){
            paramMap.put("technologyType", binding.sortView.getFilterListParam(binding.sortView.getProcessList()));
        }
        if(ListUtils.isListNotEmpty(binding.sortView.getDosageList())){
            paramMap.put("dosageType", binding.sortView.getFilterListParam(binding.sortView.getDosageList()));
        }
        if(binding.sortView.getSortType()!=null){
            paramMap.put("sort", binding.sortView.getSortType().getValue());
        }
        // The keyword is trimmed before it is sent.
        if(!StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())){
            paramMap.put("keyword", binding.keyword.getText().toString().trim());
        }
        mPresenter.selectSimilarProduct(paramMap);
    }
}
