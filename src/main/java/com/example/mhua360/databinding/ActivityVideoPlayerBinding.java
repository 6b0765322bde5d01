package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;
import com.example.mhua360.weight.VerticalViewPager;

/**
 * View binding for activity_video_player; the vertical pager and the back button sit in a
 * FrameLayout root.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Unlike the other screens, this root is a FrameLayout, so ivBack draws over vvp.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final VerticalViewPager vvp;

  /**
   * Private: built only by bind once both views were found.
   */
  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull VerticalViewPager vvp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.vvp = vvp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the branch below adds the view when asked.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // iv_back is checked before vvp, so the error names iv_back when both are absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.vvp;
      // The view with id vvp must be a VerticalViewPager, or this assignment throws
      // ClassCastException.
      VerticalViewPager vvp = ViewBindings.findChildViewById(rootView, id);
      if (vvp == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new ActivityVideoPlayerBinding((FrameLayout) rootView, ivBack, vvp);
    }
    // Example name: com.example.mhua360:id/vvp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
