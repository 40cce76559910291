/*
 * Turns the conversation-list row layout into typed view references. inflate builds the tree from
 * R.layout.fragment_conversations_list_item and hands its root to bind. bind looks up fourteen
 * child views by id, in a fixed order, and passes them with the root to the constructor. Every
 * field is final and set once there, so callers read views straight from the binding instead of
 * repeating lookups. bind expects a FrameLayout root that contains every required id; the first id
 * it cannot find ends the lookup with a NullPointerException naming that resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.AvatarView;

/**
 * Each instance belongs to exactly one view tree, and its references stay valid only as long as
 * that tree is the one on screen; a recycled or re-inflated row needs a fresh bind.
 */
public final class FragmentConversationsListItemBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind gets it by casting the view it was given, so a root
   * of any other type fails with a ClassCastException before a binding exists.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btIndicator;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final AppCompatImageView imageViewMuted;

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

  /**
   * Stores the views exactly as given, with no checks of its own. bind is the path that makes sure
   * each one was actually found before calling here.
   */
  public FragmentConversationsListItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btIndicator, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout deleteLayout, @NonNull AppCompatImageView imageViewMuted,
      @NonNull TextView messageDate, @NonNull ImageView messageSentIndicator,
      @NonNull LinearLayout nicknameContainer, @NonNull ImageView selectedIndicator,
      @NonNull TextView unreadMessagesCounter, @NonNull AvatarView userAvatar,
      @NonNull TextView userDraftMessageTitle, @NonNull TextView userLastMessage,
      @NonNull TextView userName, @NonNull TextView userNickname) {
    this.rootView = rootView;
    this.btIndicator = btIndicator;
    this.contentLayout = contentLayout;
    this.deleteLayout = deleteLayout;
    this.imageViewMuted = imageViewMuted;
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

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use root-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams for, so the layout's root size
   * attributes are not applied and the view is left unattached for the caller to add.
   */
  @NonNull
  public static FragmentConversationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to that
    // parent without adding the view yet. With true, inflate would return the parent instead of
    // the row, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.fragment_conversations_list_item, parent, false);
    // When attaching, parent must be the ViewGroup passed in, because the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationsListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id that
    // failed. Because the lookups run in this order, only the first missing view is ever reported.
    missingId: {
      id = R.id.btIndicator;
      AppCompatImageView btIndicator = ViewBindings.findChildViewById(rootView, id);
      if (btIndicator == null) {
        break missingId;
      }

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

      id = R.id.imageViewMuted;
      AppCompatImageView imageViewMuted = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMuted == null) {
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

      // Reached only when all fourteen lookups returned a view.
      return new FragmentConversationsListItemBinding((FrameLayout) rootView, btIndicator,
          contentLayout, deleteLayout, imageViewMuted, messageDate, messageSentIndicator,
          nicknameContainer, selectedIndicator, unreadMessagesCounter, userAvatar,
          userDraftMessageTitle, userLastMessage, userName, userNickname);
    }
    // Example: if every view before userAvatar is found but userAvatar is not, id still equals
    // R.id.userAvatar here, and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
