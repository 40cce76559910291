/*
 * Gathers a list, empty-state views and a ViewStub from one layout into a holder rooted at a
 * FrameLayout. inflate inflates the layout and hands the root to bind. bind looks up five children
 * in a set order and either returns a fully populated binding or throws, naming the first id it
 * could not find.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import me.solvotix.android.R;

/**
 * Holds the views of R.layout.fragment_solvotix_list. Each field is set once in the constructor and
 * is non-null once bind returns.
 */
public final class FragmentSolvotixListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialTextView emptyDataTextView;

  @NonNull
  public final LinearLayout emptyMessageLayout;

  @NonNull
  public final RecyclerView solvotixListRecyclerView;

  @NonNull
  public final MaterialTextView secondEmptyDataTextView;

  /**
   * Holds the ViewStub found at bind time. ViewStub.inflate swaps the stub out of the hierarchy
   * for its layout, so afterwards this field still points at the detached stub, not at the
   * inflated view.
   */
  @NonNull
  public final ViewStub stubPermissionView;

  public FragmentSolvotixListBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView emptyDataTextView, @NonNull LinearLayout emptyMessageLayout,
      @NonNull RecyclerView solvotixListRecyclerView,
      @NonNull MaterialTextView secondEmptyDataTextView, @NonNull ViewStub stubPermissionView) {
    this.rootView = rootView;
    this.emptyDataTextView = emptyDataTextView;
    this.emptyMessageLayout = emptyMessageLayout;
    this.solvotixListRecyclerView = solvotixListRecyclerView;
    this.secondEmptyDataTextView = secondEmptyDataTextView;
    this.stubPermissionView = stubPermissionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolvotixListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolvotixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the call returns the inflated root for bind. The parent, if
    // any, only supplies layout params, and addView attaches the root afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_solvotix_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolvotixListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order here fixes which id is reported. If emptyMessageLayout and stubPermissionView are
    // both missing, the exception names emptyMessageLayout.
    missingId: {
      id = R.id.emptyDataTextView;
      MaterialTextView emptyDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataTextView == null) {
        break missingId;
      }

      id = R.id.emptyMessageLayout;
      LinearLayout emptyMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageLayout == null) {
        break missingId;
      }

      id = R.id.solvotixListRecyclerView;
      RecyclerView solvotixListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (solvotixListRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondEmptyDataTextView;
      MaterialTextView secondEmptyDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondEmptyDataTextView == null) {
        break missingId;
      }

      id = R.id.stubPermissionView;
      ViewStub stubPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (stubPermissionView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentSolvotixListBinding((FrameLayout) rootView, emptyDataTextView,
          emptyMessageLayout, solvotixListRecyclerView, secondEmptyDataTextView,
          stubPermissionView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
