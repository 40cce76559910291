/*
 * Binds the backup verify intro layout, whose root is a CoordinatorLayout, to final references for
 * its app bar, toolbar, text views, image view and two buttons. The inflate overloads inflate the
 * layout without attaching, optionally add it to a parent, and hand the root to bind. bind checks
 * each required id in turn and builds the binding only when all are present. The first absent id
 * ends the search with a NullPointerException that carries its resource name.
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
import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;

public final class FragmentBackupVerifyIntroBinding implements ViewBinding {
  /**
   * This root is a CoordinatorLayout, unlike the ConstraintLayout roots of the other backup
   * bindings here. bind's cast requires the layout's root to be that class or a subclass.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView cancelBackupBtn;

  @NonNull
  public final Button checkWordsAgainBtn;

  @NonNull
  public final TextView descriptionOneVerifyInfo;

  @NonNull
  public final TextView descriptionTwoVerifyInfo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView titleVerifyInfo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Button verifyWordsBtn;

  /**
   * Plain assignment with no checks; bind calls it only after every lookup has succeeded.
   */
  public FragmentBackupVerifyIntroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView cancelBackupBtn,
      @NonNull Button checkWordsAgainBtn, @NonNull TextView descriptionOneVerifyInfo,
      @NonNull TextView descriptionTwoVerifyInfo, @NonNull ImageView logo,
      @NonNull TextView titleVerifyInfo, @NonNull MaterialToolbar toolbar,
      @NonNull Button verifyWordsBtn) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cancelBackupBtn = cancelBackupBtn;
    this.checkWordsAgainBtn = checkWordsAgainBtn;
    this.descriptionOneVerifyInfo = descriptionOneVerifyInfo;
    this.descriptionTwoVerifyInfo = descriptionTwoVerifyInfo;
    this.logo = logo;
    this.titleVerifyInfo = titleVerifyInfo;
    this.toolbar = toolbar;
    this.verifyWordsBtn = verifyWordsBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupVerifyIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupVerifyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, which bind needs.
    // The optional attach below then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_backup_verify_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupVerifyIntroBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // Each lookup overwrites id first, so on a break the message names the view that failed. If
    // only logo were missing, app_bar through descriptionTwoVerifyInfo would pass and the sixth
    // check would break. titleVerifyInfo, toolbar and verifyWordsBtn would then never be searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cancelBackupBtn;
      TextView cancelBackupBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBackupBtn == null) {
        break missingId;
      }

      id = R.id.checkWordsAgainBtn;
      Button checkWordsAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkWordsAgainBtn == null) {
        break missingId;
      }

      id = R.id.descriptionOneVerifyInfo;
      TextView descriptionOneVerifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (descriptionOneVerifyInfo == null) {
        break missingId;
      }

      id = R.id.descriptionTwoVerifyInfo;
      TextView descriptionTwoVerifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTwoVerifyInfo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.titleVerifyInfo;
      TextView titleVerifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleVerifyInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verifyWordsBtn;
      Button verifyWordsBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyWordsBtn == null) {
        break missingId;
      }

      return new FragmentBackupVerifyIntroBinding((CoordinatorLayout) rootView, appBar,
          cancelBackupBtn, checkWordsAgainBtn, descriptionOneVerifyInfo, descriptionTwoVerifyInfo,
          logo, titleVerifyInfo, toolbar, verifyWordsBtn);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
