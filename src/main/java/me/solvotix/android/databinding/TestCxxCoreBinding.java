/*
 * Binds a layout with two buttons and a text view under a LinearLayout root. Both inflate
 * overloads build the test_cxx_core layout and feed it to bind. bind resolves the three children
 * in order and returns a binding only when all exist, otherwise throwing with the first missing
 * ID. The fields RunButton and SyncButton keep the capitalized form of their layout IDs, while
 * test_text_view becomes testTextView.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

public final class TestCxxCoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field name matches its layout ID exactly, including the leading capital.
   */
  @NonNull
  public final Button RunButton;

  @NonNull
  public final Button SyncButton;

  @NonNull
  public final TextView testTextView;

  public TestCxxCoreBinding(@NonNull LinearLayout rootView, @NonNull Button RunButton,
      @NonNull Button SyncButton, @NonNull TextView testTextView) {
    this.rootView = rootView;
    this.RunButton = RunButton;
    this.SyncButton = SyncButton;
    this.testTextView = testTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCxxCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCxxCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, and addView below attaches it only on request.
    View root = inflater.inflate(R.layout.test_cxx_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCxxCoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.RunButton;
      Button RunButton = ViewBindings.findChildViewById(rootView, id);
      if (RunButton == null) {
        break missingId;
      }

      id = R.id.SyncButton;
      Button SyncButton = ViewBindings.findChildViewById(rootView, id);
      if (SyncButton == null) {
        break missingId;
      }

      // Unlike the buttons, this ID uses underscores, and the field name is its camel-case form.
      id = R.id.test_text_view;
      TextView testTextView = ViewBindings.findChildViewById(rootView, id);
      if (testTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A different root type would throw
      // ClassCastException here rather than a NullPointerException.
      return new TestCxxCoreBinding((LinearLayout) rootView, RunButton, SyncButton, testTextView);
    }
    // id still holds whichever of the three IDs was being looked up when the block broke off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
