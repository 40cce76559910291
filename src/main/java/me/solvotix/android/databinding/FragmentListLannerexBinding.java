/*
 * Wraps the views of the fragment_list_lannerex layout in one object, so a caller gets typed
 * references without repeating lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order and passes them all to
 * the constructor. The first child that is not found stops the lookup, and bind throws a
 * NullPointerException naming that id, so a binding is never built with only part of its views.
 * The root itself must be a ConstraintLayout, because bind casts it.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Holds every view of fragment_list_lannerex that has an id. All fields are non-null once bind
 * returns, so callers need no null checks. `root` and `rootView` are the same ConstraintLayout.
 */
public final class FragmentListLannerexBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blockHint;

  @NonNull
  public final Button btnViewAction;

  @NonNull
  public final AppCompatTextView hintOne;

  @NonNull
  public final AppCompatTextView hintThree;

  @NonNull
  public final AppCompatTextView hintTwo;

  @NonNull
  public final ConstraintLayout noLannerexContainer;

  @NonNull
  public final ConstraintLayout permissionsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout selectDateContainer;

  @NonNull
  public final AppCompatImageView selectDateIcon;

  @NonNull
  public final AppCompatTextView selectDateTitle;

  @NonNull
  public final AppCompatTextView textViewNoProxxingss;

  @NonNull
  public final AppCompatTextView textViewPermissionsDescription;

  @NonNull
  public final AppCompatTextView textViewPermissionsMessage;

  @NonNull
  public final AppCompatTextView textViewPermissionsTitle;

  /**
   * Stores the given views as they are, with no lookup or null check of its own; bind is the path
   * that confirms every view exists before calling this.
   */
  public FragmentListLannerexBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockHint, @NonNull Button btnViewAction,
      @NonNull AppCompatTextView hintOne, @NonNull AppCompatTextView hintThree,
      @NonNull AppCompatTextView hintTwo, @NonNull ConstraintLayout noLannerexContainer,
      @NonNull ConstraintLayout permissionsContainer, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout selectDateContainer,
      @NonNull AppCompatImageView selectDateIcon, @NonNull AppCompatTextView selectDateTitle,
      @NonNull AppCompatTextView textViewNoProxxingss,
      @NonNull AppCompatTextView textViewPermissionsDescription,
      @NonNull AppCompatTextView textViewPermissionsMessage,
      @NonNull AppCompatTextView textViewPermissionsTitle) {
    this.rootView = rootView;
    this.blockHint = blockHint;
    this.btnViewAction = btnViewAction;
    this.hintOne = hintOne;
    this.hintThree = hintThree;
    this.hintTwo = hintTwo;
    this.noLannerexContainer = noLannerexContainer;
    this.permissionsContainer = permissionsContainer;
    this.recyclerView = recyclerView;
    this.root = root;
    this.selectDateContainer = selectDateContainer;
    this.selectDateIcon = selectDateIcon;
    this.selectDateTitle = selectDateTitle;
    this.textViewNoProxxingss = textViewNoProxxingss;
    this.textViewPermissionsDescription = textViewPermissionsDescription;
    this.textViewPermissionsMessage = textViewPermissionsMessage;
    this.textViewPermissionsTitle = textViewPermissionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListLannerexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the root get no parent layout params
    // and the view is left unattached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListLannerexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching: a non-null parent still supplies layout params for
    // the root. Attaching is done by addView below, so bind receives the layout's own root rather
    // than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_list_lannerex, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListLannerexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.blockHint;
      // findChildViewById searches below rootView, not rootView itself, and returns null when the
      // id is absent. The result is cast to the declared type, so a view of another class throws
      // ClassCastException instead of reaching the missing-id path.
      LinearLayout blockHint = ViewBindings.findChildViewById(rootView, id);
      if (blockHint == null) {
        break missingId;
      }

      id = R.id.btnViewAction;
      Button btnViewAction = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAction == null) {
        break missingId;
      }

      id = R.id.hintOne;
      AppCompatTextView hintOne = ViewBindings.findChildViewById(rootView, id);
      if (hintOne == null) {
        break missingId;
      }

      id = R.id.hintThree;
      AppCompatTextView hintThree = ViewBindings.findChildViewById(rootView, id);
      if (hintThree == null) {
        break missingId;
      }

      id = R.id.hintTwo;
      AppCompatTextView hintTwo = ViewBindings.findChildViewById(rootView, id);
      if (hintTwo == null) {
        break missingId;
      }

      id = R.id.noLannerexContainer;
      ConstraintLayout noLannerexContainer = ViewBindings.findChildViewById(rootView, id);
      if (noLannerexContainer == null) {
        break missingId;
      }

      id = R.id.permissionsContainer;
      ConstraintLayout permissionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionsContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, since the child search skips rootView. A
      // root that is not a ConstraintLayout throws ClassCastException here, and no id check guards
      // this step.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.selectDateContainer;
      ConstraintLayout selectDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectDateContainer == null) {
        break missingId;
      }

      id = R.id.selectDateIcon;
      AppCompatImageView selectDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectDateIcon == null) {
        break missingId;
      }

      id = R.id.selectDateTitle;
      AppCompatTextView selectDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectDateTitle == null) {
        break missingId;
      }

      id = R.id.textViewNoProxxingss;
      AppCompatTextView textViewNoProxxingss = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoProxxingss == null) {
        break missingId;
      }

      id = R.id.textViewPermissionsDescription;
      AppCompatTextView textViewPermissionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionsDescription == null) {
        break missingId;
      }

      id = R.id.textViewPermissionsMessage;
      AppCompatTextView textViewPermissionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionsMessage == null) {
        break missingId;
      }

      id = R.id.textViewPermissionsTitle;
      AppCompatTextView textViewPermissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissionsTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the same cast rootView fills both
      // the rootView and root fields.
      return new FragmentListLannerexBinding((ConstraintLayout) rootView, blockHint, btnViewAction,
          hintOne, hintThree, hintTwo, noLannerexContainer, permissionsContainer, recyclerView,
          root, selectDateContainer, selectDateIcon, selectDateTitle, textViewNoProxxingss,
          textViewPermissionsDescription, textViewPermissionsMessage, textViewPermissionsTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if blockHint and
    // btnViewAction are found but hintOne is not, the message names R.id.hintOne in the
    // package:type/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
