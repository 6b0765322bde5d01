/*
 * Shows a template ad sized to the llAd area next to a 12-second countdown, and offers a rewarded
 * video through tvVideo. onCreate builds the RewardManager, then initListener wires the buttons
 * and initData loads the ad and starts the timer. Results go back through setResult: BACK_NEXT
 * when the countdown ends or llNext is tapped, and REWARD_COMPLETE when the video finishes. The ad
 * height is measured once and cached in preferences under "height", so later visits skip the
 * measuring delay.
 */
package com.example.mhua360.ad

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.example.mhua360.base.BaseActivity
import com.example.mhua360.databinding.ActivityRewardBinding
import com.example.mhua360.utils.PreferencesUtils
import com.example.mhua360.utils.TaskTimeUtils

/**
 * The next button stays disabled until the 12-second countdown reaches "0", and Back is
 * swallowed, so the screen can only be left through tvBack, llNext, the timer, or closing the
 * reward video.
 */
class RewardActivity : BaseActivity() {

    lateinit var binding: ActivityRewardBinding
    var rewardManager: RewardManager?=null
    //广告
    var mTTAd: TTNativeExpressAd? = null
    private var mTTAdNative: TTAdNative? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // rewardManager gets its own TTAdNative, and initData creates a second one in mTTAdNative
        // for the template ad.
        rewardManager = RewardManager(TTAdManagerHolder.get().createAdNative(this), this)

        initListener()
        initData()
    }

    private fun initListener() {
        binding.llNext.isEnabled = false
        binding.tvBack.setOnClickListener {
            finish()
        }
        binding.llNext.setOnClickListener {
            setResult(BACK_NEXT)
            finish()
        }
        binding.tvVideo.setOnClickListener {
            // Stops the countdown first, so it cannot finish the screen with BACK_NEXT while the
            // video is playing.
            TaskTimeUtils.end()

            // Closing the video finishes the activity. If onVideoComplete ran before that, the
            // result is REWARD_COMPLETE; otherwise it is whatever was set last, and Android's
            // default is RESULT_CANCELED.
            rewardManager?.loadExpressAd(
                BannerConstant.reward_code,
                object: TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        println("----------> onAdShow")
                    }

                    override fun onAdVideoBarClick() {
                        println("----------> onAdVideoBarClick")
                    }

                    override fun onAdClose() {
                        println("----------> onAdClose")
                        finish()
                    }

                    override fun onVideoComplete() {
                        println("----------> onVideoComplete")
                        // Only records the result; the screen closes later, in onAdClose.
                        setResult(REWARD_COMPLETE)
                    }

                    override fun onVideoError() {
                        println("----------> onVideoError")
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        println("----------> onRewardVerify")
                    }

                    override fun onRewardArrived(
                        isVerify: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle?
                    ) {
                        println("----------> onRewardArrived")
                    }

                    override fun onSkippedVideo() {
                        println("----------> onSkippedVideo")
                    }
                }
            )
        }
    }

    private fun initData() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this)
        // The cached height is in dp, and 0 means it has not been measured yet.
        var height = PreferencesUtils.getInt(this, "height", 0)
        if (height == 0) {
            // Waits 200 ms so llAd has been laid out before its measuredHeight is read. If layout
            // is still unfinished the read gives 0, 0 is stored, and the next visit measures
            // again.
            binding.llAd.postDelayed(
                {
                    var pxHeight = binding.llAd.measuredHeight
                    // Stored in dp, because the ad slot size is given in dp.
                    PreferencesUtils.putInt(
                        this,
                        "height",
                        UIUtils.px2dip(this, pxHeight.toFloat())
                    )
                    loadAd(UIUtils.px2dip(this, pxHeight.toFloat()).toFloat())
                }, 200
            )
        } else {
            loadAd(height.toFloat())
        }

        // UI changes go through runOnUiThread. The remaining time arrives as a string, so the end
        // of the countdown is detected by comparing with "0".
        TaskTimeUtils.start(12,object: TaskTimeUtils.ITimer {
            override fun callbackTime(time: String) {
                runOnUiThread {
                    binding.tvTime.text = "(${time})"
                    if (time=="0") {
                        binding.tvTime.visibility = View.GONE
                        binding.llNext.isEnabled = true
                        // Reaching zero counts as tapping next: the result is BACK_NEXT and the
                        // screen closes at once.
                        setResult(BACK_NEXT)
                        finish()
                    }
                }
            }
        })
    }

    /**
     * 按键监听
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Requests one template ad for the xxl_code_2 slot, as wide as the screen and as tall as the
     * given dp height. mTTAdNative must already be set, and initData assigns it before the first
     * call.
     */
    private fun loadAd(height: Float) {
        val adSlot =
            AdSlot.Builder()
                //广告位id
                .setCodeId(BannerConstant.xxl_code_2)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(this),height) //期望模板广告view的size,单位dp
                .build()

        mTTAdNative!!.loadNativeExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    println("---->onError:${code}: ${message}")
                }

                // An empty list leaves llAd unchanged. Only the first ad is kept, in mTTAd, so
                // that onDestroy can release it.
                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    println("------------> ${ads.size}")
                    if (ads.size == 0) {
                        return
                    }
                    mTTAd = ads[0]
                    bindAdListener(mTTAd!!)
                    mTTAd?.render()
                }
            }
        )
    }

    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                println("---->onAdClicked")
            }

            override fun onAdShow(view: View?, type: Int) {
                println("---->onAdShow")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                println("---->onRenderFail")
            }

            // Replaces whatever llAd held with the newly rendered view.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {

                binding.llAd.removeAllViews()
                binding.llAd.addView(view)

                println("---->onRenderSuccess")
            }
        })
    }
    /**
     * Releases the loaded ad and stops the shared timer, so its callback no longer reaches the
     * finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mTTAd!=null) {
            mTTAd!!.destroy()
        }
        TaskTimeUtils.end()
    }

    override val isTranslucentBar = false

    companion object {
        /**
         * Codes this screen passes to setResult.
         */
        const val BACK_NEXT = 101
        const val REWARD_COMPLETE = 102
    }
}
