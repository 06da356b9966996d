/*
 * Scans a code with the camera, or decodes one from an album image, and returns its text to the
 * caller as the "extra_data" extra with RESULT_OK. CaptureHelper drives the camera preview,
 * viewfinder and torch; the activity forwards its lifecycle and touch events to it and receives
 * decoded text through onResultCallback. The album path requests the image-read permission that
 * suits the platform, lets the presenter pick an image, decodes it on a background thread and
 * returns to the UI thread. Both paths end in parseResult, which finishes the page whether or not
 * a code was found.
 */
package com.telrelin.retailer.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ScanActivityBinding;
import com.telrelin.retailer.view.presenter.ScanPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.zxing.CaptureHelper;
import com.zxing.OnCaptureCallback;
import com.zxing.camera.CameraManager;
import com.zxing.util.CodeUtils;

/**
 * 扫码页面
 */
public class ScanActivity extends BaseActivity<ScanActivityBinding, ScanPresenter> implements OnCaptureCallback {
    /**
     * Created in initView; onResume, onPause, onDestroy and onTouchEvent all dereference it, so
     * they rely on initView having run first.
     */
    private CaptureHelper mCaptureHelper;

    @Override
    public ScanPresenter getPresenter() {
        return new ScanPresenter(this);
    }

    @Override
    public void initTitle() {
        // 沉浸式状态栏
        ImmersionBar.with(this).init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initView() {
        super.initView();
        // 初始化 CaptureHelper
        mCaptureHelper = new CaptureHelper(this, binding.surfaceView, binding.viewfinderView, binding.ivTorch);
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();

        binding.back.setOnClickListener(noFastClickListener);
        binding.openAlbum.setOnClickListener(noFastClickListener);
    }

    private final OnNoFastClickListener noFastClickListener = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.openAlbum:
                    openAlbum();
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        // The helper is released before the base class tears the activity down.
        mCaptureHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * 获取 CameraManager
     *
     * @return {CameraManager}
     */
    @Deprecated
    public CameraManager getCameraManager() {
        return mCaptureHelper.getCameraManager();
    }

    /**
     * 触摸事件交给 CaptureHelper 处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mCaptureHelper.onTouchEvent(event);
        // The helper sees every touch, but its outcome is ignored; the base class decides the
        // returned value.
        return super.onTouchEvent(event);
    }

    /**
     * 二维码结果回调
     */
    @Override
    public boolean onResultCallback(String result) {
        // Camera results and album results share parseResult, so both return data and finish in
        // the same way.
        parseResult(result);
        return true;
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // 申请读取图片权限
        getPermission(this,
                getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_MEDIA_IMAGES} : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                getString(R.string.app_name) + "需要申请读取图片文件权限",
                getString(R.string.app_name) + "需要申请读取图片文件权限，以便您能选择相册中的二维码图片文件，拒绝或取消授权不影响使用其他服务。"
                , granted -> {
                    // On Android 13 and later, when the app also targets 13 or later,
                    // READ_MEDIA_IMAGES is requested, because READ_EXTERNAL_STORAGE no longer
                    // grants image access in that case; otherwise the older permission is used.
                    if (granted) {
                        // The presenter calls parsePhoto with the chosen image path.
                        mPresenter.openAlbum(this::parsePhoto);
                    } else {
                        showToast("获取权限失败");
                    }
                });
    }

    /**
     * 解析图像
     *
     * @param path 原图路径
     */
    private void parsePhoto(String path) {
        // A null or empty path returns without finishing, so the camera scan stays open.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Decoding an image file can be slow, so it runs off the main thread; the result is posted
        // back with runOnUiThread because parseResult sets the activity result and finishes it.
        new Thread(() -> {
            String result = CodeUtils.parseCode(path);
            this.runOnUiThread(() -> parseResult(result));
        }).start();
    }

    private void parseResult(String result) {
        // When isNoChars rejects the text, no result is set and the page still finishes, so the
        // caller sees the default RESULT_CANCELED.
        if (!StringUtils.isNoChars(result)) {
            Intent mIntent = new Intent();
            mIntent.putExtra("extra_data", result);
            setResult(RESULT_OK, mIntent);
        }
        finish();
    }
}
