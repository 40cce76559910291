/*
 * Gives typed access to the fragment_new_transaction layout's two amount texts, a date text, a
 * transaction id text and a toolbar under a LinearLayout root. The inflate overloads inflate that
 * layout and call bind. bind resolves the five children in a set order and constructs the binding,
 * or throws with the name of the first id it could not find.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;

/**
 * Binds the views of the fragment_new_transaction layout, whose root is a LinearLayout.
 */
public final class FragmentNewTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountCrypto;

  @NonNull
  public final TextView amountFiat;

  @NonNull
  public final TextView date;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView transactionId;

  /**
   * Copies the references into final fields without checks, so a binding built here directly holds
   * whatever the caller passed.
   */
  public FragmentNewTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView amountCrypto, @NonNull TextView amountFiat, @NonNull TextView date, @NonNull MaterialToolbar toolbar, @NonNull TextView transactionId) {
    this.rootView = rootView;
    this.amountCrypto = amountCrypto;
    this.amountFiat = amountFiat;
    this.date = date;
    this.toolbar = toolbar;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params; the
    // later addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go amountCrypto, amountFiat, date, toolbar, transactionId; if date and transactionId
    // were both missing, id would hold R.id.date at the break, so only date is named.
    missingId: {
      id = R.id.amountCrypto;
      TextView amountCrypto = ViewBindings.findChildViewById(rootView, id);
      if (amountCrypto == null) {
        break missingId;
      }

      id = R.id.amountFiat;
      TextView amountFiat = ViewBindings.findChildViewById(rootView, id);
      if (amountFiat == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactionId;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for the cast to succeed.
      return new FragmentNewTransactionBinding((LinearLayout) rootView, amountCrypto, amountFiat, date, toolbar, transactionId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
