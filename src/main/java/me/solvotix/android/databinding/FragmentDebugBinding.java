/*
 * Inflates or attaches the debug screen's layout and exposes each of its named child views as a
 * typed, final field, so callers never call findViewById themselves. Both inflate overloads load
 * the layout and pass its top view to bind. bind finds every required child by resource ID and
 * then hands them all to the constructor. If any lookup fails, bind stops at the first missing
 * view and throws with that view's resource name, so a binding object only exists when every field
 * refers to a real view.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import me.solvotix.android.R;

/**
 * Each instance belongs to one inflated view tree. The fields are assigned once in the constructor
 * and never change, so a binding made for one tree must not be reused for another.
 */
public final class FragmentDebugBinding implements ViewBinding {
  /**
   * The layout's top view, typed as ScrollView because bind casts the view it was given. It is
   * what getRoot returns and what a fragment would hand back as its content view.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final MaterialButton buttonBottomSheetUpdateApp;

  @NonNull
  public final MaterialButton buttonCreateAccount;

  @NonNull
  public final MaterialButton buttonCreateBTCAccount;

  @NonNull
  public final MaterialButton buttonCreateLannerex;

  @NonNull
  public final MaterialButton buttonCreateWallet;

  @NonNull
  public final MaterialButton buttonDeleteAccount;

  @NonNull
  public final MaterialButton buttonDiscoverAccount;

  @NonNull
  public final MaterialButton buttonEnableFullLogging;

  @NonNull
  public final MaterialButton buttonFetchVcard;

  @NonNull
  public final MaterialButton buttonGenerateFakeConversations;

  @NonNull
  public final MaterialButton buttonGenerateFakeProxxings;

  @NonNull
  public final MaterialButton buttonGenerateMasterKey;

  @NonNull
  public final MaterialButton buttonGenerateMnemonic;

  @NonNull
  public final MaterialButton buttonGetAccounts;

  @NonNull
  public final MaterialButton buttonGetAddress;

  @NonNull
  public final MaterialButton buttonGetBtcAccounts;

  @NonNull
  public final MaterialButton buttonGetCurrentMnemonic;

  @NonNull
  public final MaterialButton buttonGetInfo;

  @NonNull
  public final MaterialButton buttonInitDb;

  @NonNull
  public final MaterialButton buttonOpenWallet;

  @NonNull
  public final MaterialButton buttonRepairWallet;

  @NonNull
  public final MaterialButton buttonRestoreWallet;

  @NonNull
  public final MaterialButton buttonSelectTime;

  @NonNull
  public final MaterialButton buttonSetBtcKey;

  @NonNull
  public final MaterialButton buttonSetSelleTixKey;

  @NonNull
  public final MaterialButton buttonSetupFakeLocation;

  @NonNull
  public final MaterialButton buttonShareLogs;

  @NonNull
  public final MaterialButton buttonStartChat;

  @NonNull
  public final MaterialButton buttonUpdateAccount;

  /**
   * The EditText fields are looked up by their own IDs, separately from the TextInputLayout fields
   * below, so each one is a distinct reference even when it sits inside one of those layouts.
   */
  @NonNull
  public final EditText editTextAddress;

  @NonNull
  public final EditText editTextMnemonic;

  @NonNull
  public final EditText editTextStartChat;

  @NonNull
  public final EditText editTextVcard;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutMnemonic;

  @NonNull
  public final TextInputLayout inputLayoutStartChat;

  @NonNull
  public final TextInputLayout inputLayoutVcard;

  /**
   * These two buttons follow the same lookup rule as the others. Only their field names lack the
   * button prefix, because each field is named after its resource ID.
   */
  @NonNull
  public final MaterialButton startCore;

  @NonNull
  public final MaterialButton stopCore;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView vcardValue;

