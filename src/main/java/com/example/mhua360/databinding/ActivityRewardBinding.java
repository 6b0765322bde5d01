/*
 * Holds typed references to the views of activity_reward. inflate inflates the layout, attaches it
 * to parent if asked, and hands the root to bind. bind looks up six required child views in a
 * fixed order and either builds the binding or throws an exception that names the first missing
 * view. Callers set getRoot() as the content view and use the public fields to reach the ad
 * container and the countdown texts.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

/**
 * Binding for activity_reward: the ad container, the countdown row and its labels, all
 * required.
 */
public final class ActivityRewardBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot() and searched by every lookup in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private, so every instance comes from bind, and only after all six views have been found.
   */
  private ActivityRewardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAd,
      @NonNull LinearLayout llNext, @NonNull TextView tvBack, @NonNull TextView tvNext,
      @NonNull TextView tvTime, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.llAd = llAd;
    this.llNext = llNext;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.tvTime = tvTime;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind can check the views before anything is attached.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    // When false, the root stays detached and the caller must add it.
    if (attachToParent) {
      // attachToParent with a null parent throws here.
      parent.addView(root);
    }
    // bind runs after the attach, so a layout that lacks a view still throws even though its root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves its id here for the error below.
    int id;
    missingId: {
      // ll_ad is looked up first, so it is the one named when several views are missing.
      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root of activity_reward is a LinearLayout; another root type fails this cast.
      return new ActivityRewardBinding((LinearLayout) rootView, llAd, llNext, tvBack, tvNext,
          tvTime, tvVideo);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a mismatch between layout and binding fails at bind
    // time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
