/*
 * Provides the shared machinery for the app's HTTP calls. Each subclass builds an OkHttp Request
 * in request(), and commit() sends it asynchronously on a client that init sets up with fixed
 * timeouts and a custom SSL socket factory. Results reach an IRequestCallBack on the UI thread of
 * the Activity passed as context. With dataResource set, the raw body is handed over; otherwise
 * the body is parsed as JSON and its status field picks success or failure. Set the callback and
 * the fields before commit(), because they are read only when the response arrives.
 */
package com.example.mhua360.network

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.example.mhua360.App
import com.example.mhua360.Constant
import com.example.mhua360.LoginBlock
import com.example.mhua360.utils.PreferencesUtils
import com.google.gson.Gson
import java.io.IOException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * 业务请求 基类
 */
abstract class BaseRequest(context: Context) {
    var dataResource = false //数据来源开关 true:直接返回响应内容
    @set:JvmName("assignMethodName") var methodName: String = ""
    var context: Context
    @set:JvmName("assignRequestType") var requestType: String = POST
    var builder: OkHttpClient.Builder
    var client: OkHttpClient
    var iRequestCallBack: IRequestCallBack? = null
    var device_identifier: String = ""
    /**
     * OkHttp runs both callbacks on a worker thread, so every delivery is posted with
     * runOnUiThread. Nothing is delivered once the Activity is finishing, and the context must be
     * an Activity or the cast throws.
     */
    fun commit() {
        //创建请求对象，绑定请求地址，请求参数以及请求方法。
        val request: Request = request()
        //异步调用
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                // A network failure always reports code -1 with an empty message.
                if ((context as Activity).isFinishing) return
                if (iRequestCallBack != null) {
                    (context as Activity).runOnUiThread { iRequestCallBack?.failure(-1, "") }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if ((context as Activity).isFinishing) return
                // string() consumes the body, so it is read once here and reused below.
                val result: String? = response.body()?.string()
                println(result)

                if (dataResource) {
                    //返回原始数据
                    (context as Activity).runOnUiThread { iRequestCallBack?.success(result!!) }
                    return
                }

                // These defaults are what the callback gets when the body is empty, is not JSON,
                // or lacks status or message.
                var status = -1
                var message = ""
                println("methodName-----$methodName")
                println("----------------------------------------------------------------")
                if (TextUtils.isEmpty(result)) {
                    (context as Activity).runOnUiThread { iRequestCallBack?.failure(status, message) }
                    return
                }
                val json: JSONObject
                try {
                    json = JSONObject(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    message = "数据接口异常"
                    (context as Activity).runOnUiThread { iRequestCallBack?.failure(status, message) }
                    return
                }
                // Only status 200 counts as success, and a missing status stays -1, so it fails.
                // For example, {"status":401,"message":"x"} yields failure(401, "x").
                if (!json.isNull("status")) status = json.getInt("status")
                if (status == 200) {
                    (context as Activity).runOnUiThread { iRequestCallBack?.success(result!!) }
                } else {  //返回code错误
                    if (!json.isNull("message")) message = json.getString("message")
                    (context as Activity).runOnUiThread { iRequestCallBack?.failure(status, message) }
                }
            }
        })
    }

    /**
     * commit calls this on every send, so subclasses can read fields that were set after
     * construction.
     */
    abstract fun request(): Request
    /**
     * 接口返回回调
     */
    fun requestCallBack(callBack: IRequestCallBack): BaseRequest {
        // Returns this so the callback can be chained before commit().
        iRequestCallBack = callBack
        return this
    }
    /**
     * 接口后添参数
     */
    fun getAppParams(method: String): HashMap<String, Any> {
        val params = HashMap<String, Any>()

        return params
    }

    /**
     * Formats epoch milliseconds in the device's default time zone; a null time throws at the !!
     * before anything is formatted.
     */
    fun getSystemDate(time: Long?): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val date = Date(time!!)
        println(sdf.format(date))
        return sdf.format(date)
    }

    /**
     * Builds the JSON text by hand and writes every value as a quoted toString, so {a=1} becomes
     * {"a":"1"}. When crypt is true the result is null, and a null crypt throws.
     */
    fun hashMapToJson(map: HashMap<*, *>, crypt: Boolean?): String? {
        val sb = StringBuilder()
        sb.append("{")
        for (m in map.entries) {
            sb.append("\"" + m.key + "\"").append(":").append("\"" + m.value + "\",")
        }
        // An empty map has no comma, so lastComma is -1 and the result is {}.
        val lastComma = sb.lastIndexOf(",")
        if (lastComma >= 0) sb.delete(lastComma, sb.length)
        sb.append("}")
        return if (crypt!!) null else sb.toString()
    }

    /**
     * Adds the UA header, and adds x-token only when a login token exists. JsonRequest calls this;
     * FormRequest and UploadFileRequest do not.
     */
    fun setHeader(rq: Request.Builder) {
        rq.header("ua", UA)
        if (!TextUtils.isEmpty(LoginBlock.getToken())) {
            rq.header("x-token", LoginBlock.getToken())
        }
    }

    companion object {
        const val POST = "post"
        const val GET = "get"
        /**
         * Rebuilt on every access, so teenMode and the device values reflect the preferences at
         * the moment of the call.
         */
        val UA: String
            get() {
                val hashMap = HashMap<String, String>()
                hashMap.put("appVersion", "1.0.0")
                hashMap.put("deviceId", App.androidId.toString())
                hashMap.put("deviceType", Build.BRAND + "," + Build.MANUFACTURER + "," + Build.MODEL)
                hashMap.put("os", "Android")
                hashMap.put("osVersion", Build.VERSION.RELEASE.toString())
                hashMap.put("packageName", "com.example.mhua8888")
                hashMap.put("teenMode", PreferencesUtils.getBoolean(App.instance, Constant.SP_TEENAGER_MODEL).toString())
                return Gson().toJson(hashMap)
            }

        val UAEncode: String
            get() {
                return URLEncoder.encode(UA)
            }
    }

    /**
     * Every request instance builds its own OkHttpClient, so nothing such as a connection pool is
     * shared between requests.
     */
    init {
        this.context = context
        /*
         * 构造http client
         */
        builder = OkHttpClient().newBuilder()
        builder.connectTimeout(45, TimeUnit.SECONDS) //连接超时时长
        builder.readTimeout(30, TimeUnit.SECONDS)    //读取超时时长
        builder.writeTimeout(30, TimeUnit.SECONDS)   //写入超时时长
        builder.sslSocketFactory(OkhttpSSL.createSSLSocketFactory())
        client = builder.build()
    }
}
