/*
 * Binds the dialog_version_updata layout, whose root is a RelativeLayout, to a progress bar and
 * four text views. inflate builds the tree unattached, optionally adds it to a parent, then calls
 * bind. bind checks the five ids in a fixed order and throws on the first one absent. The binding
 * is returned only when every lookup succeeds.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

/**
 * Unlike the LinearLayout bindings, getRoot here is typed as RelativeLayout.
 */
public final class DialogVersionUpdataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only non-text view in this binding. It is looked up under the id downProgressBar.
   */
  @NonNull
  public final ProgressBar downProgressBar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  private DialogVersionUpdataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar downProgressBar, @NonNull TextView tvClose, @NonNull TextView tvDesc,
      @NonNull TextView tvUpdate, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.downProgressBar = downProgressBar;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_version_updata_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdataLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the first missing
    // view.
    missingId: {
      id = R.id.downProgressBar;
      ProgressBar downProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Order matters for the error only. For example, with tv_desc and tv_update both absent,
      // tv_desc is the one reported.
      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. Any other root type throws ClassCastException
      // here.
      return new DialogVersionUpdataLayoutBinding((RelativeLayout) rootView, downProgressBar,
          tvClose, tvDesc, tvUpdate, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
