/*
 * Binds a two-line balance state whose fields mirror the one-line variant: a ConstraintLayout
 * root, an image button and two text views for the balance and its converted amount. Inflation
 * uses the state_balance_two_lines layout instead, and bind runs the same three lookups in the
 * same order. constraintState is the root object itself, not a separate child. Any absent child
 * makes bind throw an exception carrying that child's resource name.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class StateBalanceTwoLinesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Aliases rootView, since bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout constraintState;

  @NonNull
  public final ImageView courseCurrencyButton;

  @NonNull
  public final AppCompatTextView textViewBtcBalance;

  @NonNull
  public final AppCompatTextView textViewBtcBalanceConvert;

  public StateBalanceTwoLinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintState, @NonNull ImageView courseCurrencyButton,
      @NonNull AppCompatTextView textViewBtcBalance,
      @NonNull AppCompatTextView textViewBtcBalanceConvert) {
    this.rootView = rootView;
    this.constraintState = constraintState;
    this.courseCurrencyButton = courseCurrencyButton;
    this.textViewBtcBalance = textViewBtcBalance;
    this.textViewBtcBalanceConvert = textViewBtcBalanceConvert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateBalanceTwoLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateBalanceTwoLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps control of attachment here. A true flag with a null
    // parent reaches addView on null.
    View root = inflater.inflate(R.layout.state_balance_two_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateBalanceTwoLinesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as constraintState.
      ConstraintLayout constraintState = (ConstraintLayout) rootView;

      // This is the first assignment of id, and it comes before the first possible break, so the
      // message below never lacks an ID.
      id = R.id.courseCurrencyButton;
      // The search runs over the root's descendants. The root itself is covered by the cast above,
      // not by a lookup.
      ImageView courseCurrencyButton = ViewBindings.findChildViewById(rootView, id);
      if (courseCurrencyButton == null) {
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

      // All three lookups succeeded. Both the root and constraintState arguments come from the
      // same cast of rootView.
      return new StateBalanceTwoLinesBinding((ConstraintLayout) rootView, constraintState,
          courseCurrencyButton, textViewBtcBalance, textViewBtcBalanceConvert);
    }
    // Reached only through a break, with id naming the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
