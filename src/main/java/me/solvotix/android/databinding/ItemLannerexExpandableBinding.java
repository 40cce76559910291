/*
 * Wraps item_lannerex_expandable, where the root LinearLayout doubles as the header. Two children
 * are required: an indicator image and a title text. Inflating goes through bind, which casts the
 * root first and then looks up the children in order inside a labeled block. The first missing
 * child ends the block with its id kept, and that id's resource name is put into a
 * NullPointerException.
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

/**
 * Binds item_lannerex_expandable. The root LinearLayout also serves as expansionHeader, so only
 * the indicator and title are looked up among its children.
 */
public final class ItemLannerexExpandableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final LinearLayout expansionHeader;

  @NonNull
  public final AppCompatImageView headerIndicator;

  @NonNull
  public final TextView textViewExpandedTitle;

  public ItemLannerexExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expansionHeader, @NonNull AppCompatImageView headerIndicator,
      @NonNull TextView textViewExpandedTitle) {
    this.rootView = rootView;
    this.expansionHeader = expansionHeader;
    this.headerIndicator = headerIndicator;
    this.textViewExpandedTitle = textViewExpandedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLannerexExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLannerexExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_lannerex_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLannerexExpandableBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
    // before missing children are checked.
    LinearLayout expansionHeader = (LinearLayout) rootView;

    int id;
    // If headerIndicator is absent, id stays R.id.headerIndicator and textViewExpandedTitle is
    // never looked up.
    missingId: {
      id = R.id.headerIndicator;
      AppCompatImageView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.textViewExpandedTitle;
      TextView textViewExpandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpandedTitle == null) {
        break missingId;
      }

      return new ItemLannerexExpandableBinding(expansionHeader, expansionHeader,
          headerIndicator, textViewExpandedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
