/*
 * Wraps the dkplayer_layout_prepare_view layout, whose root is a FrameLayout, in an object with
 * one typed field per required child: a progress bar, two text views, a nested frame and two
 * images. Both inflate overloads build the view tree and pass its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind either returns a binding with every field filled or
 * throws, so callers never see a partly populated instance.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

public final class DkplayerLayoutPrepareViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView message;

    @NonNull
    public final FrameLayout netWarningLayout;

    @NonNull
    public final ImageView startPlay;

    @NonNull
    public final TextView statusBtn;

    @NonNull
    public final ImageView thumb;

    /**
     * Arguments are positional and several share a type, two TextViews and two ImageViews, so a
     * swapped pair would still compile yet wire the wrong views.
     */
    private DkplayerLayoutPrepareViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loading,
                                             @NonNull TextView message, @NonNull FrameLayout netWarningLayout,
                                             @NonNull ImageView startPlay, @NonNull TextView statusBtn,
                                             @NonNull ImageView thumb) {
        this.rootView = rootView;
        this.loading = loading;
        this.message = message;
        this.netWarningLayout = netWarningLayout;
        this.startPlay = startPlay;
        this.statusBtn = statusBtn;
        this.thumb = thumb;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DkplayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DkplayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets a given parent supply the root's layout params,
        // and it returns the layout's own root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.dkplayer_layout_prepare_view, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, as the view is added here by hand.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DkplayerLayoutPrepareViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookups run in this fixed order and stop at the first null, so if both loading
            // and thumb were absent the message would name loading only.
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.net_warning_layout;
            FrameLayout netWarningLayout = ViewBindings.findChildViewById(rootView, id);
            if (netWarningLayout == null) {
                break missingId;
            }

            id = R.id.start_play;
            ImageView startPlay = ViewBindings.findChildViewById(rootView, id);
            if (startPlay == null) {
                break missingId;
            }

            id = R.id.status_btn;
            TextView statusBtn = ViewBindings.findChildViewById(rootView, id);
            if (statusBtn == null) {
                break missingId;
            }

            id = R.id.thumb;
            ImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            // Fails with ClassCastException if the passed root is not a FrameLayout.
            return new DkplayerLayoutPrepareViewBinding((FrameLayout) rootView, loading, message,
                    netWarningLayout, startPlay, statusBtn, thumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
