/*
 * Wraps eight child views under a CoordinatorLayout root in one immutable holder: three image
 * views, a Layer, a plain overlay view and three text views. inflate builds the view tree and
 * delegates to bind. bind checks the children one by one in declaration order and throws on the
 * first id it cannot find, so a binding never exists with a partial set of views.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Binding for R.layout.fragment_lannerex_map. The root is a CoordinatorLayout, and all eight child
 * views are required.
 */
public final class FragmentLannerexMapBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewCalendar;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewLocation;

  /**
   * A ConstraintLayout Layer helper; bind only requires that a view with this id exists and can be
   * assigned to a Layer variable.
   */
  @NonNull
  public final Layer locationContainer;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View mapOverlay;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView toolbarTitle;

  public FragmentLannerexMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView imageViewCalendar, @NonNull AppCompatImageView imageViewClose,
      @NonNull AppCompatImageView imageViewLocation, @NonNull Layer locationContainer,
      @NonNull View mapOverlay,
      @NonNull TextView textViewAddress, @NonNull TextView textViewTime,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.imageViewCalendar = imageViewCalendar;
    this.imageViewClose = imageViewClose;
    this.imageViewLocation = imageViewLocation;
    this.locationContainer = locationContainer;
    this.mapOverlay = mapOverlay;
    this.textViewAddress = textViewAddress;
    this.textViewTime = textViewTime;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLannerexMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLannerexMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate: with attach true, inflate would return parent, and bind would
    // then search and cast the wrong view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lannerex_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLannerexMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before testing, so at the break id is exactly the one that failed.
    // For example, with textViewTime missing, the six earlier lookups have passed and id is
    // R.id.textViewTime.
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
      Layer locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.mapOverlay;
      View mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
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

      // Casts the root to CoordinatorLayout; a layout with another root type fails here with
      // ClassCastException.
      return new FragmentLannerexMapBinding((CoordinatorLayout) rootView, imageViewCalendar,
          imageViewClose, imageViewLocation, locationContainer, mapOverlay, textViewAddress,
          textViewTime, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
