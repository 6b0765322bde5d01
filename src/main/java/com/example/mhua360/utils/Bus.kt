package com.example.mhua360.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * In-app event bus. Events are delivered on the main thread, so listeners may touch views and
 * commit fragment transactions.
 */
class Bus private constructor() {
    private val listeners = CopyOnWriteArrayList<IBusListener>()

    fun addListener(listener: IBusListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: IBusListener) {
        listeners.remove(listener)
    }

    fun sendEvent(event: Any) {
        // Even a call on the main thread is posted, so listeners never run inside sendEvent.
        Handler(Looper.getMainLooper()).post {
            // The copy-on-write list lets a listener add or remove listeners during delivery.
            for (listener in listeners) {
                listener.onEvent(event)
            }
        }
    }

    companion object {
        private val INSTANCE = Bus()

        @JvmStatic
        fun getInstance(): Bus = INSTANCE
    }
}
