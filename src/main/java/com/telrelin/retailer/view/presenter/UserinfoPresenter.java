/*
 * Handles image edits on the user-info screen. openAlbum lets the user pick one image, and
 * uploadImage sends the chosen file. The returned path is then saved, through updateUserinfo, into
 * the profile field that matches the type code, and a user-info refresh is broadcast on success.
 * The type code given to openAlbum is carried through the picker and upload callbacks to choose
 * that field. If the upload reports an invalid token, the user is logged out and the screen is
 * handed to LoginActivity.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.enums.FileType;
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
import com.telrelin.retailer.view.activity.UserinfoActivity;
import com.telrelin.retailer.view.model.UserModel;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *@description 我的资料
 */
public class UserinfoPresenter extends RBasePresenter {
    private final UserinfoActivity mView;
    private final FileModel fileModel;
    private final UserModel userModel;
    public UserinfoPresenter(UserinfoActivity context) {
        super(context);
        this.mView = context;
        fileModel = new FileModel(context);
        userModel = new UserModel();
    }

    /**
     * 打开相册
     * @param type 相册图片类型，0-头像 1/2/3-证件图片
     */
    public void openAlbum(int type) {
        // Opens the gallery with camera, single selection, compression and cropping. For avatars
        // (type 0) the crop engine gets 1f for both ratio arguments; for other types it gets -1.
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true)
                .setSelectionMode(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setCropEngine(new ImageCropEngine(mView, type == 0 ? 1f : -1, type == 0 ? 1f : -1))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (ListUtils.isListNotEmpty(result)) {
                            // Acts only when exactly one item comes back; an empty result or a
                            // cancel does nothing.
                            if (result.size() == 1) {
                                LocalMedia localMedia = result.get(0);
                                // Chooses the file to upload. A cropped but uncompressed image
                                // uses its crop path, any compressed image uses its compress path,
                                // and everything else uses the real path.
                                String path = localMedia.isCut() && !localMedia.isCompressed()
                                        ? localMedia.getCutPath()
                                        : (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed()))
                                        ? localMedia.getCompressPath() : localMedia.getRealPath();
                                uploadImage(type, path);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**上传图片*/
    private void uploadImage(int type, String path) {
        // The dialog stays up through a successful upload and closes in updateUserinfo's finish,
        // or here on token or upload failure.
        mView.showDialog();
        fileModel.uploadFile(RUserUtils.getInstance().getUserId(),
                RUserUtils.getInstance().getToken(),
                "http://api.example/user/oss/getToken",
                path,
                FileType.businessLicense,
                new SingleFileUploadCallback() {
                    @Override
                    public void onTokenInvalid() {
                        mView.dismiss();
                        // Logout runs before control passes to the login screen.
                        RUserUtils.getInstance().logout();
                        mView.onTokenInvalid(LoginActivity.class);
                    }

                    @Override
                    public void onUploadSuccess(String path) {
                        Map<String, Object> params = new HashMap<>();
                        // Type 0 writes avatar, and types 1 to 3 write paperImage1 to paperImage3.
                        // Any other type leaves the map empty, but it is still sent.
                        switch (type) {
                            case 0:
                                params.put("avatar", path);
                                break;
                            case 1:
                                params.put("paperImage1", path);
                                break;
                            case 2:
                                params.put("paperImage2", path);
                                break;
                            case 3:
                                params.put("paperImage3", path);
                                break;
                            default:
                                break;
                        }
                        updateUserinfo(params);
                    }

                    @Override
                    public void onUploadFailed(String message) {
                        mView.dismiss();
                        mView.showToast(message);
                    }
                });
    }

    /**修改用户信息*/
    public void updateUserinfo(Map<String, Object> params) {
        // Public, so the activity can also send its own field map; the dialog opened here closes
        // in finish.
        mView.showDialog();
        userModel.updateUserinfo(params, new ResponseCallback<BaseDataSimple>(){
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple dataSimple) {
                // 刷新我的信息
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
            }
        });
    }
}
