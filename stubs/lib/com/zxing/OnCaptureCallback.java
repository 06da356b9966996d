// Stand-in for the app's local scan module (com.zxing.OnCaptureCallback): told the text of a scanned code.
package com.zxing;

public interface OnCaptureCallback {

    /**
     * @return true when the result was handled (scanning stops)
     */
    boolean onResultCallback(String result);
}
