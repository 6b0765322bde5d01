/*
 * Binds the dkplayer_layout_vod_control_view layout, a FrameLayout root with seven required
 * children: a LinearLayout, a progress bar, a seek bar, two text views and two images. inflate
 * builds the tree and passes its root to bind, which finds each child by id and returns a binding
 * only when all seven exist. Otherwise it throws a NullPointerException whose message names the
 * first missing id, so a partly filled binding is never returned.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

public final class DkplayerLayoutVodControlViewBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; it is the view passed to bind, not one of the
     * looked-up children.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final ProgressBar bottomProgress;

    @NonNull
    public final TextView currTime;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView totalTime;

    /**
     * Positional arguments with repeated types, two TextViews and two ImageViews, mean a swapped
     * pair compiles but binds the wrong views, so keep the order in step with bind.
     */
    private DkplayerLayoutVodControlViewBinding(@NonNull FrameLayout rootView,
                                                @NonNull LinearLayout bottomContainer,
                                                @NonNull ProgressBar bottomProgress,
                                                @NonNull TextView currTime, @NonNull ImageView fullscreen,
                                                @NonNull ImageView ivPlay, @NonNull SeekBar seekBar,
                                                @NonNull TextView totalTime) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.bottomProgress = bottomProgress;
        this.currTime = currTime;
        this.fullscreen = fullscreen;
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.totalTime = totalTime;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DkplayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DkplayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout root bind expects;
        // the manual addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.dkplayer_layout_vod_control_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DkplayerLayoutVodControlViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Seven lookups run in this order; if bottom_container resolves but bottom_progress
            // does not, the remaining five are skipped and the message names bottom_progress.
            id = R.id.bottom_container;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.bottom_progress;
            ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgress == null) {
                break missingId;
            }

            id = R.id.curr_time;
            TextView currTime = ViewBindings.findChildViewById(rootView, id);
            if (currTime == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.total_time;
            TextView totalTime = ViewBindings.findChildViewById(rootView, id);
            if (totalTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a FrameLayout.
            return new DkplayerLayoutVodControlViewBinding((FrameLayout) rootView, bottomContainer,
                    bottomProgress, currTime, fullscreen, ivPlay, seekBar, totalTime);
        }
        // id holds the last lookup tried, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
