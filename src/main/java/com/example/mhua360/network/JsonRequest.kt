/*
 * Sends a POST's parameters as a Gson-serialized JSON body to Url.HTTP_URL plus methodName, and
 * sends a GET otherwise. Both carry the UA and x-token headers from setHeader.
 */
package com.example.mhua360.network

import android.content.Context
import com.google.gson.Gson
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

/**
 * 数据请求参数以raw方式传递，为json格式
 */
class JsonRequest(context: Context) : BaseRequest(context) {
    private var path: String? = null
    private var jsonParam: HashMap<String, Any> = HashMap()
    private lateinit var body: RequestBody
    fun setJsonParam(param: Map<String, Any>): JsonRequest {
        // Copies the map, so later changes by the caller are not sent.
        jsonParam = HashMap(param); return this
    }

    fun setMethodName(m: String): JsonRequest {
        methodName = m; return this
    }

    fun setRequestType(t: String): JsonRequest {
        requestType = t; return this
    }

    fun setUrl(url: String) {
        path = url
    }

    override fun request(): Request {
        val request: Request

        if (requestType == POST) {
            body = RequestBody.create(CONTENT_TYPE, Gson().toJson(jsonParam))
            request = Request.Builder().also { setHeader(it) }.url(Url.HTTP_URL + methodName).post(body).build()
        } else {
            // A non-blank path replaces Url.HTTP_URL plus methodName for GET and is used
            // unchanged; POST ignores path.
            val url = if (!path.isNullOrBlank()) path else Url.HTTP_URL + methodName
            request = Request.Builder().also { setHeader(it) }.url(url).get().build()
        }
        return request
    }

    companion object {
        val CONTENT_TYPE: MediaType? = MediaType.parse("application/json; charset=utf-8")
    }
}
