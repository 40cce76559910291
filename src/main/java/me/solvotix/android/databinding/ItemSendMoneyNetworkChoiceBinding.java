/*
 * Wraps item_send_money_network_choice, a ConstraintLayout holding an icon and four text views for
 * a description, a title and two fee values. Both inflate overloads produce a detached root,
 * optionally add it to the parent, then call bind. bind looks up the five children in a fixed
 * order inside a labeled block. The first null result breaks out with id still set to it, and that
 * id's resource name goes into a NullPointerException. Only when all five are found is the root
 * cast and the binding built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class ItemSendMoneyNetworkChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView priorityDescription;

  @NonNull
  public final TextView priorityFeeCrypt;

  @NonNull
  public final TextView priorityFeeFiat;

  @NonNull
  public final AppCompatImageView priorityIcon;

  @NonNull
  public final TextView priorityTitle;

  /**
   * Fields are assigned as given with no check here, so direct callers must supply non-null views
   * as the annotations require.
   */
  public ItemSendMoneyNetworkChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priorityDescription, @NonNull TextView priorityFeeCrypt,
      @NonNull TextView priorityFeeFiat, @NonNull AppCompatImageView priorityIcon,
      @NonNull TextView priorityTitle) {
    this.rootView = rootView;
    this.priorityDescription = priorityDescription;
    this.priorityFeeCrypt = priorityFeeCrypt;
    this.priorityFeeFiat = priorityFeeFiat;
    this.priorityIcon = priorityIcon;
    this.priorityTitle = priorityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendMoneyNetworkChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendMoneyNetworkChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Passing false leaves attaching to addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_send_money_network_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendMoneyNetworkChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing. For example, with both
    // priorityFeeFiat and priorityTitle absent, the break happens at priorityFeeFiat and the
    // message names only that id.
    missingId: {
      id = R.id.priorityDescription;
      TextView priorityDescription = ViewBindings.findChildViewById(rootView, id);
      if (priorityDescription == null) {
        break missingId;
      }

      id = R.id.priorityFeeCrypt;
      TextView priorityFeeCrypt = ViewBindings.findChildViewById(rootView, id);
      if (priorityFeeCrypt == null) {
        break missingId;
      }

      id = R.id.priorityFeeFiat;
      TextView priorityFeeFiat = ViewBindings.findChildViewById(rootView, id);
      if (priorityFeeFiat == null) {
        break missingId;
      }

      id = R.id.priorityIcon;
      AppCompatImageView priorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (priorityIcon == null) {
        break missingId;
      }

      id = R.id.priorityTitle;
      TextView priorityTitle = ViewBindings.findChildViewById(rootView, id);
      if (priorityTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, so a wrong root type fails here with
      // ClassCastException after all children were found.
      return new ItemSendMoneyNetworkChoiceBinding((ConstraintLayout) rootView, priorityDescription,
          priorityFeeCrypt, priorityFeeFiat, priorityIcon, priorityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
