/*
 * Binding for bottom_sheet_selletix_reward_unique: inflate creates the layout, and bind finds
 * greatBtn and link under it and wraps both with the LinearLayout root. If either is absent,
 * binding throws a NullPointerException that names the missing resource.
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
 * Binds the views of the bottom_sheet_selletix_reward_unique layout, whose root is a LinearLayout.
 */
public final class BottomSheetSelletixRewardUniqueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton greatBtn;

  @NonNull
  public final TextView link;

  public BottomSheetSelletixRewardUniqueBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton greatBtn, @NonNull TextView link) {
    this.rootView = rootView;
    this.greatBtn = greatBtn;
    this.link = link;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelletixRewardUniqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelletixRewardUniqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout parameters during inflation; attaching happens
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_selletix_reward_unique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelletixRewardUniqueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // greatBtn is checked first, so a layout lacking both views reports greatBtn.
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

      // Both lookups succeeded by this point; the cast would fail if the root were not a
      // LinearLayout.
      return new BottomSheetSelletixRewardUniqueBinding((LinearLayout) rootView, greatBtn, link);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
