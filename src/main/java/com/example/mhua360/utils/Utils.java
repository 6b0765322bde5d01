package com.example.mhua360.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class Utils {

    /**
     * 将View从父控件中移除；a view without a parent is left as it is.
     */
    public static void removeViewFromParent(View v) {
        ViewParent parent = v.getParent();
        // instanceof is also false for null, so a view with no parent is skipped.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
