// Stand-in for the Bytedance short-video (DP) SDK entry point: init, start, start state and the widget factory.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DPSdk {
    static Context sContext;
    private static boolean sStarted;

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Answers on the main thread: success once init has run.
     */
    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            sStarted = sContext != null;
            listener.onStartComplete(sStarted, sStarted ? "success" : "DPSdk is not initialised");
        });
    }

    public static boolean isStartSuccess() {
        return sStarted;
    }

    public static IDPWidgetFactory factory() {
        return new DPWidgetFactory();
    }
}
