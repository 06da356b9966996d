/*
 * Drives the product detail screen. It loads the product, and only after a non-null product
 * arrives does it start the batch, cart and similar-product requests. It also sends favourite,
 * add-to-list and out-of-stock registration requests. Replies are handled in anonymous
 * ResponseCallback objects that call back into ProductDetailActivity or write its menuViewBinding
 * and batchList directly. A failed or empty detail reply shows a toast and closes the activity, so
 * none of the follow-up requests start. Changes to the cart and favourites are announced on
 * EventBus for other screens to pick up.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.event.EventCollect;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.activity.ProductDetailActivity;
import com.telrelin.retailer.view.model.CollectModel;
import com.telrelin.retailer.view.model.ProductModel;
import com.telrelin.retailer.view.model.ShopCarModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailPresenter extends RBasePresenter {
    /**
     * Concrete activity type so the callbacks can call its result handlers and touch its bindings
     * and fields.
     */
    private final ProductDetailActivity mView;
    private final ProductModel productModel;
    private final ShopCarModel shopCarModel;
    private final CollectModel collectModel;

    public ProductDetailPresenter(ProductDetailActivity mView) {
        super(mView);
        this.mView = mView;
        productModel = new ProductModel();
        shopCarModel = new ShopCarModel();
        collectModel = new CollectModel();
    }

    /**
     * 获取商品详情
     *
     * @param productId 商品ID
     */
    public void selectProductDetail(int productId) {
        mView.showDialog();
        productModel.selectProductDetail(productId, new ResponseCallback<BaseData<Product>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<Product> data) {
                setProductDetail(data.getData());
            }

            @Override
            public void failed(BaseData<Product> data) {
                super.failed(data);
                setProductDetail(null);
            }

            // Receives null both on a failed reply and on a success whose data is null; either
            // case shows a toast and finishes the activity.
            private void setProductDetail(Product productDetail) {
                if (productDetail == null) {
                    mView.showToast("获取商品详情失败");
                    mView.finish();
                    return;
                }
                // The detail is handed to the activity first. The three requests below are then
                // started one after another without waiting on each other, and each writes its own
                // part of the screen.
                mView.onGetProductDetailSuccess(productDetail);
                //获取商品的批次信息
                selectProductBatch(productId, batchList -> mView.batchList = batchList);
                //获取进货单
                selectShopCar();
                //查询同类商品
                selectSimilarProduct(productId);
            }
        });
    }

    /**
     * 获取进货单
     */
    public void selectShopCar() {
        shopCarModel.get("https://api.shop.example/user/cart/list", new ResponseCallback<BaseData<List<ShopCarVo>>>() {
            @Override
            public void success(BaseData<List<ShopCarVo>> data) {
                // Counts only in-stock entries (storeCount above 0) with productStatus 1; on this
                // screen the badge lives on menuViewBinding rather than on a screen binding.
                int shopCarNumber = 0;
                if (ListUtils.isListNotEmpty(data.getData())) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        if (data.getData().get(i).getStoreCount() > 0 && data.getData().get(i).getProductStatus() == 1) {
                            shopCarNumber++;
                        }
                    }
                }
                setShopCarNumber(shopCarNumber);
            }

            @Override
            public void onError(Response<BaseData<List<ShopCarVo>>> response) {
                super.onError(response);
                // On error the badge is hidden instead of showing an old count.
                setShopCarNumber(0);
            }

            // Caps the text at 99, so 130 entries show 99; zero hides the badge with INVISIBLE.
            private void setShopCarNumber(int shopCarNumber) {
                if (shopCarNumber > 0) {
                    mView.menuViewBinding.shopCarNumber.setVisibility(View.VISIBLE);
                    mView.menuViewBinding.shopCarNumber.setText(String.valueOf(Math.min(shopCarNumber, 99)));
                } else {
                    mView.menuViewBinding.shopCarNumber.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 查询同类商品
     *
     * @param productId 商品ID
     */
    public void selectSimilarProduct(int productId) {
        // No dialog is shown for this request; it runs after the detail has loaded, while the
        // screen is already visible.
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        // Similar products use one fixed request: the first page (pageNo 0, as every list counts from 0) with 20 items, and no further paging.
        map.put("pageNo", 0);
        map.put("pageSize", 20);
        productModel.selectSimilarProduct(map, new ResponseCallback<BaseData<List<Product>>>() {
            @Override
            public void success(BaseData<List<Product>> data) {
                mView.onGetSimilarProductSuccess(data.getData());
            }

            @Override
            public void failed(BaseData<List<Product>> data) {
                super.failed(data);
                // On failure the activity still gets its success handler, with null, so that
                // handler must accept null as "no similar products".
                mView.onGetSimilarProductSuccess(null);
            }
        });
    }


    /**
     * 商品收藏、取消收藏
     *
     * @param productId 商品ID
     */
    public void productStar(int productId) {
        mView.showDialog();
        // Only the product id is sent; no current favourite state goes with it.
        collectModel.collect(productId, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            // Posts the list-refresh event first, then an EventCollect carrying productId so
            // listeners can tell which product changed.
            @Override
            public void success(BaseDataSimple data) {
                //请求收藏列表
                EventBus.getDefault().post(EventName.EVENT_REFRESH_COLLECT_LIST);
                //通知收藏状态变化
                EventBus.getDefault().post(new EventCollect(productId));
            }
        });
    }

    /**
     * 加入进货单
     *
     * @param productId 商品ID
     * @param list      商品加入购物车参数列表 List<AddToCartGoodsAttr>
     */
    public void addShopCar(int productId, List<AddToCartGoodsAttr> list) {
        // The dialog opened here is closed in finish, whatever the reply.
        mView.showDialog();
        shopCarModel.addShopCar(productId, list, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("加入进货单成功");
                //请求进货单接口更新数量
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR);
                //更新拖拽View上面的进货单图标数量
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
            }
        });
    }

    /**
     * 商品缺货登记
     *
     * @param productAttr {@link ProductAttr}
     * @param buyCount    登记数量
     */
    public void stockNotEnoughRegister(ProductAttr productAttr, int buyCount) {
        mView.showDialog();
        // Sends the attribute's own id and its product id together with the requested count.
        productModel.stockNotEnoughRegister(productAttr.getId(), productAttr.getProductId(), buyCount, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("登记成功，当我们有现货供应时，我们会及时联系您！");
            }
        });
    }
}
