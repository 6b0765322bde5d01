/*
 * Shows one express banner ad in the given container and keeps a reference to it so it can be
 * destroyed later. loadExpressAd clears the container and requests one ad at the given dp size.
 * When the ad loads, the previous ad is destroyed, the new one is stored, its listeners are bound
 * and render() starts. The ad's view enters the container only in onRenderSuccess, so the slot
 * stays empty until rendering finishes. Call destroy() when the host goes away to release the held
 * ad.
 */
package com.example.mhua360.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Banner (express) ad shown in container; a disliked banner is removed.
 */
class BannerManager(
    private val container: ViewGroup,
    private val mTTAdNative: TTAdNative,
    private val activity: Activity
) {
    /**
     * The most recently loaded banner; null before the first load and after destroy().
     */
    private var mTTAd: TTNativeExpressAd? = null

    /**
     * width and height in dp.
     */
    fun loadExpressAd(codeId: String, width: Int, height: Int) {
        // Empties the slot at once, so the old banner is gone while the new request runs, and the
        // slot stays empty if that request fails.
        container.removeAllViews()
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(width.toFloat(), height.toFloat())
            .build()
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                println("---->banner onError:${code}: ${message}")
                container.removeAllViews()
            }

            // An empty result leaves the held ad and the container unchanged; otherwise only the
            // first ad is used, since the slot asks for one.
            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                if (ads.isEmpty()) {
                    return
                }
                // Releases the banner being replaced before storing the new one, so at most one ad
                // is held at a time.
                mTTAd?.destroy()
                mTTAd = ads[0]
                bindAdListener(ads[0])
                ads[0].render()
            }
        })
    }

    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                println("---->banner onAdClicked")
            }

            override fun onAdShow(view: View?, type: Int) {
                println("---->banner onAdShow")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                println("---->banner onRenderFail")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Clears the container first, so a second render of the same ad replaces the old
                // view instead of stacking on top of it.
                container.removeAllViews()
                container.addView(view)
            }
        })
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            // Any dislike choice hides the banner, but the ad object stays held until destroy() or
            // the next successful load replaces it.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                container.removeAllViews()
            }

            override fun onCancel() {
            }
        })
    }

    fun destroy() {
        mTTAd?.destroy()
        mTTAd = null
    }
}
