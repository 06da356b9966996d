/*
 * Drives the QR-code payment screen: shows the merchant's payment QR image, lets the user pick one
 * voucher image, uploads the chosen images and then creates the order. The upload and the order
 * request run in sequence, because the uploaded file URLs are written into the order body under
 * payImage before createOrder is called. A successful order posts EventBus events so other screens
 * refresh or close, opens the payment-success page and finishes this activity.
 */
package com.telrelin.retailer.view.presenter;

import com.bumptech.glide.Glide;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.SaleBillVo;
import com.telrelin.base.enums.FileType;
import com.telrelin.base.network.callback.MultiFileUploadCallback;
import com.telrelin.base.network.model.FileModel;
import com.telrelin.base.pictureselector.GlideEngine;
import com.telrelin.base.pictureselector.ImageCompressEngine;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.activity.PaySuccessActivity;
import com.telrelin.retailer.view.activity.QrcodePayActivity;
import com.telrelin.retailer.view.model.OrderModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QrcodePayPresenter extends BasePresenter {

    private final QrcodePayActivity mView;
    private final FileModel fileModel;
    private final OrderModel orderModel;

    public QrcodePayPresenter(QrcodePayActivity activity) {
        super(activity);
        this.mView = activity;
        this.fileModel = new FileModel(activity);
        this.orderModel = new OrderModel();
    }

    public void selectPaymentQrcode() {
        // Uses the two-argument selectPaymentQrcode with a dictionary URL; the image loads into
        // the qrCode view only when an entry comes back, with a colour placeholder shown while
        // Glide fetches it.
        selectPaymentQrcode("https://api.shop.example/user/system/getDict", dict -> {
            if (dict != null) {
                Glide.with(App.getApp()).load(dict.getValue()).placeholder(R.color.color_dddddd).into(mView.binding.qrCode);
            }
        });
    }

    public void openAlbum() {
        // Opens the gallery for a single image with a camera entry, and attaches Glide and a
        // compression engine, so the result may carry a cut, real or compressed path.
        PictureSelector.create(mView).openGallery(SelectMimeType.ofImage()).isDisplayCamera(true)
                .setSelectionMode(SelectModeConfig.SINGLE).setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (ListUtils.isListNotEmpty(result)) {
                            // 只支持上传单张，所以可以这么写
                            if (result.size() == 1) {
                                LocalMedia localMedia = result.get(0);
                                String path;
                                // A cut but uncompressed image uses the cut path, any other
                                // uncompressed image uses the real path, and any compressed image,
                                // cut or not, uses the compress path.
                                if (localMedia.isCut() && !localMedia.isCompressed()) {
                                    // 裁剪过（未压缩，已裁剪）
                                    path = localMedia.getCutPath();
                                } else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
                                    // 原图（未压缩，未裁剪）
                                    path = localMedia.getRealPath();
                                } else {
                                    // 压缩过（已压缩）
                                    path = localMedia.getCompressPath();
                                }
                                // Only the chosen local path is kept here; nothing is uploaded
                                // until uploadPaymentVoucher is called.
                                mView.imageAdapter.addData(path);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * data holds local file paths; on success the returned URLs are joined with commas, e.g. a
     * list of two URLs becomes one string "u1,u2", stored as payImage, and the same map is sent to
     * createOrder.
     */
    public void uploadPaymentVoucher(boolean isShopCar, Map<String, Object> map, List<String> data) {
        mView.showDialog();
        fileModel.uploadFiles(RUserUtils.getInstance().getUserId(), RUserUtils.getInstance().getToken(), "https://api.shop.example/user/oss/getToken"
                , data, FileType.paymentVoucher, new MultiFileUploadCallback() {
                    @Override
                    public void onUploadSuccess(List<String> list) {
                        map.put("payImage", ListUtils.stringListAppend(list, ","));
                        // The dialog opened above is not dismissed here; createOrder shows it
                        // again and its finish closes it.
                        createOrder(isShopCar, map);
                    }

                    @Override
                    public void onTokenInvalid() {
                        // Each failure path must dismiss the dialog itself, since no order request
                        // follows to close it.
                        mView.dismiss();
                        // Logs the user out before sending them to the login screen.
                        RUserUtils.getInstance().logout();
                        mView.onTokenInvalid(LoginActivity.class);
                    }

                    @Override
                    public void onUploadFailed(String msg) {
                        mView.dismiss();
                        mView.showToast(msg);
                    }
                });
    }

    /**
     * body is sent to the model as given, so payImage must already be set when coming from a
     * voucher upload.
     */
    public void createOrder(boolean isShopCar, Map<String, Object> body) {
        mView.showDialog();
        orderModel.createOrder(body, new ResponseCallback<BaseData<SaleBillVo>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            // The order of steps matters: lists refresh first, shopping-cart events fire only when
            // the order came from the cart, the pay and place-order screens are closed, and then
            // the success page opens with the new bill id before this activity finishes;
            // soBillvo.getData() must be non-null here.
            @Override
            public void success(BaseData<SaleBillVo> soBillvo) {
                // 刷新订单列表
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ORDER_DATA);
                // 刷新购物车
                if (isShopCar) {
                    EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR);
                    // 刷新购物车角标
                    EventBus.getDefault().post(EventName.EVENT_REFRESH_SHOP_CAR_NUMBER);
                }
                // 关闭支付页
                EventBus.getDefault().post(EventName.EVENT_FINISH_PAY_ORDER_ACTIVITY);
                // 关闭下单页
                EventBus.getDefault().post(EventName.EVENT_FINISH_PLACE_ORDER_ACTIVITY);
                // 跳转到订单支付成功页
                PaySuccessActivity.goIntent(mView, soBillvo.getData().getId());
                // 关闭二维码支付页
                mView.finish();
            }
        });
    }
}
