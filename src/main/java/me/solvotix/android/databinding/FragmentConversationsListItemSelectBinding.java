/*
 * Turns the selectable conversation-row layout into typed view references. It follows the same
 * path as the plain row binding: inflate builds R.layout.fragment_conversations_list_item_select
 * and passes the root to bind. bind then finds twelve child views by id and hands them, with the
 * root cast to FrameLayout, to the constructor. This layout needs no btIndicator or
 * imageViewMuted, so a tree lacking them still binds here. Any other required id that is absent
 * stops binding with a NullPointerException carrying that id's resource name.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.AvatarView;

/**
 * Fields are final and set only by the constructor, so a binding never changes which views it
 * points to after bind returns.
 */
public final class FragmentConversationsListItemSelectBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot. bind casts its argument to FrameLayout to
   * obtain it, so the layout's top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final ImageView messageSentIndicator;

  @NonNull
  public final LinearLayout nicknameContainer;

  @NonNull
  public final ImageView selectedIndicator;

  @NonNull
  public final TextView unreadMessagesCounter;

  @NonNull
  public final AvatarView userAvatar;

  @NonNull
  public final TextView userDraftMessageTitle;

  @NonNull
  public final TextView userLastMessage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNickname;

  public FragmentConversationsListItemSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout deleteLayout,
      @NonNull TextView messageDate, @NonNull ImageView messageSentIndicator,
      @NonNull LinearLayout nicknameContainer, @NonNull ImageView selectedIndicator,
      @NonNull TextView unreadMessagesCounter, @NonNull AvatarView userAvatar,
      @NonNull TextView userDraftMessageTitle, @NonNull TextView userLastMessage,
      @NonNull TextView userName, @NonNull TextView userNickname) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deleteLayout = deleteLayout;
    this.messageDate = messageDate;
    this.messageSentIndicator = messageSentIndicator;
    this.nicknameContainer = nicknameContainer;
    this.selectedIndicator = selectedIndicator;
    this.unreadMessagesCounter = unreadMessagesCounter;
    this.userAvatar = userAvatar;
    this.userDraftMessageTitle = userDraftMessageTitle;
    this.userLastMessage = userLastMessage;
    this.userName = userName;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching, leaving the root without
   * parent-specific LayoutParams.
   */
  @NonNull
  public static FragmentConversationsListItemSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationsListItemSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. That way inflate returns the row's
    // own root for bind to search, while parent still shapes its LayoutParams; attaching happens
    // in the next step if requested.
    View root = inflater.inflate(R.layout.fragment_conversations_list_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationsListItemSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Each lookup first records its id, then leaves the block on a null result, so the code after
    // the block always knows which view was missing.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.messageDate;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.messageSentIndicator;
      ImageView messageSentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (messageSentIndicator == null) {
        break missingId;
      }

      id = R.id.nicknameContainer;
      LinearLayout nicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.selectedIndicator;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.unreadMessagesCounter;
      TextView unreadMessagesCounter = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessagesCounter == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userDraftMessageTitle;
      TextView userDraftMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDraftMessageTitle == null) {
        break missingId;
      }

      id = R.id.userLastMessage;
      TextView userLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (userLastMessage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      // Only reached once all twelve views are non-null, so every field of the new binding holds a
      // real view.
      return new FragmentConversationsListItemSelectBinding((FrameLayout) rootView, contentLayout,
          deleteLayout, messageDate, messageSentIndicator, nicknameContainer, selectedIndicator,
          unreadMessagesCounter, userAvatar, userDraftMessageTitle, userLastMessage, userName,
          userNickname);
    }
    // Example: a layout without R.id.nicknameContainer passes the first four lookups and breaks on
    // the fifth, and the exception then names nicknameContainer's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
