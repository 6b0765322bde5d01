/*
 * Wraps the account-related server calls and shares their outcome through LiveData. Each public
 * method builds a JsonRequest, and its callback parses the JSON reply with Gson, updates shared
 * state in LoginBlock or ADOpenManager, and posts to a matching MutableLiveData. Failures are
 * turned into a WrapperBean carrying the callback's code and message and posted to the same
 * LiveData, so observers must check status rather than assume data is present. The token stored by
 * the WeChat login lives in LoginBlock. Quitting and account deletion return at once when
 * LoginBlock reports no login, and when they clear it they also post a LoginStatusEvent on the
 * default EventBus.
 */
package com.example.mhua360.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.mhua360.LoginBlock
import com.example.mhua360.ad.ADOpenManager
import com.example.mhua360.bean.AppConfigBean
import com.example.mhua360.bean.TokenBean
import com.example.mhua360.bean.UserInfoBean
import com.example.mhua360.bean.WrapperBean
import com.example.mhua360.event.LoginStatusEvent
import com.example.mhua360.network.IRequestCallBack
import com.example.mhua360.network.JsonRequest
import com.example.mhua360.network.Url
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * Keeps the Context it is given and passes it to every JsonRequest it builds; each LiveData field
 * below gets one value per finished request of its method.
 */
class LoginVM(var mContext: Context) {

    //微信登录 结果
    var wechatLoginResult = MutableLiveData<WrapperBean<TokenBean>>()

    //个人信息  结果
    var userInfoResult = MutableLiveData<WrapperBean<UserInfoBean>>()

    //退出  结果
    var quitResult = MutableLiveData<WrapperBean<Any>>()

    //注销  结果
    var logoutResult = MutableLiveData<WrapperBean<Any>>()

    //配置  结果
    var configResult = MutableLiveData<WrapperBean<AppConfigBean>>()

    //开屏广告  结果
    var openADResult = MutableLiveData<Boolean>()

    /**
     * 微信登录
     */
    fun wechatLogin(wxToken: String) {
        // The request body carries the token passed in as the credential, together with a fixed
        // login type and platform key.
        val requestParams: MutableMap<String, Any> = HashMap()
        requestParams["loginType"] = "WECHAT"
        requestParams["credential"] = wxToken
        requestParams["platformKey"] = "YOUR_WECHAT_APP_ID"
        JsonRequest(
            mContext
        ).setMethodName(Url.wechat_login)
            .setJsonParam(requestParams).requestCallBack(object : IRequestCallBack {
                // Parses the reply as WrapperBean<TokenBean>, and hands the token to LoginBlock
                // before posting, so the token is stored before any observer runs.
                override fun success(data: String) {
                    val bean = Gson().fromJson<WrapperBean<TokenBean>>(data,
                        object : com.google.gson.reflect.TypeToken<WrapperBean<TokenBean>>() {}.type)
                    //将token保存起来
                    LoginBlock.setToken(bean.data.token)

                    wechatLoginResult.postValue(bean)
                }

                // On failure the message is toasted and a bean with only status and message set is
                // posted; the token held by LoginBlock is left unchanged.
                override fun failure(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    val bean = WrapperBean<TokenBean>()
                    bean.message = msg
                    bean.status = code
                    wechatLoginResult.postValue(bean)
                }
            }).commit()
    }

    /**
     * 获取个人信息
     */
    fun getUserInfo() {
        // A GET request with no parameters.
        JsonRequest(
            mContext
        ).setRequestType("get").setMethodName(Url.user_info)
            .requestCallBack(object : IRequestCallBack {
                // The parsed data goes into LoginBlock whatever the status is; only a status of
                // 200 also sends a LoginStatusEvent, after the LiveData post.
                override fun success(data: String) {
                    val bean = Gson().fromJson<WrapperBean<UserInfoBean>>(data,
                        object : com.google.gson.reflect.TypeToken<WrapperBean<UserInfoBean>>() {}.type)
                    LoginBlock.setLoginInfo(bean.data)
                    userInfoResult.postValue(bean)
                    if(bean.status == 200){
                        EventBus.getDefault().post(LoginStatusEvent())
                    }
                }

                // Failure posts the error bean and leaves LoginBlock untouched.
                override fun failure(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    val bean = WrapperBean<UserInfoBean>()
                    bean.message = msg
                    bean.status = code
                    userInfoResult.postValue(bean)
                }
            }).commit()
    }

