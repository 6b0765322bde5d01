/*
 * Wraps the item_video_card layout, whose root FrameLayout is the only view exposed. inflate
 * creates it and calls bind. bind performs no ID lookups; it checks for null, casts, and returns a
 * binding in which videoCardItem and getRoot() are the same FrameLayout.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.mhua360.R;

public final class ItemVideoCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoCardItem;

  private ItemVideoCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout videoCardItem) {
    this.rootView = rootView;
    this.videoCardItem = videoCardItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied as params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCardBinding bind(@NonNull View rootView) {
    // A null rootView throws here with the message "rootView" instead of failing on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as videoCardItem; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout videoCardItem = (FrameLayout) rootView;

    return new ItemVideoCardBinding((FrameLayout) rootView, videoCardItem);
  }
}
