/*
 * Binding for debug_setup_location_map: inflate creates the layout, and bind checks seven required
 * children, from buttonReset through toolbar, before wrapping them with the CoordinatorLayout
 * root. The map is exposed only as its FragmentContainerView, not as a fragment inside it. Any
 * child that is not found aborts binding with a NullPointerException naming it.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.solvotix.android.R;

/**
 * Binds the views of the debug_setup_location_map layout, whose root is a CoordinatorLayout.
 */
public final class DebugSetupLocationMapBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextInputEditText editTextCoordinates;

  @NonNull
  public final TextInputLayout inputLayoutCoordinates;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final View mapOverlay;

  @NonNull
  public final MaterialToolbar toolbar;

  public DebugSetupLocationMapBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton buttonReset, @NonNull MaterialButton buttonSave, @NonNull TextInputEditText editTextCoordinates, @NonNull TextInputLayout inputLayoutCoordinates, @NonNull FragmentContainerView map, @NonNull View mapOverlay, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.buttonSave = buttonSave;
    this.editTextCoordinates = editTextCoordinates;
    this.inputLayoutCoordinates = inputLayoutCoordinates;
    this.map = map;
    this.mapOverlay = mapOverlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSetupLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSetupLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root; it is added
    // to parent afterwards only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.debug_setup_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSetupLocationMapBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups share one label, and each failure breaks out with id naming the view that
    // was looked for last.
    missingId: {
      id = R.id.buttonReset;
      MaterialButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editTextCoordinates;
      TextInputEditText editTextCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (editTextCoordinates == null) {
        break missingId;
      }

      id = R.id.inputLayoutCoordinates;
      TextInputLayout inputLayoutCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCoordinates == null) {
        break missingId;
      }

      // map and mapOverlay are separate IDs, and the overlay is a plain View, bound without a more
      // specific type.
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapOverlay;
      View mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      // toolbar is the last lookup, so the exception names it only when every earlier view was
      // found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all seven views were found, and the cast requires the
      // layout root to be a CoordinatorLayout.
      return new DebugSetupLocationMapBinding((CoordinatorLayout) rootView, buttonReset, buttonSave, editTextCoordinates, inputLayoutCoordinates, map, mapOverlay, toolbar);
    }
    // Converts the failed id into its resource name for the message; for example, it is
    // R.id.editTextCoordinates when only the two buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
