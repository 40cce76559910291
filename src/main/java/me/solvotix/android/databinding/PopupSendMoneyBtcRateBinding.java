/*
 * Binds the send-money rate popup, whose ConstraintLayout root holds two constraint Groups and six
 * text views for balances and converted values. Inflation always ends in bind. bind resolves the
 * eight children in a fixed order and stops with an exception naming the first one absent from the
 * layout. The two Group fields let a caller show or hide every view a Group references by setting
 * that Group's visibility, instead of toggling each text view separately. The text views are read
 * and written directly through the public final fields.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class PopupSendMoneyBtcRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group has no drawing of its own. Setting its visibility applies the same
   * visibility to each view it references.
   */
  @NonNull
  public final Group btcGroup;

  @NonNull
  public final Group selletixGroup;

  @NonNull
  public final TextView textViewBitcoinBalance;

  @NonNull
  public final TextView textViewBitcoinBalanceValue;

  @NonNull
  public final TextView textViewRuBitcoinBalance;

  @NonNull
  public final TextView textViewRuBitcoinBalanceValue;

  @NonNull
  public final TextView textViewSelleTixValue;

  @NonNull
  public final TextView textViewUsdValue;

  public PopupSendMoneyBtcRateBinding(@NonNull ConstraintLayout rootView, @NonNull Group btcGroup,
      @NonNull Group selletixGroup, @NonNull TextView textViewBitcoinBalance,
      @NonNull TextView textViewBitcoinBalanceValue, @NonNull TextView textViewRuBitcoinBalance,
      @NonNull TextView textViewRuBitcoinBalanceValue, @NonNull TextView textViewSelleTixValue,
      @NonNull TextView textViewUsdValue) {
    this.rootView = rootView;
    this.btcGroup = btcGroup;
    this.selletixGroup = selletixGroup;
    this.textViewBitcoinBalance = textViewBitcoinBalance;
    this.textViewBitcoinBalanceValue = textViewBitcoinBalanceValue;
    this.textViewRuBitcoinBalance = textViewRuBitcoinBalance;
    this.textViewRuBitcoinBalanceValue = textViewRuBitcoinBalanceValue;
    this.textViewSelleTixValue = textViewSelleTixValue;
    this.textViewUsdValue = textViewUsdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSendMoneyBtcRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSendMoneyBtcRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.popup_send_money_btc_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSendMoneyBtcRateBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups follow, each of the same shape. id is updated before every search, so the
    // exception path can report whichever view broke the chain.
    missingId: {
      // The two Groups are checked before any text view. A layout missing both a Group and a text
      // view therefore reports the Group's ID.
      id = R.id.btcGroup;
      Group btcGroup = ViewBindings.findChildViewById(rootView, id);
      if (btcGroup == null) {
        break missingId;
      }

      id = R.id.selletixGroup;
      Group selletixGroup = ViewBindings.findChildViewById(rootView, id);
      if (selletixGroup == null) {
        break missingId;
      }

      id = R.id.textViewBitcoinBalance;
      TextView textViewBitcoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBitcoinBalance == null) {
        break missingId;
      }

      id = R.id.textViewBitcoinBalanceValue;
      TextView textViewBitcoinBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewBitcoinBalanceValue == null) {
        break missingId;
      }

      id = R.id.textViewRuBitcoinBalance;
      TextView textViewRuBitcoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewRuBitcoinBalance == null) {
        break missingId;
      }

      id = R.id.textViewRuBitcoinBalanceValue;
      TextView textViewRuBitcoinBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewRuBitcoinBalanceValue == null) {
        break missingId;
      }

      id = R.id.textViewSelleTixValue;
      TextView textViewSelleTixValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelleTixValue == null) {
        break missingId;
      }

      id = R.id.textViewUsdValue;
      TextView textViewUsdValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsdValue == null) {
        break missingId;
      }

      // All eight references are non-null here. The cast requires the layout's root element to be
      // a ConstraintLayout, or a ClassCastException follows.
      return new PopupSendMoneyBtcRateBinding((ConstraintLayout) rootView, btcGroup, selletixGroup,
          textViewBitcoinBalance, textViewBitcoinBalanceValue, textViewRuBitcoinBalance,
          textViewRuBitcoinBalanceValue, textViewSelleTixValue, textViewUsdValue);
    }
    // Only reached through a break. id then names the last lookup attempted, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
