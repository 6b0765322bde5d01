/*
 * Shows the account page: login state with nickname and avatar, teenager-mode and recommend-switch
 * state, agreement links and an update entry. onCreateView inflates the binding, registers with
 * EventBus and wires the click handlers. onResume and each LoginStatusEvent call refreshUserInfo,
 * which rereads LoginBlock and PreferencesUtils and rewrites the views, so the page picks up
 * changes made in dialogs or elsewhere. onResume also fills updateInfo from
 * LoginBlock.getConfigInfo, and the update row's click handler reads it later. The recommend
 * switch and setRecommend share the SP_SWITCH_RECOMMEND preference, which counts as true when
 * unset.
 */
package com.example.mhua360.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.mhua360.App
import com.example.mhua360.Constant
import com.example.mhua360.LoginBlock
import com.example.mhua360.activity.WebActivity
import com.example.mhua360.base.BaseActivity
import com.example.mhua360.base.BaseFragment
import com.example.mhua360.bean.AppConfigBean
import com.example.mhua360.databinding.FragmentMineBinding
import com.example.mhua360.dialog.DialogAppUpdate
import com.example.mhua360.dialog.DialogLogin
import com.example.mhua360.dialog.DialogLogout
import com.example.mhua360.dialog.DialogQuit
import com.example.mhua360.dialog.DialogTeenager
import com.example.mhua360.event.LoginStatusEvent
import com.example.mhua360.network.BaseRequest
import com.example.mhua360.network.Url
import com.example.mhua360.utils.GlideUtils
import com.example.mhua360.utils.PreferencesUtils
import com.example.mhua360.vm.LoginVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment:BaseFragment() {
    lateinit var binding:FragmentMineBinding
    lateinit var vm:LoginVM
    /**
     * Config taken from LoginBlock on each resume; it stays null until the first onResume, and
     * while it is null a tap on the update row does nothing.
     */
    var updateInfo:AppConfigBean?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentMineBinding.inflate(layoutInflater)
        // Registered in onCreateView but unregistered in onDestroy, so the subscription outlives
        // the view; events may arrive after the view is destroyed while binding still points at
        // it, and a recreated view finds it already registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The binding must exist before initListener runs, since every handler is attached to one
        // of its views.
        initVM()
        initListener()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initVM(){vm= LoginVM(requireContext())}
    private fun initListener(){
        // Avatar and nickname open the login dialog only when logged out, and taps do nothing once
        // logged in; the cast throws ClassCastException if the host activity is not a
        // BaseActivity.
        binding.ivAvatar.setOnClickListener {
            if (LoginBlock.isLogin()) return@setOnClickListener
            DialogLogin(requireActivity() as BaseActivity).d.show()
        }
        binding.tvNick.setOnClickListener {
            if (LoginBlock.isLogin()) return@setOnClickListener
            DialogLogin(requireActivity() as BaseActivity).d.show()
        }
        // refreshUserInfo already hides the quit and logout rows when logged out; the isLogin
        // check here also keeps a stray tap from opening either dialog.
        binding.llQuit.setOnClickListener {//退出登录
            if (LoginBlock.isLogin()) DialogQuit(requireActivity()).d?.show()
        }
        binding.llLogout.setOnClickListener {//注销账号
            if (LoginBlock.isLogin()) DialogLogout(requireActivity()).d?.show()
        }
        binding.llUserAgree.setOnClickListener {//用户协议
            // Both agreement pages open in WebActivity: BaseRequest.UAEncode is appended to the
            // URL constant as a ua query parameter after a '?', and a fixed page title is passed
            // with it.
            startActivity(Intent(requireContext(),WebActivity::class.java)
                .putExtra(WebActivity.WEB_URL, Url.USER_AGREE+"?ua="+BaseRequest.UAEncode)
                .putExtra(WebActivity.WEB_TITLE,"用户协议"))
        }
        binding.llPrivateAgree.setOnClickListener {//隐私协议
            startActivity(Intent(requireContext(),WebActivity::class.java)
                .putExtra(WebActivity.WEB_URL, Url.PRIVATE_AGREE+"?ua="+BaseRequest.UAEncode)
                .putExtra(WebActivity.WEB_TITLE,"隐私协议"))
        }
        binding.llTeenager.setOnClickListener {
            DialogTeenager(requireActivity()).d?.show()
        }
        // Compares the remote versionCode with the installed one. For example, a remote 12 against
        // an installed 11 opens DialogAppUpdate, while a remote 11 or lower shows the up-to-date
        // toast.
        binding.llUpdate.setOnClickListener {
            if (updateInfo != null) {
                if (updateInfo?.version!!.versionCode > AppUtils.getAppVersionCode()){
                    DialogAppUpdate(requireActivity(),updateInfo?.version!!).d.show()
                }else{
                    ToastUtils.showShort("已是最新版本")
                }
            }
        }
        // Stores the new checked state, then setRecommend reads it back. Setting isChecked to the
        // value it already holds does not fire this listener again, so the two do not loop.
        binding.switchRecommend.setOnCheckedChangeListener { buttonView, isChecked ->
            PreferencesUtils.putBoolean(App.instance,Constant.SP_SWITCH_RECOMMEND,isChecked)
            setRecommend()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        updateInfo=LoginBlock.getConfigInfo()
        // Non-null assertion: if LoginBlock.getConfigInfo() returns null or has no version, this
        // throws on every resume. A versionCode above the installed one is what counts as an
        // available update.
        if (updateInfo?.version!!.versionCode>AppUtils.getAppVersionCode()){
            // When an update exists, the row shows the update action and the remote versionName
            // with a v prefix, e.g. versionName 1.2.0 is shown as v1.2.0.
            binding.tvUpdate.text="立即更新"
            binding.tvUpdateTip.text="v"+updateInfo?.version!!.versionName
        }else{
            binding.tvUpdate.text="V1.0.0"
            binding.tvUpdateTip.text="已是最新版本"
        }
    }

    /**
     * Reads login state fresh on each call instead of caching it, so the same method serves both
     * resume and login-status events.
     */
    private fun refreshUserInfo(){
        if (LoginBlock.isLogin()){
            binding.tvNick.text=LoginBlock.getLoginInfo().nickName.toString()

            val urlPortrait=LoginBlock.getLoginInfo().portraitFileUrl
            // While logged in the portrait URL is loaded into ivAvatar and ivDefaultAvatar is
            // hidden; the logged-out branch shows it again.
            GlideUtils.loadReduceAvatar(urlPortrait,binding.ivAvatar)

            binding.ivDefaultAvatar.visibility= View.GONE
            binding.llQuit.visibility= View.VISIBLE
            binding.llLogout.visibility= View.VISIBLE
        }else{
            binding.tvNick.text="请先登录"
            binding.ivDefaultAvatar.visibility= View.VISIBLE
            binding.llQuit.visibility= View.GONE
            binding.llLogout.visibility= View.GONE
        }
        // Teenager mode counts as off when the preference is unset. The status text shows the
        // current state, and the tip shows the opposite one.
        if (PreferencesUtils.getBoolean(App.instance,Constant.SP_TEENAGER_MODEL)){
            binding.tvTeenagerStatus.text="已开启"
            binding.tvTeenagerTip.text="关闭"
        }else{
            binding.tvTeenagerStatus.text="未开启"
            binding.tvTeenagerTip.text="开启"
        }
        setRecommend()
    }

    private fun setRecommend(){
        // An unset preference counts as on, so recommendation starts enabled until the switch is
        // turned off.
        if (PreferencesUtils.getBoolean(App.instance,Constant.SP_SWITCH_RECOMMEND,true)){
            binding.tvRecommend.text="开启"
            binding.switchRecommend.isChecked=true
        }else{
            binding.tvRecommend.text="关闭"
            binding.switchRecommend.isChecked=false
        }
    }


    /**
     * Delivered on the main thread so the views can be updated. Any LoginStatusEvent triggers a
     * full refresh, whatever the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event:LoginStatusEvent) {
        refreshUserInfo()
    }
}
