/*
 * Shows a store's products filtered by sale status, a classify list and a keyword, and lets each
 * row open its detail or act on it through a popup (stock, price edit, removal, shelving). Every
 * filter change goes through onRefresh, which resets the page to 0 and keeps the keyword it sent.
 * Load-more then raises pageNo and reuses that keyword with the checked classify and current
 * status. loadData registers for EventBus events and requests store counts. The count callback
 * fills the status labels and, when isFirst is true, requests the classify list; its arrival seeds
 * a "全部" entry and starts the first product query.
 */
package com.telrelin.retailer.view.fragment;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.ClassifyFirstAdapter;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.StoreCountVo;
import com.telrelin.retailer.bean.UserStoreProductVo;
import com.telrelin.retailer.databinding.ProductManageFragmentBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.AdjustPriceRecordActivity;
import com.telrelin.retailer.view.activity.ProductAddActivity;
import com.telrelin.retailer.view.activity.ProductDetailActivity;
import com.telrelin.retailer.view.activity.ProductStockActivity;
import com.telrelin.retailer.view.adapter.ProductManageAdapter;
import com.telrelin.retailer.view.dialog.ProductManageEditPriceDialog;
import com.telrelin.retailer.view.popup.ProductManageOperatePopup;
import com.telrelin.retailer.view.presenter.ProductManagePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：商品管理 产品管理界面
 */

public class ProductManageFragment extends BaseFragment<ProductManageFragmentBinding, ProductManagePresenter> {

    /**
     * Classify filter whose checked item is sent with every product query; its data is rebuilt by
     * setProductType with "全部" at index 0.
     */
    private ClassifyFirstAdapter secondClassifyAdapter;

    /**
     * Page sent with the next query: reset to 0 by onRefresh and raised by one before each
     * load-more request.
     */
    private int pageNo;

    /**
     * Keyword sent with the last refresh, so later pages keep the same query.
     */
    private String refreshKeyword;

    public ProductManageAdapter productAdapter;