    /**
     * app 下线(退出)
     */
    fun appQuit() {

        // When not logged in, nothing is sent and quitResult gets no value.
        if(!LoginBlock.isLogin()){
            return
        }
        // An empty map, sent as the JSON body.
        val requestParams: MutableMap<String, Any> = HashMap()
        JsonRequest(
            mContext
        ).setMethodName(Url.app_quit)
            .setJsonParam(requestParams).requestCallBack(object : IRequestCallBack {
                override fun success(data: String) {
                    val bean = Gson().fromJson<WrapperBean<Any>>(data,
                        object : com.google.gson.reflect.TypeToken<WrapperBean<Any>>() {}.type)
                    //置为未登录状态
                    LoginBlock.logout()
                    quitResult.postValue(bean)
                    //发送登录状态改变的事件
                    EventBus.getDefault().post(LoginStatusEvent())
                }

                // Unlike the other failure handlers, this one shows no toast. It clears the login
                // and sends a LoginStatusEvent just as success does, so the app ends up logged out
                // either way.
                override fun failure(code: Int, msg: String) {
                    //返回错误也置未登录状态
                    val bean = WrapperBean<Any>()
                    bean.message = msg
                    bean.status = code
                    quitResult.postValue(bean)

                    LoginBlock.logout()
                    //发送登录状态改变的事件
                    EventBus.getDefault().post(LoginStatusEvent())
                }
            }).commit()
    }

    /**
     * 注销
     */
    fun appLogout() {
        // Same early return as appQuit: no request and no value for logoutResult when not logged
        // in.
        if(!LoginBlock.isLogin()){
            return
        }
        val requestParams: MutableMap<String, Any> = HashMap()
        JsonRequest(
            mContext
        ).setMethodName(Url.app_delete_user)
            .setJsonParam(requestParams).requestCallBack(object : IRequestCallBack {
                // Success clears the login and then posts the result and a LoginStatusEvent, in
                // the same order as appQuit.
                override fun success(data: String) {
                    val bean = Gson().fromJson<WrapperBean<Any>>(data,
                        object : com.google.gson.reflect.TypeToken<WrapperBean<Any>>() {}.type)
                    //置为未登录状态退出
                    LoginBlock.logout()
                    logoutResult.postValue(bean)

                    //发送登录状态改变的事件
                    EventBus.getDefault().post(LoginStatusEvent())

                }

                // On failure the login is kept: only a toast and the error bean are posted, and no
                // LoginStatusEvent is sent.
                override fun failure(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    val bean = WrapperBean<Any>()
                    bean.message = msg
                    bean.status = code
                    logoutResult.postValue(bean)
                }
            }).commit()
    }

    //获取 版本配置
    fun getConfig() {
        // A GET request for the app configuration, with no parameters.
        JsonRequest(
            mContext
        ).setRequestType("get").setMethodName(Url.APP_VERSION_NEW)
            .requestCallBack(object : IRequestCallBack {
                override fun success(data: String) {
                    val bean = Gson().fromJson<WrapperBean<AppConfigBean>>(data,
                        object : com.google.gson.reflect.TypeToken<WrapperBean<AppConfigBean>>() {}.type)
                    // The config data is serialised back to a JSON string with Gson and stored in
                    // LoginBlock before the result is posted.
                    LoginBlock.setConfigInfo(Gson().toJson(bean.data))
                    configResult.postValue(bean)
                }

                override fun failure(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    val bean = WrapperBean<AppConfigBean>()
                    bean.message = msg
                    bean.status = code
                    configResult.postValue(bean)
                }
            }).commit()
    }

    //获取 开屏广告显示开关
    fun getADConfig() {
        JsonRequest(
            mContext
        ).setRequestType("get").setMethodName(Url.APP_AD_CONFIG)
            .requestCallBack(object : IRequestCallBack {
                // The Boolean in data goes both to ADOpenManager and to openADResult, so the
                // stored switch and the posted value agree.
                override fun success(data: String) {
                    val bean = Gson().fromJson<WrapperBean<Boolean>>(data,
                        object : com.google.gson.reflect.TypeToken<WrapperBean<Boolean>>() {}.type)
                    ADOpenManager.setOpenAD(bean.data)
                    openADResult.postValue(bean.data)
                }

                // Any failure turns the ad on: ADOpenManager is set to true and true is posted,
                // just as if the server had answered true.
                override fun failure(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    ADOpenManager.setOpenAD(true)
                    //出错也显示
                    openADResult.postValue(true)
                }
            }).commit()
    }
}
