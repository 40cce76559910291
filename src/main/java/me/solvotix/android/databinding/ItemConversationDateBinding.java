/*
 * Wraps the conversation date item layout, a ConstraintLayout root with a Flow helper and a date
 * text view. inflate creates the layout and passes its root to bind. bind finds both children by
 * id and throws a NullPointerException naming the first missing one. The resulting object holds
 * only these three final references.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;

public final class ItemConversationDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Flow container;

  @NonNull
  public final AppCompatTextView dateText;

  public ItemConversationDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow container, @NonNull AppCompatTextView dateText) {
    this.rootView = rootView;
    this.container = container;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The imported R here is the Material library's, so the app's own R class is written out in
    // full for the layout, and again for the dateText id.
    View root = inflater.inflate(me.solvotix.android.R.layout.item_conversation_date, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationDateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.container;
      Flow container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = me.solvotix.android.R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Reached only when both children were found. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemConversationDateBinding((ConstraintLayout) rootView, container, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
