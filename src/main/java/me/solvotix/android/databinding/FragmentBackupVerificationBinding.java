/*
 * Binds the backup verification layout to final, typed references so the screen's code reaches its
 * child views without looking them up again. Both inflate methods end in bind, and bind can also
 * be called on a root that was inflated elsewhere. bind looks up each required child by id in a
 * fixed order and throws a NullPointerException naming the first one that is absent. The
 * constructor runs only when every child is found, and the references are never replaced
 * afterwards.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.AppTextInput;
import me.solvotix.android.presentation.onboarding.restore.ProgressIndicatorsView;

public final class FragmentBackupVerificationBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot. bind casts the given root to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ProgressIndicatorsView indicators;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView suggestions;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppTextInput wordInput;

  @NonNull
  public final TextInputLayout wordInputParent;

  /**
   * Stores the arguments as given, without checks. The NonNull annotations only inform lint, so it
   * is bind that ensures every argument is present.
   */
  public FragmentBackupVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView backBtn,
      @NonNull ProgressIndicatorsView indicators, @NonNull LinearLayout line,
      @NonNull Button nextButton, @NonNull ProgressBar progressIndicator,
      @NonNull RecyclerView suggestions, @NonNull MaterialToolbar toolbar,
      @NonNull AppTextInput wordInput, @NonNull TextInputLayout wordInputParent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.indicators = indicators;
    this.line = line;
    this.nextButton = nextButton;
    this.progressIndicator = progressIndicator;
    this.suggestions = suggestions;
    this.toolbar = toolbar;
    this.wordInput = wordInput;
    this.wordInputParent = wordInputParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and attachToParent has to
    // be false because there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // call returns the layout's own root. If it attached, it would return parent instead, which
    // bind could not use.
    View root = inflater.inflate(R.layout.fragment_backup_verification, parent, false);
    // Attaching by hand needs a non-null parent; with a null parent and true, addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupVerificationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // id is set before each lookup, so after a break it holds the first child that was not found.
    // Example: with backBtn absent, the break happens on the second check and later views such as
    // line are never searched. The message then ends with a name of the form package:id/backBtn.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.indicators;
      ProgressIndicatorsView indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.suggestions;
      RecyclerView suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wordInput;
      AppTextInput wordInput = ViewBindings.findChildViewById(rootView, id);
      if (wordInput == null) {
        break missingId;
      }

      id = R.id.wordInputParent;
      TextInputLayout wordInputParent = ViewBindings.findChildViewById(rootView, id);
      if (wordInputParent == null) {
        break missingId;
      }

      return new FragmentBackupVerificationBinding((ConstraintLayout) rootView, appBar, backBtn,
          indicators, line, nextButton, progressIndicator, suggestions, toolbar, wordInput,
          wordInputParent);
    }
    // getResourceName turns the numeric id into its readable name, so the message points at the
    // layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
