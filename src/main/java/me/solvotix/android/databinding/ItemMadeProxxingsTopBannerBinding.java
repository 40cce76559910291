/*
 * Binds item_made_proxxings_top_banner, a ConstraintLayout with a plain view named block and three
 * text views. inflate turns the resource into a view tree and calls bind. bind checks block,
 * currentLannerex, helpText and titleProxxingsBlock in that order and throws NullPointerException
 * naming the first one absent. Otherwise it casts the root and keeps all five references.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class ItemMadeProxxingsTopBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View block;

  @NonNull
  public final TextView currentLannerex;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView titleProxxingsBlock;

  public ItemMadeProxxingsTopBannerBinding(@NonNull ConstraintLayout rootView, @NonNull View block,
      @NonNull TextView currentLannerex, @NonNull TextView helpText,
      @NonNull TextView titleProxxingsBlock) {
    this.rootView = rootView;
    this.block = block;
    this.currentLannerex = currentLannerex;
    this.helpText = helpText;
    this.titleProxxingsBlock = titleProxxingsBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMadeProxxingsTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMadeProxxingsTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attaching left to addView
    // below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_made_proxxings_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMadeProxxingsTopBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.block;
      // The search covers the root's descendants, not the root. A wrong class under one of the
      // TextView ids throws ClassCastException at its assignment.
      View block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.currentLannerex;
      TextView currentLannerex = ViewBindings.findChildViewById(rootView, id);
      if (currentLannerex == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.titleProxxingsBlock;
      TextView titleProxxingsBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleProxxingsBlock == null) {
        break missingId;
      }

      // The root is cast last, so ClassCastException arises only if every child exists but the
      // layout root is not a ConstraintLayout.
      return new ItemMadeProxxingsTopBannerBinding((ConstraintLayout) rootView, block,
          currentLannerex, helpText, titleProxxingsBlock);
    }
    // If several views are absent, only the first in lookup order is named; with helpText and
    // titleProxxingsBlock both missing, the message carries helpText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
