/*
 * Keeps one on/off ad flag in memory and mirrors it into shared preferences. setOpenAD writes both
 * copies and getOpenAD reloads the memory copy from preferences. The show checks read only the
 * memory copy, so they return false until one of those two has run.
 */
package com.example.mhua360.ad

import com.example.mhua360.App
import com.example.mhua360.Constant
import com.example.mhua360.utils.PreferencesUtils

/**
 * 类描述：广告管理:控制所有广告的展示、隐藏、关闭
 */
object ADOpenManager {
    private var isOpenAD =false
    fun setOpenAD(isOpen:Boolean) {
        isOpenAD = isOpen
        PreferencesUtils.putBoolean(App.instance, Constant.SP_GLOBAL_OPEN_AD,isOpen)
    }

    fun getOpenAD():Boolean{
        isOpenAD = PreferencesUtils.getBoolean(App.instance, Constant.SP_GLOBAL_OPEN_AD, false)
        return isOpenAD
    }

    fun showSplash():Boolean{
        return isOpenAD
    }

    fun showBanner():Boolean{
        return isOpenAD
    }

    fun showListAD():Boolean{
        return isOpenAD
    }

    fun showFullScreen():Boolean{
        return isOpenAD
    }
}
