/*
 * Loads data for the main screen through JsonRequest calls whose callbacks parse the reply with
 * Gson and post to LiveData. The home list result is always a WrapperBean, real or built from the
 * failure code and message. The video-setting result is a button list only when the reply is
 * usable, and null otherwise. No state is shared between the two requests apart from the Context.
 */
package com.example.mhua360.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.mhua360.bean.ButtonInfo
import com.example.mhua360.bean.HomeListBean
import com.example.mhua360.bean.WrapperBean
import com.example.mhua360.network.IRequestCallBack
import com.example.mhua360.network.JsonRequest
import com.example.mhua360.network.Url
import com.google.gson.Gson

class MainVM(var mContext: Context) {

    //首页数据  结果
    var homeListResult = MutableLiveData<WrapperBean<HomeListBean>>()

    //是否显示视频设置  结果
    var showVideo = MutableLiveData<List<ButtonInfo>?>()

    /**
     * 获取首页
     */
    fun getHomeList() {
        // A GET request with no parameters.
        JsonRequest(
            mContext
        ).setRequestType("get").setMethodName(Url.home_data)
            .requestCallBack(object : IRequestCallBack {
                override fun success(data: String) {
                    val bean = Gson().fromJson<WrapperBean<HomeListBean>>(data,
                        object : com.google.gson.reflect.TypeToken<WrapperBean<HomeListBean>>() {}.type)

                    homeListResult.postValue(bean)
                }

                // Failure toasts the message and posts a bean holding only the code and message,
                // so observers must check status.
                override fun failure(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    val bean = WrapperBean<HomeListBean>()
                    bean.message = msg
                    bean.status = code
                    homeListResult.postValue(bean)
                }
            }).commit()
    }

    //是否显示视频
    fun isShowVideo(){
        // The POST body is nested maps, sent as {"systemMenuListDTO": {"types": ["FOOT",
        // "HOME_PAGE_MODULE"]}}.
        JsonRequest(
            mContext
        ).setRequestType("post").setMethodName(Url.SHOW_VIDEO)
            .setJsonParam(HashMap<String, Any>().apply {
                put("systemMenuListDTO",HashMap<String,Any>().apply {
                    put("types", mutableListOf<String>().apply {
                        add("FOOT")
                        add("HOME_PAGE_MODULE")
                    })
                })
            })
            .requestCallBack(object : IRequestCallBack {
                override fun success(data: String) {
                    val bean = Gson().fromJson<WrapperBean<List<ButtonInfo>>>(data,
                        object : com.google.gson.reflect.TypeToken<WrapperBean<List<ButtonInfo>>>() {}.type)

                    // A list is posted only when status is 200 and data is non-null and non-empty,
                    // and the return skips the null post below. For example, status 200 with an
                    // empty list posts null, as a non-200 status does.
                    if(bean.status == 200){
                        bean.data?.let {
                            if(it.isNotEmpty()){
                                showVideo.postValue(bean.data)
                                return
                            }
                        }
                    }
                    showVideo.postValue(null)
                }

                // Failure also posts null, so observers see the same value for a failed request as
                // for an empty reply.
                override fun failure(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    showVideo.postValue(null)
                }
            }).commit()
    }


}
