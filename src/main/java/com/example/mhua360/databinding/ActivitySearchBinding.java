/*
 * Holds typed references to the views of activity_search: the search bar, the result list inside
 * its refresh layout, and the tip shown when nothing is found. inflate creates the layout,
 * optionally attaches it to parent, and passes the root to bind. bind resolves nine child views in
 * a fixed order and throws on the first one it cannot find. Callers read the query from etContent,
 * fill rvCartoon, drive srLayout for refresh and load-more, and toggle tvTip.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * View binding for activity_search: the search bar in rlRoot, the refresh layout with its result
 * list, and the empty-result tip.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The inflated root LinearLayout, returned by getRoot() and searched by each lookup in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvCartoon;

  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind is the only caller, and it passes all ten views only after each one has been
   * found.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivClean, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvCartoon,
      @NonNull SmartRefreshLayout srLayout, @NonNull TextView tvSearch, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.ivSearch = ivSearch;
    this.rlRoot = rlRoot;
    this.rvCartoon = rvCartoon;
    this.srLayout = srLayout;
    this.tvSearch = tvSearch;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent-based layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is still used to build the root's layout params even though the root is
    // not attached here.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing view throws even though its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The nine lookups run in this order, so et_content is reported first when several views are
      // missing.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rv_cartoon;
      RecyclerView rvCartoon = ViewBindings.findChildViewById(rootView, id);
      if (rvCartoon == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      // The result is cast to SmartRefreshLayout on assignment, so a view of another type under
      // sr_layout throws ClassCastException here instead of reaching the null check.
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, etContent, ivBack, ivClean,
          ivSearch, rlRoot, rvCartoon, srLayout, tvSearch, tvTip);
    }
    // For example, if only tv_tip is absent, all eight earlier lookups succeed and the message
    // names tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // An NPE, not a null return, so a layout that does not match the binding fails as soon as bind
    // is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
