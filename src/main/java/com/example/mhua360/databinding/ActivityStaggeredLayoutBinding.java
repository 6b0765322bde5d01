/*
 * Holds typed references to the views of activity_staggered_layout. inflate creates the layout,
 * optionally attaches it to parent, and passes the root to bind. bind finds the grid container,
 * the back button and the title in turn, or throws an exception naming the first one that is
 * missing. Callers put the grid content into gridFrame and set the title text.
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

/**
 * Binds activity_staggered_layout: the title bar and the gridFrame container that hosts the grid
 * widget fragment.
 */
public final class ActivityStaggeredLayoutBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot(); all three lookups search beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout gridFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind constructs it, after all three views have been found.
   */
  private ActivityStaggeredLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout gridFrame, @NonNull ImageView ivBack, @NonNull TextView title) {
    this.rootView = rootView;
    this.gridFrame = gridFrame;
    this.ivBack = ivBack;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaggeredLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaggeredLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when asked, attaching happens on the next line, before bind runs.
    View root = inflater.inflate(R.layout.activity_staggered_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // A missing view throws here even when the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStaggeredLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // grid_frame is checked first, so it is the view named when several are missing.
      id = R.id.grid_frame;
      FrameLayout gridFrame = ViewBindings.findChildViewById(rootView, id);
      if (gridFrame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws.
      return new ActivityStaggeredLayoutBinding((LinearLayout) rootView, gridFrame, ivBack, title);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
