/*
 * Posts a hand-built url-encoded body of params, binary_data and device fields to Url.HTTP_URL
 * itself. requestType, methodName and setUrl do not change the address.
 */
package com.example.mhua360.network

import android.content.Context
import com.example.mhua360.LoginBlock
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

/**
 * 文件上传 url-encoded格式 请求
 */
class UploadFileRequest(context: Context) : BaseRequest(context) {
    /**
     * Appended after binary_data= exactly as given, with no URL encoding applied here.
     */
    var fileData: String? = null
    private var path: String? = null
    private var jsonParam: HashMap<String, Any> = HashMap()
    private lateinit var body: RequestBody
    fun setJsonParam(param: HashMap<String, Any>): UploadFileRequest {
        jsonParam = param; return this
    }

    fun setUrl(url: String) {
        path = url
    }

    override fun request(): Request {
        if (LoginBlock.getToken().isNotEmpty()) {
            // The token goes under usertoken here, unlike token in FormRequest, and it is written
            // into the caller's map.
            jsonParam["usertoken"] = LoginBlock.getToken()
        }
        jsonParam.putAll(getAppParams(methodName))
        val formBody = StringBuilder()
                .append("params=")
                .append(hashMapToJson(jsonParam, true))
                .append("&binary_data=")
                .append(fileData)
                .append("&device=android")

        body = RequestBody.create(CONTENT_TYPE, formBody.toString())
        // The address is always the bare Url.HTTP_URL, and the request is always a POST.
        return Request.Builder().url(Url.HTTP_URL).post(body).build()
    }

    companion object {
        val CONTENT_TYPE: MediaType? = MediaType.parse("application/x-www-form-urlencoded")
    }
}
