/*
 * Binds the bitcoin tab layout, whose root is a SwipeRefreshLayout, to final references for its
 * text views, image views, Flow helpers, a RecyclerView, a plain View and one nested binding.
 * inflate passes the root to bind, which looks up each id in order and throws a
 * NullPointerException naming the first one absent. One lookup is not stored as a view: the
 * constraint_state child is passed to StateBalanceOneLineBinding.bind, and the returned binding is
 * kept. The same root object fills both rootLayout and swipeRefreshLayout. Unlike the other
 * bindings here, the field rootView is a child ConstraintLayout, not the root.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class FragmentBitcoinTabBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the cast root here and again in swipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final TextView allTransactionButton;

  @NonNull
  public final ImageView buttonQr;

  /**
   * Holds a binding object rather than a view; bind builds it from the constraint_state child.
   */
  @NonNull
  public final StateBalanceOneLineBinding constraintState;

  /**
   * Flow is a ConstraintLayout helper, but it is still a View with an id, so bind finds it like
   * any visible child.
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

  /**
   * Not the root despite its name: it is a ConstraintLayout found under the id rootView inside the
   * SwipeRefreshLayout root, and it is stored from the local rootView1.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootLayout. bind casts the root rather than searching for a child, so this
   * field has no missing-id case.
   */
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
   * Typed as plain View, so any view class under the id view is accepted.
   */
  @NonNull
  public final View view;

  /**
   * rootLayout and swipeRefreshLayout share a type, so the type system cannot tell them apart.
   * bind passes the same object for both.
   */
  public FragmentBitcoinTabBinding(@NonNull SwipeRefreshLayout rootLayout,
      @NonNull TextView allTransactionButton, @NonNull ImageView buttonQr,
      @NonNull StateBalanceOneLineBinding constraintState, @NonNull Flow flowButton,
      @NonNull Flow flowButtonReceive, @NonNull Flow flowButtonSend,
      @NonNull ImageView iconBitcoinReceive, @NonNull ImageView iconBitcoinSent,
      @NonNull ImageView imageViewCopy, @NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewBtcAddress,
      @NonNull TextView textViewBtcAddressTitle, @NonNull TextView textViewBtcBalanceTitle,
      @NonNull TextView textViewLatestTransactionsTitle, @NonNull TextView textViewTooltip1,
      @NonNull TextView titleButtonReceive, @NonNull TextView titleButtonSend,
      @NonNull RecyclerView transactionList, @NonNull View view) {
    this.rootLayout = rootLayout;
    this.allTransactionButton = allTransactionButton;
    this.buttonQr = buttonQr;
    this.constraintState = constraintState;
    this.flowButton = flowButton;
    this.flowButtonReceive = flowButtonReceive;
    this.flowButtonSend = flowButtonSend;
    this.iconBitcoinReceive = iconBitcoinReceive;
    this.iconBitcoinSent = iconBitcoinSent;
    this.imageViewCopy = imageViewCopy;
    this.rootView = rootView;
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
    return rootLayout;
  }

  @NonNull
  public static FragmentBitcoinTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBitcoinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the SwipeRefreshLayout root that
    // bind casts. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_bitcoin_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBitcoinTabBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // id tracks the current lookup, so a break reports the first missing child. If transactionList
    // were absent, every earlier id would pass and the nested binding would already be built. view
    // would then never be searched.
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
      // Fetched as a plain View because it is not stored itself. Checking it here reports an
      // absent include under constraint_state instead of passing null on to the nested bind.
      View constraintState = ViewBindings.findChildViewById(rootView, id);
      if (constraintState == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so anything it throws surfaces before the lookups for
      // flowButton and the later ids.
      StateBalanceOneLineBinding binding_constraintState = StateBalanceOneLineBinding.bind(constraintState);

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

      id = R.id.rootView;
      // Named rootView1 because the parameter already uses rootView.
      // ViewBindings.findChildViewById searches the root's children, not the root itself, so this
      // is a distinct inner layout.
      ConstraintLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      // A cast, not a lookup. A root that is not a SwipeRefreshLayout fails here with a
      // ClassCastException, after all earlier children have already been found.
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast a second time for rootLayout, so both root fields end up holding the same
      // object.
      return new FragmentBitcoinTabBinding((SwipeRefreshLayout) rootView, allTransactionButton,
          buttonQr, binding_constraintState, flowButton, flowButtonReceive, flowButtonSend,
          iconBitcoinReceive, iconBitcoinSent, imageViewCopy, rootView1, swipeRefreshLayout,
          textViewBtcAddress, textViewBtcAddressTitle, textViewBtcBalanceTitle,
          textViewLatestTransactionsTitle, textViewTooltip1, titleButtonReceive, titleButtonSend,
          transactionList, view);
    }
    // id is left at the lookup that broke out, and its resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
