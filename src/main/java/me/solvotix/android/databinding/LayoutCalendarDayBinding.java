/*
 * Wraps layout_calendar_day, a FrameLayout root with a required background view and a day
 * TextView. Inflation routes through bind, which looks up the background first and the day text
 * second. It stops at the first missing one and throws a NullPointerException naming its resource
 * id.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class LayoutCalendarDayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView textViewCalendarDay;

  public LayoutCalendarDayBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull TextView textViewCalendarDay) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.textViewCalendarDay = textViewCalendarDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    // A missing backgroundView leaves id at R.id.backgroundView and skips the day lookup.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.textViewCalendarDay;
      TextView textViewCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalendarDay == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found, so a wrong root type fails
      // here with ClassCastException.
      return new LayoutCalendarDayBinding((FrameLayout) rootView, backgroundView,
          textViewCalendarDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
