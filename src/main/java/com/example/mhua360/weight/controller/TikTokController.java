package com.example.mhua360.weight.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 抖音样式的控制器；its only view is the page's TikTokView, added as a control component.
 */
public class TikTokController extends BaseVideoController {

    /**
     * The controller inflates no layout of its own; its one view is the TikTokView added as a
     * component.
     */
    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * No component here can show the mobile-network warning and go on, so playback never stops
     * for it.
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
