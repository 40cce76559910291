/*
 * Holds typed references to the views of the fragment_support_user layout so calling code can
 * reach them without its own lookups. A caller either inflates that layout through one of the two
 * inflate methods, which both end in bind, or hands an existing view tree straight to bind. bind
 * resolves every id in a fixed order beneath the given root, stops at the first one not found and
 * throws with that id's resource name. Only when all ids are present does it build an instance.
 * All fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was made from, and getRoot returns that tree's top ConstraintLayout.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;

/**
 * Implements ViewBinding so generic code can call getRoot; instances are meant to come from bind,
 * because the constructor itself checks nothing and only stores what it receives.
 */
public final class FragmentSupportUserBinding implements ViewBinding {
  /**
   * Top of the bound tree: bind casts the view it was given and stores it here, and every other
   * field holds a descendant that bind found under this view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; ConstraintLayout applies a Group's visibility and elevation to each
   * view the Group references, so hiding it hides a whole set of views at once without touching
   * them one by one.
   */
  @NonNull
  public final Group afGroup;

  @NonNull
  public final Group amGroup;

  /**
   * Looked up by R.id.app_bar, whose spelling differs from this field's name, so searching the
   * layout for appBar will not find the view.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * A second ConstraintLayout below rootView and distinct from it; getRoot never returns this one.
   */
  @NonNull
  public final ConstraintLayout bitcoinContainer;

  /**
   * Looked up by R.id.button_back; this class sets no listeners on it or on any other view, so any
   * click behaviour comes from the code that uses the binding.
   */
  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final Group cnGroup;

  /**
   * One of eight dividers held as plain View; bind requires each of them, so taking a divider out
   * of the layout makes bind throw unless this class stops looking for it too.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerEight;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerSeven;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final Group fgGroup;

  /**
   * A ConstraintLayout Flow, which arranges the views it references rather than holding them as
   * children; findChildViewById still finds it because helpers are View objects in the hierarchy.
   */
  @NonNull
  public final Flow flowButtonAfSend;

  @NonNull
  public final Flow flowButtonAmSend;

  @NonNull
  public final Flow flowButtonCnSend;

  @NonNull
  public final Flow flowButtonFgSend;

  @NonNull
  public final Flow flowButtonIpSend;

  @NonNull
  public final Flow flowButtonLaSend;

  @NonNull
  public final Flow flowButtonMnSend;

  @NonNull
  public final Flow flowButtonRuSend;

  @NonNull
  public final Flow flowButtonSend;

  /**
   * Declared as plain ImageView while the imageView...Btc fields are AppCompatImageView; each
   * declared type must be the class the layout builds for that id, or a supertype of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView iconBitcoinAfSent;

  @NonNull
  public final ImageView iconBitcoinAmSent;

  @NonNull
  public final ImageView iconBitcoinCnSent;

  @NonNull
  public final ImageView iconBitcoinFgSent;

  @NonNull
  public final ImageView iconBitcoinIpSent;

  @NonNull
  public final ImageView iconBitcoinLaSent;

  @NonNull
  public final ImageView iconBitcoinMnSent;

  @NonNull
  public final ImageView iconBitcoinRuSent;

  @NonNull
  public final ImageView iconBitcoinSent;

  @NonNull
  public final AppCompatImageView imageViewAfBtc;

  @NonNull
  public final AppCompatImageView imageViewAmBtc;

  @NonNull
  public final AppCompatImageView imageViewBtc;

  @NonNull
  public final AppCompatImageView imageViewCnBtc;

  /**
   * One of three ImageView fields named for copying, together with imageViewMenaCopy and
   * imageViewRuCopy; nothing here attaches a copy action, so that behaviour lives with the code
   * that uses the binding.
   */
  @NonNull
  public final ImageView imageViewCopy;

  @NonNull
  public final AppCompatImageView imageViewEuBtc;

  @NonNull
  public final AppCompatImageView imageViewIpBtc;

  @NonNull
  public final AppCompatImageView imageViewLaBtc;

  @NonNull
  public final ImageView imageViewMenaCopy;

  @NonNull
  public final AppCompatImageView imageViewMnBtc;

  @NonNull
  public final AppCompatImageView imageViewSelleTix;

  @NonNull
  public final ImageView imageViewRuCopy;

  @NonNull
  public final Group ipGroup;

