/*
 * Binds the user policy and privacy dialog layout to three required text views: agree, disagree
 * and a policy info view. inflate produces the tree and delegates to bind. bind verifies each id
 * in turn and builds the binding only when all three are found.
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
 * Each field refers to a view inside the root, so the binding stays valid only as long as that
 * view tree does.
 */
public final class DialogUserPolicyAndPrivacyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userAgree;

  @NonNull
  public final TextView userDisagree;

  @NonNull
  public final TextView userPolicyInfo;

  private DialogUserPolicyAndPrivacyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userAgree, @NonNull TextView userDisagree,
      @NonNull TextView userPolicyInfo) {
    this.rootView = rootView;
    this.userAgree = userAgree;
    this.userDisagree = userDisagree;
    this.userPolicyInfo = userPolicyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPolicyAndPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPolicyAndPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here, because the attach flag passed to the
    // inflater is always false.
    View root = inflater.inflate(R.layout.dialog_user_policy_and_privacy_layout, parent, false);
    if (attachToParent) {
      // This runs only on request and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPolicyAndPrivacyLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing view leaves this block through break with id set, rather than returning a binding
    // with null fields.
    missingId: {
      id = R.id.user_agree;
      TextView userAgree = ViewBindings.findChildViewById(rootView, id);
      if (userAgree == null) {
        break missingId;
      }

      id = R.id.user_disagree;
      TextView userDisagree = ViewBindings.findChildViewById(rootView, id);
      if (userDisagree == null) {
        break missingId;
      }

      // If user_agree and user_disagree exist but user_policy_info does not, the error names
      // user_policy_info.
      id = R.id.user_policy_info;
      TextView userPolicyInfo = ViewBindings.findChildViewById(rootView, id);
      if (userPolicyInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogUserPolicyAndPrivacyLayoutBinding((LinearLayout) rootView, userAgree,
          userDisagree, userPolicyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves against the root's resources, so the name comes from the package
    // that defined the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
