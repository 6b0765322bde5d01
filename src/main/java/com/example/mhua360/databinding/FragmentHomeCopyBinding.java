/*
 * Holds typed references to the views of the fragment_home_copy layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up eighteen child views by id in a fixed order and builds the binding only once every one
 * is found. The fields are final and set once in the private constructor, so a binding always
 * reflects the tree it was bound to; inflating again gives a new tree and a new binding.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeCopyBinding implements ViewBinding {
  /**
   * The inflated layout root, handed out only through getRoot, while the child views are public
   * final fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Looked up by id below the root, so it is a separate view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvBoy;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvFine;

  @NonNull
  public final RecyclerView rvGirl;

  @NonNull
  public final RecyclerView rvHandpick;

  @NonNull
  public final RecyclerView rvRecent;

  /**
   * The refresh container from the SmartRefreshLayout library, bound by id like the plain widgets.
   */
  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final TextView tvFine;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final FrameLayout videoFrame;

  /**
   * Private, so instances come only from bind, which has already checked every argument is
   * non-null.
   */
  private FragmentHomeCopyBinding(@NonNull RelativeLayout rootView, @NonNull TextView etContent,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch, @NonNull LinearLayout llVideo,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvBoy, @NonNull RecyclerView rvClass,
      @NonNull RecyclerView rvFine, @NonNull RecyclerView rvGirl, @NonNull RecyclerView rvHandpick,
      @NonNull RecyclerView rvRecent, @NonNull SmartRefreshLayout srLayout,
      @NonNull TextView tvFine, @NonNull TextView tvMore, @NonNull TextView tvRecent,
      @NonNull TextView tvRecommend, @NonNull TextView tvVideo, @NonNull FrameLayout videoFrame) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llVideo = llVideo;
    this.rlRoot = rlRoot;
    this.rvBoy = rvBoy;
    this.rvClass = rvClass;
    this.rvFine = rvFine;
    this.rvGirl = rvGirl;
    this.rvHandpick = rvHandpick;
    this.rvRecent = rvRecent;
    this.srLayout = srLayout;
    this.tvFine = tvFine;
    this.tvMore = tvMore;
    this.tvRecent = tvRecent;
    this.tvRecommend = tvRecommend;
    this.tvVideo = tvVideo;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was passed to bind, typed as RelativeLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to generate layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true LayoutInflater returns the parent rather
    // than the layout root. Attaching is done separately below, so bind always receives the
    // layout's own root; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home_copy, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCopyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the exception names the
      // earliest one. For example, with both tv_more and video_frame absent, it reports tv_more.
      id = R.id.et_content;
      // findChildViewById searches only below the root, child by child, so the root's own id never
      // matches. A root that is not a ViewGroup yields null here, and bind fails on et_content.
      TextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rv_boy;
      RecyclerView rvBoy = ViewBindings.findChildViewById(rootView, id);
      if (rvBoy == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rv_fine;
      RecyclerView rvFine = ViewBindings.findChildViewById(rootView, id);
      if (rvFine == null) {
        break missingId;
      }

      id = R.id.rv_girl;
      RecyclerView rvGirl = ViewBindings.findChildViewById(rootView, id);
      if (rvGirl == null) {
        break missingId;
      }

      id = R.id.rv_handpick;
      RecyclerView rvHandpick = ViewBindings.findChildViewById(rootView, id);
      if (rvHandpick == null) {
        break missingId;
      }

      id = R.id.rv_recent;
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_fine;
      TextView tvFine = ViewBindings.findChildViewById(rootView, id);
      if (tvFine == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a RelativeLayout, so bind must get this layout's root.
      return new FragmentHomeCopyBinding((RelativeLayout) rootView, etContent, ivSearch, llSearch,
          llVideo, rlRoot, rvBoy, rvClass, rvFine, rvGirl, rvHandpick, rvRecent, srLayout, tvFine,
          tvMore, tvRecent, tvRecommend, tvVideo, videoFrame);
    }
    // id still holds the failed lookup's resource id, and getResourceName turns it into a
    // package:type/entry name such as com.example.mhua360:id/et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
