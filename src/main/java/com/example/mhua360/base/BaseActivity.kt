/*
 * Sets up every activity's status bar when it is created and gives subclasses a loading dialog.
 * onCreate passes the overridable isTranslucentBar to statusBar. That either draws content under a
 * transparent status bar or switches to a white bar with dark icons. With the transparent bar,
 * content starts at the top edge, so setTopPadding can push a container down by
 * getStatusBarHeight. One LoadingUtils per activity is created on the first showLoading call and
 * reused for later show and hide calls.
 */
package com.example.mhua360.base

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.example.mhua360.R
import com.example.mhua360.utils.LoadingUtils
import com.example.mhua360.utils.StatusBarUtils

abstract class BaseActivity : AppCompatActivity() {
    open val isTranslucentBar = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar(isTranslucentBar)
    }

    fun statusBar(translucent: Boolean) {
        println("-----> $translucent")
        if (translucent) {
            with(window) {
                // The translucent flag would make the system draw its own scrim, so it is cleared
                // before the transparent colour is set.
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // LAYOUT_FULLSCREEN lays content out under the status bar, and LAYOUT_STABLE keeps
                // the reported insets the same while bars change.
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                // statusBarColor only takes effect while this flag is set.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
            }
        } else {
            initStatusBar()
        }
    }

    protected fun initStatusBar() {
        // The assignment replaces all earlier visibility flags; LIGHT_STATUS_BAR turns the icons
        // dark so they stay visible on the white bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        StatusBarUtils.setStatusBarColor(this, R.color.white)
    }

    /**
     * Only the top padding is replaced, by the status bar height; the left, right and bottom
     * padding are kept.
     */
    protected fun setTopPadding(vg: ViewGroup) {
        vg.setPadding(
            vg.paddingLeft,
            getStatusBarHeight(this),
            vg.paddingRight,
            vg.paddingBottom
        )
    }

    /***
     * 获取状态栏高度
     * @param context
     * @return 状态栏高度（像素），context 为空时返回 0
     */
    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }
        // Looks up the platform's own dimension by name; a result of 0 means it was not found.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Stays null until the first showLoading, so hideLoading before that does nothing.
     */
    private var mLoading: LoadingUtils? = null
    fun showLoading() {
        if (mLoading == null) {
            mLoading = LoadingUtils(this)
        }
        mLoading?.showLoadingDialog()
    }

    fun showLoading(str: String?) {
        if (mLoading == null) {
            mLoading = LoadingUtils(this)
        }
        mLoading?.setTitle(str)
        mLoading?.showLoadingDialog()
    }

    fun hideLoading() {
        mLoading?.dismissLoadingDialog()
    }
}
