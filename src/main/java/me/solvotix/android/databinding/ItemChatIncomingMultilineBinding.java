/*
 * Gives typed access to the views of the item_chat_incoming_multiline layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up each required child in a fixed order and creates the object only when all
 * eleven are found. Otherwise it throws a NullPointerException that names the first missing id.
 * Every reference is final, so a binding stays tied to the single view tree it was built from.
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

public final class ItemChatIncomingMultilineBinding implements ViewBinding {
  /**
   * The layout's root, and the value getRoot returns. bind casts the view it is given to
   * ConstraintLayout after all lookups succeed, so a root of another type fails there with a
   * ClassCastException.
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
   * Flow is a ConstraintLayout helper that positions the views it references. It is looked up and
   * required like any ordinary child.
   */
  @NonNull
  public final Flow fullMessageFlow;

  @NonNull
  public final AppCompatImageView imageViewType;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final AppCompatTextView replyNickname;

  @NonNull
  public final TextView replyText;

  /**
   * Bound as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View replyVerticalLine;

  @NonNull
  public final Flow statusFlow;

  @NonNull
  public final TextView text;

  /**
   * Stores the views exactly as given, with no checks of its own. Going through bind is what
   * guarantees each argument is a non-null child found under rootView.
   */
  public ItemChatIncomingMultilineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView date,
      @NonNull AppCompatImageView deliveredIndicator, @NonNull Flow fullMessageFlow,
      @NonNull AppCompatImageView imageViewType, @NonNull ConstraintLayout replyLayout,
      @NonNull AppCompatTextView replyNickname, @NonNull TextView replyText,
      @NonNull View replyVerticalLine, @NonNull Flow statusFlow, @NonNull TextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.date = date;
    this.deliveredIndicator = deliveredIndicator;
    this.fullMessageFlow = fullMessageFlow;
    this.imageViewType = imageViewType;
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
  public static ItemChatIncomingMultilineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's XML
    // layout attributes are not applied and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatIncomingMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from the parent without adding it. Attaching separately below means bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_chat_incoming_multiline, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatIncomingMultilineBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Each step records its id before searching, and a missing child breaks out of this block past
    // the return to the throw. Example: checkbox and date are found but deliveredIndicator is not,
    // so id is R.id.deliveredIndicator and the later views are never searched.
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

      // Reached only after every lookup above returned a non-null view.
      return new ItemChatIncomingMultilineBinding((ConstraintLayout) rootView, checkbox, date,
          deliveredIndicator, fullMessageFlow, imageViewType, replyLayout, replyNickname,
          replyText, replyVerticalLine, statusFlow, text);
    }
    // getResourceName gives the full package:type/entry form, so a missing text view yields a
    // message ending in ":id/text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