    @Override
    public ProductManagePresenter getPresenter() {
        return new ProductManagePresenter(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        ImmersionBar.setStatusBarView(this, binding.statusBar);
    }

    @Override
    public void initView() {
        super.initView();
        binding.firstClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        secondClassifyAdapter = new ClassifyFirstAdapter();
        // Tapping a classify moves the check first, so the refresh and later load-more pages read
        // the new checked index.
        secondClassifyAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            secondClassifyAdapter.setChecked(i);
            onRefresh();
        });
        binding.firstClassifyRv.setAdapter(secondClassifyAdapter);
        binding.firstClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity).color(ContextCompat.getColor(mActivity, R.color.white)).thickness(DisplayUtils.dp2px(0.7f)).build());
        binding.productRv.setLayoutManager(new LinearLayoutManager(mActivity));
        productAdapter = new ProductManageAdapter();
        // Child clicks on a row: itemView opens the product detail, and operate opens an action
        // popup anchored at the tapped view. The row's item and position are captured at click
        // time and used by every action inside the popup.
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserStoreProductVo productVo = productAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.itemView:
                    ProductDetailActivity.goIntent(mActivity, productVo.getProductId());
                    break;
                case R.id.operate:
                    // Built with isDestroyOnDismiss(true), so each tap creates a new popup for the
                    // current row instead of reusing one.
                    new XPopup.Builder(getContext())
                            .isDestroyOnDismiss(true)
                            .atView(view)
                            .hasShadowBg(false)
                            .asCustom(new ProductManageOperatePopup(mActivity, productVo, new OnNoFastClickListener() {
                                @Override
                                public void onMyClick(View view) {
                                    switch (view.getId()) {
                                        case R.id.store:
                                            ProductStockActivity.goIntent(mActivity, productVo);
                                            break;
                                        case R.id.edit:
                                            // 根据用户权限显示改价弹窗
                                            if (RUserUtils.getInstance().getUserinfo().isCustomPrice()) {
                                                ProductManageEditPriceDialog.build(mActivity, productVo, objs -> mPresenter.setProductPrice(objs));
                                            } else {
                                                // Without custom-price permission, a notice explains
                                                // that the change needs platform review. A true
                                                // result asks the presenter for customer service;
                                                // otherwise the price dialog still opens, so the
                                                // user can submit a change.
                                                OperateConfirmDialog.build(mActivity, "温馨提示", "您的账号无修改价格权限，改价后需平台审核，平台审核通过前，商品还是执行以本次改价前的价格如有疑问可联系客服咨询。",
                                                        "我知道了", "联系客服", b -> {
                                                            if (b) {
                                                                mPresenter.selectCustomerService();
                                                            } else {
                                                                ProductManageEditPriceDialog.build(mActivity, productVo, objs -> mPresenter.setProductPrice(objs));
                                                            }
                                                        });
                                            }
                                            break;
                                        case R.id.delete:
                                            OperateConfirmDialog.build(mActivity, "确定移除该商品吗？", "移除后，商品不可销售，需要重新添加", "取消", "确认", b -> {
                                                if (b) {
                                                    // Status -1 is sent only after the user confirms the
                                                    // removal.
                                                    mPresenter.updateStoreProductStatus(position, -1);
                                                }
                                            });
                                            break;
                                        case R.id.shelfOperate:
                                            // Status 1 is the on-sale value that getStatus also
                                            // uses. Taking a product off sale asks for
                                            // confirmation, while putting it back on sale sends 1
                                            // at once.
                                            if(productVo.getStatus() == 1){
                                                // 下架
                                                OperateConfirmDialog.build(mActivity, "确定下架该商品吗？", "下架后，商品不可销售，可在“下架中”重新上架", "取消", "确认", b -> {
                                                    if (b) {
                                                        mPresenter.updateStoreProductStatus(position, 0);
                                                    }
                                                });
                                            }else{
                                                // 商品上架
                                                mPresenter.updateStoreProductStatus(position, 1);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            })).show();
                    break;
                default:
                    break;
            }
        });
        // Uses refreshKeyword rather than the box's current text. If the user searched "abc" and
        // then typed "abd" without searching, page 1 still asks for "abc", so one list never mixes
        // two queries.
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            mPresenter.selectProduct(pageNo, getStatus(), refreshKeyword, secondClassifyAdapter.getData().get(secondClassifyAdapter.getCheckedIndex()));
        });
        binding.productRv.setAdapter(productAdapter);
        binding.productRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.dp_12))
                .lastLineVisible(true)
                .build());
        setAdjustPricePowerUI();
        // Routes the keyboard search key through the search button, so the empty-keyword check
        // lives in one place.
        binding.keyword.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                binding.search.performClick();
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new FTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Only an emptied box refreshes on its own, bringing back the unfiltered list;
                // non-empty text waits for an explicit search.
                if(StringUtils.isNoChars(Objects.requireNonNull(binding.keyword.getText()).toString())){
                    onRefresh();
                }
            }
        });
        binding.adjustPriceRecord.setOnClickListener(noFastClickListener);
        binding.addProduct.setOnClickListener(noFastClickListener);
        binding.search.setOnClickListener(noFastClickListener);
        // Set before the status listener is attached, so this default does not fire a refresh, and
        // getStatus starts at 1.
        binding.onSale.setChecked(true);
        binding.statusFilter.setOnCheckedChangeListener((group, checkedId) -> onRefresh());
    }

    private final OnNoFastClickListener noFastClickListener = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.search:
                    // An empty keyword only shows a hint and sends no query.
                    if(StringUtils.isNoChars(binding.keyword.getText())){
                        showToast("请输入商品名称、简码进行搜索");
                        return;
                    }
                    onRefresh();
                    break;
                case R.id.adjustPriceRecord:
                    startActivity(AdjustPriceRecordActivity.class);
                    break;
                case R.id.addProduct:
                    startActivity(ProductAddActivity.class);
                    break;
            }
        }
    };

    @Override
    public void loadData() {
        super.loadData();
        // The subscriber is sticky, so registering may deliver the most recently posted sticky
        // EventName to onEvent straight away.
        EventBus.getDefault().register(this);
        // Starts the chain: counts, then the classify list through initMagicIndicator, then the
        // first product page through setProductType.
        mPresenter.selectStoreProductCount(count -> initMagicIndicator(count, true));
        mPresenter.selectAdjustPriceNumber();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName event) {
        switch (event) {
            case EVENT_ADD_PRODUCT_SUCCESS:
                // isFirst is true here too, so adding a product also reloads the classify list,
                // resets the selection to "全部" and refreshes from page 0.
                mPresenter.selectStoreProductCount(count -> initMagicIndicator(count, true));
                break;
            case EVENT_REFRESH_USERINFO_FINISH:
                //更新改价解析UI
                setAdjustPricePowerUI();
                break;
            case EVENT_REFRESH_ADJUST_PRICE_NUMBER:
                mPresenter.selectAdjustPriceNumber();
                break;
            default:
                break;
        }
    }

    /**
     * 描述：根据用户权限设置改价解析UI
     */
    private void setAdjustPricePowerUI() {
        // The price-change record entry is shown only to users who cannot set prices directly.
        if (RUserUtils.getInstance().getUserinfo().isCustomPrice()) {
            binding.adjustPriceRecord.setVisibility(View.GONE);
        } else {
            binding.adjustPriceRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getCount1 labels the on-sale filter and getCount2 the off-sale filter. The classify list is
     * requested only when isFirst is true.
     */
    public void initMagicIndicator(StoreCountVo vo, boolean isFirst) {
        binding.onSale.setText("出售中(" + vo.getCount1() + ")");
        binding.offSale.setText("已下架(" + vo.getCount2() + ")");
        if (isFirst) {
            mPresenter.selectSecondProductClassify(this::setProductType);
        }
    }

    /**
     * Clears the classify data, puts "全部" at index 0, and appends the server list only if it is
     * non-empty. A null or empty list leaves "全部" as the only choice. The function then checks
     * index 0 and refreshes.
     */
    public void setProductType(List<SystemDict> list) {
        secondClassifyAdapter.getData().clear();
        secondClassifyAdapter.addData(new SystemDict("全部"));
        if (ListUtils.isListNotEmpty(list)) {
            secondClassifyAdapter.addData(list);
        }
        secondClassifyAdapter.setChecked(0);
        onRefresh();
    }

    private void onRefresh() {
        // A query needs a checked classify item. Status or keyword changes made before
        // setProductType has filled the list return here and send nothing.
        if (secondClassifyAdapter.getData().isEmpty()) {
            return;
        }
        pageNo = 0;
        // Keeps the keyword sent with page 0 so that load-more pages repeat the same query.
        refreshKeyword = binding.keyword.getText().toString();
        mPresenter.selectProduct(pageNo, getStatus(), refreshKeyword, secondClassifyAdapter.getData().get(secondClassifyAdapter.getCheckedIndex()));
    }

    /**
     * Maps the status filter to the query value: 1 when the on-sale option is checked, otherwise
     * 0.
     */
    public int getStatus() {
        if (binding.onSale.isChecked()) {
            return 1;
        } else {
            return 0;
        }
    }
}
