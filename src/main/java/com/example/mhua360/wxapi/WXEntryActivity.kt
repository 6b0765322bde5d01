/*
 * Receives WeChat's reply to a login request and passes it to the WeChat SDK, which reports back
 * through onReq and onResp. The page shows nothing and closes right after passing the intent on.
 * Only a successful SendAuth reply becomes a WxLogin event carrying the auth code on the default
 * EventBus.
 */
package com.example.mhua360.wxapi

import android.app.Activity
import android.os.Bundle
import com.example.mhua360.WxLogin
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 微信回调页：授权成功后把 code 发给 DialogLogin
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        wxApi.handleIntent(intent, this)
        // The page has no views of its own, so it finishes as soon as the intent has been handed
        // over.
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // A refusal such as ERR_AUTH_DENIED, or any other kind of reply, posts nothing.
        // AccountTest relies on this: after a denied reply the login dialog is still the latest
        // dialog.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(WxLogin("wxLogin", resp.code))
        }
    }
}
