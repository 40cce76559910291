/*
 * Binds a one-line balance state: a ConstraintLayout root holding an image button and two text
 * views for a balance and its converted value. inflate builds the state_balance_one_line layout
 * and passes it to bind. Unlike the other three fields, constraintState is not searched for. It is
 * the root itself, so rootView and constraintState refer to the same object. Missing children
 * cause bind to throw with the ID of the first one not found.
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

public final class StateBalanceOneLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView, assigned from it in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout constraintState;

  @NonNull
  public final ImageView courseCurrencyButton;

  @NonNull
  public final AppCompatTextView textViewBtcBalance;

  @NonNull
  public final AppCompatTextView textViewBtcBalanceConvert;

  public StateBalanceOneLineBinding(@NonNull ConstraintLayout rootView,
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
  public static StateBalanceOneLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateBalanceOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached. It joins parent only through the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.state_balance_one_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateBalanceOneLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as constraintState.
      ConstraintLayout constraintState = (ConstraintLayout) rootView;

      // id is first assigned here, before any break can run, so the error path always reads a real
      // ID even though constraintState needs none.
      id = R.id.courseCurrencyButton;
      // findChildViewById searches inside rootView, which is why the root cannot be found this way
      // and is cast directly above.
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

      // rootView is passed twice, once as the root and once as constraintState. Both casts require
      // a ConstraintLayout root.
      return new StateBalanceOneLineBinding((ConstraintLayout) rootView, constraintState,
          courseCurrencyButton, textViewBtcBalance, textViewBtcBalanceConvert);
    }
    // The resource name gives the missing view's full identifier, which the exception message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
