// Stand-in for the app's local scan module (com.zxing.camera.CameraManager). The camera is a device
// and is not driven here; the manager only keeps the torch setting asked for.
package com.zxing.camera;

public final class CameraManager {

    private boolean torchOn;

    public void setTorch(boolean on) {
        torchOn = on;
    }

    public boolean isTorchOn() {
        return torchOn;
    }
}
