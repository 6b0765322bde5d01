/*
 * Gives typed access to the short-video controller layout under a ConstraintLayout root: a
 * thumbnail image, a like icon, a content text view, a user name text view and a play button.
 * Every inflate path routes through bind. bind resolves the five children in declaration order and
 * stops at the first one that is absent, throwing with that id's resource name. A caller keeps the
 * returned instance and reads the public fields instead of searching the tree again.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

public final class LayoutTiktokControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final TextView mContentTv;

  @NonNull
  public final TextView mUserNameTv;

  @NonNull
  public final ImageView playBtn;

  private LayoutTiktokControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumb, @NonNull ImageView likeIv, @NonNull TextView mContentTv,
      @NonNull TextView mUserNameTv, @NonNull ImageView playBtn) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.likeIv = likeIv;
    this.mContentTv = mContentTv;
    this.mUserNameTv = mUserNameTv;
    this.playBtn = playBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTiktokControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiktokControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent afterwards only when asked, so a null
    // parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.layout_tiktok_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTiktokControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups share one failure exit. Whichever find returns null breaks out with id holding
    // that view's id, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.likeIv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.mContentTv;
      TextView mContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mContentTv == null) {
        break missingId;
      }

      id = R.id.mUserNameTv;
      TextView mUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserNameTv == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new LayoutTiktokControllerBinding((ConstraintLayout) rootView, ivThumb, likeIv,
          mContentTv, mUserNameTv, playBtn);
    }
    // getResourceName turns the int id back into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
