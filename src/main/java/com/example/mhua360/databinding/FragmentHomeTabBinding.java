/*
 * Binds the fragment_home_tab layout: a LinearLayout root holding a Material TabLayout, a
 * ViewPager2 and an ImageView. inflate reads the layout and passes its root to bind. bind finds
 * the three views by id and either returns a binding holding all of them or throws, naming the
 * first id it could not find.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.mhua360.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout homeTab;

  @NonNull
  public final ViewPager2 homeViewPager;

  @NonNull
  public final ImageView ivSearch;

  private FragmentHomeTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout homeTab,
      @NonNull ViewPager2 homeViewPager, @NonNull ImageView ivSearch) {
    this.rootView = rootView;
    this.homeTab = homeTab;
    this.homeViewPager = homeViewPager;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root. The parent, if given, only
    // supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if homeTab and homeViewPager are both missing, the message names
      // homeTab.
      id = R.id.homeTab;
      TabLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.homeViewPager;
      ViewPager2 homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another layout's root throws ClassCastException here,
      // after all three lookups have passed.
      return new FragmentHomeTabBinding((LinearLayout) rootView, homeTab, homeViewPager, ivSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
