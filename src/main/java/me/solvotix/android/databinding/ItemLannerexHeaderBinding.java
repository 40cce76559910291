/*
 * Wraps item_lannerex_header, inflating it detached and then binding its two required children.
 * bind looks them up in order, icon first and then location name, and stops at the first one not
 * found. The id of that view is turned into its resource name for the NullPointerException it
 * throws. Otherwise the root is cast to ConstraintLayout and all three views are stored.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Binds item_lannerex_header: a ConstraintLayout root with an icon and a location name, both
 * required.
 */
public final class ItemLannerexHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final AppCompatTextView textViewLocationName;

  public ItemLannerexHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewIcon,
      @NonNull AppCompatTextView textViewLocationName) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewLocationName = textViewLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLannerexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLannerexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. addView below attaches the view when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_lannerex_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLannerexHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the missing view. With the
    // icon absent, the message names R.id.imageViewIcon and the location name is never searched.
    missingId: {
      id = R.id.imageViewIcon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewLocationName;
      AppCompatTextView textViewLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationName == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a wrong root type shows up as
      // ClassCastException here.
      return new ItemLannerexHeaderBinding((ConstraintLayout) rootView, imageViewIcon,
          textViewLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
