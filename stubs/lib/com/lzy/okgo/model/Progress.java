// Stand-in for OkGo 3 (com.lzy.okgo.model.Progress): how much of a request body has been sent.
package com.lzy.okgo.model;

public class Progress {

    /** Total bytes of the body, -1 when unknown. */
    public long totalSize;
    /** Bytes sent so far. */
    public long currentSize;
    /** currentSize / totalSize, 0..1. */
    public float fraction;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }

    @Override
    public String toString() {
        return "Progress{" + currentSize + "/" + totalSize + "}";
    }
}