  @NonNull
  public final Group laGroup;

  @NonNull
  public final Group mnGroup;

  /**
   * As with the other Group fields, which views it toggles is set in the layout resource, not
   * here, so changing its members means editing the layout, not this class.
   */
  @NonNull
  public final Group selletixGroup;

  /**
   * Each address TextView has a matching ...Title TextView; both are looked up separately, so the
   * layout must keep both ids even when one of them is hidden.
   */
  @NonNull
  public final TextView textViewAfBtcAddress;

  @NonNull
  public final TextView textViewAfBtcAddressTitle;

  @NonNull
  public final TextView textViewAmBtcAddress;

  @NonNull
  public final TextView textViewAmBtcAddressTitle;

  @NonNull
  public final TextView textViewBitcoinsTitle;

  @NonNull
  public final TextView textViewBtcAddress;

  @NonNull
  public final TextView textViewBtcAddressTitle;

  @NonNull
  public final TextView textViewCnBtcAddress;

  @NonNull
  public final TextView textViewCnBtcAddressTitle;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewEuBtcAddress;

  @NonNull
  public final TextView textViewEuBtcAddressTitle;

  @NonNull
  public final TextView textViewIpBtcAddress;

  @NonNull
  public final TextView textViewIpBtcAddressTitle;

  @NonNull
  public final TextView textViewLaBtcAddress;

  @NonNull
  public final TextView textViewLaBtcAddressTitle;

  @NonNull
  public final TextView textViewMnBtcAddress;

  @NonNull
  public final TextView textViewMnBtcAddressTitle;

  @NonNull
  public final TextView textViewSelleTixAddress;

  @NonNull
  public final TextView textViewSelleTixAddressTitle;

  @NonNull
  public final TextView textViewSendAfBitcoins;

  @NonNull
  public final TextView textViewSendAmBitcoins;

  @NonNull
  public final TextView textViewSendCnBitcoins;

  @NonNull
  public final TextView textViewSendFgBitcoins;

  @NonNull
  public final TextView textViewSendIpBitcoins;

  @NonNull
  public final TextView textViewSendLaBitcoins;

  @NonNull
  public final TextView textViewSendMnBitcoins;

  @NonNull
  public final TextView textViewSendRuBitcoins;

  @NonNull
  public final TextView textViewToolbarTitle;

