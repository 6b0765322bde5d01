package com.example.mhua360.ad

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Initialises the ad SDK and hands out its TTAdManager.
 */
object TTAdManagerHolder {
    private const val APP_ID = "YOUR_AD_APP_ID"

    fun get(): TTAdManager = TTAdSdk.getAdManager()

    /**
     * init runs before start. The callback only hears the start result.
     */
    fun init(context: Context, callback: TTAdSdk.Callback) {
        TTAdSdk.init(context, APP_ID)
        TTAdSdk.start(callback)
    }
}
