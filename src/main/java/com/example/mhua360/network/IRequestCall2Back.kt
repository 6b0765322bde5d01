/*
 * Extends IRequestCallBack with a callback that receives a time string.
 */
package com.example.mhua360.network

interface IRequestCall2Back : IRequestCallBack {
    /**
     * 返回时间
     */
    fun successTime(time: String)
}
