/*
 * Hosts a short-video draw feed, built through ShortVideoHolder, inside this fragment's
 * fl_container. When the view is created and DPSdk reports a successful start, init builds the
 * widget at most once. If ShortVideoHolder reports the SDK as not started, the build is retried on
 * the view's message queue. Once built, the widget's own fragment is attached as a child fragment.
 * This fragment's resume, pause, visibility-hint and hidden changes are then forwarded to it;
 * before that they do nothing because dpWidget is still null.
 */
package com.example.mhua360.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.example.mhua360.R
import com.example.mhua360.ad.ShortVideoHolder
import com.example.mhua360.base.BaseFragment
import com.example.mhua360.databinding.FragmentShortVideoLayoutBinding

class ShortVideoFragment : BaseFragment() {
    companion object {
        const val TAG = "ShortVideoFragment"
    }

    /**
     * Set after the first init call even when initDrawWidget only scheduled a retry. Later init
     * calls therefore never start a second retry chain or build a second widget.
     */
    private var isInited: Boolean = false
    /**
     * Null until initDrawWidget builds it. Every lifecycle forward uses safe calls, so events
     * arriving earlier are dropped.
     */
    private var dpWidget: IDPWidget? = null
    lateinit var binding: FragmentShortVideoLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentShortVideoLayoutBinding.inflate(layoutInflater)
        // If DPSdk has not started, nothing is built here and the container stays empty unless
        // init is called later.
        if (DPSdk.isStartSuccess()) {
            init()
        }
        return binding.root
    }

    fun init() {
        if (isInited) return
        initDrawWidget()
        isInited = true
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume")
        dpWidget?.fragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        Log.e(TAG, "onPause")
        dpWidget?.fragment?.onPause()
    }

    /**
     * A hint set while dpWidget is still null is not lost. initDrawWidget copies the current
     * userVisibleHint into the widget fragment right after building it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e(TAG, "setUserVisibleHint $isVisibleToUser")
        dpWidget?.fragment?.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e(TAG, "onHiddenChanged $hidden")
        dpWidget?.fragment?.onHiddenChanged(hidden)
    }

    private fun initDrawWidget() {
        // SDK 没初始化的情况下尝试重新初始化
        if (!ShortVideoHolder.isDPStarted()) {
            // Retries every 100 ms until ShortVideoHolder reports the SDK started. The retry is
            // posted on the binding's root, which exists even while onCreateView has not returned.
            binding.root.postDelayed({
                initDrawWidget()
            }, 100)
            return
        }
        // The draw params set content type 1 and hide the close button. The listener only logs
        // each feed, playback, request and click event, so nothing in this fragment reacts to
        // them.
        dpWidget = ShortVideoHolder.buildDrawWidget(
            DPWidgetDrawParams.obtain().drawContentType(1)
                .hideClose(true, null)
                .listener(object : IDPDrawListener() {
                    override fun onDPRefreshFinish() {
                        Log.e(TAG, "onDPRefreshFinish")
                    }

                    override fun onDPPageChange(position: Int) {
                        Log.e(TAG, "onDPPageChange: $position")
                    }

                    override fun onDPVideoPlay(map: Map<String, Any>) {
                        Log.e(TAG, "onDPVideoPlay")

                    }

                    override fun onDPVideoCompletion(map: Map<String, Any>) {
                        Log.e(TAG, "onDPVideoCompletion: ")
                    }

                    override fun onDPVideoOver(map: Map<String, Any>) {
                        Log.e(TAG, "onDPVideoOver")

                    }

                    override fun onDPClose() {
                        Log.e(TAG, "onDPClose")
                    }

                    override fun onDPRequestStart(map: Map<String, Any>?) {
                        Log.e(TAG, "onDPRequestStart")
                    }

                    override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
                        Log.e(TAG, "onDPRequestSuccess")
                    }

                    override fun onDPRequestFail(
                        code: Int, msg: String, map: Map<String, Any>?
                    ) {
                        Log.e(TAG, "onDPRequestFail")
                    }

                    override fun onDPClickAuthorName(map: Map<String, Any>) {
                        Log.e(TAG, "onDPClickAuthorName")
                    }

                    override fun onDPClickAvatar(map: Map<String, Any>) {
                        Log.e(TAG, "onDPClickAvatar")
                    }

                    override fun onDPClickComment(map: Map<String, Any>) {
                        Log.e(TAG, "onDPClickComment")
                    }

                    override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
                        Log.e(TAG, "onDPClickLike")
                    }

                    override fun onDPVideoPause(map: Map<String, Any>) {
                        Log.e(TAG, "onDPVideoPause")
                    }

                    override fun onDPVideoContinue(map: Map<String, Any>) {
                        Log.e(TAG, "onDPVideoContinue")
                    }

                    override fun onDPClickShare(map: MutableMap<String, Any>?) {
                        Log.e(TAG, "onDPClickShare $map")
                    }

                    override fun onChannelTabChange(tab: Int) {
                        Log.e(TAG, "onChannelTabChange, is $tab")
                    }
                })
        )
        // UserVisibleHint 可能比 IDPWidget 初始化先执行，
        dpWidget?.fragment?.userVisibleHint = userVisibleHint
        dpWidget?.let {
            // Because let is inline, this return leaves initDrawWidget itself. A widget built
            // while the fragment is not added stays in dpWidget but is never placed in the
            // container.
            if (!isAdded) return
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_container, it.fragment)
            // The commit runs synchronously, so the child fragment is in place before
            // initDrawWidget returns. It is also allowed after the state has been saved, which a
            // late posted retry could hit.
            transaction.commitNowAllowingStateLoss()
        }
    }
}
