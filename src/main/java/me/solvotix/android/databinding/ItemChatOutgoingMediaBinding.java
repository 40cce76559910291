/*
 * Exposes the item_chat_outgoing_media layout's root and sixteen required children as final
 * fields. These cover the message, reply, status and media parts of the item. The inflate
 * overloads build the layout and hand the root to bind, the single place where children are
 * located. bind walks the ids in a fixed order and builds the object only if every lookup
 * succeeds. The first absent child ends the walk with a NullPointerException carrying its resource
 * name. Adding or removing a child therefore means changing the fields, the constructor and bind
 * together, keeping their order consistent.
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

public final class ItemChatOutgoingMediaBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView deliveredIndicator;

  /**
   * One of three Flow helpers here, along with fullMessageFlow and statusFlow. Each is a
   * ConstraintLayout helper that arranges its referenced views, and each must be present for bind
   * to succeed.
   */
  @NonNull
  public final Flow descriptionFlow;

  @NonNull
  public final Flow fullMessageFlow;

  @NonNull
  public final AppCompatImageView imageViewType;

  @NonNull
  public final TextView mediaDescription;

  /**
   * The image slot for the media preview, held as an AppCompatImageView like the two indicator
   * icons.
   */
  @NonNull
  public final AppCompatImageView mediaImage;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final TextView mediaType;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final AppCompatTextView replyNickname;

  @NonNull
  public final TextView replyText;

  /**
   * Typed only as View, so callers needing a specific subclass must cast it themselves.
   */
  @NonNull
  public final View replyVerticalLine;

  @NonNull
  public final Flow statusFlow;

  @NonNull
  public final TextView text;

  /**
   * The parameter order here must match the argument order in the constructor call at the end of
   * bind, because several parameters share a type. For example, five are TextView, so a swapped
   * pair would compile and silently bind the wrong views.
   */
  public ItemChatOutgoingMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView date,
      @NonNull AppCompatImageView deliveredIndicator, @NonNull Flow descriptionFlow,
      @NonNull Flow fullMessageFlow, @NonNull AppCompatImageView imageViewType,
      @NonNull TextView mediaDescription, @NonNull AppCompatImageView mediaImage,
      @NonNull TextView mediaTitle, @NonNull TextView mediaType,
      @NonNull ConstraintLayout replyLayout, @NonNull AppCompatTextView replyNickname,
      @NonNull TextView replyText, @NonNull View replyVerticalLine, @NonNull Flow statusFlow,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.date = date;
    this.deliveredIndicator = deliveredIndicator;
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
  public static ItemChatOutgoingMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no container-derived layout params and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOutgoingMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params for the root. Because attachToRoot
    // is false, the inflater returns the layout root rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.item_chat_outgoing_media, parent, false);
    // When the flag is true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOutgoingMediaBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Every lookup sets id first, so a break from this block leaves id naming the child that was
    // not found. The constructor call is skipped and control falls to the throw. Example: with the
    // first six views found but mediaDescription missing, id is R.id.mediaDescription, and the
    // remaining nine ids are not searched.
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

      // Reached only once all sixteen lookups have succeeded, so the binding never holds a null
      // child.
      return new ItemChatOutgoingMediaBinding((ConstraintLayout) rootView, checkbox, date,
          deliveredIndicator, descriptionFlow, fullMessageFlow, imageViewType, mediaDescription,
          mediaImage, mediaTitle, mediaType, replyLayout, replyNickname, replyText,
          replyVerticalLine, statusFlow, text);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message
    // identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
