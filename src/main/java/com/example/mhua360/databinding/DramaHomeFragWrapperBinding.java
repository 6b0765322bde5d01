/*
 * Binds the drama_home_frag_wrapper layout, a FrameLayout root holding one required FrameLayout
 * child. inflate builds the tree and passes the root to bind, which finds the child by id or
 * throws.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

public final class DramaHomeFragWrapperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    private DramaHomeFragWrapperBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DramaHomeFragWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DramaHomeFragWrapperBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is handled by hand just below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.drama_home_frag_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DramaHomeFragWrapperBinding bind(@NonNull View rootView) {
        // With a single required child no labeled block is needed; a missing fl_container throws
        // at once, naming its id.
        int id = R.id.fl_container;
        FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
        if (flContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast requires the layout root itself to be a FrameLayout.
        return new DramaHomeFragWrapperBinding((FrameLayout) rootView, flContainer);
    }
}
