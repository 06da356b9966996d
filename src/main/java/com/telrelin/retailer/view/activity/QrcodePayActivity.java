/*
 * Takes a cart list and remark from goIntent, shows the cart's total price, and submits the order
 * either as cash on delivery or as a paid order with a payer name and a voucher image. Both submit
 * paths build the same order-details payload from the cart and differ in payType (1 or 2) and in
 * the name and image checks. The image grid opens the album through the presenter after a
 * permission prompt. A tapped image opens in ImagePreviewActivity, whose returned list
 * onActivityResult writes back into the adapter. loadData asks the presenter for the payment QR
 * code.
 */
package com.telrelin.retailer.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.activity.ImagePreviewActivity;
import com.telrelin.base.view.adapter.PublishImageAdapter;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.QrcodePayActivityBinding;
import com.telrelin.retailer.view.presenter.QrcodePayPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class QrcodePayActivity extends BaseActivity<QrcodePayActivityBinding, QrcodePayPresenter> {
    /**
     * Extra keys shared by goIntent and getIntentData; the cart list is cast to Serializable when
     * sent, so the list passed in must be serializable at runtime.
     */
    private static final String EXTRA_SHOP_CAR = "extra_shop_car";
    private static final String EXTRA_REMARK = "extra_remark";
    private static final int PAY_VOUCHER_IMAGE_MAX_NUMBER = 1;
    /**
     * Request code for the preview started in onImageClick; onActivityResult only handles results
     * with this code and RESULT_OK.
     */
    private static final int RC_IMAGE_PREVIEW_EDIT = 1;
    /**
     * 购物车项目列表
     */
    private List<ShopCarVo> shopCarList;
    /**
     * 备注
     */
    private String remark;
    public PublishImageAdapter imageAdapter;

    public static void goIntent(Context context, List<ShopCarVo> shopCarList, String remark) {
        Intent intent = new Intent(context, QrcodePayActivity.class);
        intent.putExtra(EXTRA_SHOP_CAR, (Serializable) shopCarList);
        intent.putExtra(EXTRA_REMARK, remark);
        context.startActivity(intent);
    }

    @Override
    public QrcodePayPresenter getPresenter() {
        return new QrcodePayPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        shopCarList = (List<ShopCarVo>) intent.getSerializableExtra(EXTRA_SHOP_CAR);
        remark = intent.getStringExtra(EXTRA_REMARK);
        // Start-up succeeds only when ListUtils finds the cart list non-empty; initView and both
        // submit branches loop over shopCarList without null checks.
        return ListUtils.isListNotEmpty(shopCarList);
    }

    @Override
    public void initView() {
        super.initView();

        // Each item adds count times unit price, and a custom price is added to
        // getMinUnitPriceOut. Example: count 2, unit 3.5 and custom 1.0 give 2 × 4.5 = 9.0;
        // another item of count 1 at 2.0 with no custom price brings the total to 11.0.
        float price = 0;
        for (ShopCarVo shopCarVo : shopCarList) {
            if (shopCarVo.getCustomPrice() != null) {
                price += shopCarVo.getCount() * (shopCarVo.getMinUnitPriceOut() + shopCarVo.getCustomPrice().getPrice());
            } else {
                price += shopCarVo.getCount() * shopCarVo.getMinUnitPriceOut();
            }
        }
        // StringUtils.getMoneyDigit splits the total into the front and back parts shown in the
        // two separate digit views.
        MoneyDigit moneyDigit = StringUtils.getMoneyDigit(price, true);
        binding.numberDigits.setText(moneyDigit.getFrontDigit());
        binding.decimalDigits.setText(moneyDigit.getBackDigit());

        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new PublishImageAdapter(PAY_VOUCHER_IMAGE_MAX_NUMBER);
        imageAdapter.setOnMomentPublishImageClickListener(new PublishImageAdapter.OnPublishImageClickListener() {
            @Override
            public void onAddClick() {
                final String[] permissions;
                // From Android 13 targets on Android 13 devices, READ_MEDIA_IMAGES replaces the
                // storage permissions.
                if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                }
                // Only a granted result opens the album through the presenter; a refusal shows a
                // failure toast and leaves the images unchanged.
                getPermission(QrcodePayActivity.this, permissions, getString(R.string.app_name) +
                                "需要申请相机、写入和读取文件权限",
                        getString(R.string.app_name) + "需要申请相机、写入和读取文件权限，以便您能使用选择和拍摄图片功能，拒绝或取消授权不影响使用其他服务。",
                        granted -> {
                            if (granted) {
                                mPresenter.openAlbum();
                            } else {
                                showToast("获取权限失败");
                            }
                        });
            }

            @Override
            public void onImageClick(int position) {
                // Passes the current image list and the tapped position, and expects a result
                // under RC_IMAGE_PREVIEW_EDIT.
                ImagePreviewActivity.goIntent(QrcodePayActivity.this, imageAdapter.getData(), position, true, RC_IMAGE_PREVIEW_EDIT);
            }

            @Override
            public void onImageDeleteClick(int position) {
                imageAdapter.removeAt(position);
            }
        });
        binding.imageRv.setAdapter(imageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_10), false));

        binding.confirm.setOnClickListener(onNoFastClick);
        binding.cashDelivery.setOnClickListener(onNoFastClick);
    }

    @Override
    public void loadData() {
        super.loadData();

        mPresenter.selectPaymentQrcode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_IMAGE_PREVIEW_EDIT && resultCode == RESULT_OK) {
            if (data != null) {
                // The list is cleared before the null check, so a result without the extra leaves
                // the grid empty; otherwise the returned list becomes the whole data set.
                imageAdapter.getData().clear();
                List<String> stringList = (List<String>) data.getSerializableExtra("extra_surplus_photo_index");
                if (stringList != null) {
                    imageAdapter.addData(stringList);
                }
                // Needed because clearing getData() changes the backing list directly, without
                // notifying the adapter.
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.cashDelivery: {
                    Map<String, Object> cashDeliveryMap = new HashMap<>();
                    // Cash on delivery is payType 1 and needs neither a payer name nor a voucher
                    // image.
                    cashDeliveryMap.put("payType", 1);
                    List<Map<String, Object>> cashDeliveryListMap = new ArrayList<>();
                    // hasId ends true if any cart item has a non-zero id; once set it is never
                    // reset, so one such item is enough.
                    boolean hasId = false;
                    for (int i = 0; i < shopCarList.size(); i++) {
                        ShopCarVo shopCarVo = shopCarList.get(i);
                        if (!hasId) {
                            if (shopCarVo.getId() != 0) {
                                hasId = true;
                            } else {
                                hasId = false;
                            }
                        }
                        Map<String, Object> map = new HashMap<>();
                        // A zero id counts as absent, so the key is left out rather than sent as
                        // 0; product, attribute and count are always sent.
                        if (shopCarVo.getId() != 0) {
                            map.put("id", shopCarVo.getId());
                        }
                        map.put("productId", shopCarVo.getProductId());
                        map.put("productAttrId", shopCarVo.getProductAttrId());
                        map.put("count", shopCarVo.getCount());
                        cashDeliveryListMap.add(map);
                    }
                    cashDeliveryMap.put("orderDetails", cashDeliveryListMap);
                    // The remark is added only when StringUtils.isNoChars does not flag it, so an
                    // empty remark adds no key.
                    if (!StringUtils.isNoChars(remark)) {
                        cashDeliveryMap.put("remark", remark);
                    }
                    mPresenter.createOrder(hasId, cashDeliveryMap);
                    break;
                }
                case R.id.confirm: {
                    // requireNonNull throws if the field has no Editable; a blank name stops the
                    // submit and shows the field's hint as the toast.
                    if (StringUtils.isNoChars(Objects.requireNonNull(binding.name.getText()).toString())) {
                        showToast(binding.name.getHint().toString());
                        return;
                    }
                    // At least one voucher image must be chosen before a payType 2 order is sent.
                    if (!ListUtils.isListNotEmpty(imageAdapter.getData())) {
                        showToast("请选择付款凭证");
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("payType", 2);
                    map.put("payUserName", binding.name.getText().toString().trim());
                    List<Map<String, Object>> listMap = new ArrayList<>();
                    boolean hasId = false;
                    // Same per-item payload and hasId rule as the cash-on-delivery branch.
                    for (int i = 0; i < shopCarList.size(); i++) {
                        ShopCarVo shopCarVo = shopCarList.get(i);
                        if (!hasId) {
                            if (shopCarVo.getId() != 0) {
                                hasId = true;
                            } else {
                                hasId = false;
                            }
                        }
                        Map<String, Object> maps = new HashMap<>();
                        if (shopCarVo.getId() != 0) {
                            maps.put("id", shopCarVo.getId());
                        }
                        maps.put("productId", shopCarVo.getProductId());
                        maps.put("productAttrId", shopCarVo.getProductAttrId());
                        maps.put("count", shopCarVo.getCount());
                        listMap.add(maps);
                    }
                    map.put("orderDetails", listMap);
                    if (!StringUtils.isNoChars(remark)) {
                        map.put("remark", remark);
                    }
                    // The image list goes to the presenter together with the order map; the cash
                    // branch calls createOrder instead.
                    mPresenter.uploadPaymentVoucher(hasId, map, imageAdapter.getData());
                    break;
                }
            }
        }
    };
}
