/*
 * Drives the feedback form screen: it offers the feedback types, lets the user pick images from
 * the gallery, uploads them, and submits the feedback. Feedback types are fetched from the system
 * dictionary and cached in feedbackTypeList, so later picks open the chooser without a network
 * call. Submitting with pictures goes through uploadImages and then feedback, which receives the
 * uploaded file names joined into one comma-separated string.
 */
package com.telrelin.retailer.view.presenter;

import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.bean.WheelData;
import com.telrelin.base.bean.WheelStringData;
import com.telrelin.base.enums.FileType;
import com.telrelin.base.enums.SystemDictCode;
import com.telrelin.base.interfaces.OnDataCheckedListener;
import com.telrelin.base.network.callback.MultiFileUploadCallback;
import com.telrelin.base.network.model.FileModel;
import com.telrelin.base.pictureselector.GlideEngine;
import com.telrelin.base.pictureselector.ImageCompressEngine;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.dialog.RecyclerViewDataChooseDialog;
import com.telrelin.retailer.R;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.network.callback.ResponseCallback;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.activity.FeedbackActivity;
import com.telrelin.retailer.view.activity.LoginActivity;
import com.telrelin.retailer.view.model.FeedbackModel;
import com.telrelin.retailer.view.model.SystemModel;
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

public class FeedbackPresenter extends BasePresenter {
    private final FeedbackActivity mView;
    private final SystemModel systemModel;
    private final FileModel fileModel;
    private final FeedbackModel feedbackModel;
    /**
     * Chooser entries built from the dictionary values. It stays null until a fetch returns a
     * non-empty list, so a failed or empty fetch is retried on the next tap.
     */
    private List<WheelStringData> feedbackTypeList;

    public FeedbackPresenter(FeedbackActivity mContext) {
        super(mContext);
        this.mView = mContext;
        systemModel = new SystemModel();
        fileModel = new FileModel(mContext);
        feedbackModel = new FeedbackModel();
    }

    /**
     * Opens the type chooser right away when the cache has entries; otherwise it shows the loading
     * dialog and fetches the dictionary first.
     */
    public void selectFeedbackType() {
        if (ListUtils.isListNotEmpty(feedbackTypeList)) {
            showFeedbackChooseDialog();
        } else {
            mView.showDialog();
            systemModel.selectSystemDict(SystemDictCode.FEEDBACK_TYPE, new ResponseCallback<BaseData<List<SystemDict>>>() {
                @Override
                public void finish() {
                    super.finish();
                    mView.dismiss();
                }

                @Override
                public void success(BaseData<List<SystemDict>> data) {
                    setFeedbackTypeData(data.getData());
                }

                @Override
                public void failed(BaseData<List<SystemDict>> data) {
                    super.failed(data);
                    // A failed response goes through the same handler with null. That lands in the
                    // toast branch and leaves the cache as it was.
                    setFeedbackTypeData(null);
                }

                // Keeps only each entry's value text, in server order; for example, three
                // dictionary rows give three chooser rows, and the chooser then opens at once.
                private void setFeedbackTypeData(List<SystemDict> systemDictList) {
                    if (ListUtils.isListNotEmpty(systemDictList)) {
                        feedbackTypeList = new ArrayList<>();
                        for (int i = 0; i < systemDictList.size(); i++) {
                            feedbackTypeList.add(new WheelStringData(systemDictList.get(i).getValue()));
                        }
                        showFeedbackChooseDialog();
                    } else {
                        mView.showToast("获取反馈类型失败");
                    }
                }
            });
        }
    }

    /**
     * The arrow icon points down while the chooser is open. The dismiss listener passed as the
     * last argument turns it back to point right.
     */
    private void showFeedbackChooseDialog() {
        mView.binding.feedbackTypeArrow.setImageResource(R.mipmap.ic_arrow_to_bottom);
        RecyclerViewDataChooseDialog.build(mView, "选择反馈类型", feedbackTypeList, null, new OnDataCheckedListener() {
            @Override
            public <T extends WheelData> void onChecked(List<T> list) {
                // Only the first checked item is used, so the field shows a single type name.
                mView.binding.feedbackType.setText(list.get(0).getData());
            }
        }, dialog -> mView.binding.feedbackTypeArrow.setImageResource(R.mipmap.ic_arrow_to_right));
    }

    /**
     * Multi-select gallery with a camera entry, capped at maxSelectNum and using the compress
     * engine. One path per chosen image is appended to the view's image adapter; cancelling adds
     * nothing.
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
                                String path;
                                // Picks the most processed file: an image that is only cut uses
                                // its cut path, and any compressed image uses its compressed path.
                                // For example, an image both cut and compressed fails this test
                                // and takes the compressed path; an untouched image falls to the
                                // real path.
                                if (media.isCut() && !media.isCompressed()) {
                                    // 裁剪过
                                    path = media.getCutPath();
                                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                    path = media.getCompressPath();
                                } else {
                                    // 原图
                                    path = media.getRealPath();
                                }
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
     * Uploads the local image paths under the current user's id and token. Only a successful
     * upload continues to feedback, and the loading dialog stays up until that request ends.
     */
    public void uploadImages(String feedbackType, int type, String content, List<String> data) {
        mView.showDialog();
        fileModel.uploadFiles(RUserUtils.getInstance().getUserId(), RUserUtils.getInstance().getToken()
                , "http://api.shop.example/user/oss/getToken", data, FileType.feedback, new MultiFileUploadCallback() {
                    @Override
                    public void onUploadSuccess(List<String> megFiles) {
                        // For example, returned names a and b become "a,b" in the images field.
                        feedback(feedbackType, type, content, ListUtils.stringListAppend(megFiles, ","));
                    }

                    @Override
                    public void onTokenInvalid() {
                        mView.dismiss();
                        // An invalid token closes the loading dialog and hands off to the view's
                        // token handling, with the login screen as the target.
                        mView.onTokenInvalid(LoginActivity.class);
                    }

                    @Override
                    public void onUploadFailed(String error) {
                        mView.dismiss();
                        mView.showToast(error);
                    }
                });
    }

    public void feedback(String feedbackType, int type, String content, String images) {
        mView.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("feedbackType", feedbackType);
        map.put("images", images);
        map.put("type", type);
        feedbackModel.feedback(map, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void success(BaseDataSimple data) {
                // On success, the feedback-record refresh event is posted before the thank-you
                // toast and the form screen closes; failures get only the base callback handling.
                EventBus.getDefault().post(EventName.EVENT_REFRESH_FEEDBACK_RECORD);
                mView.showToast("感谢您的支持");
                mView.finish();
            }
        });
    }
}
