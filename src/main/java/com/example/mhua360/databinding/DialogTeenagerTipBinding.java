/*
 * Binds the two text views of dialog_teenager_tip, using the shared inflate-then-bind sequence.
 * bind requires both tv_enter and tv_i_know to be present under the root. Otherwise it throws,
 * naming the first one missing.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

/**
 * This wraps a LinearLayout root and two TextView children.
 */
public final class DialogTeenagerTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvIKnow;

  private DialogTeenagerTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnter,
      @NonNull TextView tvIKnow) {
    this.rootView = rootView;
    this.tvEnter = tvEnter;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagerTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the return value as the layout root,
    // whatever the flag is.
    View root = inflater.inflate(R.layout.dialog_teenager_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only two lookups, the error path can report either tv_enter or tv_i_know, never both.
    missingId: {
      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here.
      return new DialogTeenagerTipBinding((LinearLayout) rootView, tvEnter, tvIKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the package:type/name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
