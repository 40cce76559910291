/*
 * Binds the item_location_horizontal layout, a LinearLayout holding a RecyclerView and two text
 * views. inflate creates the tree from the resource and passes it to bind. bind fetches
 * recyclerView, textViewBottom and textViewTop in turn and throws naming the first missing one; on
 * success it builds the binding around the root. This class sets no adapter or layout manager on
 * the RecyclerView.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class ItemLocationHorizontalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textViewBottom;

  @NonNull
  public final AppCompatTextView textViewTop;

  public ItemLocationHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textViewBottom,
      @NonNull AppCompatTextView textViewTop) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textViewBottom = textViewBottom;
    this.textViewTop = textViewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for its layout params and never attaches. addView below
    // does that, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_location_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The view found under this id is cast to RecyclerView on assignment, so another view class
      // here throws ClassCastException, not the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewBottom;
      AppCompatTextView textViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottom == null) {
        break missingId;
      }

      id = R.id.textViewTop;
      AppCompatTextView textViewTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children were found.
      return new ItemLocationHorizontalBinding((LinearLayout) rootView, recyclerView,
          textViewBottom, textViewTop);
    }
    // getResourceName gives the full package:id/name form, so the message names the exact view. If
    // recyclerView and textViewTop are both missing, only recyclerView is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
