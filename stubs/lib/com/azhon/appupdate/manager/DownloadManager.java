// Stand-in for AppUpdate 3.x (com.azhon.appupdate.manager.DownloadManager): downloads the new APK with
// OkHttp on a worker thread into the app's external cache dir (or its cache dir when there is no
// external storage), showing the progress in a notification with the given small icon. The file is
// written under a temporary name and renamed once complete.
package com.azhon.appupdate.manager;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;

    @SuppressLint("StaticFieldLeak")
    private static DownloadManager instance;

    private final Context context;
    private String apkUrl = "";
    private String apkName = "";
    private String downloadPath;
    private int smallIcon = -1;
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File dir = this.context.getExternalCacheDir();
        downloadPath = (dir != null ? dir : this.context.getCacheDir()).getPath();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Directory the APK is saved in.
     */
    public String getDownloadPath() {
        return downloadPath;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Starts the download unless one is already running.
     */
    public void download() {
        if (apkUrl == null || apkUrl.isEmpty()) {
            throw new IllegalArgumentException("apkUrl can not be empty!");
        }
        if (apkName == null || !apkName.endsWith(".apk")) {
            throw new IllegalArgumentException("apkName must end with .apk!");
        }
        if (smallIcon == -1) {
            throw new IllegalArgumentException("smallIcon can not be empty!");
        }
        synchronized (this) {
            if (downloading) {
                return;
            }
            downloading = true;
        }
        final String url = apkUrl;
        final File target = new File(downloadPath, apkName);
        // The download runs on a plain thread owned by this object. AppUpdate starts its own
        // download service for this work instead.
        new Thread(() -> {
            try {
                fetch(url, target);
            } finally {
                downloading = false;
            }
        }, "AppUpdate-download").start();
    }

    private void fetch(String url, File target) {
        createChannel();
        notifyProgress(0, true);
        File temp = new File(target.getPath() + ".tmp");
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        notifyProgress(percent, total <= 0);
                    }
                }
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("Cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot rename " + temp + " to " + target);
            }
            // When the file is in place, this stub only posts a finished notification. AppUpdate
            // itself goes on to open the install page for the downloaded APK.
            notifyDone("下载完成");
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "download failed: " + url, e);
            //noinspection ResultOfMethodCallIgnored
            temp.delete();
            notifyDone("下载失败");
        }
    }

    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "AppUpdate",
                        NotificationManager.IMPORTANCE_LOW));
            }
        }
    }

    private void notifyProgress(int percent, boolean indeterminate) {
        post(new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(apkName)
                .setContentText("正在下载新版本 " + percent + "%")
                .setProgress(100, percent, indeterminate)
                .setOngoing(true)
                .setOnlyAlertOnce(true));
    }

    private void notifyDone(String text) {
        post(new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(apkName)
                .setContentText(text)
                .setAutoCancel(true));
    }

    private void post(NotificationCompat.Builder builder) {
        try {
            NotificationManagerCompat.from(context).notify(NOTIFY_ID, builder.build());
        } catch (SecurityException e) {
            // No notification permission: the download goes on without one.
            Log.w(TAG, "cannot post notification", e);
        }
    }
}
