/*
 * Turns the country-list screen layout into typed references. inflate builds
 * R.layout.fragment_countries and passes the root to bind, which finds six child views (app bar,
 * back button, list, two titles and toolbar) and hands them with the root, cast to
 * CoordinatorLayout, to the constructor. Lookups run in a fixed order, and the first missing id
 * stops binding with a NullPointerException naming it.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import me.solvotix.android.R;

public final class FragmentCountriesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RecyclerView listCountries;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Only stores the views; it trusts bind to have checked that each one exists.
   */
  public FragmentCountriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView backBtn,
      @NonNull RecyclerView listCountries, @NonNull TextView title, @NonNull TextView titleToolbar,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.listCountries = listCountries;
    this.title = title;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams for it. Attaching is left to
    // the check below, so the returned view is always this layout's own root.
    View root = inflater.inflate(R.layout.fragment_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountriesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // The id here is app_bar even though the field is appBar, so a rename in the layout must be
      // matched on this line and not derived from the field name.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.listCountries;
      RecyclerView listCountries = ViewBindings.findChildViewById(rootView, id);
      if (listCountries == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleToolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast requires the layout's top element to be
      // a CoordinatorLayout.
      return new FragmentCountriesBinding((CoordinatorLayout) rootView, appBar, backBtn,
          listCountries, title, titleToolbar, toolbar);
    }
    // id still holds the last id tried, the one that returned null, so the message points to
    // exactly the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
