// Stand-in for the Bytedance ad SDK's TTAdNative: loads splash, banner, feed and reward-video ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every load answers on the main thread. Before the SDK has started a load fails; after that it
 * succeeds with placeholder ads.
 */
public class TTAdNative {
    private static final int NOT_READY = 4000;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        // The timeout argument is ignored here, and a ready SDK always loads and renders at once;
        // the real SDK reports a load failure when loading takes longer than that many
        // milliseconds.
        post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                listener.onSplashLoadFail(new CSJAdError(NOT_READY, "sdk not ready"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(placeholder(adSlot, "开屏广告", "跳过"));
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAds(adSlot, listener, "横幅广告");
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAds(adSlot, listener, "信息流广告");
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                listener.onError(NOT_READY, "sdk not ready");
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        });
    }

    private void loadExpressAds(AdSlot adSlot, NativeExpressAdListener listener, String label) {
        post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                listener.onError(NOT_READY, "sdk not ready");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // Exactly adCount ads come back on every load here, while the real SDK may return
            // fewer ads than requested.
            for (int i = 0; i < adSlot.adCount; i++) {
                ads.add(new TTNativeExpressAd(placeholder(adSlot, label, "✕"),
                        adSlot.expressWidth, adSlot.expressHeight));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /**
     * The ad view: a labelled block sized from the slot (dp), with a small action in its top
     * corner (child 1).
     */
    private FrameLayout placeholder(AdSlot adSlot, String label, String corner) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(0xFFFFE0B2);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                adSlot.expressWidth > 0 ? (int) (adSlot.expressWidth * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                adSlot.expressHeight > 0 ? (int) (adSlot.expressHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView text = new TextView(context);
        text.setText(label + "\n" + adSlot.codeId);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        int padding = (int) (24 * density);
        text.setPadding(padding, padding, padding, padding);
        view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        TextView action = new TextView(context);
        action.setText(corner);
        action.setTextColor(Color.DKGRAY);
        action.setPadding(padding / 3, padding / 3, padding / 3, padding / 3);
        view.addView(action, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
