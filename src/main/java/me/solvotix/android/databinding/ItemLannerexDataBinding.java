/*
 * Wraps the inflated item_lannerex_data layout. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind finds the itemRoot child, binds it through
 * ItemLannerexDataDefaultBinding.bind and stores both bindings. getRoot returns the same
 * ConstraintLayout that was passed to bind, so that is the view a parent should hold.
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

import me.solvotix.android.R;

/**
 * Binds item_lannerex_data, whose single child is an included layout exposed through its own
 * binding.
 */
public final class ItemLannerexDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemLannerexDataDefaultBinding itemRoot;

  public ItemLannerexDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLannerexDataDefaultBinding itemRoot) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLannerexDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLannerexDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params to the inflater here, and attaching is left to the
    // addView call below. So when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_lannerex_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLannerexDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.itemRoot;
      View itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }
      // The nested bind runs its own lookups, so a view missing inside the included layout fails
      // there and reports that layout's id, not this one.
      ItemLannerexDataDefaultBinding binding_itemRoot = ItemLannerexDataDefaultBinding.bind(itemRoot);

      // The root is cast only after itemRoot was found. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than taking the missing-view path.
      return new ItemLannerexDataBinding((ConstraintLayout) rootView, binding_itemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
