/*
 * Binds the fragment_latin_bitcoin_tab layout, whose root is a SwipeRefreshLayout, to typed final
 * fields, including a nested StateBalanceOneLineBinding for the view with id constraint_state.
 * inflate builds the view tree and hands its root to bind. bind looks up each child by id in a
 * fixed order, wraps constraint_state as soon as it is found, and constructs the binding only when
 * all lookups succeed. The first absent id ends the lookups and is reported in a
 * NullPointerException. The root is exposed twice, as rootView and as swipeRefreshLayout, and both
 * refer to the same object.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Fields are final and fixed by the constructor, so each instance describes exactly one inflated
 * tree.
 */
public final class FragmentLatinBitcoinTabBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView allTransactionButton;

  /**
   * A ConstraintLayout Group. Changing its visibility also applies to the views it references in
   * the layout, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group blockDistributionSoon;

  /**
   * A Barrier has no content of its own. It marks a position computed from the views it
   * references, and other views can be constrained to that position.
   */
  @NonNull
  public final Barrier blocksProxxings;

  @NonNull
  public final ImageView buttonQr;

  @NonNull
  public final StateBalanceOneLineBinding constraintState;

  /**
   * Another Group, so toggling its visibility changes all the views it references at once.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final View distributionSoonBlock;

  @NonNull
  public final TextView distributionSoonReadMoreAbout;

  @NonNull
  public final TextView distributionSoonTitle;

  /**
   * Flow helpers lay out the views they reference in a row or grid. Like Group and Barrier, they
   * are found by id just as ordinary views are.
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
  public final TextView learnMoreAboutLink;

  @NonNull
  public final ProgressBar progressBarContent;

  /**
   * Not looked up by id. bind assigns the root itself here, so this field and rootView are the
   * same object, and a refresh listener or refreshing flag set through either one applies to that
   * single widget.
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
  public final TextView titleButtonReceive;

  @NonNull
  public final TextView titleButtonSend;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView transactionList;

  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Stores every argument as given. bind passes the root twice, as rootView and as
   * swipeRefreshLayout, and passes constraintState already wrapped.
   */
  public FragmentLatinBitcoinTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView allTransactionButton, @NonNull Group blockDistributionSoon,
      @NonNull Barrier blocksProxxings, @NonNull ImageView buttonQr,
      @NonNull StateBalanceOneLineBinding constraintState, @NonNull Group content,
      @NonNull View distributionSoonBlock, @NonNull TextView distributionSoonReadMoreAbout,
      @NonNull TextView distributionSoonTitle, @NonNull Flow flowButton,
      @NonNull Flow flowButtonReceive, @NonNull Flow flowButtonSend,
      @NonNull ImageView iconBitcoinReceive, @NonNull ImageView iconBitcoinSent,
      @NonNull TextView learnMoreAboutLink, @NonNull ProgressBar progressBarContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewBtcAddress,
      @NonNull TextView textViewBtcAddressTitle, @NonNull TextView textViewBtcBalanceTitle,
      @NonNull TextView textViewLatestTransactionsTitle, @NonNull TextView titleButtonReceive,
      @NonNull TextView titleButtonSend, @NonNull RecyclerView transactionList,
      @NonNull View view) {
    this.rootView = rootView;
    this.allTransactionButton = allTransactionButton;
    this.blockDistributionSoon = blockDistributionSoon;
    this.blocksProxxings = blocksProxxings;
    this.buttonQr = buttonQr;
    this.constraintState = constraintState;
    this.content = content;
    this.distributionSoonBlock = distributionSoonBlock;
    this.distributionSoonReadMoreAbout = distributionSoonReadMoreAbout;
    this.distributionSoonTitle = distributionSoonTitle;
    this.flowButton = flowButton;
    this.flowButtonReceive = flowButtonReceive;
    this.flowButtonSend = flowButtonSend;
    this.iconBitcoinReceive = iconBitcoinReceive;
    this.iconBitcoinSent = iconBitcoinSent;
    this.learnMoreAboutLink = learnMoreAboutLink;
    this.progressBarContent = progressBarContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewBtcAddress = textViewBtcAddress;
    this.textViewBtcAddressTitle = textViewBtcAddressTitle;
    this.textViewBtcBalanceTitle = textViewBtcBalanceTitle;
    this.textViewLatestTransactionsTitle = textViewLatestTransactionsTitle;
    this.titleButtonReceive = titleButtonReceive;
    this.titleButtonSend = titleButtonSend;
    this.transactionList = transactionList;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is returned detached and without layout params from a
   * container.
   */
  @NonNull
  public static FragmentLatinBitcoinTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatinBitcoinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the SwipeRefreshLayout itself. When
    // attachToParent is true, the root is added to parent by hand before binding, so the caller
    // still gets a binding over the new tree.
    View root = inflater.inflate(R.layout.fragment_latin_bitcoin_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatinBitcoinTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // As soon as one lookup yields null, break skips the return and reaches the throw, with id
    // left at the failed id. For example, if flowButtonSend is absent, the checks from
    // allTransactionButton through flowButtonReceive pass and id is R.id.flowButtonSend;
    // iconBitcoinReceive and the rest are never searched.
    missingId: {
      id = R.id.allTransactionButton;
      // findChildViewById walks the root's children, never matching the root itself, and returns
      // null when the id is absent.
      TextView allTransactionButton = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionButton == null) {
        break missingId;
      }

      id = R.id.blockDistributionSoon;
      Group blockDistributionSoon = ViewBindings.findChildViewById(rootView, id);
      if (blockDistributionSoon == null) {
        break missingId;
      }

      id = R.id.blocksProxxings;
      Barrier blocksProxxings = ViewBindings.findChildViewById(rootView, id);
      if (blocksProxxings == null) {
        break missingId;
      }

      id = R.id.buttonQr;
      ImageView buttonQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonQr == null) {
        break missingId;
      }

      id = R.id.constraint_state;
      // Found as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested bind below.
      View constraintState = ViewBindings.findChildViewById(rootView, id);
      if (constraintState == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the remaining
      // lookups, so its bind runs before any later id is checked.
      StateBalanceOneLineBinding binding_constraintState = StateBalanceOneLineBinding.bind(constraintState);

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.distributionSoonBlock;
      View distributionSoonBlock = ViewBindings.findChildViewById(rootView, id);
      if (distributionSoonBlock == null) {
        break missingId;
      }

      id = R.id.distributionSoonReadMoreAbout;
      TextView distributionSoonReadMoreAbout = ViewBindings.findChildViewById(rootView, id);
      if (distributionSoonReadMoreAbout == null) {
        break missingId;
      }

      id = R.id.distributionSoonTitle;
      TextView distributionSoonTitle = ViewBindings.findChildViewById(rootView, id);
      if (distributionSoonTitle == null) {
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

      // No lookup here: the root is cast and reused, which is why swipeRefreshLayout has no id
      // check. If rootView is not a SwipeRefreshLayout, this throws ClassCastException at this
      // point, after sixteen lookups have passed.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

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

      // rootView is cast again here and swipeRefresh is passed too, so both constructor arguments
      // refer to the same SwipeRefreshLayout.
      return new FragmentLatinBitcoinTabBinding((SwipeRefreshLayout) rootView, allTransactionButton,
          blockDistributionSoon, blocksProxxings, buttonQr, binding_constraintState, content,
          distributionSoonBlock, distributionSoonReadMoreAbout, distributionSoonTitle, flowButton,
          flowButtonReceive, flowButtonSend, iconBitcoinReceive, iconBitcoinSent,
          learnMoreAboutLink, progressBarContent, swipeRefresh, textViewBtcAddress,
          textViewBtcAddressTitle, textViewBtcBalanceTitle, textViewLatestTransactionsTitle,
          titleButtonReceive, titleButtonSend, transactionList, view);
    }
    // Names the id as package:type/entry, for example me.solvotix.android:id/transactionList, instead
    // of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
