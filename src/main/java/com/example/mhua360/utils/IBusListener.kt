/*
 * Single-method callback that Bus invokes on the main thread for each event sent.
 */
package com.example.mhua360.utils

/**
 * Bus 的监听者，事件在主线程回调
 */
fun interface IBusListener {
    fun onEvent(event: Any)
}
