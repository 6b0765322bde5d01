/*
 * Builds url-encoded requests. A POST turns every jsonParam entry into a form field, adds token
 * when logged in, and targets Url.HTTP_URL plus methodName. Any other requestType makes a GET to
 * path, which is used as given when isFull is true and otherwise appended to Url.HTTP_URL.
 */
package com.example.mhua360.network

import android.content.Context
import com.example.mhua360.LoginBlock
import java.util.HashMap
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

/**
 * url-encoded格式 请求
 */
class FormRequest(context: Context) : BaseRequest(context) {
    private lateinit var path: String
    private var jsonParam: HashMap<String, Any> = HashMap()
    private var body: RequestBody? = null
    private var img: String? = null
    var isFull = false
    fun setJsonParam(param: HashMap<String, Any>): FormRequest {
        jsonParam = param; return this
    }

    fun setUrl(url: String): FormRequest {
        path = url;
        return this
    }

    fun setImage(img: String): FormRequest {
        this.img = img
        return this
    }

    /**
     * POST uses methodName rather than path, so setUrl only affects GET.
     */
    override fun request(): Request {
        val request: Request
        if (requestType == POST) {
            if (LoginBlock.getToken().isNotEmpty()) {
                // This writes into the caller's own map, because setJsonParam keeps the same
                // instance.
                jsonParam["token"] = LoginBlock.getToken()
            }
            val formBody = FormBody.Builder()
            for ((key, value) in jsonParam) {
                formBody.add(key, value.toString())
            }
            println(Url.HTTP_URL + methodName)
            request = Request.Builder().url(Url.HTTP_URL + methodName).post(formBody.build()).build()
        } else {
            // path is lateinit, so a GET without a prior setUrl throws.
            val url = if (isFull) path else Url.HTTP_URL + path
            request = Request.Builder().url(url).get().build()
        }
        return request
    }

    companion object {
        val CONTENT_TYPE: MediaType? = MediaType.parse("application/x-www-form-urlencoded")
    }
}
