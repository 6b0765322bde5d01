/*
 * Binds the dkplayer_layout_standard_controller layout, a FrameLayout root with a progress bar and
 * an image as required children. inflate builds the tree and delegates to bind, which looks both
 * children up by id and either returns a complete binding or throws naming the missing one.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

public final class DkplayerLayoutStandardControllerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ImageView lock;

    private DkplayerLayoutStandardControllerBinding(@NonNull FrameLayout rootView,
                                                    @NonNull ProgressBar loading, @NonNull ImageView lock) {
        this.rootView = rootView;
        this.loading = loading;
        this.lock = lock;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DkplayerLayoutStandardControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DkplayerLayoutStandardControllerBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is this layout's root; attaching, when
        // asked, is done just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dkplayer_layout_standard_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DkplayerLayoutStandardControllerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // loading is checked before lock, so when both are absent only loading is reported.
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.lock;
            ImageView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout; the lookups above search only below it.
            return new DkplayerLayoutStandardControllerBinding((FrameLayout) rootView, loading, lock);
        }
        // id still holds the failed lookup here; getResourceName turns it into a package:id/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