  /**
   * The last view bind looks up, so a layout that lacks it fails only after every earlier id has
   * been found.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentSupportUserBinding(@NonNull ConstraintLayout rootView, @NonNull Group afGroup,
      @NonNull Group amGroup, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout bitcoinContainer, @NonNull AppCompatImageView buttonBack,
      @NonNull Group cnGroup, @NonNull View divider, @NonNull View dividerEight,
      @NonNull View dividerFive, @NonNull View dividerFour, @NonNull View dividerSeven,
      @NonNull View dividerSix, @NonNull View dividerThree, @NonNull View dividerTwo,
      @NonNull Group fgGroup, @NonNull Flow flowButtonAfSend, @NonNull Flow flowButtonAmSend,
      @NonNull Flow flowButtonCnSend, @NonNull Flow flowButtonFgSend,
      @NonNull Flow flowButtonIpSend, @NonNull Flow flowButtonLaSend,
      @NonNull Flow flowButtonMnSend, @NonNull Flow flowButtonRuSend, @NonNull Flow flowButtonSend,
      @NonNull ImageView iconBitcoinAfSent, @NonNull ImageView iconBitcoinAmSent,
      @NonNull ImageView iconBitcoinCnSent, @NonNull ImageView iconBitcoinFgSent,
      @NonNull ImageView iconBitcoinIpSent, @NonNull ImageView iconBitcoinLaSent,
      @NonNull ImageView iconBitcoinMnSent, @NonNull ImageView iconBitcoinRuSent,
      @NonNull ImageView iconBitcoinSent, @NonNull AppCompatImageView imageViewAfBtc,
      @NonNull AppCompatImageView imageViewAmBtc, @NonNull AppCompatImageView imageViewBtc,
      @NonNull AppCompatImageView imageViewCnBtc, @NonNull ImageView imageViewCopy,
      @NonNull AppCompatImageView imageViewEuBtc, @NonNull AppCompatImageView imageViewIpBtc,
      @NonNull AppCompatImageView imageViewLaBtc, @NonNull ImageView imageViewMenaCopy,
      @NonNull AppCompatImageView imageViewMnBtc, @NonNull AppCompatImageView imageViewSelleTix,
      @NonNull ImageView imageViewRuCopy, @NonNull Group ipGroup, @NonNull Group laGroup,
      @NonNull Group mnGroup, @NonNull Group selletixGroup, @NonNull TextView textViewAfBtcAddress,
      @NonNull TextView textViewAfBtcAddressTitle, @NonNull TextView textViewAmBtcAddress,
      @NonNull TextView textViewAmBtcAddressTitle, @NonNull TextView textViewBitcoinsTitle,
      @NonNull TextView textViewBtcAddress, @NonNull TextView textViewBtcAddressTitle,
      @NonNull TextView textViewCnBtcAddress, @NonNull TextView textViewCnBtcAddressTitle,
      @NonNull TextView textViewDescription, @NonNull TextView textViewEuBtcAddress,
      @NonNull TextView textViewEuBtcAddressTitle, @NonNull TextView textViewIpBtcAddress,
      @NonNull TextView textViewIpBtcAddressTitle, @NonNull TextView textViewLaBtcAddress,
      @NonNull TextView textViewLaBtcAddressTitle, @NonNull TextView textViewMnBtcAddress,
      @NonNull TextView textViewMnBtcAddressTitle, @NonNull TextView textViewSelleTixAddress,
      @NonNull TextView textViewSelleTixAddressTitle, @NonNull TextView textViewSendAfBitcoins,
      @NonNull TextView textViewSendAmBitcoins, @NonNull TextView textViewSendCnBitcoins,
      @NonNull TextView textViewSendFgBitcoins, @NonNull TextView textViewSendIpBitcoins,
      @NonNull TextView textViewSendLaBitcoins, @NonNull TextView textViewSendMnBitcoins,
      @NonNull TextView textViewSendRuBitcoins, @NonNull TextView textViewToolbarTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.afGroup = afGroup;
    this.amGroup = amGroup;
    this.appBar = appBar;
    this.bitcoinContainer = bitcoinContainer;
    this.buttonBack = buttonBack;
    this.cnGroup = cnGroup;
    this.divider = divider;
    this.dividerEight = dividerEight;
    this.dividerFive = dividerFive;
    this.dividerFour = dividerFour;
    this.dividerSeven = dividerSeven;
    this.dividerSix = dividerSix;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.fgGroup = fgGroup;
    this.flowButtonAfSend = flowButtonAfSend;
    this.flowButtonAmSend = flowButtonAmSend;
    this.flowButtonCnSend = flowButtonCnSend;
    this.flowButtonFgSend = flowButtonFgSend;
    this.flowButtonIpSend = flowButtonIpSend;
    this.flowButtonLaSend = flowButtonLaSend;
    this.flowButtonMnSend = flowButtonMnSend;
    this.flowButtonRuSend = flowButtonRuSend;
    this.flowButtonSend = flowButtonSend;
    this.iconBitcoinAfSent = iconBitcoinAfSent;
    this.iconBitcoinAmSent = iconBitcoinAmSent;
    this.iconBitcoinCnSent = iconBitcoinCnSent;
    this.iconBitcoinFgSent = iconBitcoinFgSent;
    this.iconBitcoinIpSent = iconBitcoinIpSent;
    this.iconBitcoinLaSent = iconBitcoinLaSent;
    this.iconBitcoinMnSent = iconBitcoinMnSent;
    this.iconBitcoinRuSent = iconBitcoinRuSent;
    this.iconBitcoinSent = iconBitcoinSent;
    this.imageViewAfBtc = imageViewAfBtc;
    this.imageViewAmBtc = imageViewAmBtc;
    this.imageViewBtc = imageViewBtc;
    this.imageViewCnBtc = imageViewCnBtc;
    this.imageViewCopy = imageViewCopy;
    this.imageViewEuBtc = imageViewEuBtc;
    this.imageViewIpBtc = imageViewIpBtc;
    this.imageViewLaBtc = imageViewLaBtc;
    this.imageViewMenaCopy = imageViewMenaCopy;
    this.imageViewMnBtc = imageViewMnBtc;
    this.imageViewSelleTix = imageViewSelleTix;
    this.imageViewRuCopy = imageViewRuCopy;
    this.ipGroup = ipGroup;
    this.laGroup = laGroup;
    this.mnGroup = mnGroup;
    this.selletixGroup = selletixGroup;
    this.textViewAfBtcAddress = textViewAfBtcAddress;
    this.textViewAfBtcAddressTitle = textViewAfBtcAddressTitle;
    this.textViewAmBtcAddress = textViewAmBtcAddress;
    this.textViewAmBtcAddressTitle = textViewAmBtcAddressTitle;
    this.textViewBitcoinsTitle = textViewBitcoinsTitle;
    this.textViewBtcAddress = textViewBtcAddress;
    this.textViewBtcAddressTitle = textViewBtcAddressTitle;
    this.textViewCnBtcAddress = textViewCnBtcAddress;
    this.textViewCnBtcAddressTitle = textViewCnBtcAddressTitle;
    this.textViewDescription = textViewDescription;
    this.textViewEuBtcAddress = textViewEuBtcAddress;
    this.textViewEuBtcAddressTitle = textViewEuBtcAddressTitle;
    this.textViewIpBtcAddress = textViewIpBtcAddress;
    this.textViewIpBtcAddressTitle = textViewIpBtcAddressTitle;
    this.textViewLaBtcAddress = textViewLaBtcAddress;
    this.textViewLaBtcAddressTitle = textViewLaBtcAddressTitle;
    this.textViewMnBtcAddress = textViewMnBtcAddress;
    this.textViewMnBtcAddressTitle = textViewMnBtcAddressTitle;
    this.textViewSelleTixAddress = textViewSelleTixAddress;
    this.textViewSelleTixAddressTitle = textViewSelleTixAddressTitle;
    this.textViewSendAfBitcoins = textViewSendAfBitcoins;
    this.textViewSendAmBitcoins = textViewSendAmBitcoins;
    this.textViewSendCnBitcoins = textViewSendCnBitcoins;
    this.textViewSendFgBitcoins = textViewSendFgBitcoins;
    this.textViewSendIpBitcoins = textViewSendIpBitcoins;
    this.textViewSendLaBitcoins = textViewSendLaBitcoins;
    this.textViewSendMnBitcoins = textViewSendMnBitcoins;
    this.textViewSendRuBitcoins = textViewSendRuBitcoins;
    this.textViewToolbarTitle = textViewToolbarTitle;
    // Every assignment targets a final field, so after construction the binding cannot be pointed
    // at another view tree.
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding with a return type narrowed from View to ConstraintLayout, which Java
   * allows when overriding, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Used when no parent is at hand: it passes a null parent and false, so the inflated root gets
   * no layout params from a parent and is never attached.
   */
  @NonNull
  public static FragmentSupportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; a true attachToParent needs a non-null parent,
   * because parent.addView on a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentSupportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot: with true, LayoutInflater.inflate returns the parent
    // instead of the inflated layout, and bind would then search from the wrong view and cast it
    // to ConstraintLayout. Passing the parent still lets the inflater build layout params that
    // suit it.
    View root = inflater.inflate(R.layout.fragment_support_user, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing, the inflated tree is already
      // inside the parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree with matching ids, such as one a fragment inflated itself, and never
   * inflates anything. Because id is assigned before each search, a break out of the labelled
   * block leaves id naming exactly the view that was absent.
   */
  @NonNull
  public static FragmentSupportUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // variables in separate namespaces, so both compile. Control can leave this block only by a
    // break, because its last statement returns.
    missingId: {
      // Lookups run in the same order as the constructor parameters, so with several views missing
      // only the first in this order is reported. For example, with both afGroup and toolbar
      // absent, the message names afGroup; once afGroup is restored, the next call names toolbar.
      id = R.id.afGroup;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // a root carrying one of these ids does not satisfy the lookup; if rootView is not a
      // ViewGroup, every lookup returns null and bind fails right here on afGroup.
      Group afGroup = ViewBindings.findChildViewById(rootView, id);
      if (afGroup == null) {
        break missingId;
      }

      id = R.id.amGroup;
      Group amGroup = ViewBindings.findChildViewById(rootView, id);
      if (amGroup == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bitcoinContainer;
      ConstraintLayout bitcoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (bitcoinContainer == null) {
        break missingId;
      }

      id = R.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.cnGroup;
      Group cnGroup = ViewBindings.findChildViewById(rootView, id);
      if (cnGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as View, so whatever view class the layout uses for this id is accepted and no
      // cast can fail here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerEight;
      View dividerEight = ViewBindings.findChildViewById(rootView, id);
      if (dividerEight == null) {
        break missingId;
      }

      id = R.id.dividerFive;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.dividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.dividerSeven;
      View dividerSeven = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeven == null) {
        break missingId;
      }

      id = R.id.dividerSix;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.fgGroup;
      Group fgGroup = ViewBindings.findChildViewById(rootView, id);
      if (fgGroup == null) {
        break missingId;
      }

      id = R.id.flowButtonAfSend;
      // Assigning to a Flow variable checks the found view's class; if the layout used another
      // class for this id, a ClassCastException is thrown here instead of the missing-view error.
      Flow flowButtonAfSend = ViewBindings.findChildViewById(rootView, id);
      if (flowButtonAfSend == null) {
        break missingId;
      }

      id = R.id.flowButtonAmSend;
      Flow flowButtonAmSend = ViewBindings.findChildViewById(rootView, id);
      if (flowButtonAmSend == null) {
        break missingId;
      }

      id = R.id.flowButtonCnSend;
      Flow flowButtonCnSend = ViewBindings.findChildViewById(rootView, id);
      if (flowButtonCnSend == null) {
        break missingId;
      }

      id = R.id.flowButtonFgSend;
      Flow flowButtonFgSend = ViewBindings.findChildViewById(rootView, id);
      if (flowButtonFgSend == null) {
        break missingId;
      }

      id = R.id.flowButtonIpSend;
      Flow flowButtonIpSend = ViewBindings.findChildViewById(rootView, id);
      if (flowButtonIpSend == null) {
        break missingId;
      }

      id = R.id.flowButtonLaSend;
      Flow flowButtonLaSend = ViewBindings.findChildViewById(rootView, id);
      if (flowButtonLaSend == null) {
        break missingId;
      }

      id = R.id.flowButtonMnSend;
      Flow flowButtonMnSend = ViewBindings.findChildViewById(rootView, id);
      if (flowButtonMnSend == null) {
        break missingId;
      }

      id = R.id.flowButtonRuSend;
      Flow flowButtonRuSend = ViewBindings.findChildViewById(rootView, id);
      if (flowButtonRuSend == null) {
        break missingId;
      }

      id = R.id.flowButtonSend;
      Flow flowButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (flowButtonSend == null) {
        break missingId;
      }

      id = R.id.iconBitcoinAfSent;
      ImageView iconBitcoinAfSent = ViewBindings.findChildViewById(rootView, id);
      if (iconBitcoinAfSent == null) {
        break missingId;
      }

      id = R.id.iconBitcoinAmSent;
      ImageView iconBitcoinAmSent = ViewBindings.findChildViewById(rootView, id);
      if (iconBitcoinAmSent == null) {
        break missingId;
      }

      id = R.id.iconBitcoinCnSent;
      ImageView iconBitcoinCnSent = ViewBindings.findChildViewById(rootView, id);
      if (iconBitcoinCnSent == null) {
        break missingId;
      }

      id = R.id.iconBitcoinFgSent;
      ImageView iconBitcoinFgSent = ViewBindings.findChildViewById(rootView, id);
      if (iconBitcoinFgSent == null) {
        break missingId;
      }

      id = R.id.iconBitcoinIpSent;
      ImageView iconBitcoinIpSent = ViewBindings.findChildViewById(rootView, id);
      if (iconBitcoinIpSent == null) {
        break missingId;
      }

      id = R.id.iconBitcoinLaSent;
      ImageView iconBitcoinLaSent = ViewBindings.findChildViewById(rootView, id);
      if (iconBitcoinLaSent == null) {
        break missingId;
      }

      id = R.id.iconBitcoinMnSent;
      ImageView iconBitcoinMnSent = ViewBindings.findChildViewById(rootView, id);
      if (iconBitcoinMnSent == null) {
        break missingId;
      }

      id = R.id.iconBitcoinRuSent;
      ImageView iconBitcoinRuSent = ViewBindings.findChildViewById(rootView, id);
      if (iconBitcoinRuSent == null) {
        break missingId;
      }

      id = R.id.iconBitcoinSent;
      ImageView iconBitcoinSent = ViewBindings.findChildViewById(rootView, id);
      if (iconBitcoinSent == null) {
        break missingId;
      }

      id = R.id.imageViewAfBtc;
      AppCompatImageView imageViewAfBtc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAfBtc == null) {
        break missingId;
      }

      id = R.id.imageViewAmBtc;
      AppCompatImageView imageViewAmBtc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAmBtc == null) {
        break missingId;
      }

      id = R.id.imageViewBtc;
      AppCompatImageView imageViewBtc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBtc == null) {
        break missingId;
      }

