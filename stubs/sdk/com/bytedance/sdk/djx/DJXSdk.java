// Stand-in for the Bytedance short-drama (DJX) SDK entry point: init with the router, start, factory and service.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DJXSdk {
    static IDJXRouter sRouter;
    private static boolean sInited;
    private static boolean sStarted;
    private static final IDJXService SERVICE = new DJXService();

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    /**
     * The router is how the SDK asks the app to sign the user in.
     */
    public static void init(Context context, IDJXRouter router) {
        sRouter = router;
        sInited = true;
    }

    /**
     * Answers on the main thread: success once init has run.
     */
    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            sStarted = sInited;
            listener.onStartComplete(sStarted, sStarted ? "success" : "DJXSdk is not initialised");
        });
    }

    public static boolean isStartSuccess() {
        return sStarted;
    }

    public static IDJXWidgetFactory factory() {
        return params -> {
            DJXDramaHomeFragment fragment = new DJXDramaHomeFragment();
            fragment.params = params;
            return fragment;
        };
    }

    public static IDJXService service() {
        return SERVICE;
    }
}
