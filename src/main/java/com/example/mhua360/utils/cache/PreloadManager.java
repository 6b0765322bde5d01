package com.example.mhua360.utils.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * 视频预加载：the pages around the playing one fetch the start of their video into the cache dir
 * on a background thread. A video that fits in that start is kept whole and played from the file.
 */
public class PreloadManager {

    /**
     * 预加载的长度：每个视频的前 512 KB
     */
    private static final int PRELOAD_LENGTH = 512 * 1024;

    private static PreloadManager sPreloadManager;

    /**
     * A single thread, so downloads run one at a time in submit order.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private final OkHttpClient mClient = new OkHttpClient();
    private final File mCacheDir;

    /**
     * 正在预加载的任务，key 为原始地址；only used on the main thread.
     */
    private final LinkedHashMap<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();

    /**
     * 是否可以预加载，滚动时为 false
     */
    private boolean mIsStartPreload = true;

    private PreloadManager(Context context) {
        mCacheDir = new File(context.getCacheDir(), "video-cache");
        mCacheDir.mkdirs();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            // Built on the application context, so the singleton never holds an Activity.
            sPreloadManager = new PreloadManager(context.getApplicationContext());
        }
        return sPreloadManager;
    }

    /**
     * 开始预加载，已经下载过的地址不再下载
     */
    public void addPreloadTask(String rawUrl, int position) {
        // A whole or partial file on disk counts as preloaded, so that URL is not fetched again.
        if (isPreloaded(rawUrl)) return;
        PreloadTask task = new PreloadTask(rawUrl, position);
        mPreloadTasks.put(rawUrl, task);
        // While scrolling, the task is only recorded; resumePreload starts it if it lies ahead.
        if (mIsStartPreload) {
            task.executeOn(mExecutorService);
        }
    }

    /**
     * 取消预加载（页面被销毁）
     */
    public void removePreloadTask(String rawUrl) {
        PreloadTask task = mPreloadTasks.remove(rawUrl);
        if (task != null) {
            // Aborts a running request; a queued task sees the flag and skips its download.
            task.cancel();
        }
    }

    /**
     * 滚动时暂停：the tasks of the pages being left behind (position and before it, in the scroll
     * direction) are cancelled; new tasks wait for resumePreload.
     */
    public void pausePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = false;
        for (PreloadTask task : mPreloadTasks.values()) {
            // Scrolling forward from page 5 cancels tasks at 5 and below; in reverse, it cancels
            // tasks at 5 and above.
            if (isReverseScroll ? task.mPosition >= position : task.mPosition <= position) {
                task.cancel();
            }
        }
    }

    /**
     * 停止滚动后恢复：the tasks of the pages ahead of position in the scroll direction run again
     * unless already fetched.
     */
    public void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (PreloadTask task : mPreloadTasks.values()) {
            // A forward resume at 5 reruns tasks 6 and up; those at 5 or behind stay stopped.
            if ((isReverseScroll ? task.mPosition < position : task.mPosition > position)
                    && !isPreloaded(task.mRawUrl)) {
                // executeOn skips a task that is still queued or running.
                task.executeOn(mExecutorService);
            }
        }
    }

    /**
     * 整个文件已缓存时返回本地文件地址，否则返回原始地址
     */
    public String getPlayUrl(String rawUrl) {
        File file = cacheFile(rawUrl, "");
        // A .part file is never played; only a whole download is.
        return file.exists() ? Uri.fromFile(file).toString() : rawUrl;
    }

    private boolean isPreloaded(String rawUrl) {
        return cacheFile(rawUrl, "").exists() || cacheFile(rawUrl, ".part").exists();
    }

    /**
     * The whole file has no suffix, the start of a longer one ends in ".part".
     */
    private File cacheFile(String rawUrl, String suffix) {
        // The MD5 hex of the URL names the file, so the same URL finds its file again across runs.
        return new File(mCacheDir, ByteString.encodeUtf8(rawUrl).md5().hex() + suffix);
    }

    private class PreloadTask implements Runnable {
        final String mRawUrl;
        final int mPosition;
        /**
         * These flags are written on the main thread and read on the executor thread.
         */
        private volatile boolean mIsCanceled;
        private volatile boolean mIsExecuted;
        private volatile Call mCall;

        PreloadTask(String rawUrl, int position) {
            mRawUrl = rawUrl;
            mPosition = position;
        }

        void executeOn(ExecutorService executorService) {
            if (mIsExecuted) return;
            mIsExecuted = true;
            // Clears a cancel from pausePreload so the rerun downloads.
            mIsCanceled = false;
            executorService.submit(this);
        }

        void cancel() {
            mIsCanceled = true;
            // A local copy, since the worker thread may replace mCall between the check and the
            // cancel.
            Call call = mCall;
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public void run() {
            try {
                // A task cancelled while waiting in the queue sends no request.
                if (!mIsCanceled) {
                    download();
                }
            } catch (IOException e) {
                // 取消或失败，下次恢复预加载时重试
            } finally {
                // Cleared in finally, so a failed or cancelled task can be submitted again.
                mIsExecuted = false;
            }
        }

        private void download() throws IOException {
            // 多请求一个字节：拿到的不超过 PRELOAD_LENGTH 就说明整个文件都在这里
            Request request = new Request.Builder().url(mRawUrl)
                    .header("Range", "bytes=0-" + PRELOAD_LENGTH).build();
            // mCall is set before the blocking execute so cancel can abort it from the main
            // thread.
            mCall = mClient.newCall(request);
            try (Response response = mCall.execute()) {
                // An error status throws, so nothing is cached and the task can run again.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                BufferedSource source = response.body().source();
                // request is false when the body ends first. With the 512 KB limit, a 300 KB video
                // is whole and a 2 MB one is not.
                boolean whole = !source.request(PRELOAD_LENGTH + 1);
                Buffer buffer = source.getBuffer();
                // Written aside and renamed, so getPlayUrl never sees a half-written file.
                File tmp = cacheFile(mRawUrl, ".tmp");
                try (BufferedSink sink = Okio.buffer(Okio.sink(tmp))) {
                    // Only the first PRELOAD_LENGTH bytes are written; the extra byte only shows
                    // that more follows.
                    sink.write(buffer, Math.min(buffer.size(), PRELOAD_LENGTH));
                }
                // No suffix marks a whole file for getPlayUrl; ".part" only tells isPreloaded to
                // skip it.
                tmp.renameTo(cacheFile(mRawUrl, whole ? "" : ".part"));
            }
        }
    }
}
