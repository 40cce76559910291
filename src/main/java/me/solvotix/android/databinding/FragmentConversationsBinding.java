/*
 * Gives typed access to the views of R.layout.fragment_conversations. inflate builds the tree from
 * that layout, and bind resolves seven child views by id under a ConstraintLayout root. bind then
 * returns an instance whose final fields hold those views, or it throws when one of them is
 * absent. Nothing is cached, so each call to inflate or bind creates a new binding.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.ProgressBarToolbar;

public final class FragmentConversationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final LinearLayout containerClose;

  @NonNull
  public final LinearLayout deleteChatBtn;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final TextView textViewSelectedCount;

  /**
   * The lookup is typed to ProgressBarToolbar. A view with this id of another class fails with a
   * ClassCastException when it is assigned in bind, not with the missing-view error.
   */
  @NonNull
  public final ProgressBarToolbar toolbar;

  public FragmentConversationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull RecyclerView chatList,
      @NonNull LinearLayout containerClose, @NonNull LinearLayout deleteChatBtn,
      @NonNull ConstraintLayout emptyContainer, @NonNull TextView textViewSelectedCount,
      @NonNull ProgressBarToolbar toolbar) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.chatList = chatList;
    this.containerClose = containerClose;
    this.deleteChatBtn = deleteChatBtn;
    this.emptyContainer = emptyContainer;
    this.textViewSelectedCount = textViewSelectedCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.chatList;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.containerClose;
      LinearLayout containerClose = ViewBindings.findChildViewById(rootView, id);
      if (containerClose == null) {
        break missingId;
      }

      id = R.id.deleteChatBtn;
      LinearLayout deleteChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteChatBtn == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.textViewSelectedCount;
      TextView textViewSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ProgressBarToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. If the root is not a ConstraintLayout, this
      // cast throws a ClassCastException.
      return new FragmentConversationsBinding((ConstraintLayout) rootView, buttonClose, chatList,
          containerClose, deleteChatBtn, emptyContainer, textViewSelectedCount, toolbar);
    }
    // For example, if deleteChatBtn is absent, the three lookups before it succeed. id then holds
    // R.id.deleteChatBtn, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
