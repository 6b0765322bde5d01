/*
 * Wraps the item_cartoon_detail layout: a LinearLayout root holding an ImageView for content and a
 * nested LinearLayout with ID ll_ad. inflate builds the tree and passes it to bind, which resolves
 * both children by ID before constructing the binding. A returned binding therefore never holds a
 * null view.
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

import com.example.mhua360.R;

public final class ItemCartoonDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout llAd;

  private ItemCartoonDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull LinearLayout llAd) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llAd = llAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to take layout params from, so the root's XML
    // layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartoonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cartoon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoonDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return while id still holds the ID
    // that failed.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // Reached only when iv_content was found; if ll_ad is missing, id now holds R.id.ll_ad, so
      // the message names ll_ad rather than iv_content.
      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      return new ItemCartoonDetailBinding((LinearLayout) rootView, ivContent, llAd);
    }
    // The name is read from the view's own resources; an ID they do not know throws
    // Resources.NotFoundException instead of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
