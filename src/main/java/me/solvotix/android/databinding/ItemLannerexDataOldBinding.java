/*
 * Wraps the item_lannerex_data_old layout, whose only exposed view is its ConstraintLayout root.
 * Both inflate overloads inflate the layout detached, optionally add it to the parent, and hand it
 * to bind, which only casts the root.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.solvotix.android.R;

/**
 * Binds item_lannerex_data_old, which exposes only its root ConstraintLayout. No child views are
 * looked up.
 */
public final class ItemLannerexDataOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLannerexDataOldBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLannerexDataOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLannerexDataOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params while leaving attachment to the
    // addView call. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lannerex_data_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLannerexDataOldBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException naming rootView. A non-null view that is not a
    // ConstraintLayout fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLannerexDataOldBinding((ConstraintLayout) rootView);
  }
}
