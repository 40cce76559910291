/*
 * Holds typed references to the views of the fragment_backup_successfully layout: a
 * CoordinatorLayout root and twelve children found by id. The children include an app bar, a
 * collapsing toolbar layout, a toolbar, text and image views, a plain View and a Button. inflate
 * creates the layout and passes it to bind, and bind can also be called on a root that already
 * exists. Either way the result is an object whose fields never change after construction. An
 * absent child makes bind throw instead of returning a partly filled binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;

public final class FragmentBackupSuccessfullyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This field is typed only as View, so it offers no widget-specific methods without a cast.
   */
  @NonNull
  public final View blockCheckInfo;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextView helpDescriptionOne;

  @NonNull
  public final TextView helpDescriptionTwo;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView userNameTv;

  /**
   * This view is found by id like every other child. bind does not check where it sits in the
   * hierarchy, only that it exists somewhere below the root.
   */
  @NonNull
  public final CollapsingToolbarLayout wallet;

  /**
   * The constructor stores the given views as they are, with no lookups or checks. Only bind
   * guarantees that each argument was actually found under the same root.
   */
  public FragmentBackupSuccessfullyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View blockCheckInfo, @NonNull Button doneBtn,
      @NonNull TextView helpDescriptionOne, @NonNull TextView helpDescriptionTwo,
      @NonNull ImageView helpIcon, @NonNull TextView helpTitle, @NonNull ImageView logo,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar, @NonNull TextView userNameTv,
      @NonNull CollapsingToolbarLayout wallet) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.blockCheckInfo = blockCheckInfo;
    this.doneBtn = doneBtn;
    this.helpDescriptionOne = helpDescriptionOne;
    this.helpDescriptionTwo = helpDescriptionTwo;
    this.helpIcon = helpIcon;
    this.helpTitle = helpTitle;
    this.logo = logo;
    this.title = title;
    this.toolbar = toolbar;
    this.userNameTv = userNameTv;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params apply and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the returned view as the layout root; with attachment the
    // inflater would return the parent instead. attachToParent true therefore needs a non-null
    // parent, which addView then receives.
    View root = inflater.inflate(R.layout.fragment_backup_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupSuccessfullyBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The twelve lookups run in the fixed order below, and id always holds the id being searched.
    // A break therefore leaves id naming the first missing child. For example, if the layout lacks
    // helpTitle, the first six lookups succeed, id is R.id.helpTitle and the message ends in
    // id/helpTitle.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.blockCheckInfo;
      View blockCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (blockCheckInfo == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.helpDescriptionOne;
      TextView helpDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (helpDescriptionOne == null) {
        break missingId;
      }

      id = R.id.helpDescriptionTwo;
      TextView helpDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (helpDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.helpTitle;
      TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.wallet;
      CollapsingToolbarLayout wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // This point is reached only when every lookup found a view. The cast assumes the layout
      // root is a CoordinatorLayout and throws ClassCastException otherwise.
      return new FragmentBackupSuccessfullyBinding((CoordinatorLayout) rootView, appBar,
          blockCheckInfo, doneBtn, helpDescriptionOne, helpDescriptionTwo, helpIcon, helpTitle,
          logo, title, toolbar, userNameTv, wallet);
    }
    // getResourceName returns a package:type/entry string, so the message shows the readable
    // resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
