/*
 * Binds the fragment_european_bitcoin_tab layout, whose root is a SwipeRefreshLayout, to
 * twenty-five typed fields. These cover text, images, a progress bar, a RecyclerView,
 * ConstraintLayout helper objects and one nested StateBalanceOneLineBinding. inflate builds the
 * tree and passes it to bind, which resolves twenty-four children by id in a fixed order, wraps
 * one of them in its own nested binding, and reuses the root itself for one field. All fields are
 * final, so a binding stays tied to the one tree it was made from.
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

public final class FragmentTalsaViaTabBinding implements ViewBinding {
  /**
   * When built through bind, this is the received view cast to SwipeRefreshLayout, and getRoot
   * returns it.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView allTransactionButton;

  /**
   * Group is a ConstraintLayout helper, not a visible widget, but bind finds it by id like any
   * child view.
   */
  @NonNull
  public final Group blockDistributionSoon;

  /**
   * Barrier is another ConstraintLayout helper looked up by id; it is held here with the concrete
   * Barrier type.
   */
  @NonNull
  public final Barrier blocksProxxings;

  @NonNull
  public final ImageView buttonQr;

  /**
   * Holds a nested binding object rather than a View; its root is the child with id
   * constraint_state, and its own children are reached through it.
   */
  @NonNull
  public final StateBalanceOneLineBinding constraintState;

  @NonNull
  public final Group content;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View distributionSoonBlock;

  @NonNull
  public final TextView distributionSoonReadMoreAbout;

  @NonNull
  public final TextView distributionSoonTitle;

  /**
   * Flow is a ConstraintLayout helper; this and the two following Flow fields are each resolved
   * separately by their own ids.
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
   * Set by bind to the same object as rootView, since no separate lookup is made for it; both
   * fields then name one view.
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

  @NonNull
  public final RecyclerView transactionList;

  /**
   * Plain View found through the id view; like distributionSoonBlock it carries no narrower type.
   */
  @NonNull
  public final View view;

  /**
   * Takes twenty-six arguments whose order must match the call in bind; many share the TextView,
   * ImageView or Flow type, so swapping two of them would compile yet wire the wrong views.
   */
  public FragmentTalsaViaTabBinding(@NonNull SwipeRefreshLayout rootView,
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
      @NonNull TextView titleButtonSend, @NonNull RecyclerView transactionList, @NonNull View view) {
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
  public static FragmentTalsaViaTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalsaViaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout's root must be a SwipeRefreshLayout, since bind casts the view to that
    // type twice.
    View root = inflater.inflate(R.layout.fragment_european_bitcoin_tab, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException;
    // otherwise the root joins the parent only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalsaViaTabBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id at the lookup that just failed, and the code after the block names that
    // view; if buttonQr and transactionList are both missing, only buttonQr is reported and the
    // later lookups never run.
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
      // Found as a plain View first so that a missing child is reported by the same break path as
      // the others.
      View constraintState = ViewBindings.findChildViewById(rootView, id);
      if (constraintState == null) {
        break missingId;
      }
      // The nested bind runs only after the view is found; this method does not catch anything, so
      // an exception thrown inside it propagates unchanged instead of producing the missing-id
      // message here.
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

      // No lookup and no change to id here: the root itself fills this field, so a later failure
      // still reports a real child id.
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

      // This is the last of the twenty-four lookups, after which every required view has been
      // found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SwipeRefreshLayout; the nested
      // binding, not the raw constraint_state view, is what gets stored.
      return new FragmentTalsaViaTabBinding((SwipeRefreshLayout) rootView,
          allTransactionButton, blockDistributionSoon, blocksProxxings, buttonQr,
          binding_constraintState, content, distributionSoonBlock, distributionSoonReadMoreAbout,
          distributionSoonTitle, flowButton, flowButtonReceive, flowButtonSend, iconBitcoinReceive,
          iconBitcoinSent, learnMoreAboutLink, progressBarContent, swipeRefreshLayout,
          textViewBtcAddress, textViewBtcAddressTitle, textViewBtcBalanceTitle,
          textViewLatestTransactionsTitle, titleButtonReceive, titleButtonSend, transactionList,
          view);
    }
    // The message names the view from the kept id in package:type/entry form, so it reports one
    // missing child even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
