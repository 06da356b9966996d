/*
 * Runs the purchase-list screen: the presenter loads cart items, and onGetShopCarSuccess splits
 * them into a valid-product adapter and an invalid-product adapter. Item taps either change
 * quantities and units through the presenter or toggle check state locally. After each check
 * change, setEditModeUI recomputes the title, the bottom button, the total price and the
 * select-all indicator. The shared isEditMode flag switches the bottom button between checkout and
 * batch delete. An EventBus refresh event or a pull-to-refresh reloads the whole list, which
 * leaves edit mode.
 */
package com.telrelin.retailer.view.fragment;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.bean.Unit;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.dialog.ProductChooseUnitDialog;
import com.telrelin.base.view.dialog.SingleLineInputDialog;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ShopCarFragmentBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.PlaceOrderActivity;
import com.telrelin.retailer.view.activity.ProductAllActivity;
import com.telrelin.retailer.view.activity.ProductDetailActivity;
import com.telrelin.retailer.view.adapter.ShopCarInvalidProductAdapter;
import com.telrelin.retailer.view.adapter.ShopCarValidProductAdapter;
import com.telrelin.retailer.view.presenter.ShopCarPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type arguments tie this fragment to its generated view binding and presenter; the base class
 * exposes them as binding and mPresenter.
 */
public class ShopCarFragment extends BaseFragment<ShopCarFragmentBinding, ShopCarPresenter> {

    /**
     * Created in initView and read by the toolbar menu, the click handlers and setEditModeUI, so
     * those paths expect initView to have run first.
     */
    public ShopCarValidProductAdapter validProductAdapter;  //有效商品
    public ShopCarInvalidProductAdapter invalidProductAdapter;  //失效商品
    /**
     * Flipped by the toolbar menu and reset to false on every successful load; setEditModeUI reads
     * it to choose between delete and checkout behaviour.
     */
    public boolean isEditMode;  //编辑模式

    /**
     * Builds a new presenter that holds this fragment, so its results come back through callbacks
     * such as onGetShopCarSuccess.
     */
    @Override
    public ShopCarPresenter getPresenter() {
        return new ShopCarPresenter(this);
    }

