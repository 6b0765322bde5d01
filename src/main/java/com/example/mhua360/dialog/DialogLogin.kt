/*
 * Login dialog for WeChat. The flow needs the agreement box checked. A login tap then sends a
 * SendAuth request to the WeChat app. The auth code comes back as a WxLogin EventBus event.
 * onMessageEvent hands it to getWxAccessToken, which shows the loading dialog and calls
 * vm.wechatLogin. A 200 wechatLoginResult leads to getUserInfo. userInfoResult then shows its
 * message, hides the loading and closes the dialog on 200. The EventBus subscription lasts exactly
 * as long as the dialog, registered in init and unregistered on dismiss. The agreement line holds
 * clickable links that open the terms pages in WebActivity.
 */
package com.example.mhua360.dialog

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.example.mhua360.WxLogin
import com.example.mhua360.activity.WebActivity
import com.example.mhua360.base.BaseActivity
import com.example.mhua360.databinding.DialogLoginBinding
import com.example.mhua360.network.BaseRequest
import com.example.mhua360.network.Url
import com.example.mhua360.vm.LoginVM
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc   : 登录弹窗
 */
class DialogLogin(var act: BaseActivity) {

    lateinit var d: AlertDialog
    lateinit var binding: DialogLoginBinding
    lateinit var vm: LoginVM
    lateinit var wxApi: IWXAPI
    init {
        binding = DialogLoginBinding.inflate(act.layoutInflater)
        d = DialogUtils.showNormalDialog(act, binding.root, false)
        // Registration lets the @Subscribe method below receive the WxLogin event; the dismiss
        // listener removes it so the bus stops referencing the dialog.
        EventBus.getDefault().register(this)
        d.setOnDismissListener {
            EventBus.getDefault().unregister(this)
            println("-------------------> unregister dialog")
        }
        vm = LoginVM(act)
        binding.ivClose.setOnClickListener { d.dismiss() }
        binding.llLogin.setOnClickListener {
            if (binding.cbAgreement.isChecked) {
                // A new API object is created and registered with the same app id on every tap
                // before the request is sent.
                wxApi = WXAPIFactory.createWXAPI(act, "YOUR_WECHAT_APP_ID")
                wxApi.registerApp("YOUR_WECHAT_APP_ID")
                if (wxApi.isWXAppInstalled) {
                    val req = SendAuth.Req()
                    // snsapi_userinfo asks for access to the user's profile, and state is returned
                    // unchanged in WeChat's response.
                    req.scope = "snsapi_userinfo"
                    req.state = "wx_login"
                    wxApi.sendReq(req)
                } else {
                    ToastUtils.showShort("请安装微信")
                }
            } else {
                ToastUtils.showShort("请勾选协议")
                // The error label is shown here; nothing in this class hides it again after the
                // box is checked.
                binding.tvAgreeErr.visibility = View.VISIBLE
            }
        }

        // These observers have no lifecycle owner, so they get results whatever the activity's
        // state is.
        vm.wechatLoginResult.observeForever {
            if (it.status == 200) {
                // Success chains straight into the user-info request, and the loading dialog stays
                // up until userInfoResult arrives.
                vm.getUserInfo()
            } else {
                ToastUtils.showShort(it.message)
                // On failure, this hides the loading dialog shown by getWxAccessToken.
                act.hideLoading()
            }
        }

        vm.userInfoResult.observeForever {
            // The message is shown for success and failure alike; only status 200 closes the
            // dialog.
            ToastUtils.showShort(it.message)
            act.hideLoading()
            if (it.status == 200) {
                d.dismiss()
            }
        }
        initComponent()
    }

    /**
     * 初始化组件
     */
    private fun initComponent() {
        val userAgreeSpan = SpannableString("《用户使用协议》")
        val privacyAgreeSpan = SpannableString("《隐私协议》")
        val userAgreeClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                act.startActivity(
                    Intent(act, WebActivity::class.java)
                        .putExtra(WebActivity.WEB_URL, Url.USER_AGREE + "?ua=" + BaseRequest.UAEncode)
                        .putExtra(WebActivity.WEB_TITLE, "用户协议")
                )
            }

            // An empty override skips ClickableSpan's default underline and link colour, so the
            // ForegroundColorSpan decides the colour.
            override fun updateDrawState(ds: TextPaint) {}
        }
        val privacyAgreeClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                act.startActivity(
                    Intent(act, WebActivity::class.java)
                        .putExtra(WebActivity.WEB_URL, Url.PRIVATE_AGREE + "?ua=" + BaseRequest.UAEncode)
                        .putExtra(WebActivity.WEB_TITLE, "隐私协议")
                )
            }

            override fun updateDrawState(ds: TextPaint) {}
        }

        // Each span covers the whole text, brackets included, so a tap anywhere on a title opens
        // its page.
        userAgreeSpan.setSpan(userAgreeClick, 0, userAgreeSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        userAgreeSpan.setSpan(ForegroundColorSpan(Color.parseColor("#0066cc")), 0, userAgreeSpan.length, 0)
        privacyAgreeSpan.setSpan(privacyAgreeClick, 0, privacyAgreeSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        privacyAgreeSpan.setSpan(ForegroundColorSpan(Color.parseColor("#0066cc")), 0, privacyAgreeSpan.length, 0)
        val stringBuilder = SpannableStringBuilder()
        // Produces "登录即代表同意《用户使用协议》和《隐私协议》", in which only the two bracketed titles can be tapped.
        stringBuilder.append("登录即代表同意").append(userAgreeSpan).append("和").append(privacyAgreeSpan)
        // Without LinkMovementMethod, taps on ClickableSpan text would not reach onClick.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgree.text = stringBuilder

    }

    /**
     * 接收 WX授权码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WxLogin) {
        // Events with any other type are ignored.
        if (event.type == "wxLogin") {
            getWxAccessToken(event.code)
        }
    }

    /**
     * 登录
     */
    private fun getWxAccessToken(code: String) {
        // The loading dialog is shown before the request and hidden by one of the two observers in
        // init.
        act.showLoading("登录中。。。")
        vm.wechatLogin(code)
    }
}
