/*
 * Runs a paged keyword search of comic videos. The page number, page size and keyword are sent as
 * a JSON body. The parsed WrapperBean<VideoBean> is posted to cartoonSearchResult, and on failure
 * a bean holding only the error code and message is posted instead.
 */
package com.example.mhua360.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.mhua360.bean.VideoBean
import com.example.mhua360.bean.WrapperBean
import com.example.mhua360.network.IRequestCallBack
import com.example.mhua360.network.JsonRequest
import com.example.mhua360.network.Url
import com.google.gson.Gson

class VideoListVM(var mContext: Context) {

    //搜索漫画  结果
    var cartoonSearchResult = MutableLiveData<WrapperBean<VideoBean>>()

    //获取漫画搜索
    fun searchCartoon(page: Int, pageSize:Int, keyword:String) {
        // searchCount is always sent as true, and page, pageSize and keyword are passed through
        // unchecked.
        val requestParams: MutableMap<String, Any> = HashMap()
        requestParams["pageNum"] = page
        requestParams["pageSize"] = pageSize
        requestParams["keyword"] = keyword
        requestParams["searchCount"] = true

        JsonRequest(
            mContext
        ).setMethodName(Url.COMIC_VIDEO_PAGE)
            .setJsonParam(requestParams).requestCallBack(object : IRequestCallBack {
                // The reply is posted whatever its status, so status checks are left to observers.
                override fun success(data: String) {
                    val bean = Gson().fromJson<WrapperBean<VideoBean>>(data,
                        object : com.google.gson.reflect.TypeToken<WrapperBean<VideoBean>>() {}.type)
                    cartoonSearchResult.postValue(bean)
                }

                // Failure toasts the message and posts a bean whose status is the failure code and
                // whose data is unset.
                override fun failure(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    val bean = WrapperBean<VideoBean>()
                    bean.message = msg
                    bean.status = code
                    cartoonSearchResult.postValue(bean)
                }
            }).commit()
    }

}
