/*
 * Holds typed references to the views of the layout inflated from
 * R.layout.fragment_chinese_bitcoin_tab, so a screen can reach them without its own lookups.
 * Callers use one of the inflate overloads, which inflate the layout and pass the root to bind, or
 * they call bind directly on a tree that is already inflated. bind resolves every required view by
 * id in a fixed order and builds the instance only when all of them are found. Otherwise it
 * throws, naming the first id that is missing. Once built, the instance only holds the references,
 * and every field is final.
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

public final class FragmentBelvoToTabBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the same object again for swipeRefreshLayout, so both fields
   * refer to one view.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView allTransactionButton;

  /**
   * A Group has no content of its own. Setting its visibility changes the visibility of each view
   * it references in the layout.
   */
  @NonNull
  public final Group blockDistributionSoon;

  /**
   * A Barrier takes its position from the views it references and draws nothing. It is kept here
   * only because the layout gives it an id.
   */
  @NonNull
  public final Barrier blocksProxxings;

  @NonNull
  public final ImageView buttonQr;

  /**
   * This is a nested binding, not a view. Its root is the view with id constraint_state, and its
   * own bind resolved its children.
   */
  @NonNull
  public final StateBalanceOneLineBinding constraintState;

  /**
   * Another Group, so changing its visibility applies to all of its referenced views together. The
   * progressBarContent field sits beside it for loading states.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final View distributionSoonBlock;

  @NonNull
  public final TextView distributionSoonReadMoreAbout;

  @NonNull
  public final TextView distributionSoonTitle;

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

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final View view;

  /**
   * Stores each argument as given, with no null or type checks. bind is the path that checks each
   * view exists before calling this.
   */
  public FragmentBelvoToTabBinding(@NonNull SwipeRefreshLayout rootView,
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

  @NonNull
  public static FragmentBelvoToTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelvoToTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below means the returned root is always the
    // inflated layout itself. If true were passed, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_chinese_bitcoin_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelvoToTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allTransactionButton;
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
      View constraintState = ViewBindings.findChildViewById(rootView, id);
      if (constraintState == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always gets a real view. Any view
      // missing inside it is reported by that binding rather than here.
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

      // The root needs no lookup, so it has no null check. If the inflated root is not a
      // SwipeRefreshLayout, this cast throws a ClassCastException before the rest of the views are
      // checked.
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

      // Reached only when all 25 lookups found a view. The same cast root fills both rootView and
      // swipeRefreshLayout.
      return new FragmentBelvoToTabBinding((SwipeRefreshLayout) rootView,
          allTransactionButton, blockDistributionSoon, blocksProxxings, buttonQr,
          binding_constraintState, content, distributionSoonBlock, distributionSoonReadMoreAbout,
          distributionSoonTitle, flowButton, flowButtonReceive, flowButtonSend, iconBitcoinReceive,
          iconBitcoinSent, learnMoreAboutLink, progressBarContent, swipeRefreshLayout,
          textViewBtcAddress, textViewBtcAddressTitle, textViewBtcBalanceTitle,
          textViewLatestTransactionsTitle, titleButtonReceive, titleButtonSend, transactionList,
          view);
    }
    // Control reaches here only through a break. For example, if distributionSoonTitle is absent,
    // id is R.id.distributionSoonTitle and getResourceName gives its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
