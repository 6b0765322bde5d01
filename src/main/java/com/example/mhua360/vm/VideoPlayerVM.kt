/*
 * Requests comic video playback data and reports watch progress through JsonRequest. Each call
 * builds a string map of parameters, sets the endpoint, attaches a callback and then commits the
 * request. Playback results reach observers only through videoPlayerResult, whether the request
 * succeeded or failed, while watch reports are only logged.
 */
package com.example.mhua360.vm

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.example.mhua360.bean.VideoModel
import com.example.mhua360.bean.WrapperBean
import com.example.mhua360.network.IRequestCallBack
import com.example.mhua360.network.JsonRequest
import com.example.mhua360.network.Url
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class VideoPlayerVM(var mContext: Context) {
    /**
     * Callbacks set this with postValue, so it may be updated from any thread.
     */
    var videoPlayerResult: MutableLiveData<WrapperBean<VideoModel>> = MutableLiveData()

    fun videoPlayer(id: String) {
        Log.e("=============","========videoPlayer===$id")
        val map = HashMap<String, String>()
        map["id"] = id
        val request = JsonRequest(mContext)
        request.setMethodName(Url.COMIC_VIDEO_PLAY_URL)
        request.setJsonParam(map)
            .requestCallBack(object : IRequestCallBack {
                override fun failure(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    // On failure, observers still get a bean, with the error code as status and
                    // the message text.
                    val bean = WrapperBean<VideoModel>()
                    bean.message = msg
                    bean.status = code
                    videoPlayerResult.postValue(bean)
                }

                override fun success(data: String) {
                    // The TypeToken keeps the VideoModel type argument, so Gson parses the nested
                    // data as VideoModel and not a generic map.
                    val type = object : TypeToken<WrapperBean<VideoModel>>() {}.type
                    videoPlayerResult.postValue(Gson().fromJson(data, type))
                }
            }).commit()
    }

    fun watchInfo(comicVideoId:String,playTime:String) {
        val map = HashMap<String, String>()
        map["comicVideoId"] = comicVideoId
        map["playTime"] = playTime
        val request = JsonRequest(mContext)
        request.setMethodName(Url.COMIC_VIDEO_WATCH_INFO)
        request.setJsonParam(map)
            .requestCallBack(object : IRequestCallBack {
                override fun failure(code: Int, msg: String) {
                    Log.e("=====success","=====$msg")
                }

                override fun success(data: String) {
                    Log.e("=====success","=====$data")
                }
            }).commit()
    }
}
