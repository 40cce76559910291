/*
 * Wraps a toolbar fragment whose single bound child is an image button under a LinearLayout root.
 * inflate builds the layout and passes its root to bind. bind finds the button by id or throws a
 * NullPointerException naming it. The constructor and root field are private, so an instance comes
 * only from these factories and always holds the button.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Binds layout_toolbar_fiat: a LinearLayout root holding the fiat currency switch button.
 */
public final class LayoutToolbarFiatBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonSwitch;

  /**
   * Private, so the button field is always one that bind found under this root.
   */
  private LayoutToolbarFiatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonSwitch) {
    this.rootView = rootView;
    this.buttonSwitch = buttonSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarFiatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarFiatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters; a true attachToParent requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.layout_toolbar_fiat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarFiatBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean buttonSwitch was not found.
    missingId: {
      id = R.id.buttonSwitch;
      ImageButton buttonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutToolbarFiatBinding((LinearLayout) rootView, buttonSwitch);
    }
    // Reached only when buttonSwitch is absent; the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
