// Stand-in for the app's local scan module (com.zxing.CaptureHelper), which runs camera preview and
// live decoding for a scan screen. Camera capture is a device and is not rebuilt: the helper keeps
// the screen's lifecycle calls, the torch button and the result callback, but no frames arrive.
// Decoding of picked images is in com.zxing.util.CodeUtils.
package com.zxing;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.zxing.camera.CameraManager;

public class CaptureHelper {

    private final ViewfinderView viewfinderView;
    private final View ivTorch;
    private final CameraManager cameraManager;
    private OnCaptureCallback onCaptureCallback;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.viewfinderView = viewfinderView;
        this.ivTorch = ivTorch;
        this.cameraManager = new CameraManager();
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    public void onCreate() {
        if (ivTorch != null) {
            ivTorch.setOnClickListener(v -> {
                boolean on = !cameraManager.isTorchOn();
                cameraManager.setTorch(on);
                v.setSelected(on);
            });
        }
    }

    public void onResume() {
        if (viewfinderView != null) {
            viewfinderView.invalidate();
        }
    }

    public void onPause() {
        if (cameraManager.isTorchOn()) {
            cameraManager.setTorch(false);
            if (ivTorch != null) {
                ivTorch.setSelected(false);
            }
        }
    }

    public void onDestroy() {
        onCaptureCallback = null;
    }

    /**
     * Pinch zoom of the camera in the original; nothing to zoom here.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }
}
