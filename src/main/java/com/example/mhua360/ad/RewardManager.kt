/*
 * Requests a single reward video and shows it over the given activity as soon as it arrives. The
 * caller's RewardAdInteractionListener receives every later playback event, and a failed load is
 * also reported to it through onVideoError().
 */
package com.example.mhua360.ad

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Loads a reward video and plays it as soon as it is loaded; the caller's listener hears the rest.
 */
class RewardManager(private val mTTAdNative: TTAdNative, private val activity: Activity) {

    fun loadExpressAd(codeId: String, listener: TTRewardVideoAd.RewardAdInteractionListener) {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .build()
        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                println("---->reward onError:${code}: ${message}")
                // A failed load goes to the same video-error callback as a playback error, so the
                // caller handles both in one place.
                listener.onVideoError()
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                // The listener is attached before showRewardVideoAd, so it is in place when the
                // first show events fire.
                ad.setRewardAdInteractionListener(listener)
                ad.showRewardVideoAd(activity)
            }
        })
    }
}
