/*
 * Wraps the calendar days legend, whose root view is its only bound view. No child is looked up by
 * id, so bind cannot fail with a missing-view error. It checks only that the root is non-null and
 * is a LinearLayout.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.solvotix.android.R;

/**
 * Binding for layout_calendar_days_legend. The root carries the id legendLayout, so it is exposed
 * under that name as well.
 */
public final class LayoutCalendarDaysLegendBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way to reach it, and it is the same object as legendLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout legendLayout;

  private LayoutCalendarDaysLegendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout legendLayout) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarDaysLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarDaysLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_calendar_days_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarDaysLegendBinding bind(@NonNull View rootView) {
    // Explicit guard despite the @NonNull annotation, since the annotation does not stop a null
    // argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself is used instead of a child lookup, so legendLayout and rootView refer to the
    // same object. A non-LinearLayout root throws ClassCastException here.
    LinearLayout legendLayout = (LinearLayout) rootView;
    return new LayoutCalendarDaysLegendBinding((LinearLayout) rootView, legendLayout);
  }
}
