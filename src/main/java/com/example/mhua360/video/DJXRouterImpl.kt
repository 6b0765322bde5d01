/*
 * Handles the DJX SDK's login request by showing DjxLoginDialog, and calls the SDK callback with
 * success once the dialog's login listener fires.
 */
package com.example.mhua360.video

import android.content.Context
import com.bytedance.sdk.djx.IDJXRouter
import com.bytedance.sdk.djx.IDJXService
import com.example.mhua360.dialog.DjxLoginDialog

class DJXRouterImpl(val context: Context) : IDJXRouter {

    override fun onLogin(callback: IDJXService.IDJXCallback<Boolean>?) {
        DjxLoginDialog(context).setLoginListener {
            callback?.onSuccess(true, null)
        }.show()

    }
}
