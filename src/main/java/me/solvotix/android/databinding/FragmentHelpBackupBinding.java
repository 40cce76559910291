/*
 * Binds the fragment_help_backup layout, rooted in a CoordinatorLayout, to an app bar, a toolbar,
 * a button and three text views. inflate creates the tree and passes it to bind, which checks the
 * six children one after another and stops at the first missing one. The resulting object holds
 * final references only, so it stays tied to the single tree it was built from.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;

public final class FragmentHelpBackupBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Found through the id app_bar; the field name is the camel-case form of that id.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button makeBackupBtn;

  @NonNull
  public final TextView messageOne;

  /**
   * Declared and passed before messageTwo because the members follow alphabetical order; bind
   * looks them up in that same order.
   */
  @NonNull
  public final TextView messageThree;

  @NonNull
  public final TextView messageTwo;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the views as given without checks; the parameter order must match the call in bind, and
   * messageOne, messageThree and messageTwo share a type, so swapping two of them would compile
   * but bind the wrong text.
   */
  public FragmentHelpBackupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button makeBackupBtn, @NonNull TextView messageOne,
      @NonNull TextView messageThree, @NonNull TextView messageTwo,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.makeBackupBtn = makeBackupBtn;
    this.messageOne = messageOne;
    this.messageThree = messageThree;
    this.messageTwo = messageTwo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; attachment then happens only through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_help_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBackupBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Every break leaves id set to the lookup that failed, which is what the code after the block
    // turns into a name; if makeBackupBtn is missing, messageOne and the later views are never
    // searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.makeBackupBtn;
      Button makeBackupBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeBackupBtn == null) {
        break missingId;
      }

      id = R.id.messageOne;
      TextView messageOne = ViewBindings.findChildViewById(rootView, id);
      if (messageOne == null) {
        break missingId;
      }

      id = R.id.messageThree;
      TextView messageThree = ViewBindings.findChildViewById(rootView, id);
      if (messageThree == null) {
        break missingId;
      }

      id = R.id.messageTwo;
      TextView messageTwo = ViewBindings.findChildViewById(rootView, id);
      if (messageTwo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast throws ClassCastException if the view
      // given to bind is not a CoordinatorLayout.
      return new FragmentHelpBackupBinding((CoordinatorLayout) rootView, appBar, makeBackupBtn,
          messageOne, messageThree, messageTwo, toolbar);
    }
    // The name comes from the id kept at the break, so the message names the first missing view in
    // lookup order, not every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
