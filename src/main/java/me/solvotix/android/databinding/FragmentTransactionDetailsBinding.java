/*
 * Binds the transaction-details layout's views into typed, non-null fields. Callers reach bind
 * either directly or through inflate, which inflates the layout, optionally attaches it to a
 * parent, and then binds it. bind looks up each required child by id in a fixed order and either
 * builds an instance or throws naming the first id not found. The outer tree is a
 * CoordinatorLayout returned by getRoot, while a separate ConstraintLayout found by its own id is
 * stored in the rootView field. The two root-named fields therefore refer to different views.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;

public final class FragmentTransactionDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView address;

  @NonNull
  public final Barrier addressBarrier;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView minerFeeTitle;

  @NonNull
  public final TextView receivingAddressTitle;

  /**
   * Despite its name, this is a child located by the id rootView, not the top of the tree; code
   * that needs the outermost view should use root or getRoot.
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
  public final TextView transactionID;

  @NonNull
  public final TextView transactionIdTitle;

  @NonNull
  public final TextView typeTransactionTitle;

  public FragmentTransactionDetailsBinding(@NonNull CoordinatorLayout root,
      @NonNull TextView address, @NonNull Barrier addressBarrier, @NonNull AppBarLayout appBar,
      @NonNull Barrier barrier, @NonNull TextView date, @NonNull TextView dateTitle,
      @NonNull TextView minerFeeTitle, @NonNull TextView receivingAddressTitle,
      @NonNull ConstraintLayout rootView, @NonNull TextView sumTransactionCrypto,
      @NonNull TextView sumTransactionFiat, @NonNull TextView summinerFee,
      @NonNull AppCompatTextView textViewBtcBalance,
      @NonNull AppCompatTextView textViewBtcBalanceConvert, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar, @NonNull TextView transactionID,
      @NonNull TextView transactionIdTitle, @NonNull TextView typeTransactionTitle) {
    // The constructor only stores references and trusts its caller for non-null values, which bind
    // guarantees by calling it only after all nineteen lookups succeed.
    this.root = root;
    this.address = address;
    this.addressBarrier = addressBarrier;
    this.appBar = appBar;
    this.barrier = barrier;
    this.date = date;
    this.dateTitle = dateTitle;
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
    this.transactionID = transactionID;
    this.transactionIdTitle = transactionIdTitle;
    this.typeTransactionTitle = typeTransactionTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to resolve against;
    // prefer the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params, but attachment is done separately
    // below. If attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block, so after any break it still names the lookup that
    // failed.
    int id;
    // Lookups run in this order and the first null breaks out. For example, if both date and
    // toolbar were missing, only date would be reported, since it is checked first.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressBarrier;
      Barrier addressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (addressBarrier == null) {
        break missingId;
      }

      // The resource name here is app_bar rather than the field's name, so an error for this view
      // shows app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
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
      // The local is named rootView2 because the parameter already uses the name rootView; it is
      // the nested ConstraintLayout, not the parameter.
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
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

      // This id is taken from a different package's R class than the rest, so the layout's title
      // view must use that id for the lookup to succeed.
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

      id = R.id.transactionID;
      TextView transactionID = ViewBindings.findChildViewById(rootView, id);
      if (transactionID == null) {
        break missingId;
      }

      id = R.id.transactionIdTitle;
      TextView transactionIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdTitle == null) {
        break missingId;
      }

      id = R.id.typeTransactionTitle;
      TextView typeTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTransactionTitle == null) {
        break missingId;
      }

      // Unlike the start-guide binding, the root is cast only here, after every lookup has passed;
      // a root that is not a CoordinatorLayout fails with ClassCastException at this point.
      return new FragmentTransactionDetailsBinding((CoordinatorLayout) rootView, address,
          addressBarrier, appBar, barrier, date, dateTitle, minerFeeTitle, receivingAddressTitle,
          rootView2, sumTransactionCrypto, sumTransactionFiat, summinerFee, textViewBtcBalance,
          textViewBtcBalanceConvert, title, toolbar, transactionID, transactionIdTitle,
          typeTransactionTitle);
    }
    // This line is reached only after a break; the numeric id in id is turned into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
