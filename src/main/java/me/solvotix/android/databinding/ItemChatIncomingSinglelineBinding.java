/*
 * Binds the item_chat_incoming_singleline layout's root and its twelve required children into
 * final fields for direct access. A caller either inflates the layout, which then goes through
 * bind, or calls bind on a view that already exists. bind searches for the children one at a time
 * in a set order. It constructs the object only if none is missing. The first missing child stops
 * the search, and its resource name goes into a NullPointerException, so a layout that drops any
 * listed id fails here at bind time, not later when a field is used.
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

public final class ItemChatIncomingSinglelineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to ConstraintLayout, so this layout's
   * top-level element must be a ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the views it references. It is the
   * one extra required child compared with the multiline variant, and it is checked first in bind.
   */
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

  /**
   * Kept as a plain View because only generic View behaviour is needed from it here.
   */
  @NonNull
  public final View replyVerticalLine;

  @NonNull
  public final Flow statusFlow;

  @NonNull
  public final TextView text;

  /**
   * Assigns each argument unchanged. The constructor itself does not enforce non-null, so callers
   * that bypass bind must supply real views.
   */
  public ItemChatIncomingSinglelineBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemChatIncomingSinglelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root then has no container-derived layout
    // params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatIncomingSinglelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to create fitting layout params, with attachToRoot
    // fixed to false. The flag is applied by hand afterwards so the returned view is always the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.item_chat_incoming_singleline, parent, false);
    // A true flag with a null parent throws on the addView call, so the two must be supplied
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatIncomingSinglelineBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The labeled block works as a single exit for every failed lookup. Any break skips the
    // constructor call and lands on the throw with id still set. Example: if only statusFlow is
    // absent, the first nine checks pass, id becomes R.id.statusFlow, the break fires, and text is
    // never searched.
    missingId: {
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

      // Only reached when all twelve children were found, so every constructor argument is
      // non-null.
      return new ItemChatIncomingSinglelineBinding((ConstraintLayout) rootView, barrier, checkbox,
          date, deliveredIndicator, fullMessageFlow, imageViewType, replyLayout, replyNickname,
          replyText, replyVerticalLine, statusFlow, text);
    }
    // Converts the numeric id into its package:type/entry name so the exception message identifies
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
