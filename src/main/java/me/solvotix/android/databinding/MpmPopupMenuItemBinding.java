/*
 * Holds typed references to one popup menu item row: a leading icon, a text label and a second
 * icon whose ID marks it as nested, all under a LinearLayout root. Both inflate overloads build
 * the mpm_popup_menu_item layout and hand the new root to bind. bind looks up each child by ID and
 * either returns a fully filled binding or throws, naming the first view it could not find.
 * Callers keep the returned object and read its public final fields instead of calling
 * findViewById again.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class MpmPopupMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Leading icon of the row; it is looked up first, so its ID is the one reported when every child
   * is missing.
   */
  @NonNull
  public final AppCompatImageView mpmPopupMenuItemIcon;

  @NonNull
  public final TextView mpmPopupMenuItemLabel;

  @NonNull
  public final AppCompatImageView mpmPopupMenuItemNestedIcon;

  public MpmPopupMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView mpmPopupMenuItemIcon, @NonNull TextView mpmPopupMenuItemLabel,
      @NonNull AppCompatImageView mpmPopupMenuItemNestedIcon) {
    this.rootView = rootView;
    this.mpmPopupMenuItemIcon = mpmPopupMenuItemIcon;
    this.mpmPopupMenuItemLabel = mpmPopupMenuItemLabel;
    this.mpmPopupMenuItemNestedIcon = mpmPopupMenuItemNestedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpmPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpmPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent lets the parent supply layout
    // parameters. The view is then added by hand only when asked, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.mpm_popup_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpmPopupMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is set
    // before each lookup, after a break it holds the ID of the view that was not found.
    missingId: {
      id = R.id.mpm_popup_menu_item_icon;
      AppCompatImageView mpmPopupMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (mpmPopupMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.mpm_popup_menu_item_label;
      TextView mpmPopupMenuItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (mpmPopupMenuItemLabel == null) {
        break missingId;
      }

      id = R.id.mpm_popup_menu_item_nested_icon;
      AppCompatImageView mpmPopupMenuItemNestedIcon = ViewBindings.findChildViewById(rootView, id);
      if (mpmPopupMenuItemNestedIcon == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The cast assumes the layout's root
      // element is a LinearLayout.
      return new MpmPopupMenuItemBinding((LinearLayout) rootView, mpmPopupMenuItemIcon,
          mpmPopupMenuItemLabel, mpmPopupMenuItemNestedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
