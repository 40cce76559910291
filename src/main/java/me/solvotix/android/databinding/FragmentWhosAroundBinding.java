/*
 * Wraps the view tree inflated from R.layout.fragment_whos_around, holding sixteen child views
 * plus the root as final fields. inflate builds the tree, optionally attaches it to a parent and
 * then calls bind; callers that already hold the tree call bind directly. bind resolves each child
 * by id in a fixed order and builds the binding only when all of them were found. The first
 * missing id ends the lookups and is reported by resource name in a NullPointerException. The root
 * view is stored twice, as rootLayout and as root, so both fields refer to one object whenever the
 * instance comes from bind.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;
import me.solvotix.android.presentation.whosaround.views.WhoIsAroundView;

public final class FragmentWhosAroundBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it, and bind also stores it in root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final LinearLayout btDisabledView;

  @NonNull
  public final Button checkPermissionsBluetoothButton;

  @NonNull
  public final Button checkPermissionsLocationButton;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout locationDisabledView;

  @NonNull
  public final TextView messageBluetoothPermission;

  @NonNull
  public final TextView messageLocationPermission;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same instance as rootLayout when built by bind, so changes made through either field
   * show up through the other.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout slideHandleButton;

  @NonNull
  public final TextView titleLocationPermission;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView whosAroundIcon;

  @NonNull
  public final WhoIsAroundView whosAroundView;

  /**
   * Takes rootLayout and root as separate arguments and does not check that they match; only bind
   * passes one object for both.
   */
  public FragmentWhosAroundBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout bottomSheet, @NonNull LinearLayout btDisabledView,
      @NonNull Button checkPermissionsBluetoothButton,
      @NonNull Button checkPermissionsLocationButton, @NonNull TextView countLabel,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout locationDisabledView,
      @NonNull TextView messageBluetoothPermission, @NonNull TextView messageLocationPermission,
      @NonNull ProgressBar progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout root, @NonNull LinearLayout slideHandleButton,
      @NonNull TextView titleLocationPermission, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView whosAroundIcon, @NonNull WhoIsAroundView whosAroundView) {
    this.rootLayout = rootLayout;
    this.bottomSheet = bottomSheet;
    this.btDisabledView = btDisabledView;
    this.checkPermissionsBluetoothButton = checkPermissionsBluetoothButton;
    this.checkPermissionsLocationButton = checkPermissionsLocationButton;
    this.countLabel = countLabel;
    this.emptyView = emptyView;
    this.locationDisabledView = locationDisabledView;
    this.messageBluetoothPermission = messageBluetoothPermission;
    this.messageLocationPermission = messageLocationPermission;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.root = root;
    this.slideHandleButton = slideHandleButton;
    this.titleLocationPermission = titleLocationPermission;
    this.toolbar = toolbar;
    this.whosAroundIcon = whosAroundIcon;
    this.whosAroundView = whosAroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWhosAroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhosAroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root while false leaves it detached, so
    // attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_whos_around, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, so
      // attaching callers must pass a real parent.
      parent.addView(root);
    }
    // bind runs after the attach, so a layout missing a required view throws while its root stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWhosAroundBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Each step sets id before the lookup; after a break, id is the view that was null and no
      // later lookup runs.
      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btDisabledView;
      LinearLayout btDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (btDisabledView == null) {
        break missingId;
      }

      id = R.id.checkPermissionsBluetoothButton;
      Button checkPermissionsBluetoothButton = ViewBindings.findChildViewById(rootView, id);
      if (checkPermissionsBluetoothButton == null) {
        break missingId;
      }

      id = R.id.checkPermissionsLocationButton;
      Button checkPermissionsLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (checkPermissionsLocationButton == null) {
        break missingId;
      }

      id = R.id.countLabel;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.locationDisabledView;
      LinearLayout locationDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (locationDisabledView == null) {
        break missingId;
      }

      id = R.id.messageBluetoothPermission;
      TextView messageBluetoothPermission = ViewBindings.findChildViewById(rootView, id);
      if (messageBluetoothPermission == null) {
        break missingId;
      }

      id = R.id.messageLocationPermission;
      TextView messageLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (messageLocationPermission == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits between the recyclerView and slideHandleButton lookups, so if all eleven
      // earlier views exist but the root is not a ConstraintLayout, ClassCastException is thrown
      // here and the last five views are never looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.slideHandleButton;
      LinearLayout slideHandleButton = ViewBindings.findChildViewById(rootView, id);
      if (slideHandleButton == null) {
        break missingId;
      }

      id = R.id.titleLocationPermission;
      TextView titleLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (titleLocationPermission == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whosAroundIcon;
      ImageView whosAroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (whosAroundIcon == null) {
        break missingId;
      }

      id = R.id.whosAroundView;
      WhoIsAroundView whosAroundView = ViewBindings.findChildViewById(rootView, id);
      if (whosAroundView == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups succeed; rootView is cast again and passed as
      // rootLayout, next to root from the earlier cast.
      return new FragmentWhosAroundBinding((ConstraintLayout) rootView, bottomSheet, btDisabledView,
          checkPermissionsBluetoothButton, checkPermissionsLocationButton, countLabel, emptyView,
          locationDisabledView, messageBluetoothPermission, messageLocationPermission,
          progressIndicator, recyclerView, root, slideHandleButton, titleLocationPermission,
          toolbar, whosAroundIcon, whosAroundView);
    }
    // Example: with toolbar absent, the eleven views before the cast and the two after it are
    // found, id holds R.id.toolbar, and the message ends with its name from getResourceName, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
