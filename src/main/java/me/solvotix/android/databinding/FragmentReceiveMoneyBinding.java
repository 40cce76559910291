/*
 * Holds typed references to the views of the fragment_receive_money layout, so callers need no
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated root to bind. Both paths end in bind, which finds each required child
 * by id and hands them all to the constructor. Every reference is final and set once, so the
 * binding reflects the view tree as it was when bound. If any required child is absent, bind
 * throws instead of returning a partial binding.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import me.solvotix.android.R;

public final class FragmentReceiveMoneyBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. It is a different view from the
   * rootView field, which is a ConstraintLayout found by id beneath it.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final EditText editTextBtcAmount;

  @NonNull
  public final EditText editTextUsdAmount;

  @NonNull
  public final ImageView imageViewCopy;

  @NonNull
  public final AppCompatImageView imageViewQr;

  @NonNull
  public final TextInputLayout inputLayoutBtcAmount;

  @NonNull
  public final TextInputLayout inputLayoutUsdAmount;

  @NonNull
  public final NestedScrollView rootLayout;

  /**
   * The ConstraintLayout whose id is rootView, located somewhere under the root. Code that needs
   * the view to attach or return as content should use getRoot, not this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewBtcAddress;

  @NonNull
  public final TextView textViewBtcAddressTitle;

  @NonNull
  public final TextView textViewTooltip1;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores the references and does no lookup or checking. Views passed here directly, without
   * going through bind, are not verified to come from the same inflated tree.
   */
  public FragmentReceiveMoneyBinding(@NonNull CoordinatorLayout rootCoordinatorLayout,
      @NonNull AppBarLayout appBar, @NonNull Button buttonShare,
      @NonNull EditText editTextBtcAmount, @NonNull EditText editTextUsdAmount,
      @NonNull ImageView imageViewCopy, @NonNull AppCompatImageView imageViewQr,
      @NonNull TextInputLayout inputLayoutBtcAmount, @NonNull TextInputLayout inputLayoutUsdAmount,
      @NonNull NestedScrollView rootLayout, @NonNull ConstraintLayout rootView,
      @NonNull TextView textViewBtcAddress, @NonNull TextView textViewBtcAddressTitle,
      @NonNull TextView textViewTooltip1, @NonNull MaterialToolbar toolbar) {
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.appBar = appBar;
    this.buttonShare = buttonShare;
    this.editTextBtcAmount = editTextBtcAmount;
    this.editTextUsdAmount = editTextUsdAmount;
    this.imageViewCopy = imageViewCopy;
    this.imageViewQr = imageViewQr;
    this.inputLayoutBtcAmount = inputLayoutBtcAmount;
    this.inputLayoutUsdAmount = inputLayoutUsdAmount;
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.textViewBtcAddress = textViewBtcAddress;
    this.textViewBtcAddressTitle = textViewBtcAddressTitle;
    this.textViewTooltip1 = textViewTooltip1;
    this.toolbar = toolbar;
  }

  /**
   * Returns the outer CoordinatorLayout, the object the ViewBinding contract exposes as the root
   * of the tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootCoordinatorLayout;
  }

  /**
   * Inflates with no parent, so the root gets layout params only once some container adds it.
   */
  @NonNull
  public static FragmentReceiveMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while still
    // returning the layout's own root. With true, LayoutInflater would return parent instead, and
    // the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_receive_money, parent, false);
    // Attaching happens here by hand, so parent must be non-null whenever attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveMoneyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that was not
    // found. Checks run in a fixed order and only the first absent view is reported. For example,
    // if both button_share and toolbar were gone, the message would name button_share.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id. That null is what triggers the break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_share;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.editTextBtcAmount;
      EditText editTextBtcAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextBtcAmount == null) {
        break missingId;
      }

      id = R.id.editTextUsdAmount;
      EditText editTextUsdAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsdAmount == null) {
        break missingId;
      }

      id = R.id.imageViewCopy;
      ImageView imageViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCopy == null) {
        break missingId;
      }

      id = R.id.imageViewQr;
      AppCompatImageView imageViewQr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQr == null) {
        break missingId;
      }

      id = R.id.inputLayoutBtcAmount;
      TextInputLayout inputLayoutBtcAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBtcAmount == null) {
        break missingId;
      }

      id = R.id.inputLayoutUsdAmount;
      TextInputLayout inputLayoutUsdAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUsdAmount == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      NestedScrollView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps this local from shadowing the parameter rootView, which is
      // the outer view passed to the constructor as its first argument.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.textViewBtcAddress;
      TextView textViewBtcAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewBtcAddress == null) {
        break missingId;
      }

      id = R.id.textViewBtcAddressTitle;
      TextView textViewBtcAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBtcAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewTooltip1;
      TextView textViewTooltip1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTooltip1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the argument is the layout's root CoordinatorLayout. Passing any other
      // view throws ClassCastException here, after all the lookups have succeeded.
      return new FragmentReceiveMoneyBinding((CoordinatorLayout) rootView, appBar, buttonShare,
          editTextBtcAmount, editTextUsdAmount, imageViewCopy, imageViewQr, inputLayoutBtcAmount,
          inputLayoutUsdAmount, rootLayout, rootView_, textViewBtcAddress, textViewBtcAddressTitle,
          textViewTooltip1, toolbar);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. A
    // missing imageViewQr is therefore reported as …:id/imageViewQr rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
