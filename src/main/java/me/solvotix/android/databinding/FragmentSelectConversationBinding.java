/*
 * Binds the fragment_select_conversation layout to typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up the ten required children by resource id and
 * passes them, with the root cast to ConstraintLayout, to the constructor. If any child is absent,
 * bind stops at the first missing one and throws instead of returning a partly filled binding.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.ProgressBarToolbar;

public final class FragmentSelectConversationBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind obtains it by casting the view it was
   * given, so that view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView buttonSendViaBt;

  @NonNull
  public final AppCompatImageView buttonSendViaXmpp;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ConstraintLayout destinationContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final TextView textViewWhat;

  @NonNull
  public final TextView textViewWhom;

  @NonNull
  public final ProgressBarToolbar toolbar;

  /**
   * Stores the views exactly as given, so callers other than bind must keep the argument order:
   * three ConstraintLayouts (counting the root), three image views and two TextViews share types,
   * and swapping two of them would still compile.
   */
  public FragmentSelectConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView buttonSendViaBt,
      @NonNull AppCompatImageView buttonSendViaXmpp, @NonNull RecyclerView chatList,
      @NonNull ConstraintLayout destinationContainer, @NonNull View divider,
      @NonNull ConstraintLayout emptyContainer, @NonNull TextView textViewWhat,
      @NonNull TextView textViewWhom, @NonNull ProgressBarToolbar toolbar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.buttonSendViaBt = buttonSendViaBt;
    this.buttonSendViaXmpp = buttonSendViaXmpp;
    this.chatList = chatList;
    this.destinationContainer = destinationContainer;
    this.divider = divider;
    this.emptyContainer = emptyContainer;
    this.textViewWhat = textViewWhat;
    this.textViewWhom = textViewWhom;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSelectConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentSelectConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent without adding the view, so root is the layout's own top view; the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.fragment_select_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectConversationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this labeled block, skipping
    // the return; with arrow present but buttonSendViaBt absent, id stays R.id.buttonSendViaBt and
    // the message names that view.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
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

      id = R.id.chatList;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.destinationContainer;
      ConstraintLayout destinationContainer = ViewBindings.findChildViewById(rootView, id);
      if (destinationContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.textViewWhat;
      TextView textViewWhat = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhat == null) {
        break missingId;
      }

      id = R.id.textViewWhom;
      TextView textViewWhom = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ProgressBarToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentSelectConversationBinding((ConstraintLayout) rootView, arrow,
          buttonSendViaBt, buttonSendViaXmpp, chatList, destinationContainer, divider,
          emptyContainer, textViewWhat, textViewWhom, toolbar);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
