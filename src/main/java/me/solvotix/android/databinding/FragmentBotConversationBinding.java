/*
 * Holds typed references to every view with an id that the fragment_bot_conversation layout must
 * contain, so callers reach them as fields instead of repeating id lookups. A caller either
 * inflates the layout through one of the two inflate overloads, which both end in bind, or passes
 * an already inflated tree straight to bind. bind resolves each required id in a fixed order,
 * stops at the first one it cannot find and throws with that id's resource name. Otherwise it
 * hands all the views to the constructor, which only stores them in final fields.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.AvatarView;
import me.solvotix.android.base.ui.view.ChipGroupView;

/**
 * Implements ViewBinding so that code knowing only the interface can still reach the layout's top
 * view through getRoot.
 */
public final class FragmentBotConversationBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a tree with a different top type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarViewToolbar;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatImageView buttonCopy;

  @NonNull
  public final AppCompatImageView buttonDelete;

  @NonNull
  public final AppCompatImageView buttonForward;

  @NonNull
  public final AppCompatImageView buttonSendBt;

  @NonNull
  public final AppCompatImageView buttonSendXmpp;

  @NonNull
  public final AppCompatImageView buttonShare;

  @NonNull
  public final ChipGroupView chipGroupCustom;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final TextView emptyMessages;

  @NonNull
  public final AppCompatImageView imageViewSearchClear;

  @NonNull
  public final Guideline inputGuideline;

  @NonNull
  public final RecyclerView messagesList;

  /**
   * Same object as rootView, because bind fills both from the view it was given, so the top view
   * is reachable under either name.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final TextView textViewSelectedCount;

  @NonNull
  public final TextView textViewToolbarStatus;

  @NonNull
  public final TextView textViewToolbarUserName;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarActionMode;

  @NonNull
  public final ConstraintLayout toolbarNormal;

  @NonNull
  public final ConstraintLayout userContainer;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * found, while a direct caller must supply non-null views itself.
   */
  public FragmentBotConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarViewToolbar, @NonNull AppCompatImageView buttonBack,
      @NonNull AppCompatImageView buttonClose, @NonNull AppCompatImageView buttonCopy,
      @NonNull AppCompatImageView buttonDelete, @NonNull AppCompatImageView buttonForward,
      @NonNull AppCompatImageView buttonSendBt, @NonNull AppCompatImageView buttonSendXmpp,
      @NonNull AppCompatImageView buttonShare, @NonNull ChipGroupView chipGroupCustom,
      @NonNull EditText editTextSearch, @NonNull TextView emptyMessages,
      @NonNull AppCompatImageView imageViewSearchClear, @NonNull Guideline inputGuideline,
      @NonNull RecyclerView messagesList, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout searchContainer, @NonNull TextView textViewSelectedCount,
      @NonNull TextView textViewToolbarStatus, @NonNull TextView textViewToolbarUserName,
      @NonNull FrameLayout toolbar, @NonNull ConstraintLayout toolbarActionMode,
      @NonNull ConstraintLayout toolbarNormal, @NonNull ConstraintLayout userContainer) {
    this.rootView = rootView;
    this.avatarViewToolbar = avatarViewToolbar;
    this.buttonBack = buttonBack;
    this.buttonClose = buttonClose;
    this.buttonCopy = buttonCopy;
    this.buttonDelete = buttonDelete;
    this.buttonForward = buttonForward;
    this.buttonSendBt = buttonSendBt;
    this.buttonSendXmpp = buttonSendXmpp;
    this.buttonShare = buttonShare;
    this.chipGroupCustom = chipGroupCustom;
    this.editTextSearch = editTextSearch;
    this.emptyMessages = emptyMessages;
    this.imageViewSearchClear = imageViewSearchClear;
    this.inputGuideline = inputGuideline;
    this.messagesList = messagesList;
    this.root = root;
    this.searchContainer = searchContainer;
    this.textViewSelectedCount = textViewSelectedCount;
    this.textViewToolbarStatus = textViewToolbarStatus;
    this.textViewToolbarUserName = textViewToolbarUserName;
    this.toolbar = toolbar;
    this.toolbarActionMode = toolbarActionMode;
    this.toolbarNormal = toolbarNormal;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout_* attributes into layout
    // parameters, so those attributes have no effect until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout parameters that
    // suit parent without adding the view; adding it is left to the flag check below.
    View root = inflater.inflate(R.layout.fragment_bot_conversation, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // the view is added before bind runs, so a missing id still throws after the view has joined
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotConversationBinding bind(@NonNull View rootView) {
    // Assigned just before each search, so at any break it holds exactly the id that came back
    // null.
    int id;
    // Labeled block: the success path returns from inside it, so execution falls past its closing
    // brace only by one of the breaks below.
    missingId: {
      id = R.id.avatarViewToolbar;
      // findChildViewById searches below rootView and returns null when nothing matches; the
      // generic result is cast to the declared type here, so an id that names a view of another
      // class fails with ClassCastException rather than a null break.
      AvatarView avatarViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewToolbar == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonCopy;
      AppCompatImageView buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      AppCompatImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonForward;
      AppCompatImageView buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      id = R.id.buttonSendBt;
      AppCompatImageView buttonSendBt = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendBt == null) {
        break missingId;
      }

      id = R.id.buttonSendXmpp;
      AppCompatImageView buttonSendXmpp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendXmpp == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      AppCompatImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.chipGroupCustom;
      ChipGroupView chipGroupCustom = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCustom == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.emptyMessages;
      TextView emptyMessages = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessages == null) {
        break missingId;
      }

      id = R.id.imageViewSearchClear;
      AppCompatImageView imageViewSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchClear == null) {
        break missingId;
      }

      id = R.id.inputGuideline;
      Guideline inputGuideline = ViewBindings.findChildViewById(rootView, id);
      if (inputGuideline == null) {
        break missingId;
      }

      id = R.id.messagesList;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the messagesList value; no break can occur
      // before the next assignment to id, so the error message stays accurate.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.textViewSelectedCount;
      TextView textViewSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedCount == null) {
        break missingId;
      }

      id = R.id.textViewToolbarStatus;
      TextView textViewToolbarStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarStatus == null) {
        break missingId;
      }

      id = R.id.textViewToolbarUserName;
      TextView textViewToolbarUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarActionMode;
      ConstraintLayout toolbarActionMode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionMode == null) {
        break missingId;
      }

      id = R.id.toolbarNormal;
      ConstraintLayout toolbarNormal = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNormal == null) {
        break missingId;
      }

      id = R.id.userContainer;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so all arguments are non-null; this cast and
      // the one made for root yield the same object.
      return new FragmentBotConversationBinding((ConstraintLayout) rootView, avatarViewToolbar,
          buttonBack, buttonClose, buttonCopy, buttonDelete, buttonForward, buttonSendBt,
          buttonSendXmpp, buttonShare, chipGroupCustom, editTextSearch, emptyMessages,
          imageViewSearchClear, inputGuideline, messagesList, root, searchContainer,
          textViewSelectedCount, textViewToolbarStatus, textViewToolbarUserName, toolbar,
          toolbarActionMode, toolbarNormal, userContainer);
    }
    // Reached only through a break. getResourceName gives the full name, for example
    // "me.solvotix.android:id/buttonBack", which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
