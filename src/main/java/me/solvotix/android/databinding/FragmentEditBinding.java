/*
 * Holds typed references into the fragment_edit layout under a CoordinatorLayout root: an avatar
 * view, a color selector, a container, three text input fields with input layouts for two of them,
 * two image views, a user name text, a toolbar and a scroll view. Inflation runs through inflate,
 * which inflates fragment_edit and defers to bind. bind looks up all thirteen children in
 * declaration order and either returns a fully populated binding or throws on the first absent id.
 * Callers then work with the fields directly, and getRoot hands back the CoordinatorLayout.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import me.solvotix.android.base.ui.view.AvatarView;
import me.solvotix.android.presentation.zalnenia.view.ColorSelectorView;

import me.solvotix.android.R;

/**
 * Binds the views of the fragment_edit layout, whose root is a CoordinatorLayout.
 */
public final class FragmentEditBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * AvatarView and ColorSelectorView are app view types; the binding only stores them and relies
   * on the views in the layout being of those classes.
   */
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ColorSelectorView colorSelectorView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText editTextHeadline;

  @NonNull
  public final TextInputEditText editTextLink;

  /**
   * editTextMessage has no TextInputLayout field here, unlike headline and link, so any wrapper it
   * sits in is not reachable through this binding.
   */
  @NonNull
  public final TextInputEditText editTextMessage;

  @NonNull
  public final ImageView imageViewEditPhoto;

  @NonNull
  public final ImageView imageViewEditUserAvatar;

  @NonNull
  public final TextInputLayout inputLayoutHeadline;

  @NonNull
  public final TextInputLayout inputLayoutLink;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * scrollView is the last id bind checks, so it is reported missing only when every other child
   * was found.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores the root and thirteen children as given; no checking happens here.
   */
  public FragmentEditBinding(@NonNull CoordinatorLayout rootView, @NonNull AvatarView avatarView, @NonNull ColorSelectorView colorSelectorView, @NonNull LinearLayout container, @NonNull TextInputEditText editTextHeadline, @NonNull TextInputEditText editTextLink, @NonNull TextInputEditText editTextMessage, @NonNull ImageView imageViewEditPhoto, @NonNull ImageView imageViewEditUserAvatar, @NonNull TextInputLayout inputLayoutHeadline, @NonNull TextInputLayout inputLayoutLink, @NonNull TextView textViewUserName, @NonNull MaterialToolbar toolbar, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.colorSelectorView = colorSelectorView;
    this.container = container;
    this.editTextHeadline = editTextHeadline;
    this.editTextLink = editTextLink;
    this.editTextMessage = editTextMessage;
    this.imageViewEditPhoto = imageViewEditPhoto;
    this.imageViewEditUserAvatar = imageViewEditUserAvatar;
    this.inputLayoutHeadline = inputLayoutHeadline;
    this.inputLayoutLink = inputLayoutLink;
    this.textViewUserName = textViewUserName;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout type rather than plain View, so callers need no cast for
    // coordinator-specific calls.
    return rootView;
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while
    // attachToRoot stays false so that attachment is decided by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument inflate
      // passes false, so it never reaches this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id and then searches below rootView; a null result breaks out with id naming
    // that view. Example: with inputLayoutLink absent, the nine earlier lookups succeed, id
    // becomes R.id.inputLayoutLink, the block exits, and textViewUserName, toolbar and scrollView
    // are not searched.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.colorSelectorView;
      ColorSelectorView colorSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectorView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editTextHeadline;
      TextInputEditText editTextHeadline = ViewBindings.findChildViewById(rootView, id);
      if (editTextHeadline == null) {
        break missingId;
      }

      id = R.id.editTextLink;
      TextInputEditText editTextLink = ViewBindings.findChildViewById(rootView, id);
      if (editTextLink == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      TextInputEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.imageViewEditPhoto;
      ImageView imageViewEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditPhoto == null) {
        break missingId;
      }

      id = R.id.imageViewEditUserAvatar;
      ImageView imageViewEditUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditUserAvatar == null) {
        break missingId;
      }

      id = R.id.inputLayoutHeadline;
      TextInputLayout inputLayoutHeadline = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutHeadline == null) {
        break missingId;
      }

      id = R.id.inputLayoutLink;
      TextInputLayout inputLayoutLink = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLink == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Only reachable once all thirteen lookups returned non-null; the cast requires the root to
      // be a CoordinatorLayout.
      return new FragmentEditBinding((CoordinatorLayout) rootView, avatarView, colorSelectorView, container, editTextHeadline, editTextLink, editTextMessage, imageViewEditPhoto, imageViewEditUserAvatar, inputLayoutHeadline, inputLayoutLink, textViewUserName, toolbar, scrollView);
    }
    // The exception is a NullPointerException carrying the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
