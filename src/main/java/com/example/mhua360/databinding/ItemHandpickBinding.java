/*
 * Wraps the item_handpick layout: a LinearLayout root with an ImageFilterView cover and TextViews
 * for classify and title. inflate produces the views and delegates to bind. bind resolves cover,
 * classify and title in that order. It constructs the binding only when every lookup succeeds, and
 * otherwise throws with the resource name of the ID that failed.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

public final class ItemHandpickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance carries views bind has already checked.
   */
  private ItemHandpickBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivCover,
      @NonNull TextView tvClassify, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvClassify = tvClassify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandpickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandpickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; parent only shapes layout params unless attachToParent
    // asks for addView below.
    View root = inflater.inflate(R.layout.item_handpick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandpickBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the throw with id
    // set to the failing lookup.
    missingId: {
      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Example: if tv_classify is absent, id is R.id.tv_classify when the block exits, and
      // tv_title is never looked up.
      id = R.id.tv_classify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any type other than LinearLayout.
      return new ItemHandpickBinding((LinearLayout) rootView, ivCover, tvClassify, tvTitle);
    }
    // An ID unknown to these resources throws Resources.NotFoundException before the
    // NullPointerException can be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
