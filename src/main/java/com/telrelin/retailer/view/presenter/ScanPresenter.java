/*
 * Opens the photo picker for a single image and hands one local file path to the caller. The
 * picker shows images only, hides the camera tile and loads thumbnails through the Glide engine.
 * From the first selected item, the path chosen prefers the compressed file, then the cropped
 * file, then the original. The callback runs only when a non-empty result arrives; cancelling the
 * picker does nothing, so the caller gets no call at all in that case.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.pictureselector.GlideEngine;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.retailer.view.activity.ScanActivity;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class ScanPresenter extends RBasePresenter {

    private final ScanActivity mView;

    public ScanPresenter(ScanActivity view) {
        super(view);
        mView = view;
    }

    public void openAlbum(TypeCallback<String> callback) {
        PictureSelector.create(mView)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null result leaves the callback uncalled.
                        if (ListUtils.isListNotEmpty(result)) {
                            LocalMedia media = result.get(0);
                            String path;
                            // A cropped image that was not compressed uses the crop output; any
                            // compressed image falls to the next branch, whether or not it was
                            // cropped.
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                path = media.getCutPath();
                            } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = media.getCompressPath();
                            } else {
                                // 原图
                                path = media.getRealPath();
                            }
                            // callback may be null, in which case the chosen path is simply
                            // dropped.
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
}
