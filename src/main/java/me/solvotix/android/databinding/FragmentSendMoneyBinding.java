/*
 * Binds the fragment_send_money layout to typed references for its amount fields, recipient
 * address field, send and chip buttons, network fee controls, balance texts, tooltips, toolbar and
 * progress overlay. inflate builds the tree and hands its root to bind. bind resolves each of the
 * thirty-two required children in a fixed order. The included toolbarFiatLayout subtree is wrapped
 * in its own LayoutToolbarFiatBinding, so this binding holds thirty-two views plus one nested
 * binding. A missing child makes bind throw and name the first absent id, so the binding never
 * exists with some views unset.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;

import me.solvotix.android.R;

public final class FragmentSendMoneyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; this, not the rootView field, is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final Chip buttonSend1;

  @NonNull
  public final Chip buttonSend2;

  @NonNull
  public final Chip buttonSendAll;

  @NonNull
  public final EditText editTextBtcAmount;

  @NonNull
  public final EditText editTextRecipientAddress;

  @NonNull
  public final EditText editTextUsdAmount;

  @NonNull
  public final TextInputLayout inputLayoutBtcAmount;

  @NonNull
  public final TextInputLayout inputLayoutRecipientAddress;

  @NonNull
  public final TextInputLayout inputLayoutUsdAmount;

  @NonNull
  public final Button networkFeeAdjustButton;

  @NonNull
  public final TextView networkFeePriorityRate;

  @NonNull
  public final TextView networkFeeTitle;

  /**
   * Typed only as View, so no widget-specific methods are available through this reference without
   * a cast.
   */
  @NonNull
  public final View networkFeeView;

  @NonNull
  public final ConstraintLayout progressOverlay;

  /**
   * A descendant ConstraintLayout whose id is R.id.rootView, found by searching below the root;
   * despite its name it is a different view from root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatTextView textViewBtcBalance;

  @NonNull
  public final AppCompatTextView textViewBtcBalanceConvert;

  @NonNull
  public final TextView textViewBtcBalanceTitle;

  @NonNull
  public final TextView textViewTooltip1;

  @NonNull
  public final TextView textViewTooltip2;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Button buttonDecrementFee;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewBalanceEquivalent;

  @NonNull
  public final TextView textViewFeePrefix;

  @NonNull
  public final TextView textViewNetworkFee;

  @NonNull
  public final TextView tooltipWarningTextView;

  @NonNull
  public final View tooltipWarningView;

  /**
   * Nested binding for the included toolbar layout; its own views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final LayoutToolbarFiatBinding toolbarFiatLayout;

  /**
   * Every argument is stored as given, and the order matters: three ConstraintLayouts, three
   * Buttons, three Chips, three EditTexts and three TextInputLayouts each share a type, and many
   * TextViews do too, so a swapped pair compiles and wires the wrong view silently.
   */
  public FragmentSendMoneyBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
      @NonNull Button buttonSend, @NonNull Chip buttonSend1, @NonNull Chip buttonSend2,
      @NonNull Chip buttonSendAll, @NonNull EditText editTextBtcAmount,
      @NonNull EditText editTextRecipientAddress, @NonNull EditText editTextUsdAmount,
      @NonNull TextInputLayout inputLayoutBtcAmount,
      @NonNull TextInputLayout inputLayoutRecipientAddress,
      @NonNull TextInputLayout inputLayoutUsdAmount, @NonNull Button networkFeeAdjustButton,
      @NonNull TextView networkFeePriorityRate, @NonNull TextView networkFeeTitle,
      @NonNull View networkFeeView, @NonNull ConstraintLayout progressOverlay,
      @NonNull ConstraintLayout rootView, @NonNull TextView textView2,
      @NonNull AppCompatTextView textViewBtcBalance,
      @NonNull AppCompatTextView textViewBtcBalanceConvert,
      @NonNull TextView textViewBtcBalanceTitle, @NonNull TextView textViewTooltip1,
      @NonNull TextView textViewTooltip2, @NonNull MaterialToolbar toolbar,
      @NonNull Button buttonDecrementFee, @NonNull TextView textViewBalance,
      @NonNull TextView textViewBalanceEquivalent, @NonNull TextView textViewFeePrefix,
      @NonNull TextView textViewNetworkFee, @NonNull TextView tooltipWarningTextView,
      @NonNull View tooltipWarningView,
      @NonNull LayoutToolbarFiatBinding toolbarFiatLayout) {
    this.root = root;
    this.appBar = appBar;
    this.buttonSend = buttonSend;
    this.buttonSend1 = buttonSend1;
    this.buttonSend2 = buttonSend2;
    this.buttonSendAll = buttonSendAll;
    this.editTextBtcAmount = editTextBtcAmount;
    this.editTextRecipientAddress = editTextRecipientAddress;
    this.editTextUsdAmount = editTextUsdAmount;
    this.inputLayoutBtcAmount = inputLayoutBtcAmount;
    this.inputLayoutRecipientAddress = inputLayoutRecipientAddress;
    this.inputLayoutUsdAmount = inputLayoutUsdAmount;
    this.networkFeeAdjustButton = networkFeeAdjustButton;
    this.networkFeePriorityRate = networkFeePriorityRate;
    this.networkFeeTitle = networkFeeTitle;
    this.networkFeeView = networkFeeView;
    this.progressOverlay = progressOverlay;
    this.rootView = rootView;
    this.textView2 = textView2;
    this.textViewBtcBalance = textViewBtcBalance;
    this.textViewBtcBalanceConvert = textViewBtcBalanceConvert;
    this.textViewBtcBalanceTitle = textViewBtcBalanceTitle;
    this.textViewTooltip1 = textViewTooltip1;
    this.textViewTooltip2 = textViewTooltip2;
    this.toolbar = toolbar;
    this.buttonDecrementFee = buttonDecrementFee;
    this.textViewBalance = textViewBalance;
    this.textViewBalanceEquivalent = textViewBalanceEquivalent;
    this.textViewFeePrefix = textViewFeePrefix;
    this.textViewNetworkFee = textViewNetworkFee;
    this.tooltipWarningTextView = tooltipWarningTextView;
    this.tooltipWarningView = tooltipWarningView;
    this.toolbarFiatLayout = toolbarFiatLayout;
  }

  /**
   * Returns root, the view bind received, rather than the rootView field, which holds an inner
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root carries no container layout parameters and is attached to
   * nothing.
   */
  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters suited to
    // that parent while returning the layout's own top view; the addView below then attaches it.
    View root = inflater.inflate(R.layout.fragment_send_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search only the children of the given view, never the view itself. If it is not a
   * ViewGroup, every lookup returns null and the error names R.id.app_bar, the first id tried.
   */
  @NonNull
  public static FragmentSendMoneyBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so it still identifies the failed view after a
    // break.
    int id;
    // The first null lookup breaks out of this labeled block and skips the return; for example, if
    // editTextBtcAmount is found but editTextRecipientAddress is not, id is left at
    // R.id.editTextRecipientAddress and that name appears in the exception.
    missingId: {
      // The resource id is app_bar while the field is appBar, so searches in the layout must use
      // app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.buttonSend1;
      Chip buttonSend1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend1 == null) {
        break missingId;
      }

      id = R.id.buttonSend2;
      Chip buttonSend2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend2 == null) {
        break missingId;
      }

      id = R.id.buttonSendAll;
      Chip buttonSendAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendAll == null) {
        break missingId;
      }

      id = R.id.editTextBtcAmount;
      EditText editTextBtcAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextBtcAmount == null) {
        break missingId;
      }

      id = R.id.editTextRecipientAddress;
      EditText editTextRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextRecipientAddress == null) {
        break missingId;
      }

      id = R.id.editTextUsdAmount;
      EditText editTextUsdAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsdAmount == null) {
        break missingId;
      }

      id = R.id.inputLayoutBtcAmount;
      TextInputLayout inputLayoutBtcAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBtcAmount == null) {
        break missingId;
      }

      id = R.id.inputLayoutRecipientAddress;
      TextInputLayout inputLayoutRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRecipientAddress == null) {
        break missingId;
      }

      id = R.id.inputLayoutUsdAmount;
      TextInputLayout inputLayoutUsdAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUsdAmount == null) {
        break missingId;
      }

      id = R.id.networkFeeAdjustButton;
      Button networkFeeAdjustButton = ViewBindings.findChildViewById(rootView, id);
      if (networkFeeAdjustButton == null) {
        break missingId;
      }

      id = R.id.networkFeePriorityRate;
      TextView networkFeePriorityRate = ViewBindings.findChildViewById(rootView, id);
      if (networkFeePriorityRate == null) {
        break missingId;
      }

      id = R.id.networkFeeTitle;
      TextView networkFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkFeeTitle == null) {
        break missingId;
      }

      id = R.id.networkFeeView;
      View networkFeeView = ViewBindings.findChildViewById(rootView, id);
      if (networkFeeView == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      ConstraintLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      // The local is named rootView2 because rootView is already the method parameter; it is a
      // separate ConstraintLayout found inside the tree and becomes the rootView field, while the
      // parameter becomes root.
      id = R.id.rootView;
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      id = R.id.textViewBtcBalanceTitle;
      TextView textViewBtcBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBtcBalanceTitle == null) {
        break missingId;
      }

      id = R.id.textViewTooltip1;
      TextView textViewTooltip1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTooltip1 == null) {
        break missingId;
      }

      id = R.id.textViewTooltip2;
      TextView textViewTooltip2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTooltip2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.buttonDecrementFee;
      Button buttonDecrementFee = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecrementFee == null) {
        break missingId;
      }

      id = R.id.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.textViewBalanceEquivalent;
      TextView textViewBalanceEquivalent = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceEquivalent == null) {
        break missingId;
      }

      id = R.id.textViewFeePrefix;
      TextView textViewFeePrefix = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeePrefix == null) {
        break missingId;
      }

      id = R.id.textViewNetworkFee;
      TextView textViewNetworkFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewNetworkFee == null) {
        break missingId;
      }

      id = R.id.tooltipWarningTextView;
      TextView tooltipWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipWarningTextView == null) {
        break missingId;
      }

      id = R.id.tooltipWarningView;
      View tooltipWarningView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipWarningView == null) {
        break missingId;
      }

      // Found as a plain View because it is the top of an included layout; the null check still
      // reports R.id.toolbarFiatLayout if the include is absent.
      id = R.id.toolbarFiatLayout;
      View toolbarFiatLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFiatLayout == null) {
        break missingId;
      }
      // Wraps the included subtree in its own binding; any exception thrown by
      // LayoutToolbarFiatBinding.bind passes out of this method unchanged.
      LayoutToolbarFiatBinding binding_toolbarFiatLayout = LayoutToolbarFiatBinding.bind(toolbarFiatLayout);

      // The first argument is the cast parameter and becomes root, while rootView2 fills the
      // rootView position further along; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentSendMoneyBinding((ConstraintLayout) rootView, appBar, buttonSend,
          buttonSend1, buttonSend2, buttonSendAll, editTextBtcAmount, editTextRecipientAddress,
          editTextUsdAmount, inputLayoutBtcAmount, inputLayoutRecipientAddress,
          inputLayoutUsdAmount, networkFeeAdjustButton, networkFeePriorityRate, networkFeeTitle,
          networkFeeView, progressOverlay, rootView2, textView2, textViewBtcBalance,
          textViewBtcBalanceConvert, textViewBtcBalanceTitle, textViewTooltip1, textViewTooltip2,
          toolbar, buttonDecrementFee, textViewBalance, textViewBalanceEquivalent,
          textViewFeePrefix, textViewNetworkFee, tooltipWarningTextView, tooltipWarningView,
          binding_toolbarFiatLayout);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
