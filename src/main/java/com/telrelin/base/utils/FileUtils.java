/*
 * Static helpers for file storage, bitmap encoding and resizing, upload file naming, video
 * metadata and view snapshots. The bitmap methods call each other: bitmapCompress measures size
 * through bitmap2byteArray and shrinks with zoomImage, centerCropBitmap crops and then hands off
 * to scaleBitmap, and saveBitmap2SDCard falls back to saveBitmap2Sdcard below Android Q.
 * getFileName combines getTimestamp and getFileSuffix. No state is shared between calls. Methods
 * taking an isRecycled flag recycle the input bitmap when it is true, so the caller must not use
 * that bitmap afterwards.
 */
package com.telrelin.base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class FileUtils {
    /**
     * Returns the app-specific external directory for name with a trailing separator, so callers
     * can append a file name directly.
     */
    public static String getExternalFilesDir(Context context, String name) {
        File file = context.getExternalFilesDir(name);
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * Returns the path of the shared public Downloads directory, creating it first if it is
     * missing.
     */
    public static String getDownloadFolder() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /**
     * 删除指定目录下的所有内容，deleteDir 为 true 时同时删除该目录
     */
    public static boolean deleteFile(File dirFile, boolean deleteDir) {
        // 如果dir对应的目录不存在，则退出
        if (dirFile == null || !dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // Recurses into subdirectories with deleteDir true, so each one is emptied and then
        // removed. The first file or subtree that fails to delete stops the walk and returns
        // false, leaving the remaining entries in place.
        for (File file : dirFile.listFiles()) {
            if (file.isDirectory()) {
                if (!deleteFile(file, true))
                    return false;
            } else {
                if (!file.delete()) {
                    return false;
                }
            }
        }
        // The result of removing dirFile itself does not affect the return value, so true means
        // the contents were deleted.
        if (deleteDir) {
            dirFile.delete();
        }
        return true;
    }

    /**
     * Writes the bitmap as PNG to dir/fileName, creating dir as needed, and returns the absolute
     * path. Returns null for a null bitmap or an IOException.
     */
    public static String saveBitmap2Sdcard(Bitmap bitmap, String dir, String fileName) {
        if (null == bitmap)
            return null;
        File tempFile = new File(dir);
        //如果文件对象不存在,则创建一个
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        File file = new File(tempFile, fileName);
        BufferedOutputStream bos = null;
        try {
            // 创建文件
            if (!file.exists()) {
                file.createNewFile();
            }
            // Files.newOutputStream truncates an existing file by default, so an earlier file with
            // the same name is overwritten.
            bos = new BufferedOutputStream(Files.newOutputStream(file.toPath()));
            //写入图片到本地
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing happens in finally so the stream is released on both the success path and
            // the IOException path.
            if (bos != null)
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        return file.getAbsolutePath();
    }

    //保存图片到sdcard
    public static String saveBitmap2SDCard(Context context, Bitmap bitmap, String dir, String fileName) {
        // From Android Q the image is stored through MediaStore in the shared Downloads collection
        // and the result is a content URI string; dir is not used on this path. Earlier versions
        // write straight to dir and return a file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri insertUri = null;
            OutputStream fos = null;
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                values.put(MediaStore.Downloads.MIME_TYPE, "image/png");
                values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                // IS_PENDING 1 hides the entry from other apps while its bytes are being written;
                // it is set back to 0 below once writing is done.
                values.put(MediaStore.Downloads.IS_PENDING, 1);
                insertUri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (insertUri != null) {
                    fos = context.getContentResolver().openOutputStream(insertUri);

                    if (fos != null) {
                        BufferedOutputStream bos = new BufferedOutputStream(fos);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        bos.flush();
                        bos.close();
                    }
                    values.clear();
                    values.put(MediaStore.Downloads.IS_PENDING, 0);
                    context.getContentResolver().update(insertUri, values, null, null);
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure after insertion removes the half-written entry and nulls insertUri,
                // so the method returns null.
                if (insertUri != null) {
                    context.getContentResolver().delete(insertUri, null, null);
                    insertUri = null;
                }
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {

                    }
                }
            }
            return insertUri != null ? insertUri.toString() : null;
        } else {
            return saveBitmap2Sdcard(bitmap, dir, fileName);
        }
    }

    /**
     * 判断是否存在sd卡
     *
     * @return 布尔值
     */
    public static boolean isSdcardExist() {
        // True only when external storage reports MEDIA_MOUNTED; other states, such as read-only
        // mounting, count as absent.
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 图片转化为字节数据
     */
    public static byte[] bitmap2byteArray(Bitmap bitmap, boolean isRecycled) {
        // Encodes as PNG at quality 100 into memory. With isRecycled true the source is recycled
        // right after encoding, so the caller must not draw it again.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        if (isRecycled) {
            bitmap.recycle();
        }
        byte[] result = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取指定文件的字节流
     */
    public static byte[] toByteArray(InputStream in) throws IOException {
        // Copies the stream in 4 KB chunks until read returns -1. The input stream is not closed
        // here, so the caller keeps ownership of it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 4];
        int n = 0;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * 根据宽高缩放图片
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth, float newHeight, boolean isRecycled) {
        // Scale factors are target size over current size. For example, 200x100 to 100x100 gives
        // 0.5 horizontally and 1.0 vertically. The aspect ratio is not preserved and no filtering
        // is applied.
        if (bitmap == null) return null;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Matrix m = new Matrix();
        float scaledWidth = newWidth / width;
        float scaledHeight = newHeight / height;
        m.postScale(scaledWidth, scaledHeight);
        Bitmap reSizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
        // The source is recycled only when asked to and only if it is not already recycled.
        if (!bitmap.isRecycled() && isRecycled) {
            bitmap.recycle();
        }
        return reSizeBitmap;
    }


    /**
     * Crops the largest centered region with the target aspect ratio, then scales it to exactly
     * newWidth by newHeight.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, float newWidth, float newHeight, boolean isRecycled) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        double widthToHeightRatio = (double) bitmapWidth / bitmapHeight;
        double destWidthToHeightRatio = (double) newWidth / newHeight;

        int originWidth, originHeight;
        // If the source is wider than the target, the full height is kept and the width narrowed;
        // otherwise the full width is kept and the height shortened. For example, 400x200 to
        // 100x100 has ratio 2 > 1, so the crop is 200x200.
        if (widthToHeightRatio > destWidthToHeightRatio) {
            originHeight = bitmapHeight;
            originWidth = (int) (originHeight * newWidth / newHeight);
        } else {
            originWidth = bitmapWidth;
            originHeight = (int) (originWidth * newHeight / newWidth);
        }
        int x, y;
        // Centers the crop; in the 400x200 example x is (400 - 200) / 2 = 100 and y is 0.
        if (bitmapWidth > originWidth) {
            x = (bitmapWidth - originWidth) / 2;
        } else {
            x = 0;
        }
        if (bitmapHeight > originHeight) {
            y = (bitmapHeight - originHeight) / 2;
        } else {
            y = 0;
        }
        Bitmap cropBitmap = Bitmap.createBitmap(bitmap, x, y, originWidth, originHeight, null, false);
        // createBitmap can return the source itself when the crop covers all of it, so the source
        // is recycled only if it is a distinct object.
        if (!bitmap.isRecycled() && isRecycled && cropBitmap != bitmap) {
            bitmap.recycle();
        }
        // The intermediate crop is recycled by scaleBitmap. When the crop is the source itself, it
        // is recycled only if isRecycled is true.
        return scaleBitmap(cropBitmap, newWidth, newHeight, cropBitmap != bitmap || isRecycled);
    }

    /**
     * 上传文件名生成规则（Android_平台_序号_时间戳+1000~1999的随机数.后缀）
     */
    public static String getFileName(String platform, File file, int index) {
        // The random part is 1000 plus nextInt(1000), so 1000 to 1999, appended directly after the
        // timestamp. The suffix comes from the file path and includes its dot, e.g.
        // Android_p_2_<timestamp>1537.jpg.
        String timestamp = getTimestamp();
        Random r = new Random();
        return "Android" + "_" + platform + "_" + index + "_" + timestamp + (1000 + r.nextInt(1000)) + getFileSuffix(file.getAbsolutePath());
    }

    public static String getTimestamp() {
        // Yields month, day, hour, minute, second and milliseconds, with no year. SS is only a
        // minimum width, so milliseconds above 99 produce three digits and the string is 12 or 13
        // characters long.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmssSS");
        String date = format.format(new Date());
        return date;
    }

    public static String getFileSuffix(String url) {
        // With a query string, the suffix runs from the last dot up to the last question mark, so
        // a.png?x=1 gives .png. The input must contain a dot, because lastIndexOf returning -1
        // makes substring throw.
        if (url.contains("?")) {
            return url.substring(url.lastIndexOf("."), url.lastIndexOf("?"));
        } else {
            return url.substring(url.lastIndexOf("."));
        }
    }

    /**
     * 图片质量压缩（多次压缩）
     */
    public static Bitmap bitmapCompress(Bitmap bitmap, int kb) {
        // Sizes are measured as PNG byte length in KB. When over kb, each side is divided by
        // sqrt(X) so that the area shrinks by X. For example, 400 KB with kb 100 gives X = 4, so
        // both sides are halved.
        double bitmapSize = bitmap2byteArray(bitmap, false).length / 1024f;
        if (bitmapSize > kb) {
            //依照一个固定的压缩大小，压缩图片的宽高 （比例为 X）
            double X = bitmapSize / kb;
            bitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(X), bitmap.getHeight() / Math.sqrt(X));
            //压缩后再一次判断
            double bitmapSize2 = bitmap2byteArray(bitmap, false).length / 1024f;
            if (bitmapSize2 > kb) {
                //按目标大小与当前大小的比例计算压缩质量
                int YY = (int) Math.ceil((float) kb / (float) bitmapSize2 * 100f);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                //压缩
                bitmap.compress(Bitmap.CompressFormat.JPEG, YY, outputStream);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
                //生成压缩后的 bitmap
                bitmap = BitmapFactory.decodeStream(inputStream, null, null);
            }
            // The size is measured again as PNG, not as the JPEG bytes just written, so the
            // recursion below keeps going until the PNG encoding fits within kb.
            bitmapSize = bitmap2byteArray(bitmap, false).length / 1024f;
        }
        if (bitmapSize <= kb) {
            return bitmap;
        }
        return bitmapCompress(bitmap, kb);
    }

    /**
     * Scales to the given size with filtering on. Unlike scaleBitmap, it never recycles the input.
     */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // 创建操作图片用的 Matrix 对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        return bmp;
    }

    /**
     * Exceptions from setDataSource, or from parsing a missing duration or dimension, propagate to
     * the caller; the finally block still releases the retriever.
     */
    public static VideoInfo getVideoInfo(String videoFilePath) {
        VideoInfo videoInfo = new VideoInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
        //设置数据源
        retriever.setDataSource(videoFilePath);
        String extractMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // A missing rotation tag is treated as 0 degrees.
        int videoRotation = extractMetadata == null ? 0 : Integer.parseInt(extractMetadata);
        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        videoInfo.path = videoFilePath;
        videoInfo.duration = duration;
        //获得视频缩略图
        videoInfo.thumb = retriever.getFrameAtTime();
        // For 90 and 270 degree rotations the stored width and height are swapped, so the fields
        // describe the video as it is displayed.
        if (videoRotation == 90 || videoRotation == 270) {
            videoInfo.width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            videoInfo.height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        } else {
            videoInfo.width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoInfo.height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        }
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return videoInfo;
    }

    /**
     * Result holder for getVideoInfo. Duration is in milliseconds as reported by the retriever,
     * and width and height are already adjusted for rotation.
     */
    public static class VideoInfo {
        public String path;
        public int width;
        public int height;
        public long duration;
        public Bitmap thumb;
    }

    /**
     * 获取view的截图
     */
    public static Bitmap view2Bitmap(View view) {
        // Returns a copy at half the measured width and height. The view's cache flags are saved
        // here and restored before returning.
        if (view == null) {
            return null;
        }
        boolean cache = view.isDrawingCacheEnabled();
        boolean willNotCacheDrawing = view.willNotCacheDrawing();
        view.setDrawingCacheEnabled(true);
        view.setWillNotCacheDrawing(false);
        Bitmap bitmap = view.getDrawingCache();
        // With no cache yet, the view is measured with unspecified specs and laid out at its
        // natural size. If the cache still cannot be built, the view is drawn directly onto a new
        // ARGB_8888 canvas.
        if (bitmap == null) {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.buildDrawingCache();
            bitmap = view.getDrawingCache();
            if (bitmap != null) {
                bitmap = Bitmap.createBitmap(bitmap);
            } else {
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            }
        } else {
            // The cache bitmap is copied because destroyDrawingCache below frees it.
            bitmap = Bitmap.createBitmap(bitmap);
        }
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCacheDrawing);
        view.setDrawingCacheEnabled(cache);
        // Integer division halves the size, e.g. 301x200 becomes 150x100.
        return Bitmap.createScaledBitmap(bitmap, view.getMeasuredWidth() / 2,
                view.getMeasuredHeight() / 2, true);
    }
}