  public FragmentDebugBinding(@NonNull ScrollView root,
      @NonNull MaterialButton buttonBottomSheetUpdateApp,
      @NonNull MaterialButton buttonCreateAccount, @NonNull MaterialButton buttonCreateBTCAccount,
      @NonNull MaterialButton buttonCreateLannerex, @NonNull MaterialButton buttonCreateWallet,
      @NonNull MaterialButton buttonDeleteAccount, @NonNull MaterialButton buttonDiscoverAccount,
      @NonNull MaterialButton buttonEnableFullLogging, @NonNull MaterialButton buttonFetchVcard,
      @NonNull MaterialButton buttonGenerateFakeConversations,
      @NonNull MaterialButton buttonGenerateFakeProxxings,
      @NonNull MaterialButton buttonGenerateMasterKey,
      @NonNull MaterialButton buttonGenerateMnemonic, @NonNull MaterialButton buttonGetAccounts,
      @NonNull MaterialButton buttonGetAddress, @NonNull MaterialButton buttonGetBtcAccounts,
      @NonNull MaterialButton buttonGetCurrentMnemonic, @NonNull MaterialButton buttonGetInfo,
      @NonNull MaterialButton buttonInitDb, @NonNull MaterialButton buttonOpenWallet,
      @NonNull MaterialButton buttonRepairWallet, @NonNull MaterialButton buttonRestoreWallet,
      @NonNull MaterialButton buttonSelectTime, @NonNull MaterialButton buttonSetBtcKey,
      @NonNull MaterialButton buttonSetSelleTixKey, @NonNull MaterialButton buttonSetupFakeLocation,
      @NonNull MaterialButton buttonShareLogs, @NonNull MaterialButton buttonStartChat,
      @NonNull MaterialButton buttonUpdateAccount, @NonNull EditText editTextAddress,
      @NonNull EditText editTextMnemonic, @NonNull EditText editTextStartChat,
      @NonNull EditText editTextVcard, @NonNull TextInputLayout inputLayoutAddress,
      @NonNull TextInputLayout inputLayoutMnemonic, @NonNull TextInputLayout inputLayoutStartChat,
      @NonNull TextInputLayout inputLayoutVcard, @NonNull MaterialButton startCore,
      @NonNull MaterialButton stopCore, @NonNull TextView textView,
      @NonNull TextView vcardValue) {
    // Every assignment copies a reference only. The views stay owned by their view tree, and the
    // binding does not keep them alive past that tree's use.
    this.root = root;
    this.buttonBottomSheetUpdateApp = buttonBottomSheetUpdateApp;
    this.buttonCreateAccount = buttonCreateAccount;
    this.buttonCreateBTCAccount = buttonCreateBTCAccount;
    this.buttonCreateLannerex = buttonCreateLannerex;
    this.buttonCreateWallet = buttonCreateWallet;
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.buttonDiscoverAccount = buttonDiscoverAccount;
    this.buttonEnableFullLogging = buttonEnableFullLogging;
    this.buttonFetchVcard = buttonFetchVcard;
    this.buttonGenerateFakeConversations = buttonGenerateFakeConversations;
    this.buttonGenerateFakeProxxings = buttonGenerateFakeProxxings;
    this.buttonGenerateMasterKey = buttonGenerateMasterKey;
    this.buttonGenerateMnemonic = buttonGenerateMnemonic;
    this.buttonGetAccounts = buttonGetAccounts;
    this.buttonGetAddress = buttonGetAddress;
    this.buttonGetBtcAccounts = buttonGetBtcAccounts;
    this.buttonGetCurrentMnemonic = buttonGetCurrentMnemonic;
    this.buttonGetInfo = buttonGetInfo;
    this.buttonInitDb = buttonInitDb;
    this.buttonOpenWallet = buttonOpenWallet;
    this.buttonRepairWallet = buttonRepairWallet;
    this.buttonRestoreWallet = buttonRestoreWallet;
    this.buttonSelectTime = buttonSelectTime;
    this.buttonSetBtcKey = buttonSetBtcKey;
    this.buttonSetSelleTixKey = buttonSetSelleTixKey;
    this.buttonSetupFakeLocation = buttonSetupFakeLocation;
    this.buttonShareLogs = buttonShareLogs;
    this.buttonStartChat = buttonStartChat;
    this.buttonUpdateAccount = buttonUpdateAccount;
    this.editTextAddress = editTextAddress;
    this.editTextMnemonic = editTextMnemonic;
    this.editTextStartChat = editTextStartChat;
    this.editTextVcard = editTextVcard;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutMnemonic = inputLayoutMnemonic;
    this.inputLayoutStartChat = inputLayoutStartChat;
    this.inputLayoutVcard = inputLayoutVcard;
    this.startCore = startCore;
    this.stopCore = stopCore;
    this.textView = textView;
    this.vcardValue = vcardValue;
  }

