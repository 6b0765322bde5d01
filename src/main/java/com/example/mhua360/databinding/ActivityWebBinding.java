/*
 * Holds typed references to the views of activity_web: the top bar with its back button and the
 * WebView. inflate creates the layout, optionally attaches it to parent, and hands the root to
 * bind. bind finds three required views in a fixed order and throws an exception that names the
 * first one missing. Callers load pages into wbView and wire ivBack.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

/**
 * Binding for activity_web: the top bar rlRoot with its back button, and the wbView page.
 */
public final class ActivityWebBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot() and searched by each lookup in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Non-null once bind succeeds; loading pages and releasing the WebView are left to the caller.
   */
  @NonNull
  public final WebView wbView;

  /**
   * Private; only bind constructs it, after each view has been found.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlRoot, @NonNull WebView wbView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlRoot = rlRoot;
    this.wbView = wbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferred attach keeps root as the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // A true flag with a null parent throws on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws even though the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // iv_back comes first in the lookup order, so it is named when several views are missing.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.wb_view;
      WebView wbView = ViewBindings.findChildViewById(rootView, id);
      if (wbView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityWebBinding((LinearLayout) rootView, ivBack, rlRoot, wbView);
    }
    // Reached only through a break; the message carries the id's full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
