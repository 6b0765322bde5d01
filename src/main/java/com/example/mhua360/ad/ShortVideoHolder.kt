/*
 * Entry point to the short-video SDK's widgets. Callers check isDPStarted() first, then build draw
 * or double-feed widgets or load a custom video card, with params passed straight to the SDK
 * factory.
 */
package com.example.mhua360.ad

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.DPWidgetGridParams
import com.bytedance.sdk.dp.DPWidgetVideoCardParams
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory

/**
 * 短视频 SDK 的组件入口
 */
object ShortVideoHolder {

    fun isDPStarted(): Boolean = DPSdk.isStartSuccess()

    /**
     * Unlike buildDoubleFeedWidget, this is typed nullable, so callers must handle a draw widget
     * that is not created.
     */
    fun buildDrawWidget(params: DPWidgetDrawParams): IDPWidget? = DPSdk.factory().createDraw(params)

    fun buildDoubleFeedWidget(params: DPWidgetGridParams): IDPWidget = DPSdk.factory().createDoubleFeed(params)

    fun loadCustomVideoCard(params: DPWidgetVideoCardParams, callback: IDPWidgetFactory.Callback) {
        DPSdk.factory().loadCustomVideoCard(params, callback)
    }
}
