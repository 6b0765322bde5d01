/*
 * Downloads an APK with OkHttp into app storage, mirroring progress in a low-importance
 * notification and in the IUpdateListener. downloadApp sets up the file, channel and notification
 * builder, then hands an UpdateListener to download. download calls start on the caller's thread
 * and every later callback from OkHttp's callback thread. On success the notification is removed
 * and, if autoInstall is true at that moment, install opens the file through the FileProvider.
 * setIUpdateListener must be called before downloadApp, since each callback calls the listener
 * without a null check.
 */
package com.example.mhua360.utils.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * 版本更新：downloads the APK off the main thread, shows the progress in a notification and,
 * with auto-install on, hands the file to the package installer.
 */
public class UpdateApp {

    /**
     * Has to match the authority of the app's FileProvider, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.example.mhua360.fileprovider";
    private static final String CHANNEL_ID = "app_update";
    /**
     * One fixed id, so each progress update replaces the same notification and cancel removes it.
     */
    private static final int NOTIFY_ID = 1;

    private static UpdateApp sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Read when the download finishes, not when it starts.
     */
    private boolean autoInstall;
    private IUpdateListener iUpdateListener;

    public static synchronized UpdateApp getInstance() {
        if (sInstance == null) {
            sInstance = new UpdateApp();
        }
        return sInstance;
    }

    public void setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
    }

    public IUpdateListener getIUpdateListener() {
        return iUpdateListener;
    }

    public void setIUpdateListener(IUpdateListener iUpdateListener) {
        this.iUpdateListener = iUpdateListener;
    }

    /**
     * The listener's callbacks come on a download thread, except updateStart.
     *
     * @param smallIcon 通知栏小图标
     * @param largeIcon 通知栏大图标
     */
    public void downloadApp(Activity activity, String url, int smallIcon, int largeIcon) {
        Context context = activity.getApplicationContext();
        File dir = context.getExternalFilesDir(null);
        // Falls back to the internal cache dir when external storage is unavailable; the file name
        // never changes, so each download overwrites the previous one.
        File apk = new File(dir != null ? dir : context.getCacheDir(), "update.apk");

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Re-creating an existing channel only updates its name, so this can run on every call;
        // low importance keeps the updates silent.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_LOW).setName("版本更新").build());
        // setOnlyAlertOnce keeps the repeated progress notifications from alerting again after the
        // first.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true);

        download(url, apk, new UpdateListener() {
            @Override
            public void start() {
                manager.notify(NOTIFY_ID, builder.setProgress(100, 0, false).build());
                iUpdateListener.updateStart();
            }

            @Override
            public void progress(int progress) {
                manager.notify(NOTIFY_ID, builder.setProgress(100, progress, false).build());
                iUpdateListener.updateProgress(progress);
            }

            @Override
            public void downFinish() {
                // The progress notification is removed on both outcomes, and no completion
                // notification takes its place.
                manager.cancel(NOTIFY_ID);
                iUpdateListener.updateComplete();
                if (autoInstall) {
                    install(context, apk);
                }
            }

            @Override
            public void downFail(@NonNull Throwable throwable) {
                manager.cancel(NOTIFY_ID);
                iUpdateListener.updateFail();
            }
        });
    }

    /**
     * Progress is reported in whole percent, once per change; a body of unknown length reports
     * none.
     */
    private void download(String url, File file, UpdateListener listener) {
        // start runs on the calling thread before the request is queued, so updateStart always
        // comes first.
        listener.start();
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.downFail(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Body and sink both close on exit, even after an error; opening the sink creates
                // or truncates the file before the status is checked.
                try (ResponseBody body = response.body();
                     BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    // A non-2xx status reaches downFail through the catch below, the same way a
                    // network error does.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // This is -1 when the server sends no length; then progress stays equal to
                    // last and is never reported.
                    long total = body.contentLength();
                    BufferedSource source = body.source();
                    long sum = 0;
                    int last = -1;
                    long read;
                    // Reads up to 8192 bytes straight into the sink's buffer, with no extra copy;
                    // read is -1 at the end of the body.
                    while ((read = source.read(sink.buffer(), 8192)) != -1) {
                        // Full segments go to the file as they fill, so the buffer never holds the
                        // whole APK; the remainder is written when the sink closes.
                        sink.emitCompleteSegments();
                        sum += read;
                        // sum * 100 stays a long, so large files do not overflow; e.g. 3,000,000
                        // of 12,000,000 bytes gives 25.
                        int progress = total > 0 ? (int) (sum * 100 / total) : last;
                        // Reports only when the whole percent changes, so a download gives at most
                        // 101 progress callbacks however many reads it takes.
                        if (progress != last) {
                            last = progress;
                            listener.progress(progress);
                        }
                    }
                } catch (IOException e) {
                    listener.downFail(e);
                    return;
                }
                // Reached only after the try block has closed the sink, so the file is complete
                // before downFinish and install run.
                listener.downFinish();
            }
        });
    }

    /**
     * 安装APK：the file goes to the installer through the app's FileProvider.
     */
    private void install(Context context, File apk) {
        // Turns the file into a content URI the installer can read; getUriForFile throws if the
        // file lies outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the URI; NEW_TASK is needed because context is
        // the application context, not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public interface IUpdateListener {
        void updateStart();

        void updateProgress(int progress);

        void updateComplete();

        void updateFail();
    }
}
