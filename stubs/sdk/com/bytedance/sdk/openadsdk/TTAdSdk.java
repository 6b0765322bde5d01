// Stand-in for the Bytedance ad SDK's TTAdSdk: init, start, ready state and the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdSdk {
    private static String sAppId;
    private static boolean sReady;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * The context is ignored in this stub, unlike the SDK's init.
     */
    public static void init(Context context, String appId) {
        sAppId = appId;
    }

    /**
     * Answers on the main thread; the SDK is ready once a start after init has succeeded.
     */
    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(sAppId)) {
                callback.fail(4000, "TTAdSdk is not initialised");
                return;
            }
            sReady = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return sReady;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
