/*
 * Drives the create-customer screen: picking an avatar, uploading it and submitting the new
 * customer. openAlbum asks for camera and image permissions and, when they are granted, opens a
 * single-image picker with a square crop. The chosen file's path is shown on the avatar view and
 * kept in its content description. uploadImage sends a local image and, on success, puts the
 * returned URL under "avatar" in the caller's map before calling createCustomer with it, so on
 * that path the customer is created only after the upload succeeds. createCustomer posts
 * EVENT_REFRESH_CUSTOMER on the default EventBus and closes the activity when the request
 * succeeds.
 */
package com.telrelin.retailer.view.presenter;

import android.Manifest;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.enums.FileType;
import com.telrelin.base.network.callback.SingleFileUploadCallback;
import com.telrelin.base.network.model.FileModel;
import com.telrelin.base.pictureselector.GlideEngine;
import com.telrelin.base.pictureselector.ImageCompressEngine;
import com.telrelin.base.pictureselector.ImageCropEngine;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.CustomerCreateActivity;
import com.telrelin.retailer.view.model.CustomerModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CustomerCreatePresenter extends RBasePresenter {
    private final CustomerCreateActivity mView;
    private final CustomerModel customerModel;
    /**
     * Used only by uploadImage to send the avatar file; unlike CustomerModel it is built with the
     * activity.
     */
    private final FileModel fileModel;

    public CustomerCreatePresenter(CustomerCreateActivity mView) {
        super(mView);
        this.mView = mView;
        customerModel = new CustomerModel();
        fileModel = new FileModel(mView);
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        String[] permissions;
        //android13权限申请调整
        if (mView.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and up, with the app also targeting 13, images are read through
            // READ_MEDIA_IMAGES, because the storage permissions no longer grant media access
            // there.
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,};
        } else {
            // Older devices, or an app targeting below 13, still use the storage read and write
            // permissions.
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        //申请权限
        mView.getPermission(mView, permissions, mView.getString(R.string.app_name) + "需要申请相机、写入和读取文件权限",
                mView.getString(R.string.app_name) + "需要申请相机、写入和读取文件权限，以便您能使用选择和拍摄头像功能，拒绝或取消授权不影响使用其他服务。",
                allow -> {
                    // When allow is false the picker is not opened and the user only sees a toast.
                    if (allow) {
                        openAlbumDo();
                    } else {
                        mView.showToast("获取权限失败");
                    }
                });
    }

    /**
     * 打开相册并处理
     */
    private void openAlbumDo() {
        // Single selection with the camera tile shown; the crop engine gets a 1.0 by 1.0 aspect,
        // so crops are square, and since compression and cropping can both apply, the result
        // handler checks both flags.
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())//打开相册
                .isDisplayCamera(true)
                .setSelectionMode(SelectModeConfig.SINGLE)//多选或单选
                .setImageEngine(GlideEngine.createGlideEngine())//图片引擎
                .setCompressEngine(new ImageCompressEngine())//压缩引擎
                .setCropEngine(new ImageCropEngine(mView, 1.0F, 1.0F))//剪切引擎
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Exactly one result is required; an empty or larger list leaves the
                        // avatar unchanged.
                        if (ListUtils.isListNotEmpty(result) && result.size() == 1) {
                            LocalMedia localMedia = result.get(0);
                            String path;
                            // Path choice by flags: cropped but not compressed uses the crop path;
                            // neither cropped nor compressed uses the real path; compressed, with
                            // or without a crop, uses the compressed file as the final output.
                            if (localMedia.isCut() && !localMedia.isCompressed()) {
                                //裁剪过
                                path = localMedia.getCutPath();
                            } else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
                                //原图地址
                                path = localMedia.getRealPath();
                            } else {
                                //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = localMedia.getCompressPath();
                            }
                            // Glide is given the application context, so the load follows the
                            // application's lifecycle, not the activity's.
                            Glide.with(App.getApp())
                                    .load(path)
                                    .placeholder(R.mipmap.ic_farmer_create_avatar)
                                    .into(mView.binding.avatar);
                            // The local path is kept in the avatar view's content description
                            // rather than in a field of this presenter.
                            mView.binding.avatar.setContentDescription(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param path       本地图片路径
     * @param jsonObject 参数
     */
    public void uploadImage(String path, Map<String, Object> jsonObject) {
        // This dialog is dismissed on a token or upload failure; on success it stays up while
        // createCustomer runs and shows its own dialog on start.
        mView.showDialog("图片上传中");
        // The upload is made with the stored user id and token, and FileType.userAvatar marks the
        // kind of file.
        fileModel.uploadFile(RUserUtils.getInstance().getUserId(),
                RUserUtils.getInstance().getToken(), "https://api.shop.example/user/oss/getToken",
                path, FileType.userAvatar, new SingleFileUploadCallback() {
                    @Override
                    public void onUploadSuccess(String imageUrl) {
                        Glide.with(App.getApp())
                                .load(imageUrl)
                                .placeholder(R.mipmap.ic_farmer_create_avatar)
                                .into(mView.binding.avatar);
                        // The content description now holds the remote URL instead of the local
                        // path.
                        mView.binding.avatar.setContentDescription(imageUrl);
                        // The caller's map is changed in place and then passed whole to
                        // createCustomer, so it must be a mutable map.
                        jsonObject.put("avatar", imageUrl);
                        createCustomer(jsonObject);
                    }

                    @Override
                    public void onTokenInvalid() {
                        mView.dismiss();
                        // An expired token stops the flow here: the customer is not created and
                        // the dialog is dismissed.
                        mView.showToast("token失效，请重新登录");
                    }

                    @Override
                    public void onUploadFailed(String msg) {
                        mView.dismiss();
                        mView.showToast(msg);
                    }
                });
    }

    /**
     * 创建用户
     *
     * @param jsonObject 参数
     */
    public void createCustomer(Map<String, Object> jsonObject) {
        // The dialog is shown in start and dismissed in finish of the callback, around the
        // request.
        customerModel.createCustomer(jsonObject, new ResponseCallback<BaseDataSimple>() {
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
            public void success(BaseDataSimple data) {
                mView.showToast("创建成功");
                // This is the same event CustomerSearchPresenter posts after linking or unlinking
                // a planter.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_CUSTOMER);
                // The activity is finished only on success, so after a failure the form stays open
                // with its input.
                mView.finish();
            }
        });
    }
}
