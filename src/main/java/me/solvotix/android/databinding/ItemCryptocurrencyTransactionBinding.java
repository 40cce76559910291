/*
 * Holds typed references to the seven child views of the cryptocurrency transaction item layout:
 * four text fields, an icon, an avatar and a nickname. Either inflate overload creates the layout
 * and passes its root to bind. bind resolves each id in a fixed order and builds the binding
 * through the constructor. The first id that is missing ends the lookup, and bind throws a
 * NullPointerException naming it. A binding from bind thus only holds views that exist under its
 * root. The object keeps no state besides these final references.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.AvatarView;

public final class ItemCryptocurrencyTransactionBinding implements ViewBinding {
  /**
   * The root bind received, cast to ConstraintLayout. getRoot returns this field unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView iconTypeTransaction;

  @NonNull
  public final TextView sumTransactionBitcoin;

  @NonNull
  public final TextView sumTransactionCurrency;

  @NonNull
  public final TextView typeTransaction;

  @NonNull
  public final AvatarView userAvatar;

  @NonNull
  public final TextView userNickname;

  /**
   * Copies the eight references into final fields without validation. Callers that construct it
   * directly must supply views from one inflated tree themselves.
   */
  public ItemCryptocurrencyTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull ImageView iconTypeTransaction,
      @NonNull TextView sumTransactionBitcoin, @NonNull TextView sumTransactionCurrency,
      @NonNull TextView typeTransaction, @NonNull AvatarView userAvatar,
      @NonNull TextView userNickname) {
    this.rootView = rootView;
    this.date = date;
    this.iconTypeTransaction = iconTypeTransaction;
    this.sumTransactionBitcoin = sumTransactionBitcoin;
    this.sumTransactionCurrency = sumTransactionCurrency;
    this.typeTransaction = typeTransaction;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCryptocurrencyTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are created for the root until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCryptocurrencyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attach false gives the root layout params built from the parent, while
    // inflate still returns the root rather than the parent.
    View root = inflater.inflate(R.layout.item_cryptocurrency_transaction, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCryptocurrencyTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several views are missing. For example,
      // with both date and userNickname absent, only date is named.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iconTypeTransaction;
      ImageView iconTypeTransaction = ViewBindings.findChildViewById(rootView, id);
      if (iconTypeTransaction == null) {
        break missingId;
      }

      id = R.id.sumTransactionBitcoin;
      TextView sumTransactionBitcoin = ViewBindings.findChildViewById(rootView, id);
      if (sumTransactionBitcoin == null) {
        break missingId;
      }

      id = R.id.sumTransactionCurrency;
      TextView sumTransactionCurrency = ViewBindings.findChildViewById(rootView, id);
      if (sumTransactionCurrency == null) {
        break missingId;
      }

      id = R.id.typeTransaction;
      TextView typeTransaction = ViewBindings.findChildViewById(rootView, id);
      if (typeTransaction == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      // The generic lookup casts to AvatarView. A view of another class under this id throws
      // ClassCastException rather than the missing-view message.
      AvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userNickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemCryptocurrencyTransactionBinding((ConstraintLayout) rootView, date,
          iconTypeTransaction, sumTransactionBitcoin, sumTransactionCurrency, typeTransaction,
          userAvatar, userNickname);
    }
    // Resolves the numeric id to its full resource name, like "package:id/date", so the message
    // names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
