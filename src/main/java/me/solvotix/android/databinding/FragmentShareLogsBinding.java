/*
 * Wraps the log-sharing screen's views: a toolbar, a share button, a progress bar and a switch.
 * inflate builds the layout and hands its root to bind. bind finds the four children by id, in
 * order, and throws a NullPointerException with the resource name of the first one absent. A
 * returned binding has every field set and unchanging.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import me.solvotix.android.R;

/**
 * Binds the views of the fragment_share_logs layout, whose root is a LinearLayout.
 */
public final class FragmentShareLogsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Button the screen uses to start sharing; bind looks it up first.
   */
  @NonNull
  public final MaterialButton btShareLogs;

  /**
   * Progress bar found by id under the root; it is the second lookup in bind.
   */
  @NonNull
  public final ProgressBar logsProgress;

  @NonNull
  public final SwitchMaterial sltOption;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentShareLogsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btShareLogs, @NonNull ProgressBar logsProgress, @NonNull SwitchMaterial sltOption, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btShareLogs = btShareLogs;
    this.logsProgress = logsProgress;
    this.sltOption = sltOption;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching, when requested, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareLogsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup lands after this block with id set to the failed lookup's id, so
    // exactly one id is reported.
    missingId: {
      id = R.id.btShareLogs;
      MaterialButton btShareLogs = ViewBindings.findChildViewById(rootView, id);
      if (btShareLogs == null) {
        break missingId;
      }

      id = R.id.logsProgress;
      ProgressBar logsProgress = ViewBindings.findChildViewById(rootView, id);
      if (logsProgress == null) {
        break missingId;
      }

      id = R.id.sltOption;
      SwitchMaterial sltOption = ViewBindings.findChildViewById(rootView, id);
      if (sltOption == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown instead of the
      // missing-view error.
      return new FragmentShareLogsBinding((LinearLayout) rootView, btShareLogs, logsProgress, sltOption, toolbar);
    }
    // If, say, sltOption and toolbar are both absent, sltOption is checked first and its name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
