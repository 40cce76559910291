/*
 * Wraps a layout whose root is a single ProgressBar with no children, so bind does no id lookups
 * and only casts the root.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.solvotix.android.R;

public final class ItemConversationProgressBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  public ItemConversationProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationProgressBinding bind(@NonNull View rootView) {
    // An explicit check, so a null argument fails at once with the message "rootView" rather than
    // passing on a null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ProgressBar, for example a root taken from
    // another layout.
    return new ItemConversationProgressBinding((ProgressBar) rootView);
  }
}
