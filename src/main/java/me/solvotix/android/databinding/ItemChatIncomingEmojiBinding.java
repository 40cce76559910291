/*
 * Binds an item_chat_incoming_emoji tree to typed fields for a checkbox, the date and emoji text
 * views, and an image view, under a ConstraintLayout root. The inflate overloads inflate the
 * layout and delegate to bind. bind resolves the four ids in a fixed order. It returns the binding
 * only when every view exists and otherwise throws a NullPointerException naming the first missing
 * id.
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

public final class ItemChatIncomingEmojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final AppCompatImageView imageViewType;

  public ItemChatIncomingEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView date, @NonNull TextView emoji,
      @NonNull AppCompatImageView imageViewType) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.date = date;
    this.emoji = emoji;
    this.imageViewType = imageViewType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatIncomingEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied to any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatIncomingEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes this call return the layout root, not parent. Attachment
    // is done afterwards, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_incoming_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatIncomingEmojiBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it names the first gap in the order checkbox,
    // date, emoji, imageViewType. For example, with checkbox and date present but emoji absent,
    // the error names emoji and imageViewType is never looked up.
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

      // Only reached with all four children found. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemChatIncomingEmojiBinding((ConstraintLayout) rootView, checkbox, date, emoji,
          imageViewType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
