/*
 * Holds typed references to the views of dialog_login. inflate creates the layout, optionally
 * attaches it to parent, and passes the root to bind. bind finds five required views in order and
 * throws an exception that names the first one missing. Callers read cbAgreement before acting on
 * a tap on llLogin, show tvAgreeErr when needed, and close the dialog through ivClose.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

/**
 * Binding for R.layout.dialog_login: close button, WeChat login row, agreement check box and its
 * texts.
 */
public final class DialogLoginBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot() and searched by each lookup in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its checked state is read and set by the caller; the binding adds no behaviour to it.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreeErr;

  /**
   * Private; only bind constructs it, after all five views have been found.
   */
  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull ImageView ivClose, @NonNull LinearLayout llLogin, @NonNull TextView tvAgree,
      @NonNull TextView tvAgreeErr) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivClose = ivClose;
    this.llLogin = llLogin;
    this.tvAgree = tvAgree;
    this.tvAgreeErr = tvAgreeErr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and never attached; the caller sets getRoot() as the dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the bare root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // A missing view throws here even if the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block knows which view was not
    // found.
    int id;
    missingId: {
      // cb_agreement is checked first, so it is the one named when several views are missing.
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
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

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all five views exist.
      id = R.id.tv_agree_err;
      TextView tvAgreeErr = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeErr == null) {
        break missingId;
      }

      // The root of dialog_login must be a LinearLayout for this cast.
      return new DialogLoginBinding((LinearLayout) rootView, cbAgreement, ivClose, llLogin, tvAgree,
          tvAgreeErr);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first absent view by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
