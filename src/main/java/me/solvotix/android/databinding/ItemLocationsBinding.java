/*
 * Binds item_locations, whose root is a NestedScrollableHost wrapping one RecyclerView. inflate
 * builds the tree and calls bind. bind requires the recyclerView child and casts the root to
 * NestedScrollableHost. getRoot returns that host, so it is what a parent should add.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;
import me.solvotix.android.presentation.lannerex.list.refactor.view.NestedScrollableHost;

public final class ItemLocationsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemLocationsBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The search covers the root's descendants, not the root itself, and a non-RecyclerView
      // under this id throws ClassCastException at assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a NestedScrollableHost; otherwise
      // ClassCastException is thrown after the child was found.
      return new ItemLocationsBinding((NestedScrollableHost) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
