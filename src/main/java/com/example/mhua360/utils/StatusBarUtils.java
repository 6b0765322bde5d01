/*
 * Sets the activity window's status bar to a color looked up by resource id through ContextCompat.
 */
package com.example.mhua360.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具
 */
public class StatusBarUtils {
    /**
     * @param colorId 颜色资源 id
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }
}
