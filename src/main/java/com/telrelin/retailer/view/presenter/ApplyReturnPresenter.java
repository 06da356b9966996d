/*
 * Lets the user pick images for an order return, uploads them and then submits the return through
 * OrderModel. openAlbum appends the chosen local image paths to the activity's imageAdapter.
 * uploadImages sends a list of paths to storage and, once the URLs come back, puts them in the
 * request params and calls applyReturnOrder. A successful return posts an order-detail refresh for
 * the params' saleBillId and a general order-data refresh, then closes the activity.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.enums.FileType;
import com.telrelin.base.network.callback.MultiFileUploadCallback;
import com.telrelin.base.network.model.FileModel;
import com.telrelin.base.pictureselector.GlideEngine;
import com.telrelin.base.pictureselector.ImageCompressEngine;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.event.EventRefreshOrderDetail;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.ApplyReturnActivity;
import com.telrelin.retailer.view.activity.LoginActivity;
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

public class ApplyReturnPresenter extends BasePresenter {
    private final ApplyReturnActivity mView;
    private final FileModel fileModel;
    private final OrderModel orderModel;

    public ApplyReturnPresenter(ApplyReturnActivity view) {
        super(view);
        this.mView = view;
        fileModel = new FileModel(mView);
        orderModel = new OrderModel();
    }

    /**
     * maxSelectNum caps how many images the picker allows in one pass; each picked path is
     * appended to the adapter's existing items rather than replacing them.
     */
    public void openAlbum(int maxSelectNum) {
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (ListUtils.isListNotEmpty(result)) {
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                String imagePath;

                                // A cropped image that was not compressed uses its crop path, any
                                // compressed image uses its compressed path, and an untouched one
                                // uses its real path.
                                if (media.isCut() && !media.isCompressed()) {
                                    imagePath = media.getCutPath();
                                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                    imagePath = media.getCompressPath();
                                } else {
                                    imagePath = media.getRealPath();
                                }
                                mView.imageAdapter.addData(imagePath);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * params is changed in place: resUrl is added before the map is passed on to applyReturnOrder.
     */
    public void uploadImages(Map<String, Object> params, List<String> uploadUrls) {
        mView.showDialog();
        // The upload is authorised with the stored user id and token and tagged as an order-return
        // file.
        fileModel.uploadFiles(RUserUtils.getInstance().getUserId(), RUserUtils.getInstance().getToken(),
                "https://api.shop.example/user/oss/getToken",
                uploadUrls,
                FileType.orderReturn,
                new MultiFileUploadCallback() {
                    @Override
                    public void onUploadSuccess(List<String> urls) {
                        // The uploaded URLs are joined into one string with a comma as separator,
                        // so the request gets a single resUrl field.
                        params.put("resUrl", ListUtils.stringListAppend(urls, ","));
                        // The dialog from uploadImages is still showing here; applyReturnOrder
                        // shows it again and its finish hook dismisses it.
                        applyReturnOrder(params);
                    }

                    @Override
                    public void onTokenInvalid() {
                        mView.dismiss();
                        // Only the dialog is closed here; handling of the expired session is left
                        // to the activity, which is given the login screen class.
                        mView.onTokenInvalid(LoginActivity.class);
                    }

                    @Override
                    public void onUploadFailed(String message) {
                        mView.dismiss();
                        mView.showToast(message);
                    }
                });
    }

    public void applyReturnOrder(Map<String, Object> params) {
        mView.showDialog();
        orderModel.applyReturnOrder(params, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                // 刷新订单详情
                EventBus.getDefault().post(new EventRefreshOrderDetail((Integer) params.get("saleBillId")));
                EventBus.getDefault().post(EventName.EVENT_REFRESH_ORDER_DATA);
                mView.showToast("申请成功");
                mView.finish();
            }
        });
    }
}
