/*
 * Full-page overlay for the video player that shows a cover image and a play button from the
 * inflated layout. The player calls attach to register it as a control component, and from then on
 * a tap on the view toggles play and pause. onPlayStateChanged decides what is visible: the cover
 * while idle, neither while playing, and the play button over the paused frame. An error shows a
 * toast.
 */
package com.example.mhua360.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.mhua360.R;
import com.example.mhua360.databinding.LayoutTiktokControllerBinding;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 抖音样式的控制层：封面、播放按钮、作者和标题，点击暂停/播放。
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private final LayoutTiktokControllerBinding binding;
    private ControlWrapper mControlWrapper;

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's views go directly under this FrameLayout.
        binding = LayoutTiktokControllerBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> {
            // A page is attached to the player only once it starts playing; until then a tap
            // does nothing.
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // The player calls this when the component is added, and the click handler reaches
        // togglePlay through the wrapper saved here.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The remaining callbacks are left empty, so visibility, player size, progress and lock
     * changes leave this overlay unchanged.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Idle only shows the cover; the play button keeps whatever visibility it had.
            case VideoView.STATE_IDLE:
                binding.ivThumb.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                binding.ivThumb.setVisibility(GONE);
                binding.playBtn.setVisibility(GONE);
                break;
            // Paused hides the cover, so the paused frame stays visible under the play button.
            case VideoView.STATE_PAUSED:
                binding.ivThumb.setVisibility(GONE);
                binding.playBtn.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_ERROR:
                // On error the cover and button keep their last visibility; only a short toast
                // with the player's error text appears.
                Toast.makeText(getContext(), R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
