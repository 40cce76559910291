/*
 * View binding for activity_home: inflate builds the layout and hands the root to bind, which
 * finds each required child by ID and wraps the children, together with the root, in one instance.
 * A missing child stops binding with a NullPointerException that names that child's resource.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Binding for activity_home: the root, the container of the bottom navigation and the view that
 * takes the bottom system-bar inset.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bottomNavigationContainer;

  @NonNull
  public final View bottomInsetPaddingView;

  public ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bottomNavigationContainer, @NonNull View bottomInsetPaddingView) {
    this.rootView = rootView;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.bottomInsetPaddingView = bottomInsetPaddingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand when asked, so bind always
    // receives the layout's root rather than the parent; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the view that was missing, which
    // skips the constructor.
    missingId: {
      id = R.id.bottomNavigationContainer;
      FragmentContainerView bottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.bottomInsetPaddingView;
      View bottomInsetPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetPaddingView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type would throw
      // ClassCastException here.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavigationContainer, bottomInsetPaddingView);
    }
    // For example, if bottomNavigationContainer is found but bottomInsetPaddingView is not, id
    // still holds R.id.bottomInsetPaddingView and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
