/*
 * Binds the backup words layout, a ConstraintLayout root holding an app bar, toolbar, nested
 * ConstraintLayout, LinearLayout, button, image, text views and a ProgressIndicatorsView, to final
 * typed references. inflate produces the root, bind resolves the children, and the constructor
 * only stores them. Lookups run in a fixed order and stop at the first missing id, which becomes
 * the text of a NullPointerException. When all children are found, the root is cast to
 * ConstraintLayout and wrapped.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;
import me.solvotix.android.presentation.onboarding.restore.ProgressIndicatorsView;

public final class FragmentBackupWordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Also a ConstraintLayout, but it is a nested child found by its blockHint id, not the root held
   * in rootView.
   */
  @NonNull
  public final ConstraintLayout blockHint;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ImageView icCreate;

  @NonNull
  public final ProgressIndicatorsView indicators;

  /**
   * A LinearLayout rather than a Button. If the layout entry under infoBtn is some other class,
   * the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout infoBtn;

  @NonNull
  public final TextView textBackupHint;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView word;

  public FragmentBackupWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout blockHint,
      @NonNull Button buttonNext, @NonNull ImageView icCreate,
      @NonNull ProgressIndicatorsView indicators, @NonNull LinearLayout infoBtn,
      @NonNull TextView textBackupHint, @NonNull MaterialToolbar toolbar, @NonNull TextView word) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.blockHint = blockHint;
    this.buttonNext = buttonNext;
    this.icCreate = icCreate;
    this.indicators = indicators;
    this.infoBtn = infoBtn;
    this.textBackupHint = textBackupHint;
    this.toolbar = toolbar;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the returned view as this layout's root for bind.
    // parent, if given, only shapes layout params, and it is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_backup_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupWordsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // id always holds the lookup in progress. If word, the last entry, were the only one missing,
    // all eight earlier checks would pass and the message would name word.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.blockHint;
      ConstraintLayout blockHint = ViewBindings.findChildViewById(rootView, id);
      if (blockHint == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.icCreate;
      ImageView icCreate = ViewBindings.findChildViewById(rootView, id);
      if (icCreate == null) {
        break missingId;
      }

      id = R.id.indicators;
      ProgressIndicatorsView indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      LinearLayout infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.textBackupHint;
      TextView textBackupHint = ViewBindings.findChildViewById(rootView, id);
      if (textBackupHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root type shows up only after every child has
      // been found.
      return new FragmentBackupWordsBinding((ConstraintLayout) rootView, appBar, blockHint,
          buttonNext, icCreate, indicators, infoBtn, textBackupHint, toolbar, word);
    }
    // Resolves the stored id to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
