/*
 * Holds typed references to the views of the fragment_american_bitcoin_tab layout, whose root is a
 * SwipeRefreshLayout. Besides plain widgets, it exposes ConstraintLayout helpers (Group, Barrier,
 * Flow) that act on the views they reference. It also holds a nested StateBalanceOneLineBinding
 * built from the constraint_state child. inflate creates the layout and hands it to bind. bind
 * looks up each child by id in a fixed order, binds the nested layout once its container is found,
 * and throws on the first absent view.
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

public final class FragmentBelnoVanTabBinding implements ViewBinding {
  /**
   * This is the layout root and the very same object as swipeRefreshLayout, because bind casts the
   * one root for both.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView allTransactionButton;

  /**
   * A Group is a ConstraintLayout helper: setting its visibility also sets the visibility of every
   * view it references. Callers can use it to show or hide a whole block in one call.
   */
  @NonNull
  public final Group blockDistributionSoon;

  /**
   * A Barrier has no content of its own. Its position follows the outermost edge of the views it
   * references, so views constrained to it move as those views change size.
   */
  @NonNull
  public final Barrier blocksProxxings;

  @NonNull
  public final ImageView buttonQr;

  /**
   * This field is a second binding object rather than a view. StateBalanceOneLineBinding.bind
   * creates it over the child whose id is constraint_state, and that child's contents are reached
   * through this binding's own members.
   */
  @NonNull
  public final StateBalanceOneLineBinding constraintState;

  @NonNull
  public final Group content;

  /**
   * This field is typed only as View, so any widget-specific call needs a cast.
   */
  @NonNull
  public final View distributionSoonBlock;

  @NonNull
  public final TextView distributionSoonReadMoreAbout;

  @NonNull
  public final TextView distributionSoonTitle;

  /**
   * Flow is a virtual ConstraintLayout helper that positions the views it references as a group.
   * The three Flow fields are found by id like any widget.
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
   * This field does not come from a lookup; it refers to the root itself.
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
   * This is a generic View whose id is view. Inside bind its local is named view_, while the field
   * keeps the plain name.
   */
  @NonNull
  public final View view;

  /**
   * The constructor assigns arguments without any checks. bind passes the same root for both
   * rootView and swipeRefreshLayout, so bindings built by bind always have the two fields
   * identical.
   */
  public FragmentBelnoVanTabBinding(@NonNull SwipeRefreshLayout rootView,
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
   * No parent is passed, so the root is inflated without parent layout params and left detached.
   */
  @NonNull
  public static FragmentBelnoVanTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelnoVanTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the new root. Attaching by hand below keeps the real root as the argument to bind.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_american_bitcoin_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelnoVanTabBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // There are twenty-four lookups, each setting id before it searches, so after a break id names
    // the first missing child. For example, if buttonQr is absent, the first three lookups
    // succeed, id is R.id.buttonQr and the message ends in id/buttonQr. Later children are then
    // never searched.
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
      // This step only checks that the container exists. The view it finds is handed to
      // StateBalanceOneLineBinding.bind on the next line, before any later child of this layout is
      // searched.
      View constraintState = ViewBindings.findChildViewById(rootView, id);
      if (constraintState == null) {
        break missingId;
      }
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

      // There is no lookup here: the root itself is cast. A root that is not a SwipeRefreshLayout
      // throws ClassCastException at this point, before the eight remaining lookups run. If an
      // earlier child is missing, this cast is never reached.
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
      // The local is named view_ and is passed as the constructor's view argument.
      View view_ = ViewBindings.findChildViewById(rootView, id);
      if (view_ == null) {
        break missingId;
      }

      // This point is reached only after all twenty-four lookups succeeded and the nested binding
      // was built. The root is cast again here for rootView, the same object already held in
      // swipeRefreshLayout.
      return new FragmentBelnoVanTabBinding((SwipeRefreshLayout) rootView,
          allTransactionButton, blockDistributionSoon, blocksProxxings,
          buttonQr, binding_constraintState, content, distributionSoonBlock,
          distributionSoonReadMoreAbout, distributionSoonTitle, flowButton, flowButtonReceive,
          flowButtonSend, iconBitcoinReceive, iconBitcoinSent, learnMoreAboutLink,
          progressBarContent, swipeRefreshLayout, textViewBtcAddress, textViewBtcAddressTitle,
          textViewBtcBalanceTitle, textViewLatestTransactionsTitle, titleButtonReceive,
          titleButtonSend, transactionList, view_);
    }
    // getResourceName turns the integer id into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
