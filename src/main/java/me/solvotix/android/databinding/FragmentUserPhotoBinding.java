/*
 * Holds the photo layout's zoomable image and toolbar, reached through inflate, which delegates to
 * bind, or by calling bind directly on an existing tree. bind checks both views in order and
 * throws with the first missing id instead of returning a partial holder. getRoot hands back the
 * top ConstraintLayout.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.ZoomableImageView;

public final class FragmentUserPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZoomableImageView imageViewPhoto;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentUserPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomableImageView imageViewPhoto, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps the returned view equal to the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing id available for the error
    // message below.
    missingId: {
      id = R.id.imageViewPhoto;
      ZoomableImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new FragmentUserPhotoBinding((ConstraintLayout) rootView, imageViewPhoto, toolbar);
    }
    // The message carries the full resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
