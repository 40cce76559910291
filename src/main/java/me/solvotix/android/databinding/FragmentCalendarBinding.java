/*
 * Binds the fragment_calendar layout: a ConstraintLayout top view holding a CalendarView, a
 * divider, two text views, a MaterialToolbar and an included legend section. Both inflate
 * overloads feed bind, which looks up each required id in order and throws an exception naming the
 * first one that is missing. The legend is stored as its own binding rather than as a view, built
 * from the view found under layoutLegend, so callers reach the legend's inner views through that
 * binding's fields.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.kizitonwose.calendarview.CalendarView;

import me.solvotix.android.R;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final View divider;

  /**
   * A nested binding rather than a view, created by passing the view found under the layoutLegend
   * id to that class's bind.
   */
  @NonNull
  public final LayoutCalendarDaysLegendBinding layoutLegend;

  @NonNull
  public final TextView textViewSelectedDate;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull View divider,
      @NonNull LayoutCalendarDaysLegendBinding layoutLegend,
      @NonNull TextView textViewSelectedDate, @NonNull TextView textViewToolbarTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.divider = divider;
    this.layoutLegend = layoutLegend;
    this.textViewSelectedDate = textViewSelectedDate;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutLegend;
      // Found first as a plain View, so this null check reports layoutLegend itself when the
      // included section is absent; only then is the view handed to the nested bind.
      View layoutLegend = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegend == null) {
        break missingId;
      }
      // Anything this nested bind throws passes straight out of this method, since it is outside
      // the break path; the lookups after it run only if it returns.
      LayoutCalendarDaysLegendBinding binding_layoutLegend = LayoutCalendarDaysLegendBinding.bind(layoutLegend);

      id = R.id.textViewSelectedDate;
      TextView textViewSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedDate == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCalendarBinding((ConstraintLayout) rootView, calendarView, divider,
          binding_layoutLegend, textViewSelectedDate, textViewToolbarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
