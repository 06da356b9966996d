/*
 * Runs the sales-order screen: the user picks a customer, searches products by keyword, and builds
 * an order from the chosen product attributes before submitting it. The customer comes from the
 * launch bundle, from the customer popup, or from nothing at all. Picked attributes are grouped by
 * product in productAdapter's data, which the number dialog, the delete confirmation,
 * setTotalPrice and placeOrder all read and change. Every change to that data is followed by
 * notifyDataSetChanged and setTotalPrice, so the totals stay in step with the list. loadData asks
 * the presenter for customers only when the bundle supplied none.
 */
package com.telrelin.retailer.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.FarmerVo;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.SoftKeyBoardUtil;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserFarmer;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.bean.UserStoreProductVo;
import com.telrelin.retailer.databinding.PlaceOrderFragmentBinding;
import com.telrelin.retailer.view.activity.SalePlaceOrderActivity;
import com.telrelin.retailer.view.adapter.PlaceSaleOrderProductAdapter;
import com.telrelin.retailer.view.dialog.PlaceOrderSetNumberDialog;
import com.telrelin.retailer.view.popup.PlaceOrderCustomerChoosePopupHelper;
import com.telrelin.retailer.view.popup.PlaceOrderProductChoosePopupHelper;
import com.telrelin.retailer.view.presenter.PlaceOrderFragmentPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaceOrderFragment extends BaseFragment<PlaceOrderFragmentBinding, PlaceOrderFragmentPresenter> {

    private InputMethodManager inputMethodManager;
    /**
     * Holds the product popup built most recently, so an emptied keyword and a confirmed number
     * dialog can dismiss it.
     */
    private PlaceOrderProductChoosePopupHelper.PlaceOrderProductChoosePopup popupView;
    public PlaceSaleOrderProductAdapter productAdapter;
    /**
     * The selected customer; null means none is selected, which makes placeOrder stop with a
     * toast.
     */
    public UserFarmer farmer;

    @Override
    public PlaceOrderFragmentPresenter getPresenter() {
        return new PlaceOrderFragmentPresenter(this);
    }

    @Override
    public boolean getIntentData(Bundle bundle) {
        if (bundle != null) {
            // The parcelable under "extra_data" is wrapped in a new UserFarmer; when it is
            // missing, farmer stays null and loadData falls back to querying customers.
            FarmerVo farmerVo = bundle.getParcelable("extra_data");
            if (farmerVo != null) {
                farmer = new UserFarmer();
                farmer.setFarmer(farmerVo);
            }
        }
        return super.getIntentData(bundle);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        Toolbar.Builder builder = new Toolbar.Builder(mActivity, binding.toolbarParent);
        // Only SalePlaceOrderActivity gets the back-arrow icon; every other host passes 0 as the
        // icon resource.
        if (mActivity instanceof SalePlaceOrderActivity) {
            builder.setNavigationIcon(R.mipmap.ic_arrow_back_white);
        } else {
            builder.setNavigationIcon(0);
        }
        builder.setToolbarBack(R.color.colorPrimary);
        builder.isShowStatusBar(true);
        builder.setTitle("销售开单");
        builder.setTitleTextColor(ContextCompat.getColor(mActivity, R.color.white));
        builder.build();
    }

    @Override
    public void initView() {
        super.initView();

        if (farmer != null) {
            binding.customerName.setText(farmer.getFarmer().getName());
        }

        inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        binding.productRv.setNestedScrollingEnabled(false);
        binding.productRv.setLayoutManager(new LinearLayoutManager(mActivity));
        productAdapter = new PlaceSaleOrderProductAdapter();
        productAdapter.setOnAttrOperateClickListener(new PlaceSaleOrderProductAdapter.OnAttrOperateClickListener() {
            @Override
            public void onNumberClick(int adapterPosition, int attrPosition) {
                // The attribute is located by row and by its position within that row; the
                // dialog's result carries the new count in first and a flag in second, and the
                // count is written only when the flag is true.
                UserStoreProductAttr attr = productAdapter.getData().get(adapterPosition).getProductAttrList().get(attrPosition);
                PlaceOrderSetNumberDialog.build(mActivity, attr, true, false, (it) -> {
                    if (it.second) {
                        productAdapter.getData().get(adapterPosition).getProductAttrList().get(attrPosition).setBuyCount(it.first);
                        productAdapter.notifyDataSetChanged();
                        setTotalPrice();
                    }
                });
            }

            @Override
            public void onDeleteClick(int adapterPosition, int attrPosition) {
                OperateConfirmDialog.build(mActivity, "确定要删除该商品吗？", "取消", "确定", (confirm) -> {
                    if (confirm) {
                        // After the attribute is removed, a product whose attribute list is now
                        // empty loses its row as well, so the list never keeps a product that has
                        // no attributes.
                        productAdapter.getData().get(adapterPosition).getProductAttrList().remove(attrPosition);
                        if (!ListUtils.isListNotEmpty(productAdapter.getData().get(adapterPosition).getProductAttrList())) {
                            productAdapter.getData().remove(adapterPosition);
                        }
                        productAdapter.notifyDataSetChanged();
                        setTotalPrice();
                    }
                });
            }
        });
        binding.productRv.setAdapter(productAdapter);
        binding.productRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness(DisplayUtils.dp2px(0.6f))
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .lastLineVisible(true)
                .build());

        // Called once while the list is still empty, so num is 0 and the total view and bottom
        // line start out GONE.
        setTotalPrice();

        binding.customerNameClear.setOnClickListener(noFastClickListener);
        binding.productNameClear.setOnClickListener(noFastClickListener);
        binding.settle.setOnClickListener(noFastClickListener);

        //客户
        binding.customerName.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any edit that makes the text differ from the selected customer's name drops the
                // selection, so a name typed by hand never counts as a chosen customer.
                if (farmer != null && !s.toString().equals(farmer.getFarmer().getName())) {
                    farmer = null;
                }
                if (StringUtils.isNoChars(s)) {
                    binding.customerNameClear.setVisibility(View.INVISIBLE);
                } else {
                    binding.customerNameClear.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.customerName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The customer popup is rebuilt each time the field gains focus.
                PlaceOrderCustomerChoosePopupHelper.build((FragmentActivity) mActivity, inputMethodManager,
                        binding.customerNameView, binding.customerName, binding.customerNameClear, (it) -> {
                            // farmer is assigned before the text is set, so the watcher sees a
                            // matching name and keeps the selection.
                            farmer = it;
                            binding.customerName.setText(it.getFarmer().getName());
                        });
            }
        });

        //商品
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索时显示商品选择popup
                // A search action on an empty keyword is still consumed by returning true, but no
                // popup is shown.
                if (StringUtils.isNoChars(binding.keyword.getText())) {
                    return true;
                }
                showProductChoosePopup();
                return true;
            }
            return false;
        });
        binding.keyword.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every text change refreshes the popup; when the text is empty, this dismisses it
                // instead.
                showProductChoosePopup();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        if (farmer == null) {
            // The customer lookup runs only when no customer arrived in the bundle.
            mPresenter.selectMyCustomer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onHiddenChanged both end in showKeyboard, and each skips it while the
        // fragment is hidden, so focus is taken only when the fragment is visible.
        if (isHidden()) {
            return;
        }
        showKeyboard();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        showKeyboard();
    }

    private final OnNoFastClickListener noFastClickListener = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.customerNameClear:
                    // Clearing the text also fires the watcher, but farmer is nulled here directly
                    // as well.
                    binding.customerName.setText(null);
                    farmer = null;
                    break;
                case R.id.productNameClear:
                    binding.keyword.setText(null);
                    break;
                case R.id.settle:
                    placeOrder();
                    break;
            }

        }
    };

    /**
     * 软键盘控制
     */
    private void showKeyboard() {
        binding.keyword.setCursorVisible(true);// 显示光标
        binding.keyword.setFocusable(true);
        binding.keyword.setFocusableInTouchMode(true);
        binding.keyword.requestFocus();// 请求获得焦点
        // Waits 300 ms before opening the soft input, then another 300 ms before measuring the
        // keyboard height.
        binding.keyword.postDelayed(() -> {
            inputMethodManager.showSoftInput(binding.keyword, 0); //显示软键盘
            binding.keyword.postDelayed(() -> SoftKeyBoardUtil.getSoftKeyboardHeight(mActivity), 300);
        }, 300);
    }

    /**
     * 显示popup
     */
    private void showProductChoosePopup() {
        // An empty keyword hides the clear button and dismisses any open popup; otherwise a new
        // popup is built from the current text on each call.
        if (StringUtils.isNoChars(binding.keyword.getText())) {
            binding.productNameClear.setVisibility(View.INVISIBLE);
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
            }
        } else {
            binding.productNameClear.setVisibility(View.VISIBLE);
            popupView = PlaceOrderProductChoosePopupHelper.build((FragmentActivity) mActivity,
                    binding.productPopupAtView, binding.keyword.getText().toString(), (attr) -> {
                        // An attribute priced at 0 is refused with a toast before the number
                        // dialog can open.
                        if (attr.getPrice() == 0) {
                            showToast("请去“商品”中为该商品设置零售价格");
                            return;
                        }
                        //设置件数
                        PlaceOrderSetNumberDialog.build(mActivity, attr, false, (o) -> {
                            // Clearing the keyword re-runs the text watcher with empty text, which
                            // hides the clear button; the keyboard reopens only when o.second is
                            // true.
                            popupView.dismiss();
                            binding.keyword.setText(null);
                            if (o.second) {
                                showKeyboard();
                            }

                            // The count is set on the picked attribute itself, because that same
                            // object is added to the list when it is new.
                            attr.setBuyCount(o.first);

                            List<UserStoreProductVo> productList = productAdapter.getData();
                            // The product's row and its attr within that row; both stay -1 when
                            // not found.
                            int productIndex = -1;
                            int attrIndex = -1;
                            // Looks up the row by productId and then the attribute by
                            // productAttrId; the outer loop stops at the first product whose id
                            // matches, so only that row's attributes are searched.
                            if (ListUtils.isListNotEmpty(productList)) {
                                for (int i = 0; i < productList.size(); i++) {
                                    UserStoreProductVo productVo = productList.get(i);
                                    if (productVo.getProductId() == attr.getProductId()) {
                                        productIndex = i;
                                        List<UserStoreProductAttr> attrList = productVo.getProductAttrList();
                                        for (int j = 0; j < attrList.size(); j++) {
                                            if (attrList.get(j).getProductAttrId() == attr.getProductAttrId()) {
                                                attrIndex = j;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }

                            // Three cases follow: the same attribute already listed adds the
                            // counts, capped at attr.getCount() (existing 3 plus new 4 with a cap
                            // of 5 gives 5); a listed product with a new attribute gets that
                            // attribute appended; an unlisted product becomes a new row holding
                            // only this attribute.
                            if (productIndex != -1) {
                                if (attrIndex != -1) {
                                    int buyCount = Math.min(productList.get(productIndex).getProductAttrList().get(attrIndex).getBuyCount() + attr.getBuyCount(), attr.getCount());
                                    productList.get(productIndex).getProductAttrList().get(attrIndex).setBuyCount(buyCount);
                                } else {
                                    productList.get(productIndex).getProductAttrList().add(attr);
                                }
                            } else {
                                UserStoreProductVo productVo = new UserStoreProductVo();
                                productVo.setProductId(attr.getProductId());
                                productVo.setProductName(attr.getProductName());
                                List<UserStoreProductAttr> attrList = new ArrayList<>();
                                attrList.add(attr);
                                productVo.setProductAttrList(attrList);
                                productAdapter.addData(productVo);
                            }

                            productAdapter.notifyDataSetChanged();
                            setTotalPrice();
                        });
                    });
        }
    }

    /**
     * Adds up the buy counts, and price times count, over every attribute of every row; for
     * example, 4 at 2.5 plus 1 at 10 gives "5件" and a total of 20 passed through decimalFormat.
     */
    public void setTotalPrice() {
        int num = 0;
        float totalPrice = 0;
        for (UserStoreProductVo vo : productAdapter.getData()) {
            for (UserStoreProductAttr attr : vo.getProductAttrList()) {
                num += attr.getBuyCount();
                totalPrice += attr.getPrice() * attr.getBuyCount();
            }
        }
        binding.number.setText(num + "件");
        binding.totalPrice.setText(StringUtils.decimalFormat(totalPrice, false) + "元");
        // The total view and the bottom line are shown only when at least one item is counted.
        if (num > 0) {
            binding.totalView.setVisibility(View.VISIBLE);
            binding.bottomLine.setVisibility(View.VISIBLE);
        } else {
            binding.totalView.setVisibility(View.GONE);
            binding.bottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * 下单
     */
    private void placeOrder() {
        // The customer is checked before the products, so a toast reports one missing part at a
        // time.
        if (farmer == null) {
            showToast("请选择客户");
            return;
        }
        if (!ListUtils.isListNotEmpty(productAdapter.getData())) {
            showToast("请选择商品");
            return;
        }
        // Each attribute becomes one map of productId, productAttrId and its buy count; these are
        // sent with the customer id to the presenter.
        List<Map<String, Object>> attrList = new ArrayList<>();
        for (UserStoreProductVo vo : productAdapter.getData()) {
            for (UserStoreProductAttr attr : vo.getProductAttrList()) {
                Map<String, Object> attrMap = new HashMap<>();
                attrMap.put("productId", attr.getProductId());
                attrMap.put("productAttrId", attr.getProductAttrId());
                attrMap.put("count", attr.getBuyCount());
                attrList.add(attrMap);
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("farmerId", farmer.getFarmer().getId());
        params.put("attrParamList", attrList);
        mPresenter.placeSaleOrder(params);
    }
}
