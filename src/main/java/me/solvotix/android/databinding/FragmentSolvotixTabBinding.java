/*
 * Binds the views of a layout rooted at a NestedScrollView. These are a ConstraintLayout block
 * with its image views and text views, a second ConstraintLayout, a LinearLayout and an included
 * headline. inflate creates the tree and calls bind. bind checks nine ids in declaration order,
 * wraps the headline view in its own binding through LayoutHeadlineBinding.bind, and throws naming
 * the first id not found.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Binding for R.layout.fragment_solvotix_tab. headline is the binding of an included layout, not a
 * plain view, so its own views are reached through it.
 */
public final class FragmentSolvotixTabBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout backupMissingBlock;

  @NonNull
  public final AppCompatImageView btnHelpBackup;

  /**
   * Declared as a TextView, so bind accepts any TextView subclass that has this id.
   */
  @NonNull
  public final TextView btnMakeBackup;

  /**
   * Its id comes from the Material library's R class rather than the app's own R.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionBackupMissingBlock;

  @NonNull
  public final LinearLayout editBtn;

  /**
   * Built by LayoutHeadlineBinding.bind from the view found under R.id.headline; the headline's
   * own views are reached through it.
   */
  @NonNull
  public final LayoutHeadlineBinding headline;

  @NonNull
  public final AppCompatImageView iconAnnouncementBackup;

  @NonNull
  public final TextView titleBackupMissingBlock;

  public FragmentSolvotixTabBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout backupMissingBlock, @NonNull AppCompatImageView btnHelpBackup,
      @NonNull TextView btnMakeBackup, @NonNull ConstraintLayout container,
      @NonNull TextView descriptionBackupMissingBlock, @NonNull LinearLayout editBtn,
      @NonNull LayoutHeadlineBinding headline, @NonNull AppCompatImageView iconAnnouncementBackup,
      @NonNull TextView titleBackupMissingBlock) {
    this.rootView = rootView;
    this.backupMissingBlock = backupMissingBlock;
    this.btnHelpBackup = btnHelpBackup;
    this.btnMakeBackup = btnMakeBackup;
    this.container = container;
    this.descriptionBackupMissingBlock = descriptionBackupMissingBlock;
    this.editBtn = editBtn;
    this.headline = headline;
    this.iconAnnouncementBackup = iconAnnouncementBackup;
    this.titleBackupMissingBlock = titleBackupMissingBlock;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolvotixTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolvotixTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the new root, not parent, for bind to search. The
    // root is added to parent afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_solvotix_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolvotixTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if only titleBackupMissingBlock is absent, eight lookups and the nested headline
    // bind run before the break, and the message names titleBackupMissingBlock.
    missingId: {
      id = R.id.backupMissingBlock;
      ConstraintLayout backupMissingBlock = ViewBindings.findChildViewById(rootView, id);
      if (backupMissingBlock == null) {
        break missingId;
      }

      id = R.id.btnHelpBackup;
      AppCompatImageView btnHelpBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpBackup == null) {
        break missingId;
      }

      id = R.id.btnMakeBackup;
      TextView btnMakeBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeBackup == null) {
        break missingId;
      }

      id = com.google.android.material.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descriptionBackupMissingBlock;
      TextView descriptionBackupMissingBlock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBackupMissingBlock == null) {
        break missingId;
      }

      id = R.id.editBtn;
      LinearLayout editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.headline;
      // Fetched as a plain View; the null check covers only its presence, and typed access comes
      // from the nested binding below.
      View headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }
      // Runs before the last two lookups, so the nested binding is built even when a later
      // required view turns out to be missing.
      LayoutHeadlineBinding binding_headline = LayoutHeadlineBinding.bind(headline);

      id = R.id.iconAnnouncementBackup;
      AppCompatImageView iconAnnouncementBackup = ViewBindings.findChildViewById(rootView, id);
      if (iconAnnouncementBackup == null) {
        break missingId;
      }

      id = R.id.titleBackupMissingBlock;
      TextView titleBackupMissingBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBackupMissingBlock == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new FragmentSolvotixTabBinding((NestedScrollView) rootView, backupMissingBlock,
          btnHelpBackup, btnMakeBackup, container, descriptionBackupMissingBlock, editBtn,
          binding_headline, iconAnnouncementBackup, titleBackupMissingBlock);
    }
    // id still holds the id of the failed lookup, since each step sets it before checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
