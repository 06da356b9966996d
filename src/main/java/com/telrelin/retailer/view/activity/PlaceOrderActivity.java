/*
 * Shows the order-confirmation screen for the cart items passed in through the Intent, then hands
 * them to the payment screen. The items arrive in getIntentData and are stored in shopCarList.
 * initView reads that list to fill in the user's shop, contact and address details, the order
 * total and the product list. loadData registers with EventBus and asks the presenter for gift
 * products for the same list. The settle button asks the presenter to check the products first,
 * and opens PayOrderActivity only when that check passes. A sticky finish event closes the screen.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.PlaceOrderProductAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.Userinfo;
import com.telrelin.retailer.databinding.PlaceOrderActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.adapter.PlaceOrderGiftProductAdapter;
import com.telrelin.retailer.view.presenter.PlaceOrderPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaceOrderActivity extends BaseActivity<PlaceOrderActivityBinding, PlaceOrderPresenter> {
    private static final String EXTRA_SHOP_CAR = "extra_shop_car";

    /**
     * Created empty in initView. Nothing in this class adds items to it, so any gift rows come
     * from code that reaches this public field.
     */
    public PlaceOrderGiftProductAdapter giftProductAdapter;

    /**
     * Shared by the address and settle views. Any other view id that reaches it falls through the
     * switch and does nothing.
     */
    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.addressView:
                    launchActivity(AddressActivity.class);
                    break;

                case R.id.settle:
                    // Collects one id per cart entry in list order. A product that appears in two
                    // entries is added twice.
                    List<Integer> productIds = new ArrayList<>();
                    for (ShopCarVo shopCarVo : shopCarList) {
                        productIds.add(shopCarVo.getProductId());
                    }

                    // PayOrderActivity opens only when the presenter's callback reports true.
                    // requireNonNull throws if the remark field returns null text.
                    mPresenter.checkProductEffectReduce(productIds, isSettle -> {
                        if (isSettle) {
                            PayOrderActivity.goIntent(mActivity, shopCarList, Objects.requireNonNull(binding.remark.getText()).toString());
                        }
                    });

                    break;
            }
        }
    };

    /**
     * Wraps one item in an immutable single-element list so both entry points share the list path.
     */
    public static void goIntent(Context context, ShopCarVo shopCarVo) {
        goIntent(context, Collections.singletonList(shopCarVo));
    }

    public static void goIntent(Context context, List<ShopCarVo> shopCarVoList) {
        Intent intent = new Intent(context, PlaceOrderActivity.class);
        // The list must really be Serializable, or this cast throws ClassCastException.
        // Collections.singletonList and ArrayList both are.
        intent.putExtra(EXTRA_SHOP_CAR, (Serializable) shopCarVoList);
        context.startActivity(intent);
    }

    private List<ShopCarVo> shopCarList;

    @Override
    public PlaceOrderPresenter getPresenter() {
        return new PlaceOrderPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        shopCarList = (List<ShopCarVo>) intent.getSerializableExtra(EXTRA_SHOP_CAR);
        // Tells the base class whether there is anything to order: false when the extra is missing
        // or the list is empty.
        return ListUtils.isListNotEmpty(shopCarList);
    }

    @Override
    public void initView() {
        Userinfo userinfo = RUserUtils.getInstance().getUserinfo();
        binding.storeName.setText(userinfo.getShopName());
        binding.name.setText(userinfo.getName());
        binding.telephone.setText(userinfo.getPhone());
        // Joins the non-empty address parts from province down to village, each later part after a
        // space. For example, a null district and town give "province city village".
        StringBuilder area = new StringBuilder();
        if (!TextUtils.isEmpty(userinfo.getProvince())) {
            area.append(userinfo.getProvince());
        }
        if (!TextUtils.isEmpty(userinfo.getCity())) {
            area.append(" ").append(userinfo.getCity());
        }
        if (!TextUtils.isEmpty(userinfo.getDistrict())) {
            area.append(" ").append(userinfo.getDistrict());
        }
        if (!TextUtils.isEmpty(userinfo.getTown())) {
            area.append(" ").append(userinfo.getTown());
        }
        if (!TextUtils.isEmpty(userinfo.getVillage())) {
            area.append(" ").append(userinfo.getVillage());
        }
        binding.area.setText(area);
        binding.address.setText(userinfo.getAddress());

        // Each line adds count × (min-unit price + custom price surcharge), or count × min-unit
        // price when there is no custom price. For example, 2 × (3.5 + 1.0) adds 9.0.
        float totalPrice = 0;
        for (ShopCarVo shopCarVo : shopCarList) {
            if (shopCarVo.getCustomPrice() != null) {
                totalPrice += shopCarVo.getCount() * (shopCarVo.getMinUnitPriceOut() + shopCarVo.getCustomPrice().getPrice());
            } else {
                totalPrice += shopCarVo.getCount() * shopCarVo.getMinUnitPriceOut();
            }
        }
        MoneyDigit moneyDigit = StringUtils.getMoneyDigit(totalPrice, true);
        // getMoneyDigit splits the total into two parts. The front part is drawn big and bold, and
        // both parts are drawn in the highlight colour after the currency sign.
        String price = "合计：<font color='" + ContextCompat.getColor(mActivity, R.color.color_f54c4c) + "'>¥<b><big>" + moneyDigit.getFrontDigit() + "</big>" + moneyDigit.getBackDigit() + "</b></font>";
        binding.totalPrice.setText(Html.fromHtml(price, Html.FROM_HTML_MODE_LEGACY));

        binding.productRv.setLayoutManager(new LinearLayoutManager(this));
        PlaceOrderProductAdapter adapter = new PlaceOrderProductAdapter();
        adapter.isUseMinUnit = false;
        adapter.addData(shopCarList);
        binding.productRv.setAdapter(adapter);
        binding.productRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_f3f3f3))
                .thickness((int) getResources().getDimension(R.dimen.dp_10))
                .build());

        binding.giftProductRv.setLayoutManager(new LinearLayoutManager(this));
        giftProductAdapter = new PlaceOrderGiftProductAdapter();
        binding.giftProductRv.setAdapter(giftProductAdapter);
        binding.giftProductRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .thickness((int) getResources().getDimension(R.dimen.dp_10))
                .build());


        binding.addressView.setOnClickListener(onNoFastClick);
        binding.settle.setOnClickListener(onNoFastClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The subscription is sticky, so registering here delivers the last posted EventName at
        // once, before the gift lookup starts.
        EventBus.getDefault().register(this);
        mPresenter.selectGiftProduct(shopCarList);
    }

    /**
     * Runs on the main thread, so calling finish is allowed. Any other EventName value is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        if (eventName == EventName.EVENT_FINISH_PLACE_ORDER_ACTIVITY) {
            finish();
        }
    }
}
