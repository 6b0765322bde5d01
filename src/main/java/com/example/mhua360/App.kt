package com.example.mhua360

import android.app.Application
import android.util.Log
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.example.mhua360.ad.TTAdManagerHolder
import com.example.mhua360.utils.Bus
import com.example.mhua360.utils.PreferencesUtils
import com.example.mhua360.utils.event.DJXStartEvent
import com.example.mhua360.video.DJXRouterImpl

class App : Application() {

    interface TTAdSdkInitListener {
        fun success()
        fun fail()
    }

    companion object {
        /**
         * Set first in onCreate, before any SDK starts, so code run from the SDK callbacks can
         * already read App.instance.
         */
        lateinit var instance: App
        var androidId: String? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Once the user has agreed, the content SDKs start with the app; on the first launch
        // MainActivity starts them from the agree button.
        if (PreferencesUtils.getBoolean(this, Constant.SP_USER_AGREE)) {
            initSdk()
        }
    }

    /**
     * Starts the short-video (DP) and short-drama (DJX) SDKs. The drama pages wait for the
     * DJXStartEvent posted on Bus; the router lets the drama SDK ask for a login.
     */
    fun initSdk() {
        DPSdk.init(this)
        // The DP start result is only logged here. Code that needs it asks DPSdk.isStartSuccess()
        // through ShortVideoHolder.
        DPSdk.start { isSuccess, message ->
            Log.d("App", "DPSdk start: $isSuccess, $message")
        }
        DJXSdk.init(this, DJXRouterImpl(this))
        DJXSdk.start { isSuccess, message ->
            Log.d("App", "DJXSdk start: $isSuccess, $message")
            // Posted on failure as well as on success, so receivers must read isSuccess rather
            // than assume the drama SDK is up.
            Bus.getInstance().sendEvent(DJXStartEvent(isSuccess))
        }
    }

    /**
     * 初始化广告 SDK；listener 不为空时回调初始化结果，之后各处只看 TTAdSdk.isSdkReady()
     */
    fun initADSDK(listener: TTAdSdkInitListener?) {
        TTAdManagerHolder.init(this, object : TTAdSdk.Callback {
            override fun success() {
                listener?.success()
            }

            // With a null listener a failure is only logged.
            override fun fail(code: Int, msg: String?) {
                Log.e("App", "TTAdSdk start fail: $code, $msg")
                listener?.fail()
            }
        })
    }
}
