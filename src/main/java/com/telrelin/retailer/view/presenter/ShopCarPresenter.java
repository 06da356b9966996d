/*
 * Manages the purchase order screen: loading the cart, changing a line's quantity, and deleting
 * lines one at a time or in a batch. Loading splits cart lines into valid and invalid lists for
 * the fragment's two adapters. Quantity changes and single deletes edit those adapters in place
 * after the server confirms. A batch delete posts refresh events and leaves the reload to the
 * event handlers. Every mutation posts EVENT_REFRESH_SHOP_CAR_NUMBER so the cart count shown
 * elsewhere stays current.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.bean.AddToCartGoodsAttr;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.ShopCarFragment;
import com.telrelin.retailer.view.model.ShopCarModel;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCarPresenter extends BasePresenter {

    private final ShopCarFragment mView;
    private final ShopCarModel shopCarModel;

    public ShopCarPresenter(ShopCarFragment view) {
        super(view);
        mView = view;
        shopCarModel = new ShopCarModel();
    }

    /**
     * 进货单
     */
    public void selectShopCar() {
        // No dialog is shown here, but finish still calls dismiss.
        shopCarModel.get("http://api.retailer.example/user/cart/list", new ResponseCallback<BaseData<List<ShopCarVo>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<List<ShopCarVo>> data) {
                setShopCarData(data.getData());
            }

            @Override
            public void onError(Response<BaseData<List<ShopCarVo>>> response) {
                super.onError(response);
                setShopCarData(null);
            }

            private void setShopCarData(List<ShopCarVo> data) {
                List<ShopCarVo> validProductList = new ArrayList<>();
                List<ShopCarVo> invalidProductList = new ArrayList<>();
                if (ListUtils.isListNotEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        // A line is valid only when it has stock above zero, product status 1 and
                        // at least one unit; any line failing one test goes to the invalid list.
                        if (data.get(i).getStoreCount() > 0 && data.get(i).getProductStatus() == 1 && ListUtils.isListNotEmpty(data.get(i).getUnit())) {
                            validProductList.add(data.get(i));
                        } else {
                            invalidProductList.add(data.get(i));
                        }
                    }
                }
                if (ListUtils.isListNotEmpty(validProductList)) {
                    for (ShopCarVo vo : validProductList) {
                        // Each valid line gets a current unit picked by UnitUtils from its count
                        // and unit list.
                        vo.setCurrentUnit(UnitUtils.getMinUnitByCount(vo.getCount(), vo.getUnit()));
                    }
                }
                mView.onGetShopCarSuccess(validProductList, invalidProductList);
            }
        });
    }

    /**
     * 修改进货单商品数量
     */
    public void changeShopCarNumber(ShopCarVo shopCarVo, int number) {
        mView.showDialog();
        List<AddToCartGoodsAttr> addShopCarGoodsList = new ArrayList<>();
        // A quantity change reuses the add-to-cart call with the cart line id, its attribute id
        // and the new total number.
        addShopCarGoodsList.add(new AddToCartGoodsAttr(shopCarVo.getId(), shopCarVo.getProductAttrId(), number));
        shopCarModel.addShopCar(shopCarVo.getProductId(), addShopCarGoodsList, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                // Only the valid adapter is searched; the first row with a matching cart id gets
                // the new count and a single-item refresh.
                for (int i = 0; i < mView.validProductAdapter.getData().size(); i++) {
                    //数据源更新成功
                    if (mView.validProductAdapter.getData().get(i).getId() == shopCarVo.getId()) {
                        mView.validProductAdapter.getData().get(i).setCount(number);
                        mView.validProductAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                mView.setEditModeUI();
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
            }
        });
    }

    /**
     * 单个删除进货单商品
     *
     * @param id cartId
     */
    public void deleteShopCar(int id) {
        mView.showDialog();
        shopCarModel.deleteShopCar(id, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                if (ListUtils.isListNotEmpty(mView.validProductAdapter.getData())) {
                    // Each of the four searches stops at its first match, since removing shifts
                    // later indices. The same id is removed from both adapters and both checked
                    // lists.
                    for (int i = 0; i < mView.validProductAdapter.getData().size(); i++) {
                        if (mView.validProductAdapter.getData().get(i).getId() == id) {
                            mView.validProductAdapter.removeAt(i);
                            break;
                        }
                    }
                }
                if (ListUtils.isListNotEmpty(mView.validProductAdapter.getCheckedList())) {
                    for (int i = 0; i < mView.validProductAdapter.getCheckedList().size(); i++) {
                        if (mView.validProductAdapter.getCheckedList().get(i).getId() == id) {
                            mView.validProductAdapter.getCheckedList().remove(i);
                            break;
                        }
                    }
                }

                if (ListUtils.isListNotEmpty(mView.invalidProductAdapter.getData())) {
                    for (int i = 0; i < mView.invalidProductAdapter.getData().size(); i++) {
                        if (mView.invalidProductAdapter.getData().get(i).getId() == id) {
                            mView.invalidProductAdapter.removeAt(i);
                            break;
                        }
                    }
                }
                if (ListUtils.isListNotEmpty(mView.invalidProductAdapter.getCheckedList())) {
                    for (int i = 0; i < mView.invalidProductAdapter.getCheckedList().size(); i++) {
                        if (mView.invalidProductAdapter.getCheckedList().get(i).getId() == id) {
                            mView.invalidProductAdapter.getCheckedList().remove(i);
                            break;
                        }
                    }
                }
                // Runs after the lists are trimmed so the edit-mode UI and the empty view reflect
                // the remaining rows.
                mView.setEditModeUI();
                mView.showEmptyView();
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
            }
        });
    }

    /**
     * 批量删除进货单商品
     *
     * @param list cart id list
     */
    public void deleteShopCarBatch(List<Integer> list) {
        mView.showDialog();
        shopCarModel.deleteShopCar(list, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                // The adapters are not edited here; the posted refresh event is what reloads the
                // list.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR);
                EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
            }
        });
    }
}
