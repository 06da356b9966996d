/*
 * Builds a sale-return order on one screen: the user picks a customer from a search popup and adds
 * products from a keyword popup, and each cart row can then be edited for cost price, unit price
 * or quantity, or removed. The adapter's list is the only cart state, and each change to a
 * quantity or unit price is followed by setTotalPrice to redraw the summary. The farmer field
 * holds the chosen customer and is dropped whenever the name field stops matching it. Settling
 * checks both selections, turns each cart line into a map and hands the payload to the presenter.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.SoftKeyBoardUtil;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserFarmer;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.databinding.SaleReturnActivityBinding;
import com.telrelin.retailer.view.adapter.SaleReturnProductAdapter;
import com.telrelin.retailer.view.dialog.PlaceOrderSetNumberDialog;
import com.telrelin.retailer.view.dialog.SaleReturnSetPriceDialog;
import com.telrelin.retailer.view.popup.PlaceOrderCustomerChoosePopupHelper;
import com.telrelin.retailer.view.popup.PlaceOrderProductChoosePopupHelper;
import com.telrelin.retailer.view.presenter.SaleReturnPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleReturnActivity extends BaseActivity<SaleReturnActivityBinding, SaleReturnPresenter> {

    /**
     * Set in initView and used by both the customer popup helper and showKeyboard, so it must
     * exist before either runs.
     */
    private InputMethodManager inputMethodManager;
    public SaleReturnProductAdapter productAdapter;
    /**
     * The selected customer; null means none is chosen, which blocks settling in placeReturnOrder.
     */
    public UserFarmer farmer;

    @Override
    public SaleReturnPresenter getPresenter() {
        return new SaleReturnPresenter(this);
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this)
                .setToolbarBack(R.color.colorPrimary)
                .setStatusBarDark(false) //设置字体颜色
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setTitle(getTitle().toString())
                .setTitleTextColor(Color.WHITE)
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.productRv.setLayoutManager(new LinearLayoutManager(mActivity));
        productAdapter = new SaleReturnProductAdapter();
        // Each child view of a row opens its own editor, and each callback writes back to the row
        // index captured at click time and refreshes only that row.
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserStoreProductAttr item = productAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.costPrice:
                    // Cost price edits refresh the row but leave the total as it is, since
                    // setTotalPrice sums only unit price times quantity.
                    SaleReturnSetPriceDialog.build(mActivity, item, true, costPrice -> {
                        productAdapter.getData().get(position).setCostPrice(costPrice);
                        productAdapter.notifyItemChanged(position);
                    }, new OnNoFastClickListener() {
                        @Override
                        public void onMyClick(View v) {
                            // Spec details are fetched once per item and cached with setMoreVo, so
                            // later taps open the change record directly; a null reply shows an
                            // error and opens nothing.
                            if (item.getMoreVo() == null) {
                                mPresenter.selectProductAttrMoreInfo(item.getProductAttrId(), moreVo -> {
                                    if (moreVo == null) {
                                        showToast("获取规格信息失败");
                                    } else {
                                        item.setMoreVo(moreVo);
                                        CostPriceChangeRecordActivity.goIntent(mActivity, item);
                                    }
                                });
                            } else {
                                CostPriceChangeRecordActivity.goIntent(mActivity, item);
                            }
                        }
                    });
                    break;
                case R.id.unitPrice:
                    SaleReturnSetPriceDialog.build(mActivity, item, false, price -> {
                        productAdapter.getData().get(position).setPrice(price);
                        productAdapter.notifyItemChanged(position);
                        setTotalPrice();
                    }, new OnNoFastClickListener() {
                        @Override
                        public void onMyClick(View v) {
                            launchActivity(SaleOrderActivity.class);
                        }
                    });
                    break;
                case R.id.number:
                    // The new count is stored and the total recomputed only when the pair's second
                    // flag is true; otherwise the row is left unchanged.
                    PlaceOrderSetNumberDialog.build(mActivity, item, true, true, found -> {
                        if (found.second) {
                            productAdapter.getData().get(position).setBuyCount(found.first);
                            productAdapter.notifyItemChanged(position);
                            setTotalPrice();
                        }
                    });
                    break;
                case R.id.delete:
                    OperateConfirmDialog.build(mActivity, "确定要删除该商品吗？", "取消", "确定", ok -> {
                        if (ok) {
                            // Removing a row changes the sum, so the total is redrawn right after.
                            productAdapter.removeAt(position);
                            setTotalPrice();
                        }
                    });
                    break;
            }
        });
        binding.productRv.setAdapter(productAdapter);
        binding.productRv.addItemDecoration(
                new SpacesItemDecoration.Builder(this)
                        .thickness((int) getResources().getDimension(R.dimen.dp_10))
                        .color(Color.TRANSPARENT)
                        .firstLineVisible(true)
                        .lastLineVisible(true)
                        .build()
        );
        // Runs while the list is still empty, so the summary starts at zero items and a zero
        // amount.
        setTotalPrice();

        binding.customerNameClear.setOnClickListener(noFastClickListener);
        binding.productNameClear.setOnClickListener(noFastClickListener);
        binding.settle.setOnClickListener(noFastClickListener);
        // 顾客搜索相关
        binding.customerName.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any edit that makes the text differ from the chosen customer's name drops the
                // selection, so a hand-typed name never counts as a picked customer.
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
                PlaceOrderCustomerChoosePopupHelper.build(mActivity, inputMethodManager, binding.customerNameView, binding.customerName, binding.customerNameClear, customer -> {
                    // farmer is assigned before setText, so the text watcher above sees a matching
                    // name and keeps the selection.
                    farmer = customer;
                    binding.customerName.setText(customer.getFarmer().getName());
                });
            }
        });
        // 商品搜索相关
        binding.keyword.setOnEditorActionListener((v, actionId, event) -> {
            // A search with empty text is consumed without opening the popup; other IME actions
            // return false and fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
                if (!StringUtils.isNoChars(s)) {
                    binding.productNameClear.setVisibility(View.VISIBLE);
                } else {
                    binding.productNameClear.setVisibility(View.INVISIBLE);
                }
                // Called on every text change, so the popup is built again for each new keyword
                // and dismissed once the field is empty.
                showProductChoosePopup();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The customer list is requested only while no customer is selected.
        if (farmer == null) {
            mPresenter.selectMyCustomer();
        }
    }

    @Override
    public void onResume() {//加载布局回调一次,返回回调一次
        super.onResume();
        // onResume runs on first display and again on each return, so the keyword field gets focus
        // and the keyboard back every time.
        showKeyboard();
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        binding.keyword.setCursorVisible(true);
        binding.keyword.setFocusable(true);
        binding.keyword.setFocusableInTouchMode(true);
        binding.keyword.requestFocus();
        // The soft input is requested 300 ms after focus is requested, and the keyboard height is
        // read another 300 ms after that.
        binding.keyword.postDelayed(() -> {
            //弹出输入框
            inputMethodManager.showSoftInput(binding.keyword, 0);
            //获取软键盘高度
            binding.keyword.postDelayed(() -> {
                SoftKeyBoardUtil.getSoftKeyboardHeight(mActivity);
            }, 300);
        }, 300);
    }

    /**
     * The last popup built for the product search, kept so that an emptied keyword or a chosen
     * product can dismiss it.
     */
    private PlaceOrderProductChoosePopupHelper.PlaceOrderProductChoosePopup popupView;

    private void showProductChoosePopup() {
        if (StringUtils.isNoChars(binding.keyword.getText())) {
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
            }
        } else {
            popupView = PlaceOrderProductChoosePopupHelper.build(mActivity, binding.productPopupAtView, binding.keyword.getText().toString(), attr -> {
                // 检测该商品的售价是否设置了零售价格
                if (attr.getPrice() == 0) {
                    showToast("请去“商品”中为该商品设置零售价格");
                    return;
                }
                PlaceOrderSetNumberDialog.build(mActivity, attr, true, found -> {
                    popupView.dismiss();
                    // Clearing the keyword fires the text watcher, which calls
                    // showProductChoosePopup with empty text and dismisses any popup still
                    // showing.
                    binding.keyword.setText(null);
                    if (found.second) {
                        showKeyboard();
                    }
                    // The count is applied whatever the pair's second flag is; the flag only
                    // decides whether the keyboard is brought back.
                    attr.setBuyCount(found.first);

                    List<UserStoreProductAttr> list = productAdapter.getData();
                    int existIndex = -1;
                    if (ListUtils.isListNotEmpty(list)) {
                        for (int index = 0; index < list.size(); index++) {
                            UserStoreProductAttr temp = list.get(index);
                            // A line matches only when both product id and attribute id are equal,
                            // so different specs of one product stay separate lines.
                            if (temp.getProductId() == attr.getProductId() &&
                                    temp.getProductAttrId() == attr.getProductAttrId()) {
                                existIndex = index;
                                break;
                            }
                        }
                    }
                    if (existIndex != -1) {
                        int newCount = list.get(existIndex).getBuyCount() + attr.getBuyCount();
                        // The merged quantity is capped at the picked item's count; for example 3
                        // already in the cart plus 4 more with count 5 gives min(7, 5) = 5.
                        int min = Math.min(newCount, attr.getCount());
                        list.get(existIndex).setBuyCount(min);
                    } else {
                        productAdapter.addData(attr);
                    }
                    // A full refresh covers both cases, the updated row and the appended one.
                    productAdapter.notifyDataSetChanged();
                    setTotalPrice();
                });
            });
        }
    }

    /**
     * 设置总价
     */
    public void setTotalPrice() {
        // Sums over all rows: for example price 2.5 × 4 and price 1 × 3 give 7 items and 13.0; an
        // empty cart gives 0 and 0.
        float allPrice = 0;
        int allCount = 0;
        for (UserStoreProductAttr attr : productAdapter.getData()) {
            allCount += attr.getBuyCount();
            allPrice += attr.getPrice() * attr.getBuyCount();
        }
        // 设置总价
        MoneyDigit allPriceDigit = StringUtils.getMoneyDigit(allPrice, true);
        binding.totalPrice.setText(Html.fromHtml("共" + allCount + "件，合计：<font color='" + ContextCompat.getColor(mActivity, R.color.color_f54c4c) + "'>" + "¥<b><big>" + allPriceDigit.getFrontDigit() + "</big>" + allPriceDigit.getBackDigit() + "</b></font>", Html.FROM_HTML_MODE_LEGACY));
    }

    /**
     * 防止快速点击的控件
     */
    private final OnNoFastClickListener noFastClickListener = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.settle:
                    placeReturnOrder();
                    break;
                case R.id.productNameClear:
                    // Clearing the keyword goes through the text watcher, which hides the clear
                    // button and dismisses the product popup.
                    binding.keyword.setText(null);
                    break;
                case R.id.customerNameClear:
                    binding.customerName.setText(null);
                    // Clearing the text also drops `farmer`, so submitting needs a new pick.
                    farmer = null;
                    break;
            }
        }
    };

    private void placeReturnOrder() {
        // Checks run in order, customer first and then a non-empty cart; the first one that fails
        // shows a toast and stops.
        if (farmer == null) {
            showToast("请选择客户");
            return;
        }
        if (!ListUtils.isListNotEmpty(productAdapter.getData())) {
            showToast("请选择商品");
            return;
        }
        List<Map<String, Object>> attrList = new ArrayList<>();
        // Each cart line becomes one map with product id, attribute id, quantity, unit price and
        // cost price, where buyCount is sent under the key count.
        for (UserStoreProductAttr attr : productAdapter.getData()) {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("productId", attr.getProductId());
            tempMap.put("productAttrId", attr.getProductAttrId());
            tempMap.put("count", attr.getBuyCount());
            tempMap.put("price", attr.getPrice());
            tempMap.put("costPrice", attr.getCostPrice());
            attrList.add(tempMap);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("farmerId", farmer.getFarmer().getId());
        params.put("attrParamList", attrList);
        // The presenter performs the submission; nothing here clears the cart.
        mPresenter.placeReturnOrder(params);
    }
}
