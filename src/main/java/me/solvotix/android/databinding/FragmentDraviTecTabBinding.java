/*
 * Binds the views of the fragment_mena_bitcoin_tab layout to typed final fields, so callers reach
 * them without repeated lookups. inflate builds the view tree from the layout, optionally adds it
 * to a parent, and hands the root to bind. bind looks up each required child by id, wraps the
 * included balance section in its own binding, and passes everything to the constructor. The root
 * must be a SwipeRefreshLayout, and that same root also fills the swipeRefreshLayout field. A
 * binding is either complete or not created at all, because the first id that is not found ends
 * bind with an exception naming that id.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class FragmentDraviTecTabBinding implements ViewBinding {
  /**
   * The root of the inflated tree. The same object is also stored in swipeRefreshLayout, so both
   * fields refer to one view.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView allTransactionButton;

  @NonNull
  public final ImageView buttonQr;

  /**
   * Not a view but the binding of an included sub-layout, built by StateBalanceOneLineBinding.bind
   * from the view with id constraint_state; the views inside that section are reached through its
   * own fields.
   */
  @NonNull
  public final StateBalanceOneLineBinding constraintState;

  /**
   * A ConstraintLayout Group holds no children of its own; it controls the visibility of the views
   * it references.
   */
  @NonNull
  public final Group content;

  /**
   * Flow is a ConstraintLayout virtual-layout helper that positions the views it references, so
   * like Group it is not a container.
   */
  @NonNull
  public final Flow flowButton;

  @NonNull
  public final Flow flowButtonReceive;

  @NonNull
  public final Flow flowButtonSend;

  @NonNull
  public final ImageView iconBitcoinReceive;

  @NonNull
  public final ImageView iconBitcoinSent;

  @NonNull
  public final ImageView imageViewCopy;

  @NonNull
  public final ImageView imageViewTooltip2;

  @NonNull
  public final TextView learnMoreAboutLink;

  @NonNull
  public final ProgressBar progressBarContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewBtcAddress;

  @NonNull
  public final TextView textViewBtcAddressTitle;

  @NonNull
  public final TextView textViewBtcBalanceTitle;

  @NonNull
  public final TextView textViewLatestTransactionsTitle;

  @NonNull
  public final TextView textViewTooltip1;

  @NonNull
  public final TextView titleButtonReceive;

  @NonNull
  public final TextView titleButtonSend;

  @NonNull
  public final RecyclerView transactionList;

  /**
   * Typed only as View, so callers that need a specific subclass must cast it.
   */
  @NonNull
  public final View view;

  /**
   * Assigns every reference without checking it. The non-null guarantee comes from bind, which
   * calls this only after each lookup has succeeded.
   */
  public FragmentDraviTecTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView allTransactionButton, @NonNull ImageView buttonQr,
      @NonNull StateBalanceOneLineBinding constraintState, @NonNull Group content,
      @NonNull Flow flowButton, @NonNull Flow flowButtonReceive, @NonNull Flow flowButtonSend,
      @NonNull ImageView iconBitcoinReceive, @NonNull ImageView iconBitcoinSent,
      @NonNull ImageView imageViewCopy, @NonNull ImageView imageViewTooltip2,
      @NonNull TextView learnMoreAboutLink, @NonNull ProgressBar progressBarContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewBtcAddress,
      @NonNull TextView textViewBtcAddressTitle, @NonNull TextView textViewBtcBalanceTitle,
      @NonNull TextView textViewLatestTransactionsTitle, @NonNull TextView textViewTooltip1,
      @NonNull TextView titleButtonReceive, @NonNull TextView titleButtonSend,
      @NonNull RecyclerView transactionList, @NonNull View view) {
    this.rootView = rootView;
    this.allTransactionButton = allTransactionButton;
    this.buttonQr = buttonQr;
    this.constraintState = constraintState;
    this.content = content;
    this.flowButton = flowButton;
    this.flowButtonReceive = flowButtonReceive;
    this.flowButtonSend = flowButtonSend;
    this.iconBitcoinReceive = iconBitcoinReceive;
    this.iconBitcoinSent = iconBitcoinSent;
    this.imageViewCopy = imageViewCopy;
    this.imageViewTooltip2 = imageViewTooltip2;
    this.learnMoreAboutLink = learnMoreAboutLink;
    this.progressBarContent = progressBarContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewBtcAddress = textViewBtcAddress;
    this.textViewBtcAddressTitle = textViewBtcAddressTitle;
    this.textViewBtcBalanceTitle = textViewBtcBalanceTitle;
    this.textViewLatestTransactionsTitle = textViewLatestTransactionsTitle;
    this.textViewTooltip1 = textViewTooltip1;
    this.titleButtonReceive = titleButtonReceive;
    this.titleButtonSend = titleButtonSend;
    this.transactionList = transactionList;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the root typed as SwipeRefreshLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static FragmentDraviTecTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and the
    // caller places it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraviTecTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // the parent, and that root is what bind needs. A given parent is still used here to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_mena_bitcoin_tab, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraviTecTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing id and
    // control falls to the throw after this block. Reaching the return means every view was found.
    missingId: {
      id = R.id.allTransactionButton;
      TextView allTransactionButton = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionButton == null) {
        break missingId;
      }

      id = R.id.buttonQr;
      ImageView buttonQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonQr == null) {
        break missingId;
      }

      id = R.id.constraint_state;
      View constraintState = ViewBindings.findChildViewById(rootView, id);
      if (constraintState == null) {
        break missingId;
      }
      // The included section is bound as soon as its root is found, before the later views are
      // checked.
      StateBalanceOneLineBinding binding_constraintState = StateBalanceOneLineBinding.bind(constraintState);

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flowButton;
      Flow flowButton = ViewBindings.findChildViewById(rootView, id);
      if (flowButton == null) {
        break missingId;
      }

      id = R.id.flowButtonReceive;
      Flow flowButtonReceive = ViewBindings.findChildViewById(rootView, id);
      if (flowButtonReceive == null) {
        break missingId;
      }

      id = R.id.flowButtonSend;
      Flow flowButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (flowButtonSend == null) {
        break missingId;
      }

      id = R.id.iconBitcoinReceive;
      ImageView iconBitcoinReceive = ViewBindings.findChildViewById(rootView, id);
      if (iconBitcoinReceive == null) {
        break missingId;
      }

      id = R.id.iconBitcoinSent;
      ImageView iconBitcoinSent = ViewBindings.findChildViewById(rootView, id);
      if (iconBitcoinSent == null) {
        break missingId;
      }

      id = R.id.imageViewCopy;
      ImageView imageViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCopy == null) {
        break missingId;
      }

      id = R.id.imageViewTooltip2;
      ImageView imageViewTooltip2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTooltip2 == null) {
        break missingId;
      }

      id = R.id.learnMoreAboutLink;
      TextView learnMoreAboutLink = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreAboutLink == null) {
        break missingId;
      }

      id = R.id.progressBarContent;
      ProgressBar progressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContent == null) {
        break missingId;
      }

      // No lookup is done here because this view is the root itself. The cast throws
      // ClassCastException if the layout root is of any other type, and since it runs mid-sequence
      // a wrong root type fails here even if a later view such as textViewBtcAddress is also
      // missing.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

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

      id = R.id.textViewBtcBalanceTitle;
      TextView textViewBtcBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBtcBalanceTitle == null) {
        break missingId;
      }

      id = R.id.textViewLatestTransactionsTitle;
      TextView textViewLatestTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLatestTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.textViewTooltip1;
      TextView textViewTooltip1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTooltip1 == null) {
        break missingId;
      }

      id = R.id.titleButtonReceive;
      TextView titleButtonReceive = ViewBindings.findChildViewById(rootView, id);
      if (titleButtonReceive == null) {
        break missingId;
      }

      id = R.id.titleButtonSend;
      TextView titleButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (titleButtonSend == null) {
        break missingId;
      }

      id = R.id.transactionList;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      // This is the last check, so a layout missing only this view still fails the whole bind.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as swipeRefreshLayout.
      return new FragmentDraviTecTabBinding((SwipeRefreshLayout) rootView, allTransactionButton,
          buttonQr, binding_constraintState, content, flowButton, flowButtonReceive,
          flowButtonSend, iconBitcoinReceive, iconBitcoinSent, imageViewCopy, imageViewTooltip2,
          learnMoreAboutLink, progressBarContent, swipeRefreshLayout, textViewBtcAddress,
          textViewBtcAddressTitle, textViewBtcBalanceTitle, textViewLatestTransactionsTitle,
          textViewTooltip1, titleButtonReceive, titleButtonSend, transactionList, view);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, for
    // example me.solvotix.android:id/transactionList, so the message names the view instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a required view absent from the layout ends binding
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
