/*
 * Wraps one inflated include_list_lannerex_permission tree, whose root must be a LinearLayout, and
 * gives typed access to its hint block, action button and six text views. Callers either use an
 * inflate overload, which builds the tree and hands it straight to bind, or call bind on a tree
 * they already hold. bind looks up the eight child ids in a fixed order and stops at the first one
 * that is absent. It then throws a NullPointerException that names that id. Otherwise it builds
 * the binding, and getRoot returns the same view that bind received.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Holds direct references to the views of the include_list_lannerex_permission layout. Each one is
 * looked up once in bind, and every field is non-null because bind throws rather than build a
 * partial binding.
 */
public final class IncludeListLannerexPermissionBinding implements ViewBinding {
  /**
   * The exact view passed to bind, narrowed to LinearLayout by the cast there; getRoot returns
   * this object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockHint;

  @NonNull
  public final Button btnViewAction;

  @NonNull
  public final AppCompatTextView hintOne;

  @NonNull
  public final AppCompatTextView hintThree;

  @NonNull
  public final AppCompatTextView hintTwo;

  @NonNull
  public final AppCompatTextView textViewPermissionsDescription;

  @NonNull
  public final AppCompatTextView textViewPermissionsMessage;

  @NonNull
  public final AppCompatTextView textViewPermissionsTitle;

  public IncludeListLannerexPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockHint, @NonNull Button btnViewAction,
      @NonNull AppCompatTextView hintOne, @NonNull AppCompatTextView hintThree,
      @NonNull AppCompatTextView hintTwo,
      @NonNull AppCompatTextView textViewPermissionsDescription,
      @NonNull AppCompatTextView textViewPermissionsMessage,
      @NonNull AppCompatTextView textViewPermissionsTitle) {
    this.rootView = rootView;
    this.blockHint = blockHint;
    this.btnViewAction = btnViewAction;
    this.hintOne = hintOne;
    this.hintThree = hintThree;
    this.hintTwo = hintTwo;
    this.textViewPermissionsDescription = textViewPermissionsDescription;
    this.textViewPermissionsMessage = textViewPermissionsMessage;
    this.textViewPermissionsTitle = textViewPermissionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListLannerexPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListLannerexPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns this layout's own root rather than
    // parent, which is what bind needs. Passing parent still lets the root's layout params be
    // generated for that parent type.
    View root = inflater.inflate(R.layout.include_list_lannerex_permission, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListLannerexPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id holding the first
    // missing view. For example, if blockHint is found but btnViewAction is not, id is
    // R.id.btnViewAction, the six text-view lookups are never made, and the exception names
    // btnViewAction.
    missingId: {
      id = R.id.blockHint;
      LinearLayout blockHint = ViewBindings.findChildViewById(rootView, id);
      if (blockHint == null) {
        break missingId;
      }

      id = R.id.btnViewAction;
      Button btnViewAction = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAction == null) {
        break missingId;
      }

      id = R.id.hintOne;
      AppCompatTextView hintOne = ViewBindings.findChildViewById(rootView, id);
      if (hintOne == null) {
        break missingId;
      }

      id = R.id.hintThree;
      AppCompatTextView hintThree = ViewBindings.findChildViewById(rootView, id);
      if (hintThree == null) {
        break missingId;
      }

      id = R.id.hintTwo;
      AppCompatTextView hintTwo = ViewBindings.findChildViewById(rootView, id);
      if (hintTwo == null) {
        break missingId;
      }

      id = R.id.textViewPermissionsDescription;
      AppCompatTextView textViewPermissionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionsDescription == null) {
        break missingId;
      }

      id = R.id.textViewPermissionsMessage;
      AppCompatTextView textViewPermissionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionsMessage == null) {
        break missingId;
      }

      id = R.id.textViewPermissionsTitle;
      AppCompatTextView textViewPermissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionsTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Another root type fails here with a
      // ClassCastException, and only after all eight children have been found.
      return new IncludeListLannerexPermissionBinding((LinearLayout) rootView, blockHint,
          btnViewAction, hintOne, hintThree, hintTwo, textViewPermissionsDescription,
          textViewPermissionsMessage, textViewPermissionsTitle);
    }
    // Only reachable through one of the breaks above, so id is always the first unresolved lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
