/*
 * Binding for dialog_backup_cancel: inflate creates the layout, and bind looks up checkbox,
 * messageCheckbox, negativeBtn and positiveBtn under the LinearLayout root and wraps them
 * together. If any child is missing, binding throws a NullPointerException naming the first one
 * not found.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.solvotix.android.R;

/**
 * Binding for dialog_backup_cancel.
 */
public final class DialogBackupCancelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView messageCheckbox;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  public DialogBackupCancelBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox,
      @NonNull TextView messageCheckbox,
      @NonNull Button negativeBtn,
      @NonNull Button positiveBtn) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.messageCheckbox = messageCheckbox;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackupCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackupCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation without the view being attached; addView
    // follows only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_backup_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackupCancelBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so a break leaves id pointing at the
    // view that failed.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.messageCheckbox;
      TextView messageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (messageCheckbox == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      Button negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      Button positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // The binding is built only after all four lookups succeed, and the cast requires a
      // LinearLayout root.
      return new DialogBackupCancelBinding((LinearLayout) rootView, checkbox, messageCheckbox, negativeBtn, positiveBtn);
    }
    // For example, a layout without positiveBtn fails on the last lookup, and the full resource
    // name of positiveBtn ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
