/*
 * Binds the dkplayer_layout_title_view layout: a FrameLayout root whose required children are two
 * images, two text views and a LinearLayout. inflate creates the tree and passes its root to bind;
 * bind resolves each child by id in a fixed order and returns a fully populated binding, or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

public final class DkplayerLayoutTitleViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final TextView sysTime;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleContainer;

    /**
     * Only bind calls this, and only after every lookup returned non-null; back and ivBattery
     * share a type, as do sysTime and title, so argument order must match the field order.
     */
    private DkplayerLayoutTitleViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
                                           @NonNull ImageView ivBattery, @NonNull TextView sysTime,
                                           @NonNull TextView title, @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.back = back;
        this.ivBattery = ivBattery;
        this.sysTime = sysTime;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DkplayerLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DkplayerLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take layout params from that parent while
        // the return value stays the layout's root.
        View root = inflater.inflate(R.layout.dkplayer_layout_title_view, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DkplayerLayoutTitleViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Order matters for the error: with sys_time and title_container both missing, the
            // exception names sys_time, and title_container is never looked up.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv_battery;
            ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.sys_time;
            TextView sysTime = ViewBindings.findChildViewById(rootView, id);
            if (sysTime == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // The unchecked cast requires the layout root to be a FrameLayout.
            return new DkplayerLayoutTitleViewBinding((FrameLayout) rootView, back, ivBattery, sysTime,
                    title, titleContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
