/*
 * Connects the dialog_logout layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up four required children by id. It then either returns a binding that
 * holds them or throws an exception naming the first child it could not find.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

/**
 * Instances come only from bind, so each public field is assigned once with a view that was found.
 */
public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvNick;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivClose, @NonNull LinearLayout llLogin, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.llLogin = llLogin;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the same view that bind received, so callers can hand it to a dialog as its
    // content.
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can size the root for that parent without
    // adding it.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return and jumps to the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new DialogLogoutBinding((LinearLayout) rootView, ivAvatar, ivClose, llLogin, tvNick);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows the
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
