/*
 * Fetches comic data for three needs, each through its own JsonRequest: a preview, chapter content
 * and search results. Each result is posted to a matching MutableLiveData. On success the body is
 * parsed with Gson into a WrapperBean of the right type. On failure a toast is shown and a
 * WrapperBean holding only the code and message is posted, so observers get a value either way.
 * postValue hands the value to observers on the main thread, whatever thread the callback runs on.
 */
package com.example.mhua360.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.mhua360.bean.CartoonDetailBean
import com.example.mhua360.bean.PreviewBean
import com.example.mhua360.bean.SearchBean
import com.example.mhua360.bean.WrapperBean
import com.example.mhua360.network.IRequestCallBack
import com.example.mhua360.network.JsonRequest
import com.example.mhua360.network.Url
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CartoonVM(var mContext: Context) {

    var previewInfoResult = MutableLiveData<WrapperBean<PreviewBean>>()
    var cartoonDetailResult = MutableLiveData<WrapperBean<CartoonDetailBean>>()
    var cartoonSearchResult = MutableLiveData<WrapperBean<SearchBean>>()

    /**
     * Uses a GET with the id in the query string; the other requests here send a JSON body
     * instead.
     */
    fun getPreviewInfo(id: String) {
        JsonRequest(mContext).run {
            setRequestType("get")
            // id is appended as given, without URL encoding.
            setMethodName(Url.cartoon_preview_detail + "?id=" + id)

            requestCallBack(object : IRequestCallBack {
                override fun failure(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    // status carries the failure code and message carries the text, so observers
                    // can tell the result is an error.
                    val bean = WrapperBean<PreviewBean>()
                    bean.message = msg
                    bean.status = code
                    previewInfoResult.postValue(bean)

                }

                override fun success(data: String) {
                    // The anonymous TypeToken keeps the generic PreviewBean argument, which a
                    // plain class literal would lose.
                    val bean =
                        Gson().fromJson<WrapperBean<PreviewBean>>(data, object : TypeToken<WrapperBean<PreviewBean>>() {}.type)

                    previewInfoResult.postValue(bean)
                }
            })

        }.commit()
    }

    /**
     * 获取漫画详情
     * @param chapter:则根据next获取上一话或下一话
     * @param next :true获取下一话内容，false:获取上一话内容
     * @param id 漫画内容的Id
     */
    fun getCartoonContentDetail(id: String, chapter: Int = -1, next: Boolean? = null) {

        // comicBookId is always sent; no is only added when chapter is 0 or above.
        val map = HashMap<String, Any>().apply {
            put("comicBookId", id)
            // With a direction, the neighbouring chapter is requested: chapter 5 with next=true
            // sends no=6, and with next=false sends no=4.
            if (chapter > -1 && next != null) {
                put("no", if (next) chapter + 1 else chapter - 1)

            } else if (chapter > -1) {
                put("no", chapter)
            }
        }

        // No request type is set here, unlike the "get" in getPreviewInfo; the map goes out
        // through setJsonParam.
        JsonRequest(mContext).run {
            setMethodName(Url.cartoon_preview)
            setJsonParam(map).requestCallBack(object : IRequestCallBack {
                override fun failure(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    val bean = WrapperBean<CartoonDetailBean>()
                    bean.message = msg
                    bean.status = code
                    cartoonDetailResult.postValue(bean)
                }

                override fun success(data: String) {
                    val bean =
                        Gson().fromJson<WrapperBean<CartoonDetailBean>>(data, object : TypeToken<WrapperBean<CartoonDetailBean>>() {}.type)
                    cartoonDetailResult.postValue(bean)
                }
            })
        }.commit()
    }


    /**
     * @param page 页面
     */
    fun searchCartoon(page: Int, pageSize: Int, keyword: String, theme: String? = null) {

        val map = HashMap<String, Any>().apply {
            // page and pageSize are passed on as given, without range checks.
            put("pageNum", page)
            put("pageSize", pageSize)
            put("keyword", keyword)
            // A null theme is sent as an empty string, so comicBookTheme is always in the body.
            put("comicBookTheme", theme ?: "")
        }

        JsonRequest(mContext).run {
            setMethodName(Url.CARTOON_SEARCH)
            setJsonParam(map).requestCallBack(object : IRequestCallBack {
                // This failure path has the same shape as the others and posts to
                // cartoonSearchResult.
                override fun failure(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                    val bean = WrapperBean<SearchBean>()
                    bean.message = msg
                    bean.status = code
                    cartoonSearchResult.postValue(bean)
                }

                override fun success(data: String) {
                    val bean =
                        Gson().fromJson<WrapperBean<SearchBean>>(data, object : TypeToken<WrapperBean<SearchBean>>() {}.type)
                    cartoonSearchResult.postValue(bean)
                }
            })
        }.commit()

    }


}
