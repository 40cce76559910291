/*
 * Collects two buttons, an empty-state text, a results list, a query field and a constraint
 * barrier into one holder whose root is a ConstraintLayout. Either inflate overload produces the
 * view tree and calls bind. bind resolves the six children in the order they are declared and
 * throws at the first one that is absent, so no binding is built with missing views.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import me.solvotix.android.R;

/**
 * Binding for R.layout.fragment_solvotix_search. All seven fields are final and assigned only in the
 * constructor.
 */
public final class FragmentSolvotixSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * bind assigns the view with this id to a MaterialButton variable, so a view of any other class
   * fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton clearImageView;

  @NonNull
  public final MaterialTextView emptyDataTextView;

  @NonNull
  public final RecyclerView solvotixListRecyclerView;

  @NonNull
  public final AppCompatEditText searchQueryEditText;

  /**
   * A Barrier is a ConstraintLayout helper that carries an id like other views. It is looked up
   * and required the same way as the visible children.
   */
  @NonNull
  public final Barrier toolbarBarrier;

  public FragmentSolvotixSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialButton clearImageView,
      @NonNull MaterialTextView emptyDataTextView,
      @NonNull RecyclerView solvotixListRecyclerView, @NonNull AppCompatEditText searchQueryEditText,
      @NonNull Barrier toolbarBarrier) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearImageView = clearImageView;
    this.emptyDataTextView = emptyDataTextView;
    this.solvotixListRecyclerView = solvotixListRecyclerView;
    this.searchQueryEditText = searchQueryEditText;
    this.toolbarBarrier = toolbarBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolvotixSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolvotixSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which bind
    // requires. When attachToParent is true, the root is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_solvotix_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolvotixSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with only searchQueryEditText missing, the first four lookups pass, id is left at
    // R.id.searchQueryEditText and the message names it; toolbarBarrier is never checked.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearImageView;
      MaterialButton clearImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearImageView == null) {
        break missingId;
      }

      id = R.id.emptyDataTextView;
      MaterialTextView emptyDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataTextView == null) {
        break missingId;
      }

      id = R.id.solvotixListRecyclerView;
      RecyclerView solvotixListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (solvotixListRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchQueryEditText;
      AppCompatEditText searchQueryEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryEditText == null) {
        break missingId;
      }

      id = R.id.toolbarBarrier;
      Barrier toolbarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarrier == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout root is of another type.
      return new FragmentSolvotixSearchBinding((ConstraintLayout) rootView, backButton, clearImageView,
          emptyDataTextView, solvotixListRecyclerView, searchQueryEditText, toolbarBarrier);
    }
    // Reached only through a break; a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