  /**
   * This overrides ViewBinding.getRoot with the narrower return type ScrollView, which Java's
   * covariant returns allow. Callers get the scroll view without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * With a null parent and attachToParent false, the view is built detached and gets no layout
   * parameters from a container. The caller must add it somewhere before it is shown.
   */
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it without a check and would throw NullPointerException. When attachToParent is false,
   * parent may be null, and if it is given it only supplies layout parameters.
   */
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view rather
    // than the parent. If it returned the parent, bind would search and cast the container instead
    // of the ScrollView.
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation, which gives the same end result as inflating
      // with attach set to true while keeping the returned view the layout root.
      parent.addView(root);
    }
    // The same bind path is used whether or not the view was attached, so both inflate overloads
    // fail the same way on a missing view.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the top view of this layout, a ScrollView. The lookups search
   * only below rootView. The ScrollView cast runs only after all forty-one lookups succeed, so a
   * root of the wrong type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for failures. Every null check breaks out of it,
    // skipping the return, and control lands on the error code after it while id still holds the
    // ID that was being looked up. Example: if the layout lacked buttonCreateLannerex, the first
    // three lookups succeed, id is set to that button's ID, the fourth lookup returns null, and
    // the message names buttonCreateLannerex. Views later in the order are never checked, so only
    // the first missing one is reported.
    missingId: {
      // id is set before each lookup, never after, so at every break it already names the view
      // that failed.
      id = R.id.buttonBottomSheetUpdateApp;
      // findChildViewById is generic and its result is cast to the declared type on assignment. A
      // view that exists under this ID but has a different class throws ClassCastException here,
      // not the missing-view error.
      MaterialButton buttonBottomSheetUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetUpdateApp == null) {
        break missingId;
      }

      id = R.id.buttonCreateAccount;
      MaterialButton buttonCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateAccount == null) {
        break missingId;
      }

      id = R.id.buttonCreateBTCAccount;
      MaterialButton buttonCreateBTCAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateBTCAccount == null) {
        break missingId;
      }

      id = R.id.buttonCreateLannerex;
      MaterialButton buttonCreateLannerex = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateLannerex == null) {
        break missingId;
      }

      id = R.id.buttonCreateWallet;
      MaterialButton buttonCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateWallet == null) {
        break missingId;
      }

      id = R.id.buttonDeleteAccount;
      MaterialButton buttonDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccount == null) {
        break missingId;
      }

      id = R.id.buttonDiscoverAccount;
      MaterialButton buttonDiscoverAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDiscoverAccount == null) {
        break missingId;
      }

      id = R.id.buttonEnableFullLogging;
      MaterialButton buttonEnableFullLogging = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnableFullLogging == null) {
        break missingId;
      }

      id = R.id.buttonFetchVcard;
      MaterialButton buttonFetchVcard = ViewBindings.findChildViewById(rootView, id);
      if (buttonFetchVcard == null) {
        break missingId;
      }

      id = R.id.buttonGenerateFakeConversations;
      MaterialButton buttonGenerateFakeConversations = ViewBindings.findChildViewById(rootView, id);
      if (buttonGenerateFakeConversations == null) {
        break missingId;
      }

      id = R.id.buttonGenerateFakeProxxings;
      MaterialButton buttonGenerateFakeProxxings = ViewBindings.findChildViewById(rootView, id);
      if (buttonGenerateFakeProxxings == null) {
        break missingId;
      }

      id = R.id.buttonGenerateMasterKey;
      MaterialButton buttonGenerateMasterKey = ViewBindings.findChildViewById(rootView, id);
      if (buttonGenerateMasterKey == null) {
        break missingId;
      }

      // Lookups run in a fixed order that matches the constructor's parameter list. Adding a view
      // to the layout means adding a lookup block inside the labeled block, a field, a constructor
      // parameter and an argument in the final call, all in the same relative position.
      id = R.id.buttonGenerateMnemonic;
      MaterialButton buttonGenerateMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (buttonGenerateMnemonic == null) {
        break missingId;
      }

      id = R.id.buttonGetAccounts;
      MaterialButton buttonGetAccounts = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetAccounts == null) {
        break missingId;
      }

      id = R.id.buttonGetAddress;
      MaterialButton buttonGetAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetAddress == null) {
        break missingId;
      }

      id = R.id.buttonGetBtcAccounts;
      MaterialButton buttonGetBtcAccounts = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetBtcAccounts == null) {
        break missingId;
      }

      id = R.id.buttonGetCurrentMnemonic;
      MaterialButton buttonGetCurrentMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetCurrentMnemonic == null) {
        break missingId;
      }

      id = R.id.buttonGetInfo;
      MaterialButton buttonGetInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetInfo == null) {
        break missingId;
      }

      id = R.id.buttonInitDb;
      MaterialButton buttonInitDb = ViewBindings.findChildViewById(rootView, id);
      if (buttonInitDb == null) {
        break missingId;
      }

      id = R.id.buttonOpenWallet;
      MaterialButton buttonOpenWallet = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenWallet == null) {
        break missingId;
      }

      id = R.id.buttonRepairWallet;
      MaterialButton buttonRepairWallet = ViewBindings.findChildViewById(rootView, id);
      if (buttonRepairWallet == null) {
        break missingId;
      }

      id = R.id.buttonRestoreWallet;
      MaterialButton buttonRestoreWallet = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestoreWallet == null) {
        break missingId;
      }

      id = R.id.buttonSelectTime;
      MaterialButton buttonSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectTime == null) {
        break missingId;
      }

      id = R.id.buttonSetBtcKey;
      MaterialButton buttonSetBtcKey = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetBtcKey == null) {
        break missingId;
      }

      id = R.id.buttonSetSelleTixKey;
      MaterialButton buttonSetSelleTixKey = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetSelleTixKey == null) {
        break missingId;
      }

      id = R.id.buttonSetupFakeLocation;
      MaterialButton buttonSetupFakeLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetupFakeLocation == null) {
        break missingId;
      }

      id = R.id.buttonShareLogs;
      MaterialButton buttonShareLogs = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareLogs == null) {
        break missingId;
      }

      id = R.id.buttonStartChat;
      MaterialButton buttonStartChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartChat == null) {
        break missingId;
      }

      id = R.id.buttonUpdateAccount;
      MaterialButton buttonUpdateAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateAccount == null) {
        break missingId;
      }

      // The same pattern continues for the four EditText fields. Only the declared type changes,
      // so the generic lookup casts to EditText.
      id = R.id.editTextAddress;
      EditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.editTextMnemonic;
      EditText editTextMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (editTextMnemonic == null) {
        break missingId;
      }

      id = R.id.editTextStartChat;
      EditText editTextStartChat = ViewBindings.findChildViewById(rootView, id);
      if (editTextStartChat == null) {
        break missingId;
      }

      id = R.id.editTextVcard;
      EditText editTextVcard = ViewBindings.findChildViewById(rootView, id);
      if (editTextVcard == null) {
        break missingId;
      }

      // The TextInputLayout fields are checked separately from the EditTexts above. A layout that
      // keeps the text field but drops its wrapper still fails here with the wrapper's ID.
      id = R.id.inputLayoutAddress;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.inputLayoutMnemonic;
      TextInputLayout inputLayoutMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMnemonic == null) {
        break missingId;
      }

      id = R.id.inputLayoutStartChat;
      TextInputLayout inputLayoutStartChat = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutStartChat == null) {
        break missingId;
      }

      id = R.id.inputLayoutVcard;
      TextInputLayout inputLayoutVcard = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVcard == null) {
        break missingId;
      }

      // These lookups also run inside the labeled block, so a missing startCore or stopCore is
      // reported just like a missing button with the button prefix.
      id = R.id.startCore;
      MaterialButton startCore = ViewBindings.findChildViewById(rootView, id);
      if (startCore == null) {
        break missingId;
      }

      id = R.id.stopCore;
      MaterialButton stopCore = ViewBindings.findChildViewById(rootView, id);
      if (stopCore == null) {
        break missingId;
      }

      // The plain TextView lookups come last. Renaming either ID in the layout changes the
      // generated field name and breaks this lookup at compile time rather than at run time.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vcardValue;
      TextView vcardValue = ViewBindings.findChildViewById(rootView, id);
      if (vcardValue == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null, so every argument is a real
      // view. This is the only return inside the block and the only place a binding is created.
      return new FragmentDebugBinding((ScrollView) rootView, buttonBottomSheetUpdateApp,
          buttonCreateAccount, buttonCreateBTCAccount, buttonCreateLannerex, buttonCreateWallet,
          buttonDeleteAccount, buttonDiscoverAccount, buttonEnableFullLogging, buttonFetchVcard,
          buttonGenerateFakeConversations, buttonGenerateFakeProxxings, buttonGenerateMasterKey,
          buttonGenerateMnemonic, buttonGetAccounts, buttonGetAddress, buttonGetBtcAccounts,
          buttonGetCurrentMnemonic, buttonGetInfo, buttonInitDb, buttonOpenWallet,
          buttonRepairWallet, buttonRestoreWallet, buttonSelectTime, buttonSetBtcKey,
          buttonSetSelleTixKey, buttonSetupFakeLocation, buttonShareLogs, buttonStartChat,
          buttonUpdateAccount, editTextAddress, editTextMnemonic, editTextStartChat, editTextVcard,
          inputLayoutAddress, inputLayoutMnemonic, inputLayoutStartChat, inputLayoutVcard,
          startCore, stopCore, textView, vcardValue);
    }
    // Reached only through a break, so id holds the failed lookup's ID. getResourceName returns
    // the fully qualified name, in the form package:id/entry, which makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned and nothing is partially built. Callers get a NullPointerException
    // whose message ends with that resource name, raised when the view is bound rather than later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
