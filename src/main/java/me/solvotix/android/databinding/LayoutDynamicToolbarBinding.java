/*
 * Wraps a small toolbar layout made of a progress bar and a title, both held in non-null fields.
 * inflate builds the layout and passes its root to bind. bind can also be applied directly to an
 * existing tree. It finds the two children by id and throws a NullPointerException naming the
 * first one absent. The fields, including the root, are public and fixed after construction.
 */
package me.solvotix.android.databinding;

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

import me.solvotix.android.R;

/**
 * Binds the views of the layout_dynamic_toolbar layout, whose root is a LinearLayout.
 */
public final class LayoutDynamicToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Progress bar under the root; bind checks it before the title.
   */
  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView title;

  /**
   * Public constructor that only stores the references. Unlike bind, it does not check that the
   * views belong to this layout.
   */
  public LayoutDynamicToolbarBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressIndicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and its layout attributes get no container to become
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dynamic_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups break to the shared error path, with id left at the failed one.
    missingId: {
      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutDynamicToolbarBinding((LinearLayout) rootView, progressIndicator, title);
    }
    // If both children are missing, progressIndicator is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
