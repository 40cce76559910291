/*
 * Holds direct references to the views of the transaction-success layout, so callers can reach
 * them without repeated id lookups. Callers either use an inflate overload, and both overloads end
 * in bind, or pass an already inflated tree straight to bind. bind resolves seventeen required
 * views by id and builds the holder only when every lookup succeeds. Otherwise it throws, naming
 * the first absent id. An instance keeps no other state, and its fields never change after
 * construction.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;

public final class FragmentTransactionSuccessBinding implements ViewBinding {
  /**
   * The outermost CoordinatorLayout of the tree, and the view getRoot returns; the rootView field
   * below is a different view.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView address;

  @NonNull
  public final Barrier addressBarrier;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final TextView minerFeeTitle;

  @NonNull
  public final TextView receivingAddressTitle;

  /**
   * Despite its name, this is not the root: it is a ConstraintLayout found inside the tree under
   * the id rootView.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView sumTransactionCrypto;

  @NonNull
  public final TextView sumTransactionFiat;

  @NonNull
  public final TextView summinerFee;

  @NonNull
  public final AppCompatTextView textViewBtcBalance;

  @NonNull
  public final AppCompatTextView textViewBtcBalanceConvert;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView typeTransactionTitle;

  /**
   * Stores the views as given, without checking them; bind is the path that ensures each one was
   * actually found.
   */
  public FragmentTransactionSuccessBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull TextView address, @NonNull Barrier addressBarrier, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView appCompatImageView, @NonNull Barrier barrier,
      @NonNull Button buttonOk, @NonNull TextView minerFeeTitle,
      @NonNull TextView receivingAddressTitle, @NonNull ConstraintLayout rootView,
      @NonNull TextView sumTransactionCrypto, @NonNull TextView sumTransactionFiat,
      @NonNull TextView summinerFee, @NonNull AppCompatTextView textViewBtcBalance,
      @NonNull AppCompatTextView textViewBtcBalanceConvert, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar, @NonNull TextView typeTransactionTitle) {
    this.rootLayout = rootLayout;
    this.address = address;
    this.addressBarrier = addressBarrier;
    this.appBar = appBar;
    this.appCompatImageView = appCompatImageView;
    this.barrier = barrier;
    this.buttonOk = buttonOk;
    this.minerFeeTitle = minerFeeTitle;
    this.receivingAddressTitle = receivingAddressTitle;
    this.rootView = rootView;
    this.sumTransactionCrypto = sumTransactionCrypto;
    this.sumTransactionFiat = sumTransactionFiat;
    this.summinerFee = summinerFee;
    this.textViewBtcBalance = textViewBtcBalance;
    this.textViewBtcBalanceConvert = textViewBtcBalanceConvert;
    this.title = title;
    this.toolbar = toolbar;
    this.typeTransactionTitle = typeTransactionTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returning the outermost view means that whoever attaches getRoot attaches the whole layout,
    // app bar and toolbar included.
    return rootLayout;
  }

  @NonNull
  public static FragmentTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params, so the
    // root's layout attributes from XML are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attachment is
    // always false here and is done by hand below, so the returned view is the layout's own top
    // view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_transaction_success, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding exactly the view that
    // was missing; only a full pass reaches the return.
    missingId: {
      id = R.id.address;
      // findChildViewById searches below rootView; a null result means no view with this id exists
      // in the inflated tree.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressBarrier;
      Barrier addressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (addressBarrier == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.minerFeeTitle;
      TextView minerFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (minerFeeTitle == null) {
        break missingId;
      }

      id = R.id.receivingAddressTitle;
      TextView receivingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (receivingAddressTitle == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named root so it does not clash with the rootView parameter; it becomes the rootView
      // field.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.sumTransactionCrypto;
      TextView sumTransactionCrypto = ViewBindings.findChildViewById(rootView, id);
      if (sumTransactionCrypto == null) {
        break missingId;
      }

      id = R.id.sumTransactionFiat;
      TextView sumTransactionFiat = ViewBindings.findChildViewById(rootView, id);
      if (sumTransactionFiat == null) {
        break missingId;
      }

      id = R.id.summinerFee;
      TextView summinerFee = ViewBindings.findChildViewById(rootView, id);
      if (summinerFee == null) {
        break missingId;
      }

      id = R.id.textViewBtcBalance;
      AppCompatTextView textViewBtcBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBtcBalance == null) {
        break missingId;
      }

      id = R.id.textViewBtcBalanceConvert;
      AppCompatTextView textViewBtcBalanceConvert = ViewBindings.findChildViewById(rootView, id);
      if (textViewBtcBalanceConvert == null) {
        break missingId;
      }

      // This id comes from a library's R class rather than the app's, so the title view in the
      // layout must carry that same id value.
      id = com.facebook.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeTransactionTitle;
      TextView typeTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTransactionTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTransactionSuccessBinding((CoordinatorLayout) rootView, address,
          addressBarrier, appBar, appCompatImageView, barrier, buttonOk, minerFeeTitle,
          receivingAddressTitle, root, sumTransactionCrypto, sumTransactionFiat, summinerFee,
          textViewBtcBalance, textViewBtcBalanceConvert, title, toolbar, typeTransactionTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    // Because lookups stop at the first failure, only the earliest missing id in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers always get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
