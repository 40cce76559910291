/*
 * Binds the views of the fragment_regions_map layout, whose root is a CoordinatorLayout, to final
 * fields. Both inflate overloads lead into bind. bind resolves each required child by id in a
 * fixed order and then either builds the binding or throws, naming the first child it could not
 * find.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class FragmentRegionsMapBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  @NonNull
  public final AppCompatImageView imageViewCalendar;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewLocation;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final TextView textViewRegionAddress;

  @NonNull
  public final TextView textViewTime;

  /**
   * A plain TextView holding the title text. This layout exposes no toolbar or app bar reference.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the references without checking them. bind is the path that guarantees each one was
   * actually found in the tree.
   */
  public FragmentRegionsMapBinding(@NonNull CoordinatorLayout rootCoordinatorLayout,
      @NonNull AppCompatImageView imageViewCalendar, @NonNull AppCompatImageView imageViewClose,
      @NonNull AppCompatImageView imageViewLocation, @NonNull ConstraintLayout locationContainer,
      @NonNull TextView textViewRegionAddress, @NonNull TextView textViewTime,
      @NonNull TextView toolbarTitle) {
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.imageViewCalendar = imageViewCalendar;
    this.imageViewClose = imageViewClose;
    this.imageViewLocation = imageViewLocation;
    this.locationContainer = locationContainer;
    this.textViewRegionAddress = textViewRegionAddress;
    this.textViewTime = textViewTime;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootCoordinatorLayout;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The result's root has no layout
   * params until it is added somewhere.
   */
  @NonNull
  public static FragmentRegionsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root itself rather than
    // parent, which is the view bind expects to cast.
    View root = inflater.inflate(R.layout.fragment_regions_map, parent, false);
    // parent is dereferenced here, so attachToParent set to true with a null parent is not
    // supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionsMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Trace: if locationContainer were absent, id would hold R.id.locationContainer when the break
    // skips the return. The three icons already found are then discarded, and only that one id
    // reaches the exception.
    missingId: {
      id = R.id.imageViewCalendar;
      AppCompatImageView imageViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalendar == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewLocation;
      AppCompatImageView imageViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLocation == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.textViewRegionAddress;
      TextView textViewRegionAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegionAddress == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The argument must be the CoordinatorLayout root. A child view passed to bind would pass
      // the lookups only if the ids sit beneath it, and it would then fail this cast.
      return new FragmentRegionsMapBinding((CoordinatorLayout) rootView, imageViewCalendar,
          imageViewClose, imageViewLocation, locationContainer, textViewRegionAddress, textViewTime,
          toolbarTitle);
    }
    // Converts the int id into a readable name for the message, for example …:id/textViewTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
