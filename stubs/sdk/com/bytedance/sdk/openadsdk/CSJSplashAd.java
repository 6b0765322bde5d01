// Stand-in for the Bytedance ad SDK's CSJSplashAd: the splash view, its listener and mediation manager.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Once its view is on screen the splash reports show and closes itself after COUNTDOWN_MS;
 * "跳过" closes it at once. It closes only once.
 */
public class CSJSplashAd {
    private static final int CLOSE_SKIP = 1;
    private static final int CLOSE_COUNTDOWN = 2;
    private static final long COUNTDOWN_MS = 3000;

    private final FrameLayout splashView;
    private final MediationManager mediationManager = new MediationManager();
    private SplashAdListener listener;
    private boolean closed;
    private final Runnable countdown = () -> close(CLOSE_COUNTDOWN);

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public class MediationManager {
        public void destroy() {
            splashView.removeCallbacks(countdown);
            listener = null;
        }
    }

    CSJSplashAd(FrameLayout view) {
        splashView = view;
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        view.getChildAt(1).setOnClickListener(v -> close(CLOSE_SKIP));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                v.postDelayed(countdown, COUNTDOWN_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(countdown);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    private void close(int closeType) {
        if (closed || listener == null) return;
        closed = true;
        listener.onSplashAdClose(this, closeType);
    }
}
