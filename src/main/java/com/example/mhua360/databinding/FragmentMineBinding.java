/*
 * Gives typed access to the views of the fragment_mine layout under a LinearLayout root: a
 * ShapeableImageView, two ImageViews, six LinearLayouts, a Switch and six TextViews. The two
 * inflate overloads build the view tree and delegate to bind. bind resolves each child id in turn
 * and constructs the binding only when none is missing. Because the constructor is private and
 * every field is final, each binding is made once per view tree and its references never change.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds the views of fragment_mine; all sixteen must be present under the root or bind() throws.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ShapeableImageView, so the view under iv_avatar must be that type. The generic
   * lookup result is checked on assignment in bind, and any other view type throws
   * ClassCastException there.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDefaultAvatar;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPrivateAgree;

  @NonNull
  public final LinearLayout llQuit;

  @NonNull
  public final LinearLayout llTeenager;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llUserAgree;

  /**
   * The view under switch_recommend must be an android.widget.Switch, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Switch switchRecommend;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTeenagerStatus;

  @NonNull
  public final TextView tvTeenagerTip;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateTip;

  /**
   * Reachable only through bind, which passes views it has already found to be non-null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull ImageView ivDefaultAvatar, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llPrivateAgree, @NonNull LinearLayout llQuit,
      @NonNull LinearLayout llTeenager, @NonNull LinearLayout llUpdate,
      @NonNull LinearLayout llUserAgree, @NonNull Switch switchRecommend,
      @NonNull TextView tvNick, @NonNull TextView tvRecommend, @NonNull TextView tvTeenagerStatus,
      @NonNull TextView tvTeenagerTip, @NonNull TextView tvUpdate,
      @NonNull TextView tvUpdateTip) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivDefaultAvatar = ivDefaultAvatar;
    this.llLogout = llLogout;
    this.llPrivateAgree = llPrivateAgree;
    this.llQuit = llQuit;
    this.llTeenager = llTeenager;
    this.llUpdate = llUpdate;
    this.llUserAgree = llUserAgree;
    this.switchRecommend = switchRecommend;
    this.tvNick = tvNick;
    this.tvRecommend = tvRecommend;
    this.tvTeenagerStatus = tvTeenagerStatus;
    this.tvTeenagerTip = tvTeenagerTip;
    this.tvUpdate = tvUpdate;
    this.tvUpdateTip = tvUpdateTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes have no container to generate layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent.
    // Attaching, when asked, is a separate addView, so bind always gets the root it expects.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception reports when more than one view
      // is missing.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_default_avatar;
      ImageView ivDefaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultAvatar == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_private_agree;
      LinearLayout llPrivateAgree = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateAgree == null) {
        break missingId;
      }

      id = R.id.ll_quit;
      LinearLayout llQuit = ViewBindings.findChildViewById(rootView, id);
      if (llQuit == null) {
        break missingId;
      }

      id = R.id.ll_teenager;
      LinearLayout llTeenager = ViewBindings.findChildViewById(rootView, id);
      if (llTeenager == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_user_agree;
      LinearLayout llUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgree == null) {
        break missingId;
      }

      id = R.id.switch_recommend;
      Switch switchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommend == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_teenager_status;
      TextView tvTeenagerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerStatus == null) {
        break missingId;
      }

      id = R.id.tv_teenager_tip;
      TextView tvTeenagerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerTip == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_tip;
      TextView tvUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTip == null) {
        break missingId;
      }

      // None of the lookups checks the root's type, so a root that is not a LinearLayout throws
      // ClassCastException only at this cast.
      return new FragmentMineBinding((LinearLayout) rootView, ivAvatar, ivBg, ivDefaultAvatar,
          llLogout, llPrivateAgree, llQuit, llTeenager, llUpdate, llUserAgree, switchRecommend,
          tvNick, tvRecommend, tvTeenagerStatus, tvTeenagerTip, tvUpdate, tvUpdateTip);
    }
    // For example, if only tv_update_tip is missing, the fifteen earlier lookups pass and the
    // message ends with com.example.mhua360:id/tv_update_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
