/*
 * Maps the dialog_enter_pin layout onto nineteen typed child references plus its root: text views
 * button1 through button9 and button11, image views button12 and buttonBack, six plain views
 * circle1 to circle6, and a title text. Instances come from inflate, which inflates the layout and
 * delegates to bind, or from bind directly. bind resolves every id in a fixed order and constructs
 * the binding only once all nineteen are found. The fields are final, so a binding keeps pointing
 * at the views of the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Binds the views of the dialog_enter_pin layout, whose root is a LinearLayout.
 */
public final class DialogEnterPinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Ten TextView keys are declared, button1 to button9 and button11; there is no field named
   * button10.
   */
  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView button4;

  @NonNull
  public final TextView button5;

  @NonNull
  public final TextView button6;

  @NonNull
  public final TextView button7;

  @NonNull
  public final TextView button8;

  @NonNull
  public final TextView button9;

  @NonNull
  public final TextView button11;

  /**
   * button12 is an ImageView, unlike the numbered TextView fields above, so it shows an image
   * rather than text.
   */
  @NonNull
  public final ImageView button12;

  @NonNull
  public final ImageView buttonBack;

  /**
   * The circle fields are typed as plain View, so only View-level methods such as background or
   * visibility changes are available on them without a cast.
   */
  @NonNull
  public final View circle1;

  @NonNull
  public final View circle2;

  @NonNull
  public final View circle3;

  @NonNull
  public final View circle4;

  @NonNull
  public final View circle5;

  @NonNull
  public final View circle6;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Assigns the root and all nineteen views as passed, in parameter order; it performs no lookup
   * or null check of its own.
   */
  public DialogEnterPinBinding(@NonNull LinearLayout rootView, @NonNull TextView button1, @NonNull TextView button2, @NonNull TextView button3, @NonNull TextView button4, @NonNull TextView button5, @NonNull TextView button6, @NonNull TextView button7, @NonNull TextView button8, @NonNull TextView button9, @NonNull TextView button11, @NonNull ImageView button12, @NonNull ImageView buttonBack, @NonNull View circle1, @NonNull View circle2, @NonNull View circle3, @NonNull View circle4, @NonNull View circle5, @NonNull View circle6, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.button11 = button11;
    this.button12 = button12;
    this.buttonBack = buttonBack;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.circle5 = circle5;
    this.circle6 = circle6;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than the
    // parent; attachment, if requested, happens through addView below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id set to the first view that
    // was not found. Example: if circle3 is absent, id equals R.id.circle3 at the break, the
    // message names that resource, and circle4 to circle6 and textViewTitle are never searched.
    missingId: {
      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      TextView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      TextView button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      TextView button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      TextView button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      TextView button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      TextView button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button11;
      TextView button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button12;
      ImageView button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.circle1;
      View circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle2;
      View circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      View circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.circle4;
      View circle4 = ViewBindings.findChildViewById(rootView, id);
      if (circle4 == null) {
        break missingId;
      }

      id = R.id.circle5;
      View circle5 = ViewBindings.findChildViewById(rootView, id);
      if (circle5 == null) {
        break missingId;
      }

      id = R.id.circle6;
      View circle6 = ViewBindings.findChildViewById(rootView, id);
      if (circle6 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new DialogEnterPinBinding((LinearLayout) rootView, button1, button2, button3, button4, button5, button6, button7, button8, button9, button11, button12, buttonBack, circle1, circle2, circle3, circle4, circle5, circle6, textViewTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
