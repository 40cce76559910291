/*
 * Binds the views of the fragment_restore_account_failed layout, a ConstraintLayout root with an
 * app bar, toolbar, text views and one Button. Callers get a binding either from an inflate
 * overload, which creates the tree, or from bind on an existing root. Both routes look up every
 * required child by id in a fixed order and throw with the first absent id's resource name rather
 * than return a partial binding.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;

public final class FragmentRestoreAccountFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as TextView rather than Button. Click handling still works, because every View accepts a
   * click listener.
   */
  @NonNull
  public final TextView createAccountBtn;

  @NonNull
  public final TextView descriptionOne;

  @NonNull
  public final TextView descriptionTwo;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The only field here declared as a Button.
   */
  @NonNull
  public final Button tryAgainBtn;

  /**
   * Stores the references without any checks. bind is the route that guarantees each one was
   * found.
   */
  public FragmentRestoreAccountFailedBinding(@NonNull ConstraintLayout rootConstraintLayout,
      @NonNull AppBarLayout appBar, @NonNull TextView createAccountBtn,
      @NonNull TextView descriptionOne, @NonNull TextView descriptionTwo,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar, @NonNull Button tryAgainBtn) {
    this.rootConstraintLayout = rootConstraintLayout;
    this.appBar = appBar;
    this.createAccountBtn = createAccountBtn;
    this.descriptionOne = descriptionOne;
    this.descriptionTwo = descriptionTwo;
    this.title = title;
    this.toolbar = toolbar;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraintLayout;
  }

  /**
   * Inflates with no parent, so the root receives no layout params until it is added to a
   * container.
   */
  @NonNull
  public static FragmentRestoreAccountFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreAccountFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, not parent, which is the
    // view bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_restore_account_failed, parent, false);
    // parent is used directly here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreAccountFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Trace: if title were absent, id would equal R.id.title when the break jumps past the
    // constructor call. The three views already found are dropped, and the message names title.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.createAccountBtn;
      TextView createAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.descriptionOne;
      TextView descriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (descriptionOne == null) {
        break missingId;
      }

      id = R.id.descriptionTwo;
      TextView descriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tryAgainBtn;
      Button tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      // The cast requires the passed view to be the root ConstraintLayout. Any other view type
      // throws ClassCastException here.
      return new FragmentRestoreAccountFailedBinding((ConstraintLayout) rootView, appBar,
          createAccountBtn, descriptionOne, descriptionTwo, title, toolbar, tryAgainBtn);
    }
    // Resolves the int id to a name like …:id/tryAgainBtn for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
