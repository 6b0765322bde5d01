/*
 * Reads the current display metrics to give the screen width in dp and px, the screen height and
 * the status bar height, and rounds px to dp. It also detaches a view from its parent so the view
 * can be added somewhere else.
 */
package com.example.mhua360.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Screen sizes for the ad slots.
 */
object UIUtils {

    fun getScreenWidthDp(context: Context): Float {
        val dm = context.resources.displayMetrics
        // Pixels are divided by density, e.g. 1080 px at density 3.0 gives 360 dp.
        return dm.widthPixels / dm.density
    }

    fun getScreenWidthInPx(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * In px, without the status bar.
     */
    fun getScreenHeight(context: Context): Float {
        return context.resources.displayMetrics.heightPixels.toFloat()
    }

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Falls back to 0 when the platform has no status_bar_height dimen.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun px2dip(context: Context, pxValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest whole number: 100 px at density 3.0
        // gives 33.33 + 0.5, which truncates to 33.
        return (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Does nothing when the view is null or has no ViewGroup parent.
     */
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
