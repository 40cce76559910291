/*
 * Wraps a FrameLayout holding a ViewStub and a ContentLoadingProgressBar, created by inflate,
 * which delegates to bind, or by bind on an existing tree. bind requires both views and otherwise
 * throws, naming the first missing id.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class FragmentViewstubBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the stub itself. After the stub is inflated it removes itself from its parent, so
   * this field then points at a detached view, and a later bind on the same tree would not find
   * it.
   */
  @NonNull
  public final ViewStub fragmentViewStub;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  public FragmentViewstubBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub fragmentViewStub, @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.fragmentViewStub = fragmentViewStub;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewstubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewstubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_viewstub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewstubBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing id for the message below.
    missingId: {
      id = R.id.fragmentViewStub;
      ViewStub fragmentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewStub == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout.
      return new FragmentViewstubBinding((FrameLayout) rootView, fragmentViewStub, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
