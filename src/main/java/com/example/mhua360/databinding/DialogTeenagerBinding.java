/*
 * Binds the dialog_teenager layout, which holds an editable field, a close icon and three text
 * views. inflate builds the tree, then bind looks up five children in a fixed order. The binding
 * is returned only when all five exist. The first one missing is reported by its resource name in
 * the exception.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

/**
 * All five view fields are final and filled by the constructor from bind's lookups.
 */
public final class DialogTeenagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the editable input. Its text is read from this field by whatever code uses the
   * binding.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  private DialogTeenagerBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivClose, @NonNull TextView tvNick, @NonNull TextView tvSave,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvNick = tvNick;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and false. The null parent is never touched because
    // attaching is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attaching is decided separately just below.
    View root = inflater.inflate(R.layout.dialog_teenager, parent, false);
    // If this is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step first stores the id, then looks it up. A break therefore leaves id naming exactly
    // the view that was not found.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // This is the last lookup. If et_content through tv_save all exist but tv_tip does not, the
      // message names tv_tip.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast depends on the layout root being a LinearLayout.
      return new DialogTeenagerBinding((LinearLayout) rootView, etContent, ivClose, tvNick, tvSave,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resolved name to the fixed prefix to build the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
