/*
 * Binds the item_location_group row, a LinearLayout with an icon and two text views. inflate
 * builds the view tree and calls bind. bind looks up imageViewIcon, textViewAddress and
 * textViewCount in that order and throws for the first one absent. Otherwise it casts the root to
 * LinearLayout and keeps all four references.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class ItemLocationGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final AppCompatTextView textViewAddress;

  @NonNull
  public final AppCompatTextView textViewCount;

  public ItemLocationGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewIcon, @NonNull AppCompatTextView textViewAddress,
      @NonNull AppCompatTextView textViewCount) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewAddress = textViewAddress;
    this.textViewCount = textViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by addView below rather than by the inflater. The parent only lends its
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_location_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imageViewIcon;
      // Lookups search only the views under the root. A view of the wrong class under this id
      // throws ClassCastException at this assignment instead of the missing-view error.
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      AppCompatTextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      AppCompatTextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout fails only
      // once every child was found.
      return new ItemLocationGroupBinding((LinearLayout) rootView, imageViewIcon, textViewAddress,
          textViewCount);
    }
    // getResourceName yields the full package:id/name form, so the exception names the first
    // absent view. For example, if both textViewAddress and textViewCount are missing, it names
    // textViewAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
