/*
 * Inflates or wraps the fragment_info_bitcoin layout and exposes its child views as typed final
 * fields. Both inflate overloads lead to bind, which looks up each child by id under the root.
 * bind builds an instance only after every lookup succeeds; otherwise it throws, naming the first
 * absent id. The root must be a CoordinatorLayout, because bind casts it before calling the
 * constructor. An instance holds nothing but these view references, so it is tied to the one view
 * tree it was built from.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import me.solvotix.android.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life, and inflating the layout again needs a new binding.
 */
public final class FragmentInfoBitcoinBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to CoordinatorLayout; getRoot returns it, and it
   * is the view that inflate may add to a parent.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView descriptionInfoBitcoin;

  @NonNull
  public final TextView descriptionTwoInfoBitcoin;

  @NonNull
  public final TextView descriptionValueFive;

  @NonNull
  public final TextView descriptionValueFour;

  @NonNull
  public final TextView descriptionValueOne;

  @NonNull
  public final TextView descriptionValueThree;

  @NonNull
  public final TextView descriptionValueTwo;

  @NonNull
  public final Button inviteFriendsButton;

  @NonNull
  public final TextView titleInfoBitcoin;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final TextView titleValue;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Stores each argument as given without checking it. bind calls this only after proving every
   * view exists, so a direct caller must supply non-null views itself.
   */
  public FragmentInfoBitcoinBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView backBtn, @NonNull TextView descriptionInfoBitcoin,
      @NonNull TextView descriptionTwoInfoBitcoin, @NonNull TextView descriptionValueFive,
      @NonNull TextView descriptionValueFour, @NonNull TextView descriptionValueOne,
      @NonNull TextView descriptionValueThree, @NonNull TextView descriptionValueTwo,
      @NonNull Button inviteFriendsButton, @NonNull TextView titleInfoBitcoin,
      @NonNull TextView titleToolbar, @NonNull TextView titleValue, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.descriptionInfoBitcoin = descriptionInfoBitcoin;
    this.descriptionTwoInfoBitcoin = descriptionTwoInfoBitcoin;
    this.descriptionValueFive = descriptionValueFive;
    this.descriptionValueFour = descriptionValueFour;
    this.descriptionValueOne = descriptionValueOne;
    this.descriptionValueThree = descriptionValueThree;
    this.descriptionValueTwo = descriptionValueTwo;
    this.inviteFriendsButton = inviteFriendsButton;
    this.titleInfoBitcoin = titleInfoBitcoin;
    this.titleToolbar = titleToolbar;
    this.titleValue = titleValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentInfoBitcoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBitcoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. The
    // parent is still used to build the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_info_bitcoin, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the root has already been added to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBitcoinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still set to the failed id. For example, if descriptionValueOne is absent,
    // app_bar through descriptionValueFour are found, id becomes R.id.descriptionValueOne and the
    // break fires; titleInfoBitcoin and the later ids are never checked.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the children of rootView, not rootView itself, so a root that
      // carries one of these ids does not satisfy the lookup.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.descriptionInfoBitcoin;
      TextView descriptionInfoBitcoin = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInfoBitcoin == null) {
        break missingId;
      }

      id = R.id.descriptionTwoInfoBitcoin;
      TextView descriptionTwoInfoBitcoin = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTwoInfoBitcoin == null) {
        break missingId;
      }

      id = R.id.descriptionValueFive;
      TextView descriptionValueFive = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValueFive == null) {
        break missingId;
      }

      id = R.id.descriptionValueFour;
      TextView descriptionValueFour = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValueFour == null) {
        break missingId;
      }

      id = R.id.descriptionValueOne;
      TextView descriptionValueOne = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValueOne == null) {
        break missingId;
      }

      id = R.id.descriptionValueThree;
      TextView descriptionValueThree = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValueThree == null) {
        break missingId;
      }

      id = R.id.descriptionValueTwo;
      TextView descriptionValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValueTwo == null) {
        break missingId;
      }

      id = R.id.inviteFriendsButton;
      Button inviteFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsButton == null) {
        break missingId;
      }

      id = R.id.titleInfoBitcoin;
      TextView titleInfoBitcoin = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoBitcoin == null) {
        break missingId;
      }

      id = R.id.titleToolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.titleValue;
      TextView titleValue = ViewBindings.findChildViewById(rootView, id);
      if (titleValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast comes only after all lookups pass. A root of another type that still contains
      // every id therefore fails here with ClassCastException, not with the missing-id message.
      return new FragmentInfoBitcoinBinding((CoordinatorLayout) rootView, appBar, backBtn,
          descriptionInfoBitcoin, descriptionTwoInfoBitcoin, descriptionValueFive,
          descriptionValueFour, descriptionValueOne, descriptionValueThree, descriptionValueTwo,
          inviteFriendsButton, titleInfoBitcoin, titleToolbar, titleValue, toolbar);
    }
    // The message carries the resource name of the id, for example me.solvotix.android:id/backBtn,
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
