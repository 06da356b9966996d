/*
 * Fills the "my" screen of MyFragment from several independent requests: profile, order
 * statistics, unread message count, cart count, yearly sales with pending stock-in count, and the
 * customer-manager contact. Each callback writes directly to the fragment's view binding or its
 * function adapters. Profile and statistics are chained: the profile request's finish starts the
 * statistics request, whose finish dismisses the loading dialog. The statistics result is kept in
 * the public billData field for the fragment to read. The customer manager is fetched once and
 * cached in a field for later dialogs.
 */
package com.telrelin.retailer.view.presenter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.utils.IntentUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.BillDataVo;
import com.telrelin.retailer.bean.IndexDataVo;
import com.telrelin.retailer.bean.MyFunction;
import com.telrelin.retailer.bean.UserBackVo;
import com.telrelin.retailer.bean.Userinfo;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.view.fragment.MyFragment;
import com.telrelin.retailer.view.model.MessageModel;
import com.telrelin.retailer.view.model.OrderModel;
import com.telrelin.retailer.view.model.SaleOrderModel;
import com.telrelin.retailer.view.model.ShopCarModel;
import com.telrelin.retailer.view.model.UserModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * desc   : 我的 Presenter
 */
public class MyPresenter extends RBasePresenter {

    /**
     * Concrete MyFragment so callbacks can reach its binding, adapters and mActivity.
     */
    private final MyFragment mView;
    private final UserModel userModel;
    private final MessageModel messageModel;
    private final ShopCarModel shopCarModel;
    private final SaleOrderModel saleOrderModel;
    private final OrderModel orderModel;

    public MyPresenter(MyFragment mView) {
        super(mView);
        this.mView = mView;
        userModel = new UserModel();
        messageModel = new MessageModel();
        shopCarModel = new ShopCarModel();
        saleOrderModel = new SaleOrderModel();
        orderModel = new OrderModel();
    }

    /**
     * 查询个人信息
     */
    public void selectUserinfo() {
        // The statistics request is started from finish instead of success, so it is not tied to
        // the profile result. The loading dialog is dismissed only when that second call finishes.
        userModel.post("http://api.shop.example/user/user/info", new ResponseCallback<BaseData<Userinfo>>() {
            @Override
            public void finish() {
                super.finish();
                selectUserOrderStatistics();
            }

            @Override
            public void success(BaseData<Userinfo> data) {
                Userinfo userinfo = data.getData();
                if (userinfo != null) {
                    Glide.with(App.getApp()).load(userinfo.getAvatar()).placeholder(R.mipmap.ic_default_avatar).into(mView.binding.avatar);
                    mView.binding.shopName.setText(userinfo.getShopName());
                    mView.binding.telephone.setText(StringUtils.telephoneMask(userinfo.getPhone()));
                    // A nonzero balance is shown with its sign flipped, so 12 displays as -12 and
                    // -3 as 3; zero is shown as is.
                    mView.binding.balance.setText(String.valueOf(userinfo.getBalance() != 0 ? userinfo.getBalance() * -1 : userinfo.getBalance()));
                    mView.binding.saleRebate.setText(StringUtils.decimalFormat(userinfo.getPercentage(), true));
                    mView.binding.integral.setText(StringUtils.decimalFormat(userinfo.getPoints(), true));
                }
            }
        });
    }

