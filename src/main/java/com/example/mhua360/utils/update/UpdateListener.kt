/*
 * Callback contract for a download: start, progress, then finish or failure.
 */
package com.example.mhua360.utils.update

interface UpdateListener {
    fun start()
    fun progress(progress: Int)
    fun downFinish()
    fun downFail(throwable: Throwable)
}
