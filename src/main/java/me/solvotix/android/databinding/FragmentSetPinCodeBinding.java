/*
 * Wraps the PIN-code settings screen's views in typed, non-null fields so callers need no id
 * lookups of their own. An instance comes from inflate, which builds the layout tree and passes
 * its root to bind, or from bind directly on a tree that is already inflated. bind looks up five
 * required children by id in a fixed order. If one is absent it throws a NullPointerException
 * naming the first missing id, so a returned binding always holds all five views.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import me.solvotix.android.R;

/**
 * Binds the views of the fragment_set_pin_code layout, whose root is a LinearLayout.
 */
public final class FragmentSetPinCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same instance getRoot hands out; callers add this view to the
   * screen, not the individual children.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionRequirePinOnStart;

  @NonNull
  public final SwitchMaterial switchRequirePinOnStart;

  @NonNull
  public final SwitchMaterial switchSetPinCode;

  @NonNull
  public final TextView titleRequirePinOnStart;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the references as given and performs no lookup or checks, so a binding built here
   * directly skips the guarantees bind gives.
   */
  public FragmentSetPinCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionRequirePinOnStart, @NonNull SwitchMaterial switchRequirePinOnStart, @NonNull SwitchMaterial switchSetPinCode, @NonNull TextView titleRequirePinOnStart, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.descriptionRequirePinOnStart = descriptionRequirePinOnStart;
    this.switchRequirePinOnStart = switchRequirePinOnStart;
    this.switchSetPinCode = switchSetPinCode;
    this.titleRequirePinOnStart = titleRequirePinOnStart;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce LayoutParams from,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent, if any, only supplies
    // layout parameters here, and attaching happens explicitly below. attachToParent may be true
    // only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPinCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path, with id still
    // holding the id that failed. Leaving the block normally is impossible, because its last
    // statement returns.
    missingId: {
      id = R.id.descriptionRequirePinOnStart;
      TextView descriptionRequirePinOnStart = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRequirePinOnStart == null) {
        break missingId;
      }

      id = R.id.switchRequirePinOnStart;
      SwitchMaterial switchRequirePinOnStart = ViewBindings.findChildViewById(rootView, id);
      if (switchRequirePinOnStart == null) {
        break missingId;
      }

      id = R.id.switchSetPinCode;
      SwitchMaterial switchSetPinCode = ViewBindings.findChildViewById(rootView, id);
      if (switchSetPinCode == null) {
        break missingId;
      }

      id = R.id.titleRequirePinOnStart;
      TextView titleRequirePinOnStart = ViewBindings.findChildViewById(rootView, id);
      if (titleRequirePinOnStart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; a different root type ends in
      // ClassCastException rather than the missing-view error.
      return new FragmentSetPinCodeBinding((LinearLayout) rootView, descriptionRequirePinOnStart, switchRequirePinOnStart, switchSetPinCode, titleRequirePinOnStart, toolbar);
    }
    // Only the first failure is reported. For example, if both switchSetPinCode and toolbar are
    // absent, switchSetPinCode is checked earlier, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
