/*
 * Unlock listener that confirms a fixed number of episodes as soon as the SDK starts an unlock
 * flow, then tells the optional callback.
 */
package com.example.mhua360.utils

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama

/**
 * 默认的剧集解锁：每次解锁 unlockCount 集；onUnlocked 不为空时在解锁后通知
 */
class DefaultDramaUnlockListener(
    private val unlockCount: Int,
    private val onUnlocked: ((DJXDrama, Int) -> Unit)?
) : IDJXDramaUnlockListener {

    override fun unlockFlowStart(drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback) {
        // The SDK is confirmed first, so onUnlocked runs only after the count has been handed
        // over.
        callback.onConfirm(unlockCount)
        onUnlocked?.invoke(drama, unlockCount)
    }
}
