/*
 * Drives the printer screen: picking a payment QR image from the gallery, uploading it, binding
 * the printer with the uploaded image's URL, and unbinding. The flow is openAlbum to get a local
 * path, then uploadImage. When the upload succeeds, uploadImage adds payCode and payUrl to the
 * given params and calls bindPrinter itself. Both bind and unbind post a user-info refresh event
 * on success. Each request shows a loading dialog that its finish() or failure path dismisses.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.enums.FileType;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.network.callback.SingleFileUploadCallback;
import com.telrelin.base.network.model.FileModel;
import com.telrelin.base.pictureselector.GlideEngine;
import com.telrelin.base.pictureselector.ImageCompressEngine;
import com.telrelin.base.pictureselector.ImageCropEngine;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.activity.PrinterActivity;
import com.telrelin.retailer.view.model.SaleOrderModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：打印机Presenter
 *
 */
public class PrinterPresenter extends RBasePresenter {

    private final PrinterActivity mView;

    private final SaleOrderModel saleOrderModel;

    private final FileModel fileModel;

    public PrinterPresenter(PrinterActivity mView) {
        super(mView);
        this.mView = mView;
        saleOrderModel = new SaleOrderModel();
        fileModel = new FileModel(mView);
    }

    /**
     * 开启相册
     * @param callback
     */
    public void openAlbum(TypeCallback<String> callback) {
        // A single image is picked from the gallery with no camera tile. It passes through the
        // crop and compress engines before the result listener runs.
        PictureSelector.create(mView).openGallery(SelectMimeType.ofImage()).isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setCropEngine(new ImageCropEngine(mView, -1f, -1f))
                .forResult(new OnResultCallbackListener<LocalMedia>(){
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result never reaches the callback.
                        if (ListUtils.isListNotEmpty(result)) {
                            LocalMedia media = result.get(0);
                            String path;
                            // 判断是否裁剪
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                path = media.getCutPath();
                            } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                                // 取原图
                                path = media.getRealPath();
                            } else {
                                // 取压缩路径
                                path = media.getCompressPath();
                            }
                            if (callback != null) {
                                callback.callback(path);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 解绑
     */
    public void unbindPrinter() {
        mView.showDialog();
        saleOrderModel.unbindPrinter(new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("解绑成功");
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
            }
        });
    }

    /**
     * 上传图片
     * @param filePath
     */
    public void uploadImage(Map<String, Object> params, String filePath, String payCode) {
        // This dialog stays up through a successful upload. It is dismissed on token or upload
        // failure, or later by bindPrinter's finish().
        mView.showDialog();
        // 图片上传到OSS
        fileModel.uploadFile(RUserUtils.getInstance().getUserId(), RUserUtils.getInstance().getToken(),"http://api.retailer.example/user/oss/getToken", filePath, FileType.payQrcode, new SingleFileUploadCallback() {
            @Override
            public void onUploadSuccess(String fileUrl) {

                // The caller's params map is filled in place with the pay code and the uploaded
                // file URL, then sent as the bind request, so binding happens only after the
                // upload succeeds.
                params.put("payCode", payCode);
                params.put("payUrl", fileUrl);
                bindPrinter(params);
            }

            @Override
            public void onTokenInvalid() {

                // An invalid token logs the user out locally before the activity is sent to the
                // login screen.
                mView.dismiss();
                RUserUtils.getInstance().logout();
                mView.onTokenInvalid(LoginActivity.class);
            }

            @Override
            public void onUploadFailed(String errorMsg) {
                mView.dismiss();
                mView.showToast(errorMsg);
            }
        });
    }

    /**
     * 绑定
     * @param map
     */
    public void bindPrinter(Map<String, Object> map) {
        mView.showDialog();
        saleOrderModel.bindPrinter(map, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                mView.showToast("绑定成功");
                // As after unbinding, listeners for the user-info refresh event reload once
                // binding succeeds.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
            }
        });
    }
}
