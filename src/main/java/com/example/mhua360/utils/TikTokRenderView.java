package com.example.mhua360.utils;

import android.graphics.Bitmap;
import android.view.View;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;

/**
 * 竖屏视频铺满屏幕：a portrait video is center-cropped to fill the page, any other keeps its
 * aspect ratio. Everything else goes to the wrapped render view.
 */
public class TikTokRenderView implements IRenderView {

    private final IRenderView mProxyRenderView;

    /**
     * Built by TikTokRenderViewFactory around a texture view.
     */
    TikTokRenderView(IRenderView renderView) {
        mProxyRenderView = renderView;
    }

    @Override
    public void attachToPlayer(AbstractPlayer player) {
        mProxyRenderView.attachToPlayer(player);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        mProxyRenderView.setVideoSize(videoWidth, videoHeight);
        // Only strictly taller videos are cropped; a square one keeps the default scale.
        if (videoHeight > videoWidth) {
            // Calls the wrapped view directly, because this class's setScaleType ignores every
            // call.
            mProxyRenderView.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        } else {
            mProxyRenderView.setScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        mProxyRenderView.setVideoRotation(degree);
    }

    /**
     * The scale follows the video's orientation only, so a scale set from outside is ignored.
     */
    @Override
    public void setScaleType(int scaleType) {
    }

    @Override
    public View getView() {
        return mProxyRenderView.getView();
    }

    @Override
    public Bitmap doScreenShot() {
        return mProxyRenderView.doScreenShot();
    }

    @Override
    public void release() {
        mProxyRenderView.release();
    }
}
