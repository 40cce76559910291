/*
 * Holds typed references to the views of the fragment_conversation_global layout, so callers reach
 * them as fields instead of calling findViewById again and again. Control enters through either
 * inflate method, which inflates the layout and hands its top view to bind; bind can also be
 * called directly on a view already inflated from the same layout. bind looks up each view by id
 * in a fixed order, stops at the first one that is absent and throws with that id's resource name;
 * otherwise it passes every view to the constructor. Instances share no state, every field is
 * final and set once, and getRoot exposes the top ConstraintLayout through the ViewBinding
 * contract.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.evdalor.emojilibrary.view.EmojiEditText;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.AvatarView;
import me.solvotix.android.base.ui.view.FloatActionCounterButton;

/**
 * Implements ViewBinding so that code holding only a ViewBinding can still reach the layout's top
 * view through getRoot. bind and both inflate methods build an instance only after checking that
 * every view exists; the public constructor does no checking of its own.
 */
public final class FragmentConversationGlobalBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind fills it by casting the view it was
   * given, and it fills root the same way, so both fields hold one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarViewToolbar;

  @NonNull
  public final ImageButton backspace;

  /**
   * A ConstraintLayout Barrier draws nothing; it marks a position computed from the edges of the
   * views it references, and other views in the layout may be constrained to that position.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatImageView buttonCopy;

  @NonNull
  public final AppCompatImageView buttonDelete;

  @NonNull
  public final AppCompatImageView buttonEmojiKeyboard;

  @NonNull
  public final AppCompatImageView buttonForward;

  @NonNull
  public final AppCompatImageView buttonSendBt;

  @NonNull
  public final AppCompatImageView buttonSendViaBt;

  @NonNull
  public final AppCompatImageView buttonSendViaXmpp;

  @NonNull
  public final AppCompatImageView buttonSendXmpp;

  @NonNull
  public final AppCompatImageView buttonShare;

  @NonNull
  public final LinearLayout curtain;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final RelativeLayout emojiKeyboard;

  @NonNull
  public final SmartTabLayout emojiTabs;

  @NonNull
  public final ViewPager emojiViewpager;

  @NonNull
  public final TextView emptyMessages;

  @NonNull
  public final FloatActionCounterButton floatButton;

  @NonNull
  public final TextView forward;

  @NonNull
  public final AppCompatImageView forwardIcon;

  @NonNull
  public final ConstraintLayout forwardLayout;

  @NonNull
  public final AppCompatImageView imageViewCloseReplyIcon;

  @NonNull
  public final AppCompatImageView imageViewConnectionStatusBt;

  @NonNull
  public final AppCompatImageView imageViewConnectionStatusXmpp;

  @NonNull
  public final AppCompatImageView imageViewMenu;

  @NonNull
  public final AppCompatImageView imageViewMuted;

  @NonNull
  public final AppCompatImageView imageViewReplyPreview;

  @NonNull
  public final AppCompatImageView imageViewSearchClear;

  /**
   * A ConstraintLayout Guideline draws nothing; it is a reference line that other views in the
   * layout can be constrained to, so moving it shifts every view attached to it.
   */
  @NonNull
  public final Guideline inputGuideline;

  @NonNull
  public final View line;

  @NonNull
  public final EmojiEditText messageInput;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final ProgressBar progressBarUpdatingStatus;

  @NonNull
  public final TextView reply;

  @NonNull
  public final ConstraintLayout replyGlobalLayout;

  @NonNull
  public final AppCompatImageView replyIcon;

  @NonNull
  public final View replyVerticalLine;

  /**
   * Same object as rootView. bind fills it by casting rootView rather than by an id lookup, so
   * this field has no missing-view check.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final TextView searchItemsCount;

  @NonNull
  public final ConstraintLayout searchMessagesLayout;

  @NonNull
  public final AppCompatImageView searchNextMessage;

  @NonNull
  public final AppCompatImageView searchPreviousMessage;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing this
   * group's visibility also changes theirs, and a direct change to one of those views may be
   * overridden.
   */
  @NonNull
  public final Group statusGroup;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final AppCompatTextView textViewReplyMessage;

  @NonNull
  public final AppCompatTextView textViewReplyNickname;

  @NonNull
  public final TextView textViewSelectedCount;

  @NonNull
  public final TextView textViewToolbarStatus;

  @NonNull
  public final TextView textViewToolbarUpdatingStatus;

  @NonNull
  public final TextView textViewToolbarUserName;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarActionMode;

  @NonNull
  public final ConstraintLayout toolbarNormal;

  @NonNull
  public final LinearLayout unblockedProfileBtn;

  /**
   * Like statusGroup, a Group whose visibility is passed on to the views it references.
   */
  @NonNull
  public final Group updatingGroup;

  @NonNull
  public final ConstraintLayout userContainer;

  public FragmentConversationGlobalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarViewToolbar, @NonNull ImageButton backspace,
      @NonNull Barrier bottomBarrier, @NonNull AppCompatImageView buttonBack,
      @NonNull AppCompatImageView buttonClose, @NonNull AppCompatImageView buttonCopy,
      @NonNull AppCompatImageView buttonDelete, @NonNull AppCompatImageView buttonEmojiKeyboard,
      @NonNull AppCompatImageView buttonForward, @NonNull AppCompatImageView buttonSendBt,
      @NonNull AppCompatImageView buttonSendViaBt, @NonNull AppCompatImageView buttonSendViaXmpp,
      @NonNull AppCompatImageView buttonSendXmpp, @NonNull AppCompatImageView buttonShare,
      @NonNull LinearLayout curtain, @NonNull EditText editTextSearch,
      @NonNull RelativeLayout emojiKeyboard, @NonNull SmartTabLayout emojiTabs,
      @NonNull ViewPager emojiViewpager, @NonNull TextView emptyMessages,
      @NonNull FloatActionCounterButton floatButton, @NonNull TextView forward,
      @NonNull AppCompatImageView forwardIcon, @NonNull ConstraintLayout forwardLayout,
      @NonNull AppCompatImageView imageViewCloseReplyIcon,
      @NonNull AppCompatImageView imageViewConnectionStatusBt,
      @NonNull AppCompatImageView imageViewConnectionStatusXmpp,
      @NonNull AppCompatImageView imageViewMenu, @NonNull AppCompatImageView imageViewMuted,
      @NonNull AppCompatImageView imageViewReplyPreview,
      @NonNull AppCompatImageView imageViewSearchClear, @NonNull Guideline inputGuideline,
      @NonNull View line, @NonNull EmojiEditText messageInput,
      @NonNull ConstraintLayout messageLayout, @NonNull RecyclerView messagesList,
      @NonNull ProgressBar progressBarUpdatingStatus, @NonNull TextView reply,
      @NonNull ConstraintLayout replyGlobalLayout, @NonNull AppCompatImageView replyIcon,
      @NonNull View replyVerticalLine, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout searchContainer, @NonNull AppCompatImageView searchIcon,
      @NonNull TextView searchItemsCount, @NonNull ConstraintLayout searchMessagesLayout,
      @NonNull AppCompatImageView searchNextMessage,
      @NonNull AppCompatImageView searchPreviousMessage, @NonNull Group statusGroup,
      @NonNull LinearLayout tabContainer, @NonNull AppCompatTextView textViewReplyMessage,
      @NonNull AppCompatTextView textViewReplyNickname, @NonNull TextView textViewSelectedCount,
      @NonNull TextView textViewToolbarStatus, @NonNull TextView textViewToolbarUpdatingStatus,
      @NonNull TextView textViewToolbarUserName, @NonNull FrameLayout toolbar,
      @NonNull ConstraintLayout toolbarActionMode, @NonNull ConstraintLayout toolbarNormal,
      @NonNull LinearLayout unblockedProfileBtn, @NonNull Group updatingGroup,
      @NonNull ConstraintLayout userContainer) {
    // Assignments follow the parameter order, which is also the argument order in bind. Adding a
    // view means adding a field, a parameter, an assignment and a lookup in bind together, with
    // all four kept in step.
    this.rootView = rootView;
    this.avatarViewToolbar = avatarViewToolbar;
    this.backspace = backspace;
    this.bottomBarrier = bottomBarrier;
    this.buttonBack = buttonBack;
    this.buttonClose = buttonClose;
    this.buttonCopy = buttonCopy;
    this.buttonDelete = buttonDelete;
    this.buttonEmojiKeyboard = buttonEmojiKeyboard;
    this.buttonForward = buttonForward;
    this.buttonSendBt = buttonSendBt;
    this.buttonSendViaBt = buttonSendViaBt;
    this.buttonSendViaXmpp = buttonSendViaXmpp;
    this.buttonSendXmpp = buttonSendXmpp;
    this.buttonShare = buttonShare;
    this.curtain = curtain;
    this.editTextSearch = editTextSearch;
    this.emojiKeyboard = emojiKeyboard;
    this.emojiTabs = emojiTabs;
    this.emojiViewpager = emojiViewpager;
    this.emptyMessages = emptyMessages;
    this.floatButton = floatButton;
    this.forward = forward;
    this.forwardIcon = forwardIcon;
    this.forwardLayout = forwardLayout;
    this.imageViewCloseReplyIcon = imageViewCloseReplyIcon;
    this.imageViewConnectionStatusBt = imageViewConnectionStatusBt;
    this.imageViewConnectionStatusXmpp = imageViewConnectionStatusXmpp;
    this.imageViewMenu = imageViewMenu;
    this.imageViewMuted = imageViewMuted;
    this.imageViewReplyPreview = imageViewReplyPreview;
    this.imageViewSearchClear = imageViewSearchClear;
    this.inputGuideline = inputGuideline;
    this.line = line;
    this.messageInput = messageInput;
    this.messageLayout = messageLayout;
    this.messagesList = messagesList;
    this.progressBarUpdatingStatus = progressBarUpdatingStatus;
    this.reply = reply;
    this.replyGlobalLayout = replyGlobalLayout;
    this.replyIcon = replyIcon;
    this.replyVerticalLine = replyVerticalLine;
    this.root = root;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.searchItemsCount = searchItemsCount;
    this.searchMessagesLayout = searchMessagesLayout;
    this.searchNextMessage = searchNextMessage;
    this.searchPreviousMessage = searchPreviousMessage;
    this.statusGroup = statusGroup;
    this.tabContainer = tabContainer;
    this.textViewReplyMessage = textViewReplyMessage;
    this.textViewReplyNickname = textViewReplyNickname;
    this.textViewSelectedCount = textViewSelectedCount;
    this.textViewToolbarStatus = textViewToolbarStatus;
    this.textViewToolbarUpdatingStatus = textViewToolbarUpdatingStatus;
    this.textViewToolbarUserName = textViewToolbarUserName;
    this.toolbar = toolbar;
    this.toolbarActionMode = toolbarActionMode;
    this.toolbarNormal = toolbarNormal;
    this.unblockedProfileBtn = unblockedProfileBtn;
    this.updatingGroup = updatingGroup;
    this.userContainer = userContainer;
  }

  /**
   * Returns the stored top view without any lookup. The return type narrows ViewBinding's View to
   * ConstraintLayout, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The top view's layout_ attributes therefore get no
   * parent to build layout params from, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentConversationGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static FragmentConversationGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false to the inflater lets it build layout params for the top view from
    // the parent's type while leaving the attach for later. With true it would return parent
    // itself rather than the inflated view, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_conversation_global, parent, false);
    if (attachToParent) {
      // Here parent is non-null by the rule above. addView appends root as the parent's last
      // child, using the layout params the inflater already set from parent.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the ConstraintLayout at the top of this layout. A view tree that lacks
   * any required id fails with NullPointerException naming that id, and a top view of another type
   * fails with ClassCastException at the cast further down.
   */
  @NonNull
  public static FragmentConversationGlobalBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, which the code after the block turns into a name.
    int id;
    // A labelled block that serves as a single exit: each null lookup breaks out and skips the
    // rest of the lookups and the constructor call. The block returns only when every lookup
    // succeeds.
    missingId: {
      // Each step sets id before the lookup, so a break always leaves id holding the view just
      // found missing. Lookups run in field order. If, for example, both buttonBack and curtain
      // were absent, buttonBack is checked first and its id is the one reported.
      id = R.id.avatarViewToolbar;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with the right id but a different class fails with ClassCastException
      // rather than taking the missing-id path.
      AvatarView avatarViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewToolbar == null) {
        break missingId;
      }

      id = R.id.backspace;
      ImageButton backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      // Helpers such as Barrier, Guideline and Group are views in the tree too, so they are looked
      // up and required like any widget.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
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

      id = R.id.buttonEmojiKeyboard;
      AppCompatImageView buttonEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmojiKeyboard == null) {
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

      id = R.id.buttonSendViaBt;
      AppCompatImageView buttonSendViaBt = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendViaBt == null) {
        break missingId;
      }

      id = R.id.buttonSendViaXmpp;
      AppCompatImageView buttonSendViaXmpp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendViaXmpp == null) {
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

      id = R.id.curtain;
      LinearLayout curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      // This id constant is read from the emoji library's R class, while its neighbours emoji_tabs
      // and emoji_viewpager come from the app's own R. The line compiles only while that library
      // still declares emoji_keyboard.
      id = br.com.evdalor.emojilibrary.R.id.emoji_keyboard;
      RelativeLayout emojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emojiKeyboard == null) {
        break missingId;
      }

      id = R.id.emoji_tabs;
      SmartTabLayout emojiTabs = ViewBindings.findChildViewById(rootView, id);
      if (emojiTabs == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      ViewPager emojiViewpager = ViewBindings.findChildViewById(rootView, id);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.emptyMessages;
      TextView emptyMessages = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessages == null) {
        break missingId;
      }

      id = R.id.floatButton;
      FloatActionCounterButton floatButton = ViewBindings.findChildViewById(rootView, id);
      if (floatButton == null) {
        break missingId;
      }

      id = R.id.forward;
      TextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.forwardIcon;
      AppCompatImageView forwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardIcon == null) {
        break missingId;
      }

      id = R.id.forwardLayout;
      ConstraintLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.imageViewCloseReplyIcon;
      AppCompatImageView imageViewCloseReplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseReplyIcon == null) {
        break missingId;
      }

      id = R.id.imageViewConnectionStatusBt;
      AppCompatImageView imageViewConnectionStatusBt = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConnectionStatusBt == null) {
        break missingId;
      }

      id = R.id.imageViewConnectionStatusXmpp;
      AppCompatImageView imageViewConnectionStatusXmpp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConnectionStatusXmpp == null) {
        break missingId;
      }

      id = R.id.imageViewMenu;
      AppCompatImageView imageViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu == null) {
        break missingId;
      }

      id = R.id.imageViewMuted;
      AppCompatImageView imageViewMuted = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMuted == null) {
        break missingId;
      }

      id = R.id.imageViewReplyPreview;
      AppCompatImageView imageViewReplyPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReplyPreview == null) {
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

      // Typed as plain View, so any widget with this id passes; only its presence is checked, and
      // no class check applies.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.messageInput;
      EmojiEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messagesList;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.progressBarUpdatingStatus;
      ProgressBar progressBarUpdatingStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUpdatingStatus == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.replyGlobalLayout;
      ConstraintLayout replyGlobalLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyGlobalLayout == null) {
        break missingId;
      }

      id = R.id.replyIcon;
      AppCompatImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.replyVerticalLine;
      View replyVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (replyVerticalLine == null) {
        break missingId;
      }

      // Needs no lookup because it is rootView itself, so it can never be missing. The cast throws
      // ClassCastException if bind was given a top view of another type, even after every earlier
      // lookup has succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchItemsCount;
      TextView searchItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (searchItemsCount == null) {
        break missingId;
      }

      id = R.id.searchMessagesLayout;
      ConstraintLayout searchMessagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchMessagesLayout == null) {
        break missingId;
      }

      id = R.id.searchNextMessage;
      AppCompatImageView searchNextMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchNextMessage == null) {
        break missingId;
      }

      id = R.id.searchPreviousMessage;
      AppCompatImageView searchPreviousMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchPreviousMessage == null) {
        break missingId;
      }

      id = R.id.statusGroup;
      Group statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      // The layout id here is tab_container, while the field is tabContainer. Fields use camelCase
      // even where the layout ids use underscores, as with emoji_tabs and emoji_viewpager.
      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.textViewReplyMessage;
      AppCompatTextView textViewReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewReplyMessage == null) {
        break missingId;
      }

      id = R.id.textViewReplyNickname;
      AppCompatTextView textViewReplyNickname = ViewBindings.findChildViewById(rootView, id);
      if (textViewReplyNickname == null) {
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

      id = R.id.textViewToolbarUpdatingStatus;
      TextView textViewToolbarUpdatingStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarUpdatingStatus == null) {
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

      id = R.id.unblockedProfileBtn;
      LinearLayout unblockedProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (unblockedProfileBtn == null) {
        break missingId;
      }

      id = R.id.updatingGroup;
      Group updatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (updatingGroup == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means every view was found.
      id = R.id.userContainer;
      ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // Passes rootView through the same cast as root, so the rootView and root fields hold one
      // object. Arguments must stay in the constructor's parameter order: many share a type, such
      // as AppCompatImageView, and swapping two of them would still compile while wiring the wrong
      // views.
      return new FragmentConversationGlobalBinding((ConstraintLayout) rootView, avatarViewToolbar,
          backspace, bottomBarrier, buttonBack, buttonClose, buttonCopy, buttonDelete,
          buttonEmojiKeyboard, buttonForward, buttonSendBt, buttonSendViaBt, buttonSendViaXmpp,
          buttonSendXmpp, buttonShare, curtain, editTextSearch, emojiKeyboard, emojiTabs,
          emojiViewpager, emptyMessages, floatButton, forward, forwardIcon, forwardLayout,
          imageViewCloseReplyIcon, imageViewConnectionStatusBt, imageViewConnectionStatusXmpp,
          imageViewMenu, imageViewMuted, imageViewReplyPreview, imageViewSearchClear, inputGuideline,
          line, messageInput, messageLayout, messagesList, progressBarUpdatingStatus, reply,
          replyGlobalLayout, replyIcon, replyVerticalLine, root, searchContainer, searchIcon,
          searchItemsCount, searchMessagesLayout, searchNextMessage, searchPreviousMessage,
          statusGroup, tabContainer, textViewReplyMessage, textViewReplyNickname,
          textViewSelectedCount, textViewToolbarStatus, textViewToolbarUpdatingStatus,
          textViewToolbarUserName, toolbar, toolbarActionMode, toolbarNormal, unblockedProfileBtn,
          updatingGroup, userContainer);
    }
    // Reached only through a break, with id holding the missing view's id. getResourceName returns
    // the full package:type/entry form; a missing curtain, for example, is reported with a name
    // ending in id/curtain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever receives a binding with a null
    // field. The message carries the readable resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
