/*
 * Exercises JsonRequest, FormRequest and UploadFileRequest in two ways. It checks the OkHttp
 * request each one builds (URL, headers, content type, body) and which callback each reaches once
 * committed. The comic API is reached through TestSupport.server. A local HttpServer answers the
 * cases that API never produces: a non-JSON page and an empty body. Each test starts logged out
 * with a fresh WebActivity as the request context; send records the callback into got, and call
 * waits until got is set.
 */
package com.example.mhua360

import android.app.Activity
import com.example.mhua360.activity.WebActivity
import com.example.mhua360.network.BaseRequest
import com.example.mhua360.network.FormRequest
import com.example.mhua360.network.IRequestCallBack
import com.example.mhua360.network.JsonRequest
import com.example.mhua360.network.UploadFileRequest
import com.example.mhua360.network.Url
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import okhttp3.Request
import okio.Buffer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The request layer against the comic API stand-in (and, for bodies it never sends, a tiny server here). */
@RunWith(RobolectricTestRunner::class)
class RequestTest {
    /**
     * Context for every request. It is rebuilt before each test, and the last test finishes it to
     * check that a late reply is dropped.
     */
    private lateinit var act: Activity
    /**
     * The last callback as text, reset to null by send.
     */
    private var got: String? = null

    /** Answers "/text" with a page that is not JSON and anything else with an empty body. */
    private val tiny = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val page = if (ex.requestURI.path == "/text") "<html>维护中</html>".toByteArray() else ByteArray(0)
            // A length of -1 tells the JDK server that no body follows, which the empty-body case
            // depends on.
            ex.sendResponseHeaders(200, if (page.isEmpty()) -1 else page.size.toLong())
            ex.responseBody.write(page)
            ex.close()
        }
    }
    /**
     * The server binds port 0, so the URL takes the port it was given from the bound address.
     */
    private val tinyUrl get() = "http://127.0.0.1:" + tiny.address.port + "/"

    @Before
    fun start() {
        // Read only so that the shared server is initialised before any request is sent.
        TestSupport.server
        tiny.start()
        // Each test begins with no token, so the missing x-token and 401 checks hold whatever test
        // ran before.
        LoginBlock.logout()
        act = Robolectric.buildActivity(WebActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        tiny.stop(0)
        LoginBlock.logout()
    }

    @Test
    fun jsonRequestPostsJsonWithTheUaAndSendsTheTokenOnceLoggedIn() {
        val login = JsonRequest(act).setMethodName(Url.wechat_login)
            .setJsonParam(mapOf("loginType" to "WECHAT", "credential" to "code-json", "platformKey" to "app"))
        val post = login.request()
        assertEquals(Url.HTTP_URL + Url.wechat_login, post.url().toString())
        assertEquals(BaseRequest.UA, post.header("ua"))
        // No token is set yet, so no x-token header is sent.
        assertNull(post.header("x-token"))
        assertEquals("application/json; charset=utf-8", post.body()!!.contentType().toString())
        assertEquals("code-json", JSONObject(body(post)).getString("credential"))

        // The login reply's data.token is stored and must then appear as x-token on the next
        // request.
        val token = JSONObject(call(login).removePrefix("ok:")).getJSONObject("data").getString("token")
        LoginBlock.setToken(token)
        val info = JsonRequest(act).setRequestType("get").setMethodName(Url.user_info)
        assertEquals(token, info.request().header("x-token"))
        assertEquals("200", JSONObject(call(info).removePrefix("ok:")).getString("status"))
    }

    @Test
    fun formAndUploadRequestsSendTheirForms() {
        LoginBlock.setToken("tok-1")
        val form = FormRequest(act).setJsonParam(hashMapOf("keyword" to "星河", "pageNum" to 1))
        form.methodName = Url.CARTOON_SEARCH
        val post = form.request()
        assertEquals(Url.HTTP_URL + Url.CARTOON_SEARCH, post.url().toString())
        // Compared as a set because a HashMap gives no field order. The keyword is percent-encoded
        // UTF-8, and the token goes as a form field, not a header.
        assertEquals(setOf("keyword=%E6%98%9F%E6%B2%B3", "pageNum=1", "token=tok-1"), body(post).split("&").toSet())

        val get = FormRequest(act).setUrl(Url.APP_VERSION_NEW).apply { requestType = BaseRequest.GET }
        assertEquals(Url.HTTP_URL + Url.APP_VERSION_NEW, get.request().url().toString())
        assertEquals("200", JSONObject(call(get).removePrefix("ok:")).getString("status"))
        // isFull makes the request use the URL as given instead of appending it to Url.HTTP_URL.
        val full = FormRequest(act).setUrl(tinyUrl + "text").apply { requestType = BaseRequest.GET; isFull = true }
        assertEquals(tinyUrl + "text", full.request().url().toString())

        val upload = UploadFileRequest(act).setJsonParam(hashMapOf("name" to "a.png")).apply { fileData = "iVBORw0" }
        // Only the name of the first field is checked, not its value.
        val fields = body(upload.request()).split("&")
        assertEquals(listOf("params", "binary_data=iVBORw0", "device=android"),
            listOf(fields[0].substringBefore("="), fields[1], fields[2]))
        // the comic API reads JSON only, so it refuses the form with its own status and message
        assertEquals("fail:400:请求参数错误", call(upload))
    }

    @Test
    fun repliesOtherThanStatus200GoToFailure() {
        assertEquals("fail:401:登录已失效，请重新登录",
            call(JsonRequest(act).setRequestType("get").setMethodName(Url.user_info)))
        // A 200 page that is not JSON maps to code -1 with the 数据接口异常 message.
        assertEquals("fail:-1:数据接口异常", call(JsonRequest(act).setRequestType("get").also { it.setUrl(tinyUrl + "text") }))
        // An empty body and a refused connection both give -1 with an empty message.
        assertEquals("fail:-1:", call(JsonRequest(act).setRequestType("get").also { it.setUrl(tinyUrl + "empty") }))
        // A port that is taken and then released at once gives an address where nothing is
        // listening.
        val closed = ServerSocket(0).use { it.localPort }
        assertEquals("fail:-1:", call(JsonRequest(act).setRequestType("get").also { it.setUrl("http://127.0.0.1:$closed/") }))

        // dataResource hands the raw body to success without looking for a status, so even the
        // non-JSON page succeeds.
        val raw = FormRequest(act).setUrl(tinyUrl + "text").apply { requestType = BaseRequest.GET; isFull = true; dataResource = true }
        assertEquals("ok:<html>维护中</html>", call(raw))

        // Once the context is finishing, a reply must reach neither callback. The test waits for
        // the dispatcher to have no running calls and one more looper turn, then expects got to
        // still be null.
        act.finish()
        val late = send(JsonRequest(act).setRequestType("get").setMethodName(Url.APP_VERSION_NEW))
        TestSupport.waitUntil { late.client.dispatcher().runningCallsCount() == 0 }
        TestSupport.waitUntil { true }
        assertNull(got)
    }

    /**
     * Clears got before committing, so an earlier result cannot satisfy the wait in call.
     */
    private fun send(req: BaseRequest): BaseRequest {
        got = null
        req.requestCallBack(object : IRequestCallBack {
            override fun success(data: String) { got = "ok:$data" }
            override fun failure(code: Int, msg: String) { got = "fail:$code:$msg" }
        }).commit()
        return req
    }

    /** Commits [req] and waits for its callback: "ok:<data>" or "fail:<code>:<message>". */
    private fun call(req: BaseRequest): String {
        send(req)
        TestSupport.waitUntil { got != null }
        return got!!
    }

    /**
     * Writes the request body into an okio Buffer and reads it back as UTF-8 text.
     */
    private fun body(request: Request) = Buffer().also { request.body()!!.writeTo(it) }.readUtf8()
}
