package com.example.mhua360.network

/**
 * commit() calls these on the UI thread. code is -1 for network errors or when the response has no
 * status.
 */
interface IRequestCallBack {
    /**
     * 请求成功
     *
     * 返回值
     */
    fun success(data: String)

    /**
     * 请求失败
     *
     * @param code 错误码
     * @param msg 错误提示
     */
    fun failure(code: Int, msg: String)
}
