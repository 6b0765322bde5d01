// Stand-in for the Bytedance ad SDK's TTNativeExpressAd: a banner or feed ad that renders into a placeholder view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * render() hands the view to onRenderSuccess on the main thread, detached from any earlier
 * parent; a click on the view reports onAdClicked, its "✕" opens the dislike flow.
 */
public class TTNativeExpressAd {
    private final FrameLayout view;
    private final float width;
    private final float height;
    private final TTAdDislike dislike = new TTAdDislike();
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(FrameLayout view, float width, float height) {
        this.view = view;
        this.width = width;
        this.height = height;
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 1);
        });
        view.getChildAt(1).setOnClickListener(v -> dislike.showDislikeDialog());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, 1);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub never calls onRenderFail, while the SDK's render can fail and report it there.
     */
    public void render() {
        TTAdNative.post(() -> {
            if (listener == null) return;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            listener.onRenderSuccess(view, width, height);
        });
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike.callback = callback;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return dislike;
    }

    /**
     * Takes the view off the screen and stops all further callbacks.
     */
    public void destroy() {
        listener = null;
        dislike.callback = null;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
