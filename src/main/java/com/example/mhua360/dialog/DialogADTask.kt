/*
 * Bottom-sheet dialog that offers two tasks, rating the app in a store and watching a rewarded
 * video ad. The rating row appears only when the config's review flag is false. Tapping it opens
 * the store, marks clickCommend and reports the status through ADVM. Either task leads to a
 * RefreshRewardADEvent on EventBus. After rating, the event is posted when the dialog is
 * dismissed. For the video, it is posted on completion, and closing the ad dismisses the dialog.
 */
package com.example.mhua360.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View

import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.example.mhua360.LoginBlock
import com.example.mhua360.ad.BannerConstant
import com.example.mhua360.ad.RewardManager
import com.example.mhua360.ad.TTAdManagerHolder
import com.example.mhua360.base.BaseActivity
import com.example.mhua360.databinding.DialogAdTaskBinding
import com.example.mhua360.event.RefreshRewardADEvent
import com.example.mhua360.utils.OpenStoreHelper
import com.example.mhua360.vm.ADVM

import org.greenrobot.eventbus.EventBus

/**
 * desc   : 看广告任务弹窗
 */
class DialogADTask(var act: BaseActivity) {

    lateinit var d: Dialog
    lateinit var binding: DialogAdTaskBinding
    lateinit var vm: ADVM
    //リワード広告管理
    var rewardManager: RewardManager?=null
    //是否点击好评
    var clickCommend=false

    init {
        binding = DialogAdTaskBinding.inflate(act.layoutInflater)
        d = DialogUtils.showBottomDialog(binding.root)
        // When the review flag is true, the row keeps whatever visibility the layout gives it.
        if (!LoginBlock.getConfigInfo().review) {
            binding.clCommend.visibility = View.VISIBLE
        }
        vm = ADVM(act)
        // The listener is attached before any button can be tapped, so a rating tap is seen at
        // every later dismissal.
        d.setOnDismissListener {
            if (clickCommend)
                EventBus.getDefault().post(RefreshRewardADEvent())
        }
        binding.tvCommendBtn.setOnClickListener {
            //去给个好评
            OpenStoreHelper.toMarket(act)
            clickCommend=true
            vm.updateCommendStatus()
        }
        binding.tvTaskBtn.setOnClickListener {
            //看广告
            it.isEnabled=false//防抖
            videoAD()
        }



    }
    private fun videoAD() {
        // Builds a fresh ad native from the shared holder for each load and passes the activity
        // that shows the ad.
        rewardManager = RewardManager(TTAdManagerHolder.get().createAdNative(act),act)
        rewardManager?.loadExpressAd(BannerConstant.reward_code,object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                println("----------> onAdShow")
            }

            override fun onAdVideoBarClick() {
                println("----------> onAdVideoBarClick")
            }

            override fun onAdClose() {
                println("----------> onAdClose")
                // Closing the ad also closes this dialog, which runs the dismiss listener.
                d.dismiss()
            }

            override fun onVideoComplete() {
                println("----------> onVideoComplete")
                // The refresh is tied to completion only; onRewardVerify and onRewardArrived just
                // log. If the rating was also tapped, the dismissal after onAdClose posts a second
                // event.
                EventBus.getDefault().post(RefreshRewardADEvent())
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

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                println("----------> onRewardArrived")
            }

            override fun onSkippedVideo() {
                println("----------> onSkippedVideo")
            }

        })
    }
}
