/*
 * Supports the place-order screen with two product queries. One asks the server which gift
 * products the chosen cart lines earn and shows them, merged, in the activity's gift list. The
 * other checks a set of products for conflicting effects before letting the caller proceed. Both
 * go through the ProductModel made in the constructor and show a loading dialog that finish()
 * dismisses. The effect check reports only a positive result through its TypeCallback, so the
 * caller moves on only when there is no conflict or the user accepts the warning.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.GiftProductInfo;
import com.telrelin.base.bean.ProductEffect;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.base.view.dialog.ProductEffectReduceTipDialog;
import com.telrelin.retailer.bean.GIftProductInfoVo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.PlaceOrderActivity;
import com.telrelin.retailer.view.model.ProductModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description：下单Presenter
 *
 */
public class PlaceOrderPresenter extends BasePresenter {

    private final PlaceOrderActivity mView;

    private final ProductModel productModel;

    public PlaceOrderPresenter(PlaceOrderActivity mView) {
        super(mView);
        this.mView = mView;
        productModel = new ProductModel();
    }

    /**
     * 查询赠品数据
     * @param orders
     */
    public void selectGiftProduct(List<ShopCarVo> orders) {

        Map<String, Object> map = new HashMap<>();

        // Each cart line becomes one orderDetail entry holding its product id, its attribute id
        // and a count converted by UnitUtils from the line's count and unit.
        List<Map<String, Object>> orderDetail = new ArrayList<>();
        for (ShopCarVo shopCarVo : orders) {
            Map<String, Object> order = new HashMap<>();
            order.put("productId",shopCarVo.getProductId());
            order.put("productAttrId", shopCarVo.getProductAttrId());
            order.put("count", UnitUtils.getMaxCount(shopCarVo.getCount(), shopCarVo.getUnit()));
            orderDetail.add(order);
        }
        map.put("orderDetail", orderDetail);

        mView.showDialog();
        productModel.selectGiftProduct(map, new ResponseCallback<BaseData<List<GIftProductInfoVo>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<GIftProductInfoVo>> data) {
                setGiftData(data.getData());
            }

            @Override
            public void failed(BaseData<List<GIftProductInfoVo>> data) {
                super.failed(data);
                // A failed request is handled as an empty gift list, which hides the gift section.
                setGiftData(null);
            }

            private void setGiftData(List<GIftProductInfoVo> data) {
                Map<String, GiftProductInfo> map = new HashMap<>();
                if (ListUtils.isListNotEmpty(data)) {
                    for (GIftProductInfoVo giftProductInfoVo : data) {
                        if (ListUtils.isListNotEmpty(giftProductInfoVo.getGiftProductInfo())) {
                            for (GiftProductInfo giftProductInfo : giftProductInfoVo.getGiftProductInfo()) {
                                // Gifts are merged by product id plus attribute id, so the same
                                // gift earned by two cart lines shows once. For example, counts 2
                                // and 3 under key 5--9 become one entry with count 5. The first
                                // GiftProductInfo seen for a key is kept, and its count is updated
                                // in place.
                                String key = giftProductInfo.getProductId() + "--" + giftProductInfo.getAttrId();
                                if (map.containsKey(key)) {
                                    GiftProductInfo g = map.get(key);
                                    // A key that maps to null is given the current gift instead of
                                    // a summed count.
                                    if (g != null) {
                                        g.setCount(g.getCount() + giftProductInfo.getCount());
                                    } else {
                                        map.put(key, giftProductInfo);
                                    }
                                } else {
                                    map.put(key, giftProductInfo);
                                }
                            }
                        }
                    }
                }

                List<GiftProductInfo> giftList = new ArrayList<>();
                // The list follows HashMap iteration order, not the order the server returned.
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    giftList.add(map.get(key));
                }

                // The gift title, list and divider are shown or hidden together. An empty merge
                // result hides all three without clearing the adapter's existing data.
                if (ListUtils.isListNotEmpty(giftList)) {
                    mView.binding.giftTitle.setVisibility(View.VISIBLE);
                    mView.binding.giftProductRv.setVisibility(View.VISIBLE);
                    mView.binding.giftLine.setVisibility(View.VISIBLE);
                    mView.giftProductAdapter.getData().clear();
                    mView.giftProductAdapter.addData(giftList);
                    mView.giftProductAdapter.notifyDataSetChanged();
                } else {
                    mView.binding.giftTitle.setVisibility(View.GONE);
                    mView.binding.giftProductRv.setVisibility(View.GONE);
                    mView.binding.giftLine.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 批量查询产品功效是否发生冲突
     * @param productIds
     */
    public void checkProductEffectReduce(List<Integer> productIds, TypeCallback<Boolean> callback) {

        // A conflict needs at least two products, so with zero or one id the caller is told to go
        // on and no request is sent.
        if (productIds.size() < 2) {
            if (callback != null) callback.callback(true);
            return;
        }

        String ids = ListUtils.stringListAppend(productIds, ",");
        productModel.checkProductEffectReduce(ids, new ResponseCallback<BaseData<List<ProductEffect>>>() {

            // Here the loading dialog is shown from start() rather than before the call.
            @Override
            public void start() {
                super.start();
                mView.showDialog();
            }

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<ProductEffect>> data) {

                if (ListUtils.isListNotEmpty(data.getData())) {
                    // The loading dialog is closed before the conflict warning dialog is built, so
                    // the two are not on screen together.
                    mView.dismiss();
                    ProductEffectReduceTipDialog.build(mView, data.getData(), b -> {
                        // Only a positive answer reaches the caller. If the user declines the
                        // warning, or the request fails, the callback is never invoked and the
                        // caller does not proceed.
                        if (b) {
                            if (callback != null) callback.callback(true);
                        }
                    });
                } else {
                    if (callback != null) callback.callback(true);
                }
            }
        });
    }
}
