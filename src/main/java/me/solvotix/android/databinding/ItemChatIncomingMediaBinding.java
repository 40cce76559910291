/*
 * Binds an item_chat_incoming_media tree, rooted at a ConstraintLayout, to fifteen typed child
 * views. These cover the checkbox, date and message text, three Flow helpers, the media image,
 * title, type and description, and a reply block with its layout, nickname, text and vertical
 * line. The inflate overloads inflate the layout and pass the root to bind. bind resolves all
 * fifteen ids in a fixed order and builds the binding only if every one is present. Otherwise it
 * throws a NullPointerException naming the first missing id. Each call yields an independent
 * binding with no shared state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class ItemChatIncomingMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView date;

  @NonNull
  public final Flow descriptionFlow;

  @NonNull
  public final Flow fullMessageFlow;

  @NonNull
  public final AppCompatImageView imageViewType;

  @NonNull
  public final TextView mediaDescription;

  @NonNull
  public final AppCompatImageView mediaImage;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final TextView mediaType;

  /**
   * A nested ConstraintLayout inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final AppCompatTextView replyNickname;

  @NonNull
  public final TextView replyText;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View replyVerticalLine;

  @NonNull
  public final Flow statusFlow;

  @NonNull
  public final TextView text;

  public ItemChatIncomingMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView date, @NonNull Flow descriptionFlow,
      @NonNull Flow fullMessageFlow, @NonNull AppCompatImageView imageViewType,
      @NonNull TextView mediaDescription, @NonNull AppCompatImageView mediaImage,
      @NonNull TextView mediaTitle, @NonNull TextView mediaType,
      @NonNull ConstraintLayout replyLayout, @NonNull AppCompatTextView replyNickname,
      @NonNull TextView replyText, @NonNull View replyVerticalLine, @NonNull Flow statusFlow,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.date = date;
    this.descriptionFlow = descriptionFlow;
    this.fullMessageFlow = fullMessageFlow;
    this.imageViewType = imageViewType;
    this.mediaDescription = mediaDescription;
    this.mediaImage = mediaImage;
    this.mediaTitle = mediaTitle;
    this.mediaType = mediaType;
    this.replyLayout = replyLayout;
    this.replyNickname = replyNickname;
    this.replyText = replyText;
    this.replyVerticalLine = replyVerticalLine;
    this.statusFlow = statusFlow;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatIncomingMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no container layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatIncomingMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns this layout's root rather than parent, and
    // bind always receives it. parent must be non-null if attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_chat_incoming_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatIncomingMediaBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the fifteen lookups, so a break leaves it on the first missing
    // view in lookup order. For example, if checkbox through replyLayout are all found but
    // replyNickname is not, id is R.id.replyNickname and the last four lookups are skipped.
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

      id = R.id.descriptionFlow;
      Flow descriptionFlow = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFlow == null) {
        break missingId;
      }

      id = R.id.fullMessageFlow;
      Flow fullMessageFlow = ViewBindings.findChildViewById(rootView, id);
      if (fullMessageFlow == null) {
        break missingId;
      }

      id = R.id.imageViewType;
      AppCompatImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewType == null) {
        break missingId;
      }

      id = R.id.mediaDescription;
      TextView mediaDescription = ViewBindings.findChildViewById(rootView, id);
      if (mediaDescription == null) {
        break missingId;
      }

      id = R.id.mediaImage;
      AppCompatImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.mediaTitle;
      TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

      id = R.id.mediaType;
      TextView mediaType = ViewBindings.findChildViewById(rootView, id);
      if (mediaType == null) {
        break missingId;
      }

      // The reply layout is resolved like every other view, by id under rootView. A layout without
      // the reply block therefore cannot be bound at all, rather than leaving this field empty.
      id = R.id.replyLayout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyNickname;
      AppCompatTextView replyNickname = ViewBindings.findChildViewById(rootView, id);
      if (replyNickname == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.replyVerticalLine;
      View replyVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (replyVerticalLine == null) {
        break missingId;
      }

      id = R.id.statusFlow;
      Flow statusFlow = ViewBindings.findChildViewById(rootView, id);
      if (statusFlow == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemChatIncomingMediaBinding((ConstraintLayout) rootView, checkbox, date,
          descriptionFlow, fullMessageFlow, imageViewType, mediaDescription, mediaImage, mediaTitle,
          mediaType, replyLayout, replyNickname, replyText, replyVerticalLine, statusFlow, text);
    }
    // getResourceName yields the full package:type/entry form, for example
    // "me.solvotix.android:id/text".
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is added to the message, so a failed bind shows which id was missing
    // instead of an unnamed null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
