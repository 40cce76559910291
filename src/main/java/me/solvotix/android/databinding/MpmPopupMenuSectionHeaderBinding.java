/*
 * Binds a popup menu section header, made of a text label and a separator view inside a
 * LinearLayout root. Either inflate overload builds the mpm_popup_menu_section_header layout and
 * passes it to bind. bind checks the two child IDs in order and returns a binding only when both
 * exist. The separator is typed as a plain View, so without a cast only generic View operations
 * such as visibility or background are available on it.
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

import me.solvotix.android.R;

public final class MpmPopupMenuSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mpmPopupMenuSectionHeaderLabel;

  /**
   * Declared as View rather than a widget subclass, so any view type in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View mpmPopupMenuSectionSeparator;

  public MpmPopupMenuSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mpmPopupMenuSectionHeaderLabel,
      @NonNull View mpmPopupMenuSectionSeparator) {
    this.rootView = rootView;
    this.mpmPopupMenuSectionHeaderLabel = mpmPopupMenuSectionHeaderLabel;
    this.mpmPopupMenuSectionSeparator = mpmPopupMenuSectionSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpmPopupMenuSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpmPopupMenuSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters. Attaching happens separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mpm_popup_menu_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpmPopupMenuSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error message: if both views are absent, the block exits at the
    // label and reports the label's ID.
    missingId: {
      id = R.id.mpm_popup_menu_section_header_label;
      TextView mpmPopupMenuSectionHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (mpmPopupMenuSectionHeaderLabel == null) {
        break missingId;
      }

      id = R.id.mpm_popup_menu_section_separator;
      View mpmPopupMenuSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mpmPopupMenuSectionSeparator == null) {
        break missingId;
      }

      return new MpmPopupMenuSectionHeaderBinding((LinearLayout) rootView,
          mpmPopupMenuSectionHeaderLabel, mpmPopupMenuSectionSeparator);
    }
    // getResourceName turns the int ID into its full package:type/name form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
