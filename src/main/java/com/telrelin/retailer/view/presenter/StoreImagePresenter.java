/*
 * Lets the user pick several store images from the gallery or camera, uploads them, and saves the
 * combined list to the user profile. openAlbum opens PictureSelector with crop and compress
 * engines. For each chosen item it takes the cropped, compressed or original path and passes the
 * paths to uploadImages. uploadImages sends the files through FileModel with the user's id and
 * token. When the upload succeeds, the new URLs are joined after the entries already in
 * imageAdapter and saved as shopImages through updateUserinfo. A successful update posts a
 * refresh-userinfo event, while an invalid token logs the user out and opens the login screen.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.enums.FileType;
import com.telrelin.base.network.callback.MultiFileUploadCallback;
import com.telrelin.base.network.model.FileModel;
import com.telrelin.base.pictureselector.GlideEngine;
import com.telrelin.base.pictureselector.ImageCompressEngine;
import com.telrelin.base.pictureselector.ImageCropEngine;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.activity.StoreImageActivity;
import com.telrelin.retailer.view.model.UserModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StoreImagePresenter extends BasePresenter {
    private final StoreImageActivity mView;
    private final FileModel fileModel;
    private final UserModel userModel;

    public StoreImagePresenter(StoreImageActivity v) {
        super(v);
        mView = v;
        fileModel = new FileModel(v);
        userModel = new UserModel();
    }

    public void openAlbum() {
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setCropEngine(new ImageCropEngine(mView, -1f, -1f))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result does nothing: no dialog opens and nothing is
                        // uploaded.
                        if (ListUtils.isListNotEmpty(result)){
                            List<String> paths = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                String realPath;
                                // Path choice for each item: cropped only uses the crop output,
                                // compressed (cropped or not) uses the compressed file, and
                                // neither uses the real path.
                                if (media.isCut() && !media.isCompressed()){
                                    realPath = media.getCutPath();
                                }else if (media.isCompressed() || (media.isCut() && media.isCompressed())){
                                    realPath = media.getCompressPath();
                                }else {
                                    realPath = media.getRealPath();
                                }
                                paths.add(realPath);
                            }
                            uploadImages(paths);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void uploadImages(List<String> path) {
        // On upload success this dialog stays up while updateUserinfo runs, and that method's
        // finish calls dismiss. The token-invalid and failure paths dismiss it here.
        mView.showDialog();
        fileModel.uploadFiles(RUserUtils.getInstance().getUserId(),
                RUserUtils.getInstance().getToken(),
                "https://api.retailer.example/user/oss/getToken", path,
                FileType.storeImage,
                new MultiFileUploadCallback() {
                    @Override
                    public void onUploadSuccess(List<String> urls) {
                        Map<String, Object> params = new HashMap<>();
                        StringBuilder sb = new StringBuilder();
                        // Existing entries come first, followed by a separating comma, then the
                        // new URLs. Example: existing [a, b] and uploaded [c] give "a,b,c"; with
                        // no existing images the value is just "c".
                        if (ListUtils.isListNotEmpty(mView.imageAdapter.getData())) {
                            sb.append(ListUtils.stringListAppend(mView.imageAdapter.getData(), ","));
                            sb.append(",");
                        }
                        sb.append(ListUtils.stringListAppend(urls, ","));
                        params.put("shopImages", sb.toString());
                        updateUserinfo(params);
                    }

                    @Override
                    public void onTokenInvalid() {
                        mView.dismiss();
                        // The session is logged out before onTokenInvalid sends the user to
                        // LoginActivity.
                        RUserUtils.getInstance().logout();
                        mView.onTokenInvalid(LoginActivity.class);
                    }

                    @Override
                    public void onUploadFailed(String text) {
                        mView.dismiss();
                        // A failed upload only shows the message; the profile update is skipped,
                        // so the image list is not saved.
                        mView.showToast(text);
                    }
                });
    }

    /**
     * Accepts any profile fields; here it carries only shopImages.
     */
    public void updateUserinfo(Map<String, Object> params) {
        mView.showDialog();
        userModel.updateUserinfo(params, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            // Only a successful update posts the refresh event on the default EventBus. Nothing
            // here touches imageAdapter, so the new list reaches the screen only through whoever
            // handles that event.
            @Override
            public void success(BaseDataSimple bean) {
               //更新用户信息
                EventBus.getDefault().post(EventName.EVENT_REFRESH_USERINFO);
            }
        });
    }
}
