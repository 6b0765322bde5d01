/*
 * Completes LoginDialog's login step through the DJXSdk service: the uid is signed together with a
 * fresh nonce and a Unix timestamp in seconds, the signed string is passed to login, and the
 * callback routes to the base class's success or error handler.
 */
package com.example.mhua360.dialog

import android.content.Context
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import com.example.mhua360.utils.SignUtil

class DjxLoginDialog(context: Context) : LoginDialog(context) {

    override fun handleLogin(uid: String) {
        val nonce = SignUtil.nonce()
        // Integer division turns milliseconds into whole seconds, e.g. 12345678 ms becomes 12345.
        val timestamp = System.currentTimeMillis() / 1000
        val thirdParams = HashMap<String, String>()
        thirdParams["ouid"] = uid
        val signString = DJXSdk.service().getSignString("YOUR_DJX_SECRET_KEY", nonce, timestamp, thirdParams)
        DJXSdk.service().login(signString, object : IDJXService.IDJXCallback<DJXUser> {
            override fun onSuccess(data: DJXUser?, others: DJXOthers?) {
                handleLoginSuccess(uid)
            }

            override fun onError(error: DJXError) {
                handleLoginError(error.code, error.msg)
            }
        })
    }
}