    /**
     * Also called from setEditModeUI, so the toolbar is rebuilt on each mode or check change, and
     * the menu text follows isEditMode ("完成" while editing, "管理" otherwise).
     */
    @Override
    public void initTitle() {
        super.initTitle();
        // When hosted inside MainActivity, the navigation icon resource is 0, so no back arrow is
        // shown; other hosts get the back arrow.
        new Toolbar.Builder(mActivity, binding.toolbarParent)
                .isShowStatusBar(true)
                .setNavigationIcon(getActivity() instanceof MainActivity ? 0 : R.mipmap.ic_arrow_back_black)
                .setTitle("进货单")
                .setMenuText(isEditMode ? "完成" : "管理")
                .setMenuTextColor(ContextCompat.getColor(mActivity, R.color.color_333333))
                .setMenuClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        // Toggling is ignored when both lists are empty, because there is nothing
                        // to manage.
                        if (!ListUtils.isListNotEmpty(validProductAdapter.getData())
                                && !ListUtils.isListNotEmpty(invalidProductAdapter.getData()))
                            return;

                        isEditMode = !isEditMode;
                        setEditModeUI();
                    }
                }).build();
    }

    @Override
    public void initView() {
        super.initView();
        // A pull-to-refresh reloads from the presenter; dismiss stops the spinner afterwards.
        binding.refreshLayout.setOnRefreshListener(() -> mPresenter.selectShopCar());
        // ================= 设置进货单有效商品列表
        binding.shopCarValidProductRv.setLayoutManager(new LinearLayoutManager(mActivity));
        validProductAdapter = new ShopCarValidProductAdapter();
        validProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShopCarVo shopCarVo = validProductAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.add:  //加
                    // Steps up by the current unit's minimum sale quantity, e.g. count 6 with
                    // minSale 3 requests 9.
                    int numberAdd = shopCarVo.getCount() + shopCarVo.getCurrentUnit().getMinSale();//商品数量
                    mPresenter.changeShopCarNumber(shopCarVo, numberAdd);
                    break;
                case R.id.checkbox:  //勾选
                    validProductAdapter.setCheckData(position);//设置勾选数据
                    setEditModeUI();//设置进货单UI
                    break;
                case R.id.delete:   //删除
                    mPresenter.deleteShopCar(shopCarVo.getId());
                    break;
                case R.id.itemView: //商品详情
                    ProductDetailActivity.goIntent(mActivity, shopCarVo.getProductId());
                    break;
                case R.id.less:  //减
                    // Steps down by the same amount, e.g. 6 becomes 3. A count of 3 would give 0,
                    // which is below minSale 3, so the request is never sent.
                    int numberLess = shopCarVo.getCount() - shopCarVo.getCurrentUnit().getMinSale();//商品数量
                    if (numberLess < shopCarVo.getCurrentUnit().getMinSale())   // 小于最低起订数量 直接返回
                        return;
                    mPresenter.changeShopCarNumber(shopCarVo, numberLess);
                    break;
                case R.id.number:   //进货数量
                    // The dialog is prefilled with the number view's current text; the entered
                    // value is treated as a number of minimum-sale lots.
                    SingleLineInputDialog.build(mActivity, "设置进货数量",
                            "请输入进货数量", ((TextView) view).getText().toString(),
                            6, 2,
                            "取消", "确定", input -> {
                                // Unparseable input leaves integer at 0, so nothing is sent. For
                                // example, "5" with minSale 3 requests 15.
                                int integer = 0;
                                try {
                                    integer = Integer.parseInt(input);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (integer > 0)
                                    mPresenter.changeShopCarNumber(shopCarVo, integer * shopCarVo.getCurrentUnit().getMinSale());
                            });
                    break;
                case R.id.unitView: // 单位选择
                    List<Unit> units = UnitUtils.getSingleUnit(shopCarVo.getUnit());
                    // With only one unit there is nothing to choose, so the dialog is not opened.
                    if (units.size() <= 1) return;  //直接返回
                    ProductChooseUnitDialog.build(mActivity, units, unit -> {
                        shopCarVo.setCurrentUnit(unit);
                        // 按新单位的最小销售数量更新购物车数量，向下取整，不足时取最小销售数量
                        int num = (shopCarVo.getCount() / unit.getMinSale()) * unit.getMinSale();
                        if (num == 0) num = unit.getMinSale();
                        mPresenter.changeShopCarNumber(shopCarVo, num);
                    });
                    break;
            }
        });
        binding.shopCarValidProductRv.setAdapter(validProductAdapter);
        binding.shopCarValidProductRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .build());
        // ================= 设置进货单失效商品列表
        binding.shopCarInvalidProductRv.setLayoutManager(new LinearLayoutManager(mActivity));
        invalidProductAdapter = new ShopCarInvalidProductAdapter();
        // Invalid items support only check, delete and detail; they have no quantity or unit
        // controls.
        invalidProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShopCarVo shopCarVo = invalidProductAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.checkbox:  //勾选
                    invalidProductAdapter.setCheckData(position);//设置勾选数据
                    setEditModeUI();//设置进货单UI
                    break;
                case R.id.delete:   //删除
                    mPresenter.deleteShopCar(shopCarVo.getId());
                    break;
                case R.id.itemView: //商品详情
                    ProductDetailActivity.goIntent(mActivity, shopCarVo.getProductId());
                    break;
            }
        });
        binding.shopCarInvalidProductRv.setAdapter(invalidProductAdapter);
        binding.shopCarInvalidProductRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7f))
                .build());

        // Sets the initial button, total and checkbox state before any data arrives.
        setEditModeUI();
        // ================= 设置进货单按钮
        binding.settle.setOnClickListener(onClick);
        binding.clearInvalid.setOnClickListener(onClick);
        binding.emptyButton.setOnClickListener(onClick);
        binding.checkAll.setOnClickListener(onClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The subscription is sticky, so an already-posted refresh event is delivered as soon as
        // the fragment registers, in addition to the direct load below.
        EventBus.getDefault().register(this);
        mPresenter.selectShopCar();
    }

    /**
     * Clears the pull-to-refresh spinner whenever the base dismiss runs, so a refresh started by
     * swiping does not keep spinning.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        // Other events on the same bus are ignored; only the refresh event triggers a reload.
        if (eventName == EventName.EVENT_REFRESH_SHOP_CAR)
            mPresenter.selectShopCar();     //刷新进货单
    }

    /**
     * 进货单列表获取成功
     *
     * @param validList   有效列表
     * @param invalidList 无效列表
     */
    public void onGetShopCarSuccess(List<ShopCarVo> validList, List<ShopCarVo> invalidList) {
        // A reload always leaves edit mode, and every valid item starts checked, so the total
        // covers the whole list.
        isEditMode = false;

        validProductAdapter.clearData();
        validProductAdapter.addData(validList);
        validProductAdapter.setCheckAll(true);

        invalidProductAdapter.clearData();
        invalidProductAdapter.addData(invalidList);
        // The invalid adapter is refreshed explicitly after the swap; the valid adapter gets no
        // such call here.
        invalidProductAdapter.notifyDataSetChanged();

        // setEditModeUI runs after both adapters hold the new data, because it compares data sizes
        // with checked sizes.
        setEditModeUI();    //设置UI
        showEmptyView();
    }

    /**
     * 显示空布局
     */
    public void showEmptyView() {
        // The clear-invalid bar and the invalid list are shown only when there are invalid items.
        if (ListUtils.isListNotEmpty(invalidProductAdapter.getData())) {
            binding.clearView.setVisibility(View.VISIBLE);
            binding.shopCarInvalidProductRv.setVisibility(View.VISIBLE);
        } else {
            binding.clearView.setVisibility(View.GONE);
            binding.shopCarInvalidProductRv.setVisibility(View.GONE);
        }

        // The divider line between the two lists appears only when both lists have items.
        if (ListUtils.isListNotEmpty(validProductAdapter.getData())
                && ListUtils.isListNotEmpty(invalidProductAdapter.getData()))
            binding.line.setVisibility(View.VISIBLE);
        else
            binding.line.setVisibility(View.GONE);

        // The empty page replaces the refresh layout only when both lists are empty.
        if (!ListUtils.isListNotEmpty(validProductAdapter.getData())
                && !ListUtils.isListNotEmpty(invalidProductAdapter.getData())) {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.checkAll: //全选
                    setCheckAllUI();
                    break;
                case R.id.clearInvalid: //清空失效
                    // Clearing invalid items ignores check state and sends the id of every invalid
                    // item in one batch.
                    if (!ListUtils.isListNotEmpty(invalidProductAdapter.getData()))
                        break;
                    List<Integer> ids = new ArrayList<>();
                    for (int i = 0; i < invalidProductAdapter.getData().size(); i++)
                        ids.add(invalidProductAdapter.getData().get(i).getId());
                    mPresenter.deleteShopCarBatch(ids);
                    break;
                case R.id.emptyButton:
                    startActivity(ProductAllActivity.class);
                    break;
                case R.id.settle:
                    // The checked valid items are read once and used by both the delete and the
                    // checkout branches.
                    List<ShopCarVo> checkList = validProductAdapter.getCheckedList();//获取勾选的列表
                    if (isEditMode) {//删除
                        // In edit mode the button deletes the checked items of both lists in one
                        // batch; if nothing is checked, a toast is shown instead.
                        if (!ListUtils.isListNotEmpty(validProductAdapter.getData())
                                && !ListUtils.isListNotEmpty(invalidProductAdapter.getData()))
                            return;
                        List<Integer> deleteIdList = new ArrayList<>();
                        for (int i = 0; i < checkList.size(); i++)
                            deleteIdList.add(checkList.get(i).getId());
                        for (int i = 0; i < invalidProductAdapter.getCheckedList().size(); i++)   //将失效产品添加进去
                            deleteIdList.add(invalidProductAdapter.getCheckedList().get(i).getId());
                        if (!ListUtils.isListNotEmpty(deleteIdList)) {
                            showToast("请选择需要删除的数据");
                            return;
                        }
                        mPresenter.deleteShopCarBatch(deleteIdList);
                    } else {    //去结算
                        if (!ListUtils.isListNotEmpty(checkList)) {
                            showToast("请选择下单商品");
                            return;
                        }
                        // Checks run per item in list order and stop at the first failure, so only
                        // one message is shown. For each item the order is zero stock, then count
                        // above stock, then count below the minimum purchase.
                        String errorContent = null;
                        for (int i = 0; i < checkList.size(); i++) {
                            ShopCarVo shopCarVo = checkList.get(i);
                            if (shopCarVo.getStoreCount() == 0) {    // 无库存
                                errorContent = shopCarVo.getName() + "\n" + shopCarVo.getAttrName() + "的库存不足了";
                                break;
                            } else if (shopCarVo.getCount() > shopCarVo.getStoreCount()) {  // 超出库存
                                errorContent = shopCarVo.getName() + "\n" + shopCarVo.getAttrName()
                                        + "\n\n加购的数量已经大于实际剩余库存";
                                break;
                            } else if (shopCarVo.getCount() < shopCarVo.getMinCount()) {// 低于最低购买量
                                errorContent = shopCarVo.getName() + "\n" + shopCarVo.getAttrName()
                                        + "\n\n此商品" + shopCarVo.getMinCount() + UnitUtils.getMinUnitStr(shopCarVo.getUnit())
                                        + "起购";
                                break;
                            }
                        }
                        // Any collected message blocks checkout and is shown in a confirm dialog;
                        // otherwise the checked list goes to the order screen.
                        if (!StringUtils.isNoChars(errorContent)) {
                            OperateConfirmDialog.build(mActivity, "温馨提示", errorContent,
                                    null, getString(R.string.confirm), null);
                            return;
                        }
                        PlaceOrderActivity.goIntent(mActivity, checkList);
                    }
                    break;
            }
        }
    };

    /**
     * 全选/取消全选
     * 编辑模式下失效商品也参与全选判断
     */
    private void setCheckAllUI() {
        // Starts as true and becomes false when any valid item is unchecked, when the valid list
        // is empty, or, in edit mode, when any invalid item is unchecked.
        boolean isAllCheck = true;
        if (ListUtils.isListNotEmpty(validProductAdapter.getData())) {
            if (validProductAdapter.getData().size() != validProductAdapter.getCheckedList().size())
                isAllCheck = false;
        } else {
            isAllCheck = false;
        }
        if (isEditMode) {   //编辑模式
            if (ListUtils.isListNotEmpty(invalidProductAdapter.getData()))  //失效模式列表
                if (invalidProductAdapter.getData().size() != invalidProductAdapter.getCheckedList().size())
                    isAllCheck = false;
        }
        // Applies the inverse to both lists: if everything was checked, all items are unchecked;
        // otherwise all are checked. Outside edit mode, setEditModeUI below unchecks the invalid
        // list again.
        validProductAdapter.setCheckAll(!isAllCheck);   //有效列表
        invalidProductAdapter.setCheckAll(!isAllCheck); //失效列表
        setEditModeUI();
    }

    /**
     * 设置编辑模式UI
     */
    public void setEditModeUI() {
        // Shares isEditMode with the invalid adapter, and rebuilds the title so the menu text
        // matches the mode.
        invalidProductAdapter.setEditMode(isEditMode);
        initTitle();    //header
        List<ShopCarVo> checkValidList = validProductAdapter.getCheckedList();
        List<ShopCarVo> checkInvalidList = invalidProductAdapter.getCheckedList();
        // =================== 全选
        boolean isAllCheck = false;
        if (ListUtils.isListNotEmpty(validProductAdapter.getData())) {
            if (validProductAdapter.getData().size() == checkValidList.size())
                isAllCheck = true;
        }
        if (isEditMode) {   //编辑模式
            //总价
            binding.totalPrice.setVisibility(View.INVISIBLE);
            //按钮
            binding.settle.setText(R.string.delete);
            binding.settle.setBackgroundResource(R.drawable.stroke_0_7_f54c4c_corner_30_selector);
            binding.settle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_f54c4c));
            // In edit mode, a non-empty invalid list must also be fully checked for select-all to
            // stay true; an empty invalid list leaves the valid-only result unchanged.
            if (ListUtils.isListNotEmpty(invalidProductAdapter.getData()))  //失效模式列表
                if (isAllCheck && invalidProductAdapter.getData().size() == checkInvalidList.size())
                    isAllCheck = true;
                else
                    isAllCheck = false;
        } else {
            // Leaving edit mode unchecks every invalid item, so they cannot be carried into
            // checkout or a later delete.
            invalidProductAdapter.setCheckAll(false);
            //总价
            binding.totalPrice.setVisibility(View.VISIBLE);
            //按钮
            binding.settle.setText("去结算");
            binding.settle.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            // With checked items, the formatted sum of their prices is shown and the active button
            // background is used. With none, a fixed ¥0.00 total and a grey background are shown
            // instead.
            if (ListUtils.isListNotEmpty(checkValidList)) {
                float totalPrice = getTotalPrice(checkValidList);  /*计算所有选中的商品价格总和*/
                // The money formatter splits the amount into the front and back parts of the
                // number, and the front part is rendered larger inside the HTML below.
                MoneyDigit moneyDigit = StringUtils.getMoneyDigit(totalPrice, true);
                String totalPriceStr = "合计：<font color='"
                        + ContextCompat.getColor(mActivity, R.color.color_f54c4c)
                        + "'>¥<b><big>" + moneyDigit.getFrontDigit() + "</big>" + moneyDigit.getBackDigit()
                        + "</b></font>";
                binding.totalPrice.setText(Html.fromHtml(totalPriceStr, Html.FROM_HTML_MODE_LEGACY));
                binding.settle.setBackgroundResource(R.drawable.place_order_settle_button_back);
            } else {
                String totalPriceStr = "合计：<font color='"
                        + ContextCompat.getColor(mActivity, R.color.color_f54c4c)
                        + "'>¥<b><big>" + 0 + "</big>.00</b></font>";
                binding.totalPrice.setText(Html.fromHtml(totalPriceStr, Html.FROM_HTML_MODE_LEGACY));
                binding.settle.setBackgroundResource(R.drawable.solid_bbbbbb_corner_30_shape);
            }
        }
        // The bottom checkbox icon and label follow the computed select-all state; "取消全选" is shown
        // when everything counted is checked.
        if (isAllCheck) {
            binding.checkbox.setImageResource(R.mipmap.ic_shop_car_checkbox_checked);
            binding.checkText.setText("取消全选");
        } else {
            binding.checkbox.setImageResource(R.mipmap.ic_shop_car_checkbox_normal);
            binding.checkText.setText("全选");
        }
    }

    /**
     * Sums count times the unit price for each item, adding the custom price to the minimum-unit
     * price when one is present. For example, count 2, price 10.5 and custom 1.5 give 24.
     */
    private static float getTotalPrice(List<ShopCarVo> checkValidList) {
        float totalPrice = 0;
        for (ShopCarVo shopCarVo : checkValidList) {
            totalPrice += shopCarVo.getCustomPrice() != null
                    ? shopCarVo.getCount() * (shopCarVo.getMinUnitPriceOut() + shopCarVo.getCustomPrice().getPrice())
                    : shopCarVo.getCount() * shopCarVo.getMinUnitPriceOut();
        }
        // The sum is kept as a float, and the result passes straight to the money formatter.
        return totalPrice;
    }

}
