/*
 * Wraps the item_video_list layout: a ConstraintLayout root with TextViews for like count, title
 * and user name and ImageFilterViews for user icon and video cover. inflate builds the tree and
 * delegates to bind. bind checks five child IDs in a fixed order and exposes the root a second
 * time as rootLayout. It returns the binding only when all five are found, and otherwise throws
 * naming the first missing ID.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView likeNumTv;

  /**
   * Same object as the root returned by getRoot(); bind assigns it from the cast root, not from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageFilterView userIconIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageFilterView videoCoverIv;

  /**
   * Private; bind supplies every argument after its lookups succeed.
   */
  private ItemVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView likeNumTv,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView titleTv,
      @NonNull ImageFilterView userIconIv, @NonNull TextView userNameTv,
      @NonNull ImageFilterView videoCoverIv) {
    this.rootView = rootView;
    this.likeNumTv = likeNumTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.userIconIv = userIconIv;
    this.userNameTv = userNameTv;
    this.videoCoverIv = videoCoverIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout attributes are not turned into params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below runs only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The like count is checked first, so its absence is reported before any other missing view.
      id = R.id.likeNumTv;
      TextView likeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (likeNumTv == null) {
        break missingId;
      }

      // Cast after the first lookup: a missing likeNumTv reports a missing ID, while a
      // non-ConstraintLayout root throws ClassCastException here once likeNumTv is found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The remaining lookups follow in order titleTv, userIconIv, userNameTv, videoCoverIv; the
      // first one absent ends the block with id set to it.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userIconIv;
      ImageFilterView userIconIv = ViewBindings.findChildViewById(rootView, id);
      if (userIconIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Example: if every view but the cover exists, id is R.id.videoCoverIv and the message reads
      // "Missing required view with ID: <package>:id/videoCoverIv".
      id = R.id.videoCoverIv;
      ImageFilterView videoCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverIv == null) {
        break missingId;
      }

      // rootView and rootLayout refer to the same view.
      return new ItemVideoListBinding((ConstraintLayout) rootView, likeNumTv, rootLayout, titleTv,
          userIconIv, userNameTv, videoCoverIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
