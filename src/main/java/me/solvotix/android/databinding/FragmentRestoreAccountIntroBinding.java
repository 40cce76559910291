/*
 * Gives typed access to the views of the fragment_restore_account_intro layout, whose root is a
 * ConstraintLayout. Either inflate method builds the tree and passes it to bind. bind looks up
 * seven required children by ID and returns a binding only when all are present. Otherwise it
 * throws, naming the resource of the first one missing.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;

public final class FragmentRestoreAccountIntroBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a root of another class
   * fails with a ClassCastException when the binding is constructed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.app_bar. The field name is the camel-case form of that ID, so searching the
   * layout for appBar will not match.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView descriptionOne;

  @NonNull
  public final TextView descriptionTwo;

  @NonNull
  public final ImageView iconRestore;

  @NonNull
  public final Button letsGoBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentRestoreAccountIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView descriptionOne,
      @NonNull TextView descriptionTwo, @NonNull ImageView iconRestore,
      @NonNull Button letsGoBtn, @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.descriptionOne = descriptionOne;
    this.descriptionTwo = descriptionTwo;
    this.iconRestore = iconRestore;
    this.letsGoBtn = letsGoBtn;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestoreAccountIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreAccountIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only supplies layout params. Attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_restore_account_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreAccountIntroBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    // Lookups run in the order app_bar, descriptionOne, descriptionTwo, iconRestore, letsGoBtn,
    // title, toolbar. Because id is set before each one, after a break it holds the first ID in
    // that order that was not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.iconRestore;
      ImageView iconRestore = ViewBindings.findChildViewById(rootView, id);
      if (iconRestore == null) {
        break missingId;
      }

      id = R.id.letsGoBtn;
      Button letsGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (letsGoBtn == null) {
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

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before the root's type is checked.
      return new FragmentRestoreAccountIntroBinding((ConstraintLayout) rootView, appBar,
          descriptionOne, descriptionTwo, iconRestore, letsGoBtn, title, toolbar);
    }
    // getResourceName produces the full resource name for the message. It throws
    // Resources.NotFoundException instead if id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
