/*
 * Binding for bottom_sheet_distribution_soon: inflate creates the layout, and bind looks up the
 * four required children in the order description, greatBtn, link, title, then wraps them with the
 * LinearLayout root. The first child not found ends binding with a NullPointerException that
 * carries its resource name.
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

import com.google.android.material.button.MaterialButton;

import me.solvotix.android.R;

/**
 * Binds the views of the bottom_sheet_distribution_soon layout, whose root is a LinearLayout.
 */
public final class BottomSheetDistributionSoonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton greatBtn;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  public BottomSheetDistributionSoonBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull MaterialButton greatBtn, @NonNull TextView link, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.greatBtn = greatBtn;
    this.link = link;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDistributionSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDistributionSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means the view returned by inflate is the
    // layout itself, which is what bind expects.
    View root = inflater.inflate(R.layout.bottom_sheet_distribution_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDistributionSoonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order and stop at the first miss, so if both link and title are absent,
      // only link is reported.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.greatBtn;
      MaterialButton greatBtn = ViewBindings.findChildViewById(rootView, id);
      if (greatBtn == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded, and the cast assumes the
      // layout's root is a LinearLayout.
      return new BottomSheetDistributionSoonBinding((LinearLayout) rootView, description, greatBtn, link, title);
    }
    // id holds the ID of the lookup that failed, and it is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