      id = R.id.imageViewCnBtc;
      AppCompatImageView imageViewCnBtc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCnBtc == null) {
        break missingId;
      }

      id = R.id.imageViewCopy;
      // Declared as ImageView, so an AppCompatImageView in the layout is accepted, while an
      // AppCompatImageView variable such as imageViewEuBtc would reject a plain ImageView.
      ImageView imageViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCopy == null) {
        break missingId;
      }

      id = R.id.imageViewEuBtc;
      AppCompatImageView imageViewEuBtc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEuBtc == null) {
        break missingId;
      }

      id = R.id.imageViewIpBtc;
      AppCompatImageView imageViewIpBtc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIpBtc == null) {
        break missingId;
      }

      id = R.id.imageViewLaBtc;
      AppCompatImageView imageViewLaBtc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLaBtc == null) {
        break missingId;
      }

      id = R.id.imageViewMenaCopy;
      ImageView imageViewMenaCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenaCopy == null) {
        break missingId;
      }

      id = R.id.imageViewMnBtc;
      AppCompatImageView imageViewMnBtc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMnBtc == null) {
        break missingId;
      }

      id = R.id.imageViewSelleTix;
      // Searched before imageViewRuCopy, out of alphabetical step with its neighbours; the order
      // only affects which missing view is reported first, since each variable is passed by name
      // to the constructor below.
      AppCompatImageView imageViewSelleTix = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelleTix == null) {
        break missingId;
      }

      id = R.id.imageViewRuCopy;
      ImageView imageViewRuCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRuCopy == null) {
        break missingId;
      }

      id = R.id.ipGroup;
      Group ipGroup = ViewBindings.findChildViewById(rootView, id);
      if (ipGroup == null) {
        break missingId;
      }

      id = R.id.laGroup;
      Group laGroup = ViewBindings.findChildViewById(rootView, id);
      if (laGroup == null) {
        break missingId;
      }

      id = R.id.mnGroup;
      Group mnGroup = ViewBindings.findChildViewById(rootView, id);
      if (mnGroup == null) {
        break missingId;
      }

      id = R.id.selletixGroup;
      Group selletixGroup = ViewBindings.findChildViewById(rootView, id);
      if (selletixGroup == null) {
        break missingId;
      }

      id = R.id.textViewAfBtcAddress;
      TextView textViewAfBtcAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAfBtcAddress == null) {
        break missingId;
      }

      id = R.id.textViewAfBtcAddressTitle;
      TextView textViewAfBtcAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAfBtcAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewAmBtcAddress;
      TextView textViewAmBtcAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmBtcAddress == null) {
        break missingId;
      }

      id = R.id.textViewAmBtcAddressTitle;
      TextView textViewAmBtcAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmBtcAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewBitcoinsTitle;
      TextView textViewBitcoinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBitcoinsTitle == null) {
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

      id = R.id.textViewCnBtcAddress;
      TextView textViewCnBtcAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewCnBtcAddress == null) {
        break missingId;
      }

      id = R.id.textViewCnBtcAddressTitle;
      TextView textViewCnBtcAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCnBtcAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewEuBtcAddress;
      TextView textViewEuBtcAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewEuBtcAddress == null) {
        break missingId;
      }

      id = R.id.textViewEuBtcAddressTitle;
      TextView textViewEuBtcAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEuBtcAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewIpBtcAddress;
      TextView textViewIpBtcAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewIpBtcAddress == null) {
        break missingId;
      }

      id = R.id.textViewIpBtcAddressTitle;
      TextView textViewIpBtcAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewIpBtcAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewLaBtcAddress;
      TextView textViewLaBtcAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewLaBtcAddress == null) {
        break missingId;
      }

      id = R.id.textViewLaBtcAddressTitle;
      TextView textViewLaBtcAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLaBtcAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewMnBtcAddress;
      TextView textViewMnBtcAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewMnBtcAddress == null) {
        break missingId;
      }

      id = R.id.textViewMnBtcAddressTitle;
      TextView textViewMnBtcAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMnBtcAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewSelleTixAddress;
      TextView textViewSelleTixAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelleTixAddress == null) {
        break missingId;
      }

      id = R.id.textViewSelleTixAddressTitle;
      TextView textViewSelleTixAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelleTixAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewSendAfBitcoins;
      TextView textViewSendAfBitcoins = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendAfBitcoins == null) {
        break missingId;
      }

      id = R.id.textViewSendAmBitcoins;
      TextView textViewSendAmBitcoins = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendAmBitcoins == null) {
        break missingId;
      }

      id = R.id.textViewSendCnBitcoins;
      TextView textViewSendCnBitcoins = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendCnBitcoins == null) {
        break missingId;
      }

      id = R.id.textViewSendFgBitcoins;
      TextView textViewSendFgBitcoins = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendFgBitcoins == null) {
        break missingId;
      }

      id = R.id.textViewSendIpBitcoins;
      TextView textViewSendIpBitcoins = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendIpBitcoins == null) {
        break missingId;
      }

      id = R.id.textViewSendLaBitcoins;
      TextView textViewSendLaBitcoins = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendLaBitcoins == null) {
        break missingId;
      }

      id = R.id.textViewSendMnBitcoins;
      TextView textViewSendMnBitcoins = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendMnBitcoins == null) {
        break missingId;
      }

      id = R.id.textViewSendRuBitcoins;
      TextView textViewSendRuBitcoins = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendRuBitcoins == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Final lookup; reaching the return below means every id listed above was found.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error. The arguments follow
      // the constructor parameters one for one.
      return new FragmentSupportUserBinding((ConstraintLayout) rootView, afGroup, amGroup, appBar,
          bitcoinContainer, buttonBack, cnGroup, divider, dividerEight, dividerFive, dividerFour,
          dividerSeven, dividerSix, dividerThree, dividerTwo, fgGroup, flowButtonAfSend,
          flowButtonAmSend, flowButtonCnSend, flowButtonFgSend, flowButtonIpSend, flowButtonLaSend,
          flowButtonMnSend, flowButtonRuSend, flowButtonSend, iconBitcoinAfSent, iconBitcoinAmSent,
          iconBitcoinCnSent, iconBitcoinFgSent, iconBitcoinIpSent, iconBitcoinLaSent,
          iconBitcoinMnSent, iconBitcoinRuSent, iconBitcoinSent, imageViewAfBtc, imageViewAmBtc,
          imageViewBtc, imageViewCnBtc, imageViewCopy, imageViewEuBtc, imageViewIpBtc,
          imageViewLaBtc, imageViewMenaCopy, imageViewMnBtc, imageViewSelleTix, imageViewRuCopy,
          ipGroup, laGroup, mnGroup, selletixGroup, textViewAfBtcAddress, textViewAfBtcAddressTitle,
          textViewAmBtcAddress, textViewAmBtcAddressTitle, textViewBitcoinsTitle,
          textViewBtcAddress, textViewBtcAddressTitle, textViewCnBtcAddress,
          textViewCnBtcAddressTitle, textViewDescription, textViewEuBtcAddress,
          textViewEuBtcAddressTitle, textViewIpBtcAddress, textViewIpBtcAddressTitle,
          textViewLaBtcAddress, textViewLaBtcAddressTitle, textViewMnBtcAddress,
          textViewMnBtcAddressTitle, textViewSelleTixAddress, textViewSelleTixAddressTitle,
          textViewSendAfBitcoins, textViewSendAmBitcoins, textViewSendCnBitcoins,
          textViewSendFgBitcoins, textViewSendIpBitcoins, textViewSendLaBitcoins,
          textViewSendMnBitcoins, textViewSendRuBitcoins, textViewToolbarTitle, toolbar);
    }
    // getResourceName returns "package:type/entry", so a missing toolbar yields the message
    // "Missing required view with ID: me.solvotix.android:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller can never receive a partly bound object;
    // getResourceName is reached only with an id taken from R.id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
