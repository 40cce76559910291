/*
 * Wraps the headline layout's six views. There are three title and text pairs, for the headline,
 * the message and the link. Each title is a plain TextView, and each text is a SeeMoreTextView.
 * The constructor and root field are private, so instances come only from inflate or bind. bind
 * resolves the six children by id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.SeeMoreTextView;

/**
 * Binding for layout_headline: title and text of the headline, message and link.
 */
public final class LayoutHeadlineBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text field typed as SeeMoreTextView, so the layout must declare that class for this id. Only
   * then does the lookup in bind return it with the expected type.
   */
  @NonNull
  public final SeeMoreTextView textViewHeadLineText;

  @NonNull
  public final TextView textViewHeadLineTitle;

  @NonNull
  public final SeeMoreTextView textViewLinkText;

  @NonNull
  public final TextView textViewLinkTitle;

  @NonNull
  public final SeeMoreTextView textViewMessageText;

  @NonNull
  public final TextView textViewMessageTitle;

  /**
   * Private constructor; a binding cannot be built outside this class from views that bind has not
   * located.
   */
  private LayoutHeadlineBinding(@NonNull LinearLayout rootView,
      @NonNull SeeMoreTextView textViewHeadLineText, @NonNull TextView textViewHeadLineTitle,
      @NonNull SeeMoreTextView textViewLinkText, @NonNull TextView textViewLinkTitle,
      @NonNull SeeMoreTextView textViewMessageText, @NonNull TextView textViewMessageTitle) {
    this.rootView = rootView;
    this.textViewHeadLineText = textViewHeadLineText;
    this.textViewHeadLineTitle = textViewHeadLineTitle;
    this.textViewLinkText = textViewLinkText;
    this.textViewLinkTitle = textViewLinkTitle;
    this.textViewMessageText = textViewMessageText;
    this.textViewMessageTitle = textViewMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent, if given, only supplies the root's LayoutParams.
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any of the six failed lookups breaks here, with id set to the failed lookup's id. The block
    // only completes by returning.
    missingId: {
      // The lookups run text before title within each pair, and the pairs in the order headline,
      // link, message. So with both textViewHeadLineTitle and textViewLinkText missing, the
      // headline title is reported.
      id = R.id.textViewHeadLineText;
      SeeMoreTextView textViewHeadLineText = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadLineText == null) {
        break missingId;
      }

      id = R.id.textViewHeadLineTitle;
      TextView textViewHeadLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadLineTitle == null) {
        break missingId;
      }

      id = R.id.textViewLinkText;
      SeeMoreTextView textViewLinkText = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkText == null) {
        break missingId;
      }

      id = R.id.textViewLinkTitle;
      TextView textViewLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkTitle == null) {
        break missingId;
      }

      id = R.id.textViewMessageText;
      SeeMoreTextView textViewMessageText = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageText == null) {
        break missingId;
      }

      id = R.id.textViewMessageTitle;
      TextView textViewMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new LayoutHeadlineBinding((LinearLayout) rootView, textViewHeadLineText,
          textViewHeadLineTitle, textViewLinkText, textViewLinkTitle, textViewMessageText,
          textViewMessageTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
