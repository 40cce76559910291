/*
 * Binds the two views of the fragment_my_photo layout, a ZoomableImageView and a MaterialToolbar
 * under a ConstraintLayout root, to final fields. inflate builds the tree and calls bind, which
 * looks up both ids and throws with the name of the first one it does not find.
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

public final class FragmentMyPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZoomableImageView imageViewPhoto;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentMyPhotoBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root. A true
    // attachToParent adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the missing one. imageViewPhoto is checked
    // first, so if both views are absent the error names imageViewPhoto.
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and it is
      // checked only after both views are found.
      return new FragmentMyPhotoBinding((ConstraintLayout) rootView, imageViewPhoto, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
