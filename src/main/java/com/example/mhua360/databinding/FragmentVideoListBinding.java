/*
 * Binds fragment_video_list: a RelativeLayout root with a SmartRefreshLayout and a RecyclerView.
 * inflate reads the layout and hands its root to bind. bind checks sr_layout and then videoRv, and
 * builds the binding only when both are present; otherwise it throws, naming the first missing id.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final RecyclerView videoRv;

  private FragmentVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout srLayout, @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.srLayout = srLayout;
    this.videoRv = videoRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is what bind receives; parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.sr_layout;
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      // Looked up second, so a missing videoRv is reported only when sr_layout was found.
      id = R.id.videoRv;
      RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
      if (videoRv == null) {
        break missingId;
      }

      // Both views were found; the root must still be a RelativeLayout or this cast throws
      // ClassCastException.
      return new FragmentVideoListBinding((RelativeLayout) rootView, srLayout, videoRv);
    }
    // Gives the full resource name of whichever lookup failed, for example
    // com.example.mhua360:id/sr_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
