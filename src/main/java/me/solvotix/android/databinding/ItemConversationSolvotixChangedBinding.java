/*
 * Binds the item layout shown when a conversation change is reported: an AvatarView and a title
 * TextView under a ConstraintLayout root. inflate creates the layout and passes its root to bind.
 * bind looks up the two children by id. The container field is not looked up at all; it is the
 * root itself. A missing child makes bind throw a NullPointerException that names its id.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.AvatarView;

public final class ItemConversationSolvotixChangedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Always the same object as rootView whenever the binding comes from bind. A change made through
   * either field, such as new padding, affects one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textViewTitle;

  public ItemConversationSolvotixChangedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ConstraintLayout container,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.container = container;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationSolvotixChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationSolvotixChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_solvotix_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Passes the root itself, not the parent, because inflate was called with attach false.
    return bind(root);
  }

  @NonNull
  public static ItemConversationSolvotixChangedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // AvatarView is an app view class. The generic lookup casts to it, so a different view class
      // under this id throws ClassCastException instead of the missing-view message.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The root layout itself is the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The container cast sits between the two lookups, so id still holds the avatar id until
      // this line. A missing title is reported under its own id.
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemConversationSolvotixChangedBinding((ConstraintLayout) rootView, avatarView,
          container, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
