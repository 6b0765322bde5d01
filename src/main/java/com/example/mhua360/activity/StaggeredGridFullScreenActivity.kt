/*
 * Shows a full-screen grid widget from DPSdk inside a frame, under a title taken from the intent
 * extra. The widget is built and attached only if DPSdk.isStartSuccess() is true during onCreate.
 * The isInited flag makes sure the widget is built once and destroyed only if it was built. Every
 * grid and ad callback only writes a debug log.
 */
package com.example.mhua360.activity

import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.dp.DPPageState
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetGridParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPGridListener
import com.bytedance.sdk.dp.IDPWidget
import com.example.mhua360.Constant
import com.example.mhua360.ad.ShortVideoHolder
import com.example.mhua360.base.BaseActivity
import com.example.mhua360.databinding.ActivityStaggeredLayoutBinding

class StaggeredGridFullScreenActivity : BaseActivity() {
    private var isInited = false
    lateinit var mIDPWidget: IDPWidget
    lateinit var mBinding: ActivityStaggeredLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityStaggeredLayoutBinding.inflate(layoutInflater)
        mBinding.title.text = intent.getStringExtra(Constant.VIDEO_NAME).toString()
        setContentView(mBinding.root)
        // If the SDK has not started, the frame stays empty and isInited stays false, so onDestroy
        // skips the widget.
        if (DPSdk.isStartSuccess()) {
            init()
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        statusBar(false)
    }

    private fun init() {
        // Guards against building a second widget and replacing the fragment again.
        if (isInited) {
            return
        }
        initGridWidget()
        // commitAllowingStateLoss commits even after the state has been saved, where a plain
        // commit would throw IllegalStateException.
        supportFragmentManager.beginTransaction().replace(mBinding.gridFrame.id, mIDPWidget.getFragment()).commitAllowingStateLoss()
        // The flag is set only after mIDPWidget is assigned, because reading an unassigned
        // lateinit property throws.
        isInited = true
    }

    private fun initGridWidget() {
        // The params use cardStyle 2; the ad listener and the grid listener both only log what
        // they receive.
        val builder = DPWidgetGridParams.obtain().cardStyle(2).adListener(object : IDPAdListener {
            override fun onDPAdShow(map: Map<String?, Any?>) {
                log("onDPAdShow map = $map")
            }
        }).listener(object : IDPGridListener {
            override fun onDPRequestStart(map: Map<String?, Any?>?) {
                log("onDPRequestStart")
            }

            // Logs each returned entry with its index.
            override fun onDPRequestSuccess(list: List<Map<String?, Any?>?>) {
                val size = list.size
                for (i in 0 until size) {
                    log("onDPRequestSuccess i = $i, map = " + list[i])
                }
            }

            override fun onDPRequestFail(code: Int, msg: String, map: Map<String?, Any?>?) {
                // A null map gets the shorter message without the map.
                if (map == null) {
                    log("onDPRequestFail code = $code, msg = $msg")
                    return
                }
                log("onDPRequestFail  code = $code, msg = $msg, map = $map")
            }

            override fun onDPClientShow(map: Map<String?, Any?>?) {
                log("onDPClientShow")
            }

            override fun onDPClickAuthorName(map: Map<String?, Any?>) {
                log("onDPClickAuthorName map = $map")
            }

            override fun onDPClickAvatar(map: Map<String?, Any?>) {
                log("onDPClickAvatar map = $map")
            }

            override fun onDPClickComment(map: Map<String?, Any?>) {
                log("onDPClickComment map = $map")
            }

            override fun onDPClickLike(isLike: Boolean, map: Map<String?, Any?>) {
                log("onDPClickLike isLike = $isLike, map = $map")
            }

            override fun onDPVideoPlay(map: Map<String?, Any?>) {
                log("onDPVideoPlay map = $map")
            }

            override fun onDPVideoPause(map: Map<String?, Any?>) {
                log("onDPVideoPause map = $map")
            }

            override fun onDPVideoContinue(map: Map<String?, Any?>) {
                log("onDPVideoContinue map = $map")
            }

            override fun onDPVideoOver(map: Map<String?, Any?>) {
                log("onDPVideoOver map = $map")
            }

            override fun onDPVideoCompletion(map: Map<String?, Any?>) {
                log("onDPVideoCompletion map = $map")
            }

            override fun onDPRefreshFinish() {
                log("onDPRefreshFinish")
            }

            override fun onDPPageStateChanged(pageState: DPPageState) {
                log("onDPPageStateChanged pageState = $pageState")
            }

            override fun onDPGridItemClick(map: Map<String?, Any?>) {
                log("onDPGridItemClick map = $map")
            }

            override fun onDPClickShare(map: Map<String?, Any?>) {
                log("onDPClickShare map = $map")
            }

            // Report results are ignored.
            override fun onDPReportResult(success: Boolean, map: Map<String?, Any?>) {
            }
        })
        // Must be assigned before init reads getFragment from it.
        mIDPWidget = ShortVideoHolder.buildDoubleFeedWidget(builder)
    }

    override fun onDestroy() {
        // The widget is destroyed before super.onDestroy so it is released while the activity
        // still exists; without a started SDK none was built.
        if (isInited) mIDPWidget.destroy()
        super.onDestroy()
    }

    /**
     * Every callback logs at debug level under the tag "TAG".
     */
    private fun log(msg: String) {
        Log.d("TAG", msg)
    }
}
