// Stand-in for the Bytedance ad SDK's TTAdDislike: the "not interested" flow of an express ad.
package com.bytedance.sdk.openadsdk;

/**
 * The stand-in has no list of reasons: showing it picks the first reason, unless the app resets
 * the dislike status while it is being shown.
 */
public class TTAdDislike {
    DislikeInteractionCallback callback;
    private boolean reset;

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    TTAdDislike() {
    }

    void showDislikeDialog() {
        if (callback == null) return;
        reset = false;
        callback.onShow();
        if (!reset && callback != null) {
            callback.onSelected(0, "不感兴趣", false);
        }
    }

    public void resetDislikeStatus() {
        reset = true;
    }
}
