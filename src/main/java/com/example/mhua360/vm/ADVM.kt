/*
 * Sends a request with an empty JSON body to the user commend endpoint. On success it sets the
 * cached config's review flag to true and stores the config back as JSON; on failure it only shows
 * the message as a toast.
 */
package com.example.mhua360.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.mhua360.LoginBlock
import com.example.mhua360.bean.HomeListBean
import com.example.mhua360.bean.WrapperBean
import com.example.mhua360.network.IRequestCallBack
import com.example.mhua360.network.JsonRequest
import com.example.mhua360.network.Url
import com.google.gson.Gson

class ADVM(var mContext: Context) {

    var updateCommendResult = MutableLiveData<WrapperBean<HomeListBean>>()
    fun updateCommendStatus() {
        // The map is left empty, so the request carries no parameters.
        val map = HashMap<String, Any>()

        // Method name, body and callback are set up inside run, and commit() is called on the
        // request once it is configured.
        JsonRequest(mContext).run {
            setMethodName(Url.USER_COMMEND)
            setJsonParam(map).requestCallBack(object : IRequestCallBack {
                override fun failure(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun success(data: String) {
                    // The response body is ignored; only reaching success matters. The config is
                    // read, changed, re-serialized with Gson and passed back to setConfigInfo.
                    LoginBlock.getConfigInfo().run {
                        review = true
                        LoginBlock.setConfigInfo(Gson().toJson(this))
                    }
                }
            })
        }.commit()
    }
}
