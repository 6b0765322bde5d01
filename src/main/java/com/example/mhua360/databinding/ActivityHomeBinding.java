/*
 * View binding for the activity_home layout with a ConstraintLayout root and ten required
 * children: a RelativeLayout, three ImageViews, four LinearLayouts, a TextView and a ViewPager2.
 * inflate hands the inflated root to bind, which fetches each child by id in declaration order and
 * either builds the binding through the private constructor or throws, naming the first absent id.
 * The result caches every view in public final fields, so repeated access costs no further tree
 * searches.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.mhua360.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btHome;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final ViewPager2 vpView;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout btHome,
      @NonNull ImageView ivHome, @NonNull ImageView ivMine, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llHome, @NonNull LinearLayout llMine,
      @NonNull LinearLayout llVideo, @NonNull TextView tvVideo, @NonNull ViewPager2 vpView) {
    this.rootView = rootView;
    this.btHome = btHome;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivVideo = ivVideo;
    this.llBottom = llBottom;
    this.llHome = llHome;
    this.llMine = llMine;
    this.llVideo = llVideo;
    this.tvVideo = tvVideo;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for a detached root: with no parent, the root's layout_* attributes are not turned into
    // LayoutParams and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching goes through addView below so that bind
    // receives the layout's own root rather than the parent, which inflate would return if it
    // attached.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view exits via break with id naming it; reaching the return means all ten were
    // found.
    missingId: {
      // Lookup order matches field order, so bt_home is the id reported if several are absent.
      id = R.id.bt_home;
      RelativeLayout btHome = ViewBindings.findChildViewById(rootView, id);
      if (btHome == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.vp_view;
      // A view of another type under vp_view fails with ClassCastException on this assignment
      // rather than the missing-id exception.
      ViewPager2 vpView = ViewBindings.findChildViewById(rootView, id);
      if (vpView == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, btHome, ivHome, ivMine, ivVideo,
          llBottom, llHome, llMine, llVideo, tvVideo, vpView);
    }
    // getResourceName gives the full package:type/entry name for the message, and the failure
    // surfaces as a NullPointerException rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
