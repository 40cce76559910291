/*
 * Binds the fragment_select_language layout, a LinearLayout holding three radio buttons, their
 * RadioGroup and a toolbar, to typed references. inflate produces the root and passes it to bind.
 * bind resolves each child by id before constructing the binding, and fails on the first id it
 * cannot find.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;

public final class FragmentSelectLanguageBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the view it receives to LinearLayout to fill
   * this.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButtonEnglish;

  @NonNull
  public final RadioButton radioButtonEspanol;

  @NonNull
  public final RadioButton radioButtonRusssian;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The three RadioButton parameters share a type, so a swapped argument compiles but binds the
   * wrong language option to a field.
   */
  public FragmentSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonEnglish, @NonNull RadioButton radioButtonEspanol,
      @NonNull RadioButton radioButtonRusssian, @NonNull RadioGroup radioGroup,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.radioButtonEnglish = radioButtonEnglish;
    this.radioButtonEspanol = radioButtonEspanol;
    this.radioButtonRusssian = radioButtonRusssian;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout parameters;
    // attaching is left to addView above.
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still set to the view that failed, so the thrown message
    // names the first missing one in this order, radioButtonEnglish through toolbar.
    missingId: {
      id = R.id.radioButtonEnglish;
      RadioButton radioButtonEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEnglish == null) {
        break missingId;
      }

      id = R.id.radioButtonEspanol;
      RadioButton radioButtonEspanol = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEspanol == null) {
        break missingId;
      }

      id = R.id.radioButtonRusssian;
      RadioButton radioButtonRusssian = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRusssian == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds and throws ClassCastException
      // if the root is some other type.
      return new FragmentSelectLanguageBinding((LinearLayout) rootView, radioButtonEnglish,
          radioButtonEspanol, radioButtonRusssian, radioGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
