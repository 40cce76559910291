/*
 * Wraps the dialog_blocked_profile view tree in an object holding its root LinearLayout, a
 * description text and two buttons, so callers reach those views through fields rather than
 * repeated lookups. Either inflate overload builds the tree and hands the root to bind, which
 * finds each child by id and builds the instance. bind can also be called alone on a tree that was
 * inflated elsewhere.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.solvotix.android.R;

/**
 * Binding for dialog_blocked_profile.
 */
public final class DialogBlockedProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  /**
   * Stores the given views without checking them; bind is the route that confirms each one exists
   * before calling this.
   */
  public DialogBlockedProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description,
      @NonNull Button negativeBtn,
      @NonNull Button positiveBtn) {
    this.rootView = rootView;
    this.description = description;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockedProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent while leaving attachment to the check below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_blocked_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockedProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      Button negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      Button positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      return new DialogBlockedProfileBinding((LinearLayout) rootView, description, negativeBtn, positiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