    /**
     * 查询用户订单统计数据
     */
    private void selectUserOrderStatistics() {
        orderModel.get("http://api.shop.example/user/user/orderData", new ResponseCallback<BaseData<BillDataVo>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseData<BillDataVo> data) {
                // Only stored, not shown; the fragment reads billData later, and a null payload
                // sets it to null.
                billData = data.getData();
            }
        });
    }

    /**
     * 查询消息未读数量
     */
    public void selectMessageUnreadCount() {
        messageModel.get("http://api.shop.example/user/message/count", new ResponseCallback<BaseData<Integer>>() {
            @Override
            public void success(BaseData<Integer> data) {
                // A null count is treated as 0.
                setMessageCountVisibility(data.getData() == null ? 0 : data.getData());
            }

            @Override
            public void failed(BaseData<Integer> data) {
                setMessageCountVisibility(0);
            }

            // INVISIBLE rather than GONE keeps the badge's space in the layout, so hiding it does
            // not move neighbouring views.
            private void setMessageCountVisibility(int unreadCount) {
                if (unreadCount > 0)
                    mView.binding.messageCount.setVisibility(View.VISIBLE);
                else
                    mView.binding.messageCount.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 查询购物车商品数量
     */
    public void selectShopCar() {
        shopCarModel.get("http://api.shop.example/user/cart/list", new ResponseCallback<BaseData<List<ShopCarVo>>>() {
            @Override
            public void success(BaseData<List<ShopCarVo>> data) {
                // Counts cart lines, not quantities. A line counts only when it has stock above 0
                // and product status 1; for example, three lines with one out of stock give 2.
                int productCount = 0;
                if (ListUtils.isListNotEmpty(data.getData())) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        if (data.getData().get(i).getStoreCount() > 0 && data.getData().get(i).getProductStatus() == 1) {
                            productCount += 1;
                        }
                    }
                }
                setShopCarNumber(productCount);
            }

            // Overrides onError, not failed, so this reset to 0 applies to the error path only.
            @Override
            public void onError(Response<BaseData<List<ShopCarVo>>> response) {
                super.onError(response);
                setShopCarNumber(0);
            }

            // Updates the first function entry whose name matches the literal label and refreshes
            // just that row; if no entry matches, nothing changes.
            private void setShopCarNumber(int shopCarNumber) {
                for (int i = 0; i < mView.purchaseFunctionAdapter.getData().size(); i++) {
                    MyFunction myFunction = mView.purchaseFunctionAdapter.getData().get(i);
                    if (myFunction.getName().equals("进货单")) {
                        myFunction.setCount(shopCarNumber);
                        mView.purchaseFunctionAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 查询本年度销售统计和待入库数量
     */
    public void selectYearSaleStatsAndInStoreCount() {
        saleOrderModel.get("http://api.shop.example/user/sale/getIndex", new ResponseCallback<BaseData<IndexDataVo>>() {
            @Override
            public void success(BaseData<IndexDataVo> data) {
                // Missing data or a failure falls back to a fresh IndexDataVo, so the sales text
                // and pending count show its defaults instead of keeping stale values.
                setYearSaleStatsAndInStoreCount(data.getData() == null ? new IndexDataVo() : data.getData());
            }

            @Override
            public void failed(BaseData<IndexDataVo> data) {
                super.failed(data);
                setYearSaleStatsAndInStoreCount(new IndexDataVo());
            }

            private void setYearSaleStatsAndInStoreCount(IndexDataVo indexDataVo) {
                mView.binding.yearSale.setText(StringUtils.decimalFormat(indexDataVo.getYearSaleMoney(), false));
                for (int i = 0; i < mView.storeFunctionAdapter.getData().size(); i++) {
                    MyFunction myFunction = mView.storeFunctionAdapter.getData().get(i);
                    if (myFunction.getName().equals("待入库")) {
                        myFunction.setCount(indexDataVo.getInCount());
                        mView.storeFunctionAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Cache for the contact. It is set only after a lookup returns data, so a lookup that returned
     * none is retried on the next call.
     */
    private UserBackVo customerManager;

    /**
     * 查询客户经理
     */
    public void selectCustomerManager() {
        // A cached contact skips the network request and the loading dialog entirely.
        if (customerManager != null) {
            showCustomerManagerDialog();
        } else {
            mView.showDialog();
            userModel.selectCustomerManager(new ResponseCallback<BaseData<UserBackVo>>() {
                @Override
                public void finish() {
                    super.finish();
                    mView.dismiss();
                }

                @Override
                public void success(BaseData<UserBackVo> data) {
                    if (data.getData() != null) {
                        customerManager = data.getData();
                        showCustomerManagerDialog();
                    } else
                        mView.showToast("未配置客户经理联系方式");
                }
            });
        }
    }

    /**
     * Needs customerManager to be set; both callers reach it only after it is non-null. Confirming
     * dials the manager's phone number.
     */
    private void showCustomerManagerDialog() {
        OperateConfirmDialog.build(mView.mActivity, "联系客户经理", customerManager.getUserName() + " " + customerManager.getPhone(), mView.getString(R.string.cancel), "拨打电话", confirm -> {
            if (confirm) {
                IntentUtils.goCall(mView.mActivity, customerManager.getPhone());
            }
        });
    }

    /**
     * 用户订单统计数据
     */
    public BillDataVo billData;
}
