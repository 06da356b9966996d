/*
 * Uploads local files in two steps. It first posts the file type to tokenUrl to get an upload
 * token (upload url, directory, credential), then posts the files one at a time as multipart forms
 * to that url, collecting the returned addresses in input order. uploadFile wraps uploadFiles with
 * a one-element list, uploadFiles checks the paths and fetches the token, and uploadNext recurses
 * through the list. Each callback call made here goes through runOnMain.
 */
package com.telrelin.base.network.model;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.network.callback.JsonCallback;
import com.telrelin.base.network.callback.MultiFileUploadCallback;
import com.telrelin.base.network.callback.SingleFileUploadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件上传。先向后台申请上传凭证(上传地址、目录、凭证)，再把文件逐个以 multipart 表单提交到上传地址，
 * 收集返回的文件地址。结果都在主线程回调，code 10600 回调 onTokenInvalid
 */
public class FileModel {
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread; it is shared by all
     * instances.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private final Activity activity;

    public FileModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * 上传单个文件
     *
     * @param userId   当前用户 id，用于文件命名
     * @param token    用户 token
     * @param tokenUrl 申请上传凭证的地址
     * @param path     本地文件路径
     * @param fileType 文件类型，见 {@link com.telrelin.base.enums.FileType}
     */
    public void uploadFile(int userId, String token, String tokenUrl, String path, String fileType, SingleFileUploadCallback callback) {
        // Adapts the single-file call onto uploadFiles with a one-element list. Success passes on
        // the first url, or null for an empty list, and the other two outcomes are forwarded
        // unchanged.
        uploadFiles(userId, token, tokenUrl, Collections.singletonList(path), fileType, new MultiFileUploadCallback() {
            @Override
            public void onUploadSuccess(List<String> urls) {
                callback.onUploadSuccess(urls.isEmpty() ? null : urls.get(0));
            }

            @Override
            public void onTokenInvalid() {
                callback.onTokenInvalid();
            }

            @Override
            public void onUploadFailed(String message) {
                callback.onUploadFailed(message);
            }
        });
    }

    /**
     * 上传多个文件，按传入顺序逐个上传，任一失败即停止并回调失败
     *
     * @param paths 本地文件路径，已上传的 http(s) 地址原样返回
     */
    public void uploadFiles(int userId, String token, String tokenUrl, List<String> paths, String fileType, MultiFileUploadCallback callback) {
        // Copies the list so the caller's later changes don't reach the upload, and treats null as
        // an empty list.
        List<String> files = paths == null ? new ArrayList<>() : new ArrayList<>(paths);
        boolean anyLocal = false;
        // Checks every path before any network call. The first path that is neither an http(s) url
        // nor an existing regular file fails the whole call with a file-not-found message.
        for (String path : files) {
            if (isUploaded(path)) {
                continue;
            }
            if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                runOnMain(() -> callback.onUploadFailed("文件不存在"));
                return;
            }
            anyLocal = true;
        }
        // When nothing is local, as with a null or empty list or only http(s) urls, no token is
        // requested and the paths come back as the urls.
        if (!anyLocal) {
            runOnMain(() -> callback.onUploadSuccess(files));
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("type", fileType);
        // The token request posts the file type as a JSON object; for fileType "feedback" the body
        // is {"type":"feedback"}.
        OkGo.<BaseData<UploadToken>>post(tokenUrl)
                .tag(activity)
                .upJson(new Gson().toJson(params))
                .execute(new JsonCallback<BaseData<UploadToken>>(token) {
                    @Override
                    public void success(BaseData<UploadToken> data) {
                        UploadToken uploadToken = data.getData();
                        // A token without an upload url can't be used, so it fails like a failed
                        // token request.
                        if (uploadToken == null || TextUtils.isEmpty(uploadToken.uploadUrl)) {
                            runOnMain(() -> callback.onUploadFailed("获取上传凭证失败"));
                            return;
                        }
                        uploadNext(userId, token, uploadToken, files, 0, new ArrayList<>(), callback);
                    }

                    @Override
                    public void failed(BaseData<UploadToken> data) {
                        runOnMain(() -> callback.onUploadFailed(getMessage(data, "获取上传凭证失败")));
                    }

                    @Override
                    public void onTokenInvalid(BaseData<UploadToken> data) {
                        runOnMain(callback::onTokenInvalid);
                    }
                });
    }

    /**
     * Uploads files[index] and recurses on success, so the urls keep the order of the files. A path
     * that is already an uploaded URL is handed back in its place without a second upload.
     */
    private void uploadNext(int userId, String token, UploadToken uploadToken, List<String> files, int index,
                            List<String> urls, MultiFileUploadCallback callback) {
        if (index >= files.size()) {
            runOnMain(() -> callback.onUploadSuccess(urls));
            return;
        }
        if (isUploaded(files.get(index))) {
            urls.add(files.get(index));
            // Recurses directly for already uploaded urls, so a run of them is consumed without
            // network calls.
            uploadNext(userId, token, uploadToken, files, index + 1, urls, callback);
            return;
        }
        File file = new File(files.get(index));
        // The form sends the object key, the credential (an empty string when the token has none)
        // and the file itself.
        OkGo.<BaseData<String>>post(uploadToken.uploadUrl)
                .tag(activity)
                .params("key", buildKey(uploadToken.dir, userId, index, file))
                .params("credential", uploadToken.credential == null ? "" : uploadToken.credential)
                .params("file", file)
                .execute(new JsonCallback<BaseData<String>>(token) {
                    @Override
                    public void success(BaseData<String> data) {
                        if (TextUtils.isEmpty(data.getData())) {
                            runOnMain(() -> callback.onUploadFailed("上传失败"));
                            return;
                        }
                        urls.add(data.getData());
                        // The next upload starts only from this success callback, so uploads run
                        // strictly one after another.
                        uploadNext(userId, token, uploadToken, files, index + 1, urls, callback);
                    }

                    @Override
                    public void failed(BaseData<String> data) {
                        runOnMain(() -> callback.onUploadFailed(getMessage(data, "上传失败")));
                    }

                    @Override
                    public void onTokenInvalid(BaseData<String> data) {
                        runOnMain(callback::onTokenInvalid);
                    }
                });
    }

    /**
     * Object key inside the granted directory, e.g. dir "feedback/" gives
     * "feedback/12_1700000000000_0.jpg" for user 12's first file.
     */
    private static String buildKey(String dir, int userId, int index, File file) {
        // Ensures a single slash between dir and name: "img" becomes "img/", while "img/" and an
        // empty dir stay as they are, and null gives no prefix.
        String prefix = dir == null ? "" : (dir.isEmpty() || dir.endsWith("/") ? dir : dir + "/");
        String name = file.getName();
        // The extension keeps its dot and comes from the last one, so "a.b.png" gives ".png"; a
        // name without a dot gets none.
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot) : "";
        return prefix + userId + "_" + System.currentTimeMillis() + "_" + index + ext;
    }

    private static boolean isUploaded(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    private static String getMessage(BaseData<?> data, String defaultMessage) {
        return data == null || TextUtils.isEmpty(data.getMessage()) ? defaultMessage : data.getMessage();
    }

    private static void runOnMain(Runnable runnable) {
        // Runs inline when already on the main thread, so a callback is not delayed by an extra
        // post there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /**
     * 上传凭证：uploadUrl 为文件提交地址，dir 为允许写入的目录，credential 随文件一起提交
     */
    private static class UploadToken {
        private String uploadUrl;
        private String dir;
        private String credential;
    }
}
