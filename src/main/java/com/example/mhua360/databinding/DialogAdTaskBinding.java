/*
 * Holds typed references to the views of dialog_ad_task: a rating task block and a video task row,
 * each with a title, a subhead and a button text. inflate creates the layout, optionally attaches
 * it to parent, and hands the root to bind. bind resolves seven required views in a fixed order
 * and throws on the first one missing. Callers set the task texts and click handlers through the
 * public fields.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;

/**
 * Binding for R.layout.dialog_ad_task; the rating task block clCommend and the video task row
 * are both required.
 */
public final class DialogAdTaskBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot() and searched by every lookup in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The whole rating task block, so a caller can hide or show that task as one view.
   */
  @NonNull
  public final ConstraintLayout clCommend;

  @NonNull
  public final TextView tvCommend;

  @NonNull
  public final TextView tvCommendBtn;

  @NonNull
  public final TextView tvCommendSubhead;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskBtn;

  @NonNull
  public final TextView tvTaskSubhead;

  /**
   * Private; bind is the only way to get an instance, and it runs only after all seven views are
   * found.
   */
  private DialogAdTaskBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCommend,
      @NonNull TextView tvCommend, @NonNull TextView tvCommendBtn,
      @NonNull TextView tvCommendSubhead, @NonNull TextView tvTask, @NonNull TextView tvTaskBtn,
      @NonNull TextView tvTaskSubhead) {
    this.rootView = rootView;
    this.clCommend = clCommend;
    this.tvCommend = tvCommend;
    this.tvCommendBtn = tvCommendBtn;
    this.tvCommendSubhead = tvCommendSubhead;
    this.tvTask = tvTask;
    this.tvTaskBtn = tvTaskBtn;
    this.tvTaskSubhead = tvTaskSubhead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller uses getRoot() as the dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's own root and not
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_ad_task, parent, false);
    // A true flag requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws even though the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogAdTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups go in this order, cl_commend first, so it is named when several views are missing.
      id = R.id.cl_commend;
      ConstraintLayout clCommend = ViewBindings.findChildViewById(rootView, id);
      if (clCommend == null) {
        break missingId;
      }

      id = R.id.tv_commend;
      TextView tvCommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCommend == null) {
        break missingId;
      }

      id = R.id.tv_commend_btn;
      TextView tvCommendBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCommendBtn == null) {
        break missingId;
      }

      id = R.id.tv_commend_subhead;
      TextView tvCommendSubhead = ViewBindings.findChildViewById(rootView, id);
      if (tvCommendSubhead == null) {
        break missingId;
      }

      // For example, if only tv_task is absent, the four rating-block lookups succeed and the
      // message names tv_task.
      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_task_btn;
      TextView tvTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskBtn == null) {
        break missingId;
      }

      id = R.id.tv_task_subhead;
      TextView tvTaskSubhead = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSubhead == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogAdTaskBinding((LinearLayout) rootView, clCommend, tvCommend, tvCommendBtn,
          tvCommendSubhead, tvTask, tvTaskBtn, tvTaskSubhead);
    }
    // Reached only through a break; getResourceName gives the id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
