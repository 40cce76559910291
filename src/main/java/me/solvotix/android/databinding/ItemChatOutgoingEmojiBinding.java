/*
 * Wraps the item_chat_outgoing_emoji layout, keeping its root and five required children as final
 * fields. The inflate overloads create the view tree and pass its root to bind. bind checks each
 * child by id in declaration order and returns a binding only when all are present. If one is
 * absent, it throws a NullPointerException naming that child.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class ItemChatOutgoingEmojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView deliveredIndicator;

  /**
   * Despite the emoji content, this is looked up and stored as an ordinary TextView.
   */
  @NonNull
  public final TextView emoji;

  @NonNull
  public final AppCompatImageView imageViewType;

  /**
   * Assigns the views unchanged and performs no validation; bind supplies the non-null values.
   */
  public ItemChatOutgoingEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView date,
      @NonNull AppCompatImageView deliveredIndicator, @NonNull TextView emoji,
      @NonNull AppCompatImageView imageViewType) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.date = date;
    this.deliveredIndicator = deliveredIndicator;
    this.emoji = emoji;
    this.imageViewType = imageViewType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOutgoingEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOutgoingEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root, not the parent.
    // Attaching is handled by the check below.
    View root = inflater.inflate(R.layout.item_chat_outgoing_emoji, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOutgoingEmojiBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // A break from this block skips the return and goes to the throw with id holding the child
    // that was not found. Example: with emoji missing, id ends as R.id.emoji and imageViewType is
    // never looked up.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deliveredIndicator;
      AppCompatImageView deliveredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (deliveredIndicator == null) {
        break missingId;
      }

      id = R.id.emoji;
      TextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.imageViewType;
      AppCompatImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewType == null) {
        break missingId;
      }

      return new ItemChatOutgoingEmojiBinding((ConstraintLayout) rootView, checkbox, date,
          deliveredIndicator, emoji, imageViewType);
    }
    // Turns the id into its full resource name so the message shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
