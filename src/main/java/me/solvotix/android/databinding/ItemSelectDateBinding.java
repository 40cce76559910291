/*
 * Wraps item_select_date, whose root AppCompatTextView is also exposed as selectDateTitle.
 * Inflating ends in bind, which checks for null and casts the root once.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import me.solvotix.android.R;

public final class ItemSelectDateBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  /**
   * Same view as rootView; bind passes the one cast object for both.
   */
  @NonNull
  public final AppCompatTextView selectDateTitle;

  public ItemSelectDateBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView selectDateTitle) {
    this.rootView = rootView;
    this.selectDateTitle = selectDateTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is explicit and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here, after the null
    // check.
    AppCompatTextView selectDateTitle = (AppCompatTextView) rootView;

    return new ItemSelectDateBinding(selectDateTitle, selectDateTitle);
  }
}
