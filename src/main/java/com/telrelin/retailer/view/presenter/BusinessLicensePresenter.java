/*
 * Lets the user pick one image, uploads it, and stores its URL as either the avatar or one of
 * three paper images in the user profile. The int type drives every step. Type 0 selects the
 * avatar crop arguments, the avatar file type and the avatar field, while types 1 to 3 use the
 * other crop arguments, the business-licence file type and paperImage1 to paperImage3. The chain
 * runs openAlbum, then uploadImage, then updateLicenseImage, and one dialog spans both the upload
 * and the profile update.
 */
package com.telrelin.retailer.view.presenter;

import com.bumptech.glide.Glide;
import com.telrelin.base.base.presenter.BasePresenter;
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
import com.telrelin.retailer.view.activity.BusinessLicenseActivity;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.model.UserModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BusinessLicensePresenter extends BasePresenter {
    private final BusinessLicenseActivity mView;
    private final FileModel fileModel;
    private final UserModel userModel;

    public BusinessLicensePresenter(BusinessLicenseActivity view) {
        super(view);
        this.mView = view;
        fileModel = new FileModel(view);
        userModel = new UserModel();
    }

    public void openAlbum(int type) {
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setCropEngine(new ImageCropEngine(mView, type == 0 ? 1 : -1, type == 0 ? 1 : -1))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only a result with exactly one item is uploaded; empty or multiple
                        // results are ignored.
                        if (ListUtils.isListNotEmpty(result) && result.size() == 1) {
                            // 有裁剪的取裁剪路径 裁剪和压缩都有则取压缩过的路径
                            LocalMedia media = result.get(0);
                            String imagePath;

                            // A crop without compression uses the crop path, any compressed image
                            // uses the compressed path, otherwise the real path.
                            if (media.isCut() && !media.isCompressed()) {
                                imagePath = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                imagePath = media.getCompressPath();
                            } else {
                                imagePath = media.getRealPath();
                            }
                            uploadImage(type, imagePath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Shows the dialog that is later dismissed on upload failure, on token expiry, or in
     * updateLicenseImage's finish hook after the profile update.
     */
    private void uploadImage(int type, String uploadPath) {
        mView.showDialog();
        fileModel.uploadFile(RUserUtils.getInstance().getUserId(),
                RUserUtils.getInstance().getToken(),
                "https://api.shop.example/user/oss/getToken", uploadPath, type == 0 ? FileType.userAvatar : FileType.businessLicense,
                new SingleFileUploadCallback() {

                    @Override
                    public void onUploadSuccess(String imageUrl) {
                        updateLicenseImage(type, imageUrl);
                    }

                    @Override
                    public void onTokenInvalid() {
                        mView.dismiss();
                        // Stored user data is cleared before the activity is told the session is
                        // invalid.
                        RUserUtils.getInstance().logout();
                        mView.onTokenInvalid(LoginActivity.class);
                    }

                    @Override
                    public void onUploadFailed(String message) {
                        mView.dismiss();
                        mView.showToast(message);
                    }
                });
    }

    /**
     * Only the field matching type is sent; a type outside 0 to 3 sends an empty map.
     */
    private void updateLicenseImage(int type, String imageUrl) {
        Map<String, Object> params = new HashMap<>();
        switch (type) {
            case 0:
                params.put("avatar", imageUrl);
                break;
            case 1:
                params.put("paperImage1", imageUrl);
                break;
            case 2:
                params.put("paperImage2", imageUrl);
                break;
            case 3:
                params.put("paperImage3", imageUrl);
                break;
        }
        userModel.updateUserinfo(params, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                // Posted so other screens reload user info. The new image is then loaded with the
                // application context into the activity's image view, using the default avatar as
                // placeholder for type 0 and the color_dddddd resource for the others.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
                Glide.with(App.getApp())
                        .load(imageUrl)
                        .placeholder(type == 0 ? R.mipmap.ic_default_avatar : R.color.color_dddddd)
                        .into(mView.binding.image);
            }
        });
    }
}
