/*
 * Binds the loading dialog layout: a LinearLayout holding a ProgressBar and a text view for the
 * message. inflate creates the view tree and hands its root to bind. bind finds both children by
 * id and throws a NullPointerException naming the first one missing, so a returned instance always
 * has both fields set.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ivLoadingDialog;

  @NonNull
  public final TextView tvLoadingText;

  private LoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ivLoadingDialog, @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.ivLoadingDialog = ivLoadingDialog;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and addView below attaches it only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The progress bar is checked first, so if both views are absent the message names
    // iv_loading_dialog.
    missingId: {
      id = R.id.iv_loading_dialog;
      ProgressBar ivLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingDialog == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type throws
      // ClassCastException here.
      return new LoadingDialogBinding((LinearLayout) rootView, ivLoadingDialog, tvLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
