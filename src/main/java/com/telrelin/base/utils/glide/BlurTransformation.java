package com.telrelin.base.utils.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image. The bitmap is first shrunk by the sampling factor,
 * which makes the blur cheaper and wider, then blurred with repeated box blurs of the given
 * radius, which together come close to a gaussian blur.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.telrelin.base.utils.glide.BlurTransformation.1";

    /**
     * Three box blurs in a row are close to a gaussian one.
     */
    private static final int PASSES = 3;

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);

        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        if (radius < 1) {
            return bitmap;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int i = 0; i < PASSES; i++) {
            // Horizontal pass from pixels into buffer, then vertical pass back into pixels.
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One box blur along rows (horizontal) or columns: every pixel becomes the average of the
     * 2 * radius + 1 pixels around it on that line, with the edge pixels repeated past the ends.
     * A running sum keeps the cost independent of the radius.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            long a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = in[start + clamp(k, length) * step];
                a += (p >>> 24);
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((int) (a / window) << 24)
                        | ((int) (r / window) << 16)
                        | ((int) (g / window) << 8)
                        | (int) (b / window);
                // Slide the window one pixel on: drop the leftmost pixel, add the next one.
                int outgoing = in[start + clamp(i - radius, length) * step];
                int incoming = in[start + clamp(i + radius + 1, length) * step];
                a += (incoming >>> 24) - (outgoing >>> 24);
                r += ((incoming >> 16) & 0xff) - ((outgoing >> 16) & 0xff);
                g += ((incoming >> 8) & 0xff) - ((outgoing >> 8) & 0xff);
                b += (incoming & 0xff) - (outgoing & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : Math.min(index, length - 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
