/*
 * Binds the activity_preview layout: inflate produces the view tree, bind resolves each required
 * child by id in field order, and the private constructor stores them with the LinearLayout root.
 * A missing id stops the lookups at that point and raises NullPointerException carrying its
 * resource name, while a present id holding the wrong widget type fails with ClassCastException
 * instead. After construction every field is non-null and fixed, so callers read the views
 * directly without further lookups.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.mhua360.R;

/**
 * View binding for activity_preview with fourteen required children; ivCoverSmall must be an
 * ImageFilterView and vBrief and vMenu may be any View type.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageFilterView ivCoverSmall;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvNewTip;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBrief;

  @NonNull
  public final View vMenu;

  @NonNull
  public final ViewPager2 vpView;

  /**
   * Called only from bind once all lookups succeed. The parameters are positional and many share
   * the TextView type, so swapping two arguments would still compile but bind views to the wrong
   * fields.
   */
  private ActivityPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull ImageFilterView ivCoverSmall,
      @NonNull LinearLayout llAd, @NonNull TextView tvAuthor, @NonNull TextView tvBrief,
      @NonNull TextView tvMenu, @NonNull TextView tvNewTip, @NonNull TextView tvSource,
      @NonNull TextView tvStart, @NonNull TextView tvTitle, @NonNull View vBrief,
      @NonNull View vMenu, @NonNull ViewPager2 vpView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivCoverSmall = ivCoverSmall;
    this.llAd = llAd;
    this.tvAuthor = tvAuthor;
    this.tvBrief = tvBrief;
    this.tvMenu = tvMenu;
    this.tvNewTip = tvNewTip;
    this.tvSource = tvSource;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.vBrief = vBrief;
    this.vMenu = vMenu;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated root, the view to attach or display; every child field refers to a view
    // inside it.
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; bind needs
    // that root for its cast and lookups to work.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    // parent may be null only when attachToParent is false; with true, a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null result breaks out of this block and skips the constructor; id then still holds the
    // failed lookup's resource id for the message below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_small;
      // The declared type of ivCoverSmall sets the cast, so a plain ImageView under iv_cover_small
      // throws ClassCastException here.
      ImageFilterView ivCoverSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverSmall == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_new_tip;
      TextView tvNewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTip == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_brief;
      // Only presence is checked here, so no cast can fail for this lookup.
      View vBrief = ViewBindings.findChildViewById(rootView, id);
      if (vBrief == null) {
        break missingId;
      }

      id = R.id.v_menu;
      View vMenu = ViewBindings.findChildViewById(rootView, id);
      if (vMenu == null) {
        break missingId;
      }

      id = R.id.vp_view;
      ViewPager2 vpView = ViewBindings.findChildViewById(rootView, id);
      if (vpView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root
      // element has another type; the root is the only view not found by id.
      return new ActivityPreviewBinding((LinearLayout) rootView, ivBack, ivCover, ivCoverSmall,
          llAd, tvAuthor, tvBrief, tvMenu, tvNewTip, tvSource, tvStart, tvTitle, vBrief, vMenu,
          vpView);
    }
    // Builds the message from the id left by the last attempted lookup; because the thrown type is
    // NullPointerException, catch blocks expecting a resource or state exception will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
