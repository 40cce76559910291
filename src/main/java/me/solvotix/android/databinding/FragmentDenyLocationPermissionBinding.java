/*
 * Connects the fragment_deny_location_permission layout to typed fields for its toolbar, title,
 * description, three hint texts and a settings button, under a LinearLayout root. A caller either
 * inflates the layout through one of the inflate overloads or passes an existing root to bind.
 * Both paths end in bind, which checks the seven ids in order and builds the binding only when
 * none is missing.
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
import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;

/**
 * Binding for fragment_deny_location_permission.
 */
public final class FragmentDenyLocationPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView hintOne;

  @NonNull
  public final TextView hintTwo;

  @NonNull
  public final TextView hintThree;

  @NonNull
  public final Button btnSetting;

  /**
   * Keeps each argument in the matching final field; checking that the views exist is left to
   * bind.
   */
  public FragmentDenyLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView title,
      @NonNull TextView description,
      @NonNull TextView hintOne,
      @NonNull TextView hintTwo,
      @NonNull TextView hintThree,
      @NonNull Button btnSetting) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.description = description;
    this.hintOne = hintOne;
    this.hintTwo = hintTwo;
    this.hintThree = hintThree;
    this.btnSetting = btnSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDenyLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDenyLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater while passing false means layout params come from parent but
    // the tree is added only by the explicit addView, which fails if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_deny_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDenyLocationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, title, description, hintOne, hintTwo, hintThree, btnSetting; when
    // several are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.hintTwo;
      TextView hintTwo = ViewBindings.findChildViewById(rootView, id);
      if (hintTwo == null) {
        break missingId;
      }

      id = R.id.hintThree;
      TextView hintThree = ViewBindings.findChildViewById(rootView, id);
      if (hintThree == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentDenyLocationPermissionBinding((LinearLayout) rootView, toolbar, title, description, hintOne, hintTwo, hintThree, btnSetting);
    }
    // The exception carries the resource name of the id left in id by the failed lookup, so a
    // missing hintTwo is reported under its own name, never under hintThree's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
