/*
 * Exposes the views of the fragment_restore_account layout, whose root is a ConstraintLayout. It
 * mixes platform widgets with two app-defined views, ProgressIndicatorsView and AppTextInput,
 * which bind finds with the same typed id search as the rest. The inflate overloads build the tree
 * and delegate to bind. bind checks each required child in order and throws with the resource name
 * of the first one not found, so a returned binding never holds a null reference.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentRestoreAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ProgressIndicatorsView indicators;

  /**
   * Declared as plain View, so any widget type can carry the line id in the layout without failing
   * the lookup's cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView suggestionsRV;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * An app-defined input view. The generic lookup's result is cast to this type on assignment, so
   * the class declared in the layout must be AppTextInput or a subclass of it, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppTextInput wordInput;

  @NonNull
  public final TextInputLayout wordInputParent;

  /**
   * Assigns each reference exactly once. The fields are final, so a binding cannot later be
   * pointed at other views.
   */
  public FragmentRestoreAccountBinding(@NonNull ConstraintLayout rootConstraintLayout,
      @NonNull AppBarLayout appBar, @NonNull TextView backBtn,
      @NonNull ProgressIndicatorsView indicators, @NonNull View line, @NonNull Button nextButton,
      @NonNull ProgressBar progressIndicator, @NonNull RecyclerView suggestionsRV,
      @NonNull MaterialToolbar toolbar, @NonNull AppTextInput wordInput,
      @NonNull TextInputLayout wordInputParent) {
    this.rootConstraintLayout = rootConstraintLayout;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.indicators = indicators;
    this.line = line;
    this.nextButton = nextButton;
    this.progressIndicator = progressIndicator;
    this.suggestionsRV = suggestionsRV;
    this.toolbar = toolbar;
    this.wordInput = wordInput;
    this.wordInputParent = wordInputParent;
  }

  /**
   * Returns the ConstraintLayout type itself rather than View, so callers that need
   * layout-specific methods can use them without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraintLayout;
  }

  @NonNull
  public static FragmentRestoreAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller becomes responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root instead of parent, which keeps the
    // ConstraintLayout cast in bind valid.
    View root = inflater.inflate(R.layout.fragment_restore_account, parent, false);
    // This path calls addView on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so whichever check breaks leaves id holding that view's
    // id for the error message below.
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
      // The lookup uses the same id search for the app-defined ProgressIndicatorsView. A null
      // result here means no descendant carries the indicators id.
      ProgressIndicatorsView indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.suggestionsRV;
      RecyclerView suggestionsRV = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRV == null) {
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

      // rootView must be the layout's root ConstraintLayout. Any other view type fails this cast
      // even though every child was found.
      return new FragmentRestoreAccountBinding((ConstraintLayout) rootView, appBar, backBtn,
          indicators, line, nextButton, progressIndicator, suggestionsRV, toolbar, wordInput,
          wordInputParent);
    }
    // Turns the failing int id into a name such as …:id/wordInputParent, which is more useful in a
    // crash report than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
