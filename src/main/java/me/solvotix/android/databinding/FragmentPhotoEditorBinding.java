/*
 * Binds the fragment_photo_editor layout, exposing a save button and an image-cropping view
 * beneath a LinearLayout root. inflate inflates the layout and passes the root to bind, which
 * looks up btnSave and then cropImageView and builds the binding only if both exist.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.dorvavex.imagecrop.CropImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import me.solvotix.android.R;

/**
 * Binds the views of the fragment_photo_editor layout, whose root is a LinearLayout.
 */
public final class FragmentPhotoEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * Stores the root and both children as passed; bind is what guarantees they are non-null.
   */
  public FragmentPhotoEditorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave, @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params from parent without attaching;
    // attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoEditorBinding bind(@NonNull View rootView) {
    int id;
    // If btnSave is missing, id stays R.id.btnSave and cropImageView is never searched, so the
    // message names btnSave even when both are absent.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      return new FragmentPhotoEditorBinding((LinearLayout) rootView, btnSave, cropImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
