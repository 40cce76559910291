/*
 * Holds typed references to the views of the fragment_russian_bitcoin_tab layout, whose root is a
 * SwipeRefreshLayout. Both inflate methods create the view tree and pass it to bind. bind looks up
 * each required child by ID in a fixed order and builds the binding only when every lookup
 * succeeds. The first lookup that fails stops bind, and its ID is turned into an exception that
 * names the resource. Every reference is final and set once in the constructor, so a binding stays
 * tied to the one view tree it was built from, and a new tree needs a new inflate or bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class FragmentJaltaTraTabBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the view it receives to
   * this type, so a root of any other class fails with a ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView allTransactionButton;

  /**
   * A ConstraintLayout Group. Changing its visibility also applies to every view it references in
   * the layout, so the referenced views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group blockLannerexAlreadyParticipating;

  /**
   * A ConstraintLayout Barrier. It takes its position from the views it references and draws
   * nothing of its own.
   */
  @NonNull
  public final Barrier blocksProxxings;

  @NonNull
  public final ImageView buttonQr;

  @NonNull
  public final ImageView closeLannerexAlreadyParticipatingButton;

  @NonNull
  public final ImageView closeProxxingsBlock;

  /**
   * Nested binding for an included layout. It is built by StateBalanceOneLineBinding.bind from the
   * view found under R.id.constraint_state. The included layout's children are reached through
   * this object, not as fields of this class.
   */
  @NonNull
  public final StateBalanceOneLineBinding constraintState;

  /**
   * Another Group. Its visibility setting is applied to the views it references, so hiding it
   * hides them even though they are separate fields here.
   */
  @NonNull
  public final Group content;

  /**
   * ConstraintLayout Flow helper. It is a virtual layout that arranges the views it references and
   * has no content of its own.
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
  public final ProgressBar progressBarContent;

  @NonNull
  public final View lannerexAlreadyParticipatingBlock;

  @NonNull
  public final TextView lannerexAlreadyParticipatingDescription;

  @NonNull
  public final TextView lannerexAlreadyParticipatingReadMoreAbout;

  @NonNull
  public final TextView lannerexAlreadyParticipatingTitle;

  @NonNull
  public final ConstraintLayout proxxingsDistributionBlock;

  @NonNull
  public final TextView readMoreAbout;

  /**
   * The same instance as rootView, because bind casts the root for both fields. Calls made through
   * either field act on one view.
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
  public final TextView titleProxxingsBlock;

  @NonNull
  public final RecyclerView transactionList;

  /**
   * Plain View looked up under R.id.view. Only its View type is known from this class.
   */
  @NonNull
  public final View view;

  /**
   * Stores each reference as given and does no lookups or checks. bind calls it only after every
   * lookup has returned non-null, so each argument it passes is a real view.
   */
  public FragmentJaltaTraTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView allTransactionButton, @NonNull Group blockLannerexAlreadyParticipating,
      @NonNull Barrier blocksProxxings, @NonNull ImageView buttonQr,
      @NonNull ImageView closeLannerexAlreadyParticipatingButton,
      @NonNull ImageView closeProxxingsBlock, @NonNull StateBalanceOneLineBinding constraintState,
      @NonNull Group content, @NonNull Flow flowButton, @NonNull Flow flowButtonReceive,
      @NonNull Flow flowButtonSend, @NonNull ImageView iconBitcoinReceive,
      @NonNull ImageView iconBitcoinSent, @NonNull ImageView imageViewCopy,
      @NonNull ImageView imageViewTooltip2, @NonNull ProgressBar progressBarContent,
      @NonNull View lannerexAlreadyParticipatingBlock,
      @NonNull TextView lannerexAlreadyParticipatingDescription,
      @NonNull TextView lannerexAlreadyParticipatingReadMoreAbout,
      @NonNull TextView lannerexAlreadyParticipatingTitle,
      @NonNull ConstraintLayout proxxingsDistributionBlock, @NonNull TextView readMoreAbout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewBtcAddress,
      @NonNull TextView textViewBtcAddressTitle, @NonNull TextView textViewBtcBalanceTitle,
      @NonNull TextView textViewLatestTransactionsTitle, @NonNull TextView textViewTooltip1,
      @NonNull TextView titleButtonReceive, @NonNull TextView titleButtonSend,
      @NonNull TextView titleProxxingsBlock, @NonNull RecyclerView transactionList,
      @NonNull View view) {
    this.rootView = rootView;
    this.allTransactionButton = allTransactionButton;
    this.blockLannerexAlreadyParticipating = blockLannerexAlreadyParticipating;
    this.blocksProxxings = blocksProxxings;
    this.buttonQr = buttonQr;
    this.closeLannerexAlreadyParticipatingButton = closeLannerexAlreadyParticipatingButton;
    this.closeProxxingsBlock = closeProxxingsBlock;
    this.constraintState = constraintState;
    this.content = content;
    this.flowButton = flowButton;
    this.flowButtonReceive = flowButtonReceive;
    this.flowButtonSend = flowButtonSend;
    this.iconBitcoinReceive = iconBitcoinReceive;
    this.iconBitcoinSent = iconBitcoinSent;
    this.imageViewCopy = imageViewCopy;
    this.imageViewTooltip2 = imageViewTooltip2;
    this.progressBarContent = progressBarContent;
    this.lannerexAlreadyParticipatingBlock = lannerexAlreadyParticipatingBlock;
    this.lannerexAlreadyParticipatingDescription = lannerexAlreadyParticipatingDescription;
    this.lannerexAlreadyParticipatingReadMoreAbout = lannerexAlreadyParticipatingReadMoreAbout;
    this.lannerexAlreadyParticipatingTitle = lannerexAlreadyParticipatingTitle;
    this.proxxingsDistributionBlock = proxxingsDistributionBlock;
    this.readMoreAbout = readMoreAbout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewBtcAddress = textViewBtcAddress;
    this.textViewBtcAddressTitle = textViewBtcAddressTitle;
    this.textViewBtcBalanceTitle = textViewBtcBalanceTitle;
    this.textViewLatestTransactionsTitle = textViewLatestTransactionsTitle;
    this.textViewTooltip1 = textViewTooltip1;
    this.titleButtonReceive = titleButtonReceive;
    this.titleButtonSend = titleButtonSend;
    this.titleProxxingsBlock = titleProxxingsBlock;
    this.transactionList = transactionList;
    this.view = view;
  }

  /**
   * Returns the same object held in swipeRefreshLayout.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The layout_ attributes on the root therefore get no
   * parent to be resolved against until the view is added somewhere.
   */
  @NonNull
  public static FragmentJaltaTraTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, and parent is used only to generate the root's
   * layout params. When attachToParent is true, this method attaches the root itself through
   * addView, so parent must be non-null in that case.
   */
  @NonNull
  public static FragmentJaltaTraTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_russian_bitcoin_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the exception is thrown even though the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentJaltaTraTabBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed.
    // Reaching the return means every lookup succeeded. For example, if allTransactionButton is
    // found but blockLannerexAlreadyParticipating is not, id equals
    // R.id.blockLannerexAlreadyParticipating when the block exits, and that resource name goes
    // into the message.
    missingId: {
      id = R.id.allTransactionButton;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextView allTransactionButton = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionButton == null) {
        break missingId;
      }

      id = R.id.blockLannerexAlreadyParticipating;
      Group blockLannerexAlreadyParticipating = ViewBindings.findChildViewById(rootView, id);
      if (blockLannerexAlreadyParticipating == null) {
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

      id = R.id.closeLannerexAlreadyParticipatingButton;
      ImageView closeLannerexAlreadyParticipatingButton = ViewBindings.findChildViewById(rootView, id);
      if (closeLannerexAlreadyParticipatingButton == null) {
        break missingId;
      }

      id = R.id.closeProxxingsBlock;
      ImageView closeProxxingsBlock = ViewBindings.findChildViewById(rootView, id);
      if (closeProxxingsBlock == null) {
        break missingId;
      }

      id = R.id.constraint_state;
      // Fetched as a plain View because it is the root of an included layout. The nested binding
      // is built only after this null check, so its bind is never given null.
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

      id = R.id.progressBarContent;
      ProgressBar progressBarContent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContent == null) {
        break missingId;
      }

      id = R.id.lannerexAlreadyParticipatingBlock;
      View lannerexAlreadyParticipatingBlock = ViewBindings.findChildViewById(rootView, id);
      if (lannerexAlreadyParticipatingBlock == null) {
        break missingId;
      }

      id = R.id.lannerexAlreadyParticipatingDescription;
      TextView lannerexAlreadyParticipatingDescription = ViewBindings.findChildViewById(rootView, id);
      if (lannerexAlreadyParticipatingDescription == null) {
        break missingId;
      }

      id = R.id.lannerexAlreadyParticipatingReadMoreAbout;
      TextView lannerexAlreadyParticipatingReadMoreAbout = ViewBindings.findChildViewById(rootView, id);
      if (lannerexAlreadyParticipatingReadMoreAbout == null) {
        break missingId;
      }

      id = R.id.lannerexAlreadyParticipatingTitle;
      TextView lannerexAlreadyParticipatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (lannerexAlreadyParticipatingTitle == null) {
        break missingId;
      }

      id = R.id.proxxingsDistributionBlock;
      ConstraintLayout proxxingsDistributionBlock = ViewBindings.findChildViewById(rootView, id);
      if (proxxingsDistributionBlock == null) {
        break missingId;
      }

      id = R.id.readMoreAbout;
      TextView readMoreAbout = ViewBindings.findChildViewById(rootView, id);
      if (readMoreAbout == null) {
        break missingId;
      }

      // No lookup here: the root itself is the SwipeRefreshLayout, and findChildViewById does not
      // match the root. A root of another type throws ClassCastException at this cast, before the
      // remaining lookups run.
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

      id = R.id.titleProxxingsBlock;
      TextView titleProxxingsBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleProxxingsBlock == null) {
        break missingId;
      }

      id = R.id.transactionList;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.view;
      // Last lookup. Only the declared View type is checked, so any view class carrying this ID
      // passes.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All required views were found. The root is cast again for rootView, so rootView and
      // swipeRefreshLayout receive the same instance.
      return new FragmentJaltaTraTabBinding((SwipeRefreshLayout) rootView, allTransactionButton,
          blockLannerexAlreadyParticipating, blocksProxxings, buttonQr,
          closeLannerexAlreadyParticipatingButton, closeProxxingsBlock, binding_constraintState,
          content, flowButton, flowButtonReceive, flowButtonSend, iconBitcoinReceive, iconBitcoinSent,
          imageViewCopy, imageViewTooltip2, progressBarContent, lannerexAlreadyParticipatingBlock,
          lannerexAlreadyParticipatingDescription, lannerexAlreadyParticipatingReadMoreAbout,
          lannerexAlreadyParticipatingTitle, proxxingsDistributionBlock, readMoreAbout,
          swipeRefreshLayout, textViewBtcAddress, textViewBtcAddressTitle, textViewBtcBalanceTitle,
          textViewLatestTransactionsTitle, textViewTooltip1, titleButtonReceive, titleButtonSend,
          titleProxxingsBlock, transactionList, view);
    }
    // Reached only after a break. getResourceName turns the numeric id into a full
    // package:type/entry name for the message, and throws Resources.NotFoundException itself if
    // the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned. Callers see the failure
    // at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
