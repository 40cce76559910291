/*
 * Binds the views of R.layout.fragment_check_permission to typed final fields. The inflate
 * overloads inflate that layout and pass the root to bind, and bind looks up eleven views by id
 * before it builds the instance. If any required view is missing, bind throws instead of returning
 * a partial binding.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class FragmentCheckPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockHint;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView hintOne;

  @NonNull
  public final TextView hintThree;

  @NonNull
  public final TextView hintTwo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView message;

  /**
   * This field is the same object as rootView. bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView skipForNowBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button turnOnBtn;

  public FragmentCheckPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockHint, @NonNull TextView description, @NonNull TextView hintOne,
      @NonNull TextView hintThree, @NonNull TextView hintTwo, @NonNull ImageView logo,
      @NonNull TextView message, @NonNull ConstraintLayout root, @NonNull TextView skipForNowBtn,
      @NonNull TextView title, @NonNull Button turnOnBtn) {
    this.rootView = rootView;
    this.blockHint = blockHint;
    this.description = description;
    this.hintOne = hintOne;
    this.hintThree = hintThree;
    this.hintTwo = hintTwo;
    this.logo = logo;
    this.message = message;
    this.root = root;
    this.skipForNowBtn = skipForNowBtn;
    this.title = title;
    this.turnOnBtn = turnOnBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blockHint;
      LinearLayout blockHint = ViewBindings.findChildViewById(rootView, id);
      if (blockHint == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hintOne;
      TextView hintOne = ViewBindings.findChildViewById(rootView, id);
      if (hintOne == null) {
        break missingId;
      }

      id = R.id.hintThree;
      TextView hintThree = ViewBindings.findChildViewById(rootView, id);
      if (hintThree == null) {
        break missingId;
      }

      id = R.id.hintTwo;
      TextView hintTwo = ViewBindings.findChildViewById(rootView, id);
      if (hintTwo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // There is no null check here, because the root itself is the view. A root of another class
      // throws a ClassCastException at this point.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.skipForNowBtn;
      TextView skipForNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipForNowBtn == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from a dependency's R class. The lookup succeeds only
      // if the layout's title view carries that exact id.
      id = com.facebook.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.turnOnBtn;
      Button turnOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (turnOnBtn == null) {
        break missingId;
      }

      return new FragmentCheckPermissionBinding((ConstraintLayout) rootView, blockHint, description,
          hintOne, hintThree, hintTwo, logo, message, root, skipForNowBtn, title, turnOnBtn);
    }
    // Only a failed lookup leads here. getResourceName expands the stored id into its
    // package:type/name string, and the exception message carries that string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
