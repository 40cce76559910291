/*
 * Holds typed references to the views of the single-line outgoing chat item layout. It follows the
 * same inflate, then bind, then constructor path as the multiline variant, with one more required
 * child: a constraint Barrier. Either inflate overload creates the layout and passes its root to
 * bind. bind resolves twelve child ids in order and throws a NullPointerException naming the first
 * one it cannot find. A binding that bind returns thus refers only to views that exist under its
 * root.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class ItemChatOutgoingSinglelineBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView deliveredIndicator;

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

  @NonNull
  public final View replyVerticalLine;

  @NonNull
  public final Flow statusFlow;

  @NonNull
  public final TextView text;

  /**
   * Assigns the references without checking them. bind is the path that guarantees each one was
   * found.
   */
  public ItemChatOutgoingSinglelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CheckBox checkbox, @NonNull TextView date,
      @NonNull AppCompatImageView deliveredIndicator, @NonNull Flow fullMessageFlow,
      @NonNull AppCompatImageView imageViewType, @NonNull ConstraintLayout replyLayout,
      @NonNull AppCompatTextView replyNickname, @NonNull TextView replyText,
      @NonNull View replyVerticalLine, @NonNull Flow statusFlow, @NonNull TextView text) {
    this.rootView = rootView;
    this.barrier = barrier;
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
  public static ItemChatOutgoingSinglelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout width and height attributes produce no layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOutgoingSinglelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root and
    // returns the root itself. Attaching here would make inflate return the parent.
    View root = inflater.inflate(R.layout.item_chat_outgoing_singleline, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOutgoingSinglelineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // The barrier is checked first, so a layout missing it reports the barrier id even when
      // later views are also absent.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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

      // Runs only when all twelve lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemChatOutgoingSinglelineBinding((ConstraintLayout) rootView, barrier, checkbox,
          date, deliveredIndicator, fullMessageFlow, imageViewType, replyLayout, replyNickname,
          replyText, replyVerticalLine, statusFlow, text);
    }
    // Turns the integer id into its full resource name, such as "package:id/text", so the
    // exception reads "Missing required view with ID: package:id/text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
