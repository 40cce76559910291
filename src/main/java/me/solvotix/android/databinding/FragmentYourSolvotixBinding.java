/*
 * Wraps the view tree inflated from R.layout.fragment_your_solvotix, exposing the
 * CoordinatorLayout root and fourteen child views, some of them app-specific view classes. inflate
 * builds the tree, attaches it to a parent only on request and then delegates to bind. bind finds
 * each child by id in a fixed sequence and calls the constructor only after all fourteen lookups
 * succeed. When one fails, the lookups stop at that view and its resource name goes into the
 * thrown NullPointerException, so callers never get a binding with a null field.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.AvatarView;
import me.solvotix.android.base.ui.view.SeeMoreTextView;
import me.solvotix.android.base.ui.view.ZoomableImageLayout;

/**
 * Holds the views of R.layout.fragment_your_solvotix. Every field is final, and bind never builds an
 * instance with a null view.
 */
public final class FragmentYourSolvotixBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout and returned unchanged by getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AppCompatTextView editBtn;

  @NonNull
  public final LinearLayout emptyTextContainer;

  /**
   * Declared as plain View, so the lookup accepts any view class under this id and callers must
   * cast to reach subtype methods.
   */
  @NonNull
  public final View imageViewPhoto;

  @NonNull
  public final LinearLayout photoContainer;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final AppCompatTextView textViewEmptyMessage;

  @NonNull
  public final TextView textViewHeadline;

  @NonNull
  public final TextView textViewLink;

  @NonNull
  public final SeeMoreTextView textViewMessage;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView username;

  @NonNull
  public final ZoomableImageLayout zoomLayout;

  /**
   * Assigns the fifteen views without checking them; only instances built by bind are known to
   * contain views found under the root.
   */
  public FragmentYourSolvotixBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull AvatarView avatarView,
      @NonNull AppCompatTextView editBtn, @NonNull LinearLayout emptyTextContainer,
      @NonNull View imageViewPhoto, @NonNull LinearLayout photoContainer,
      @NonNull LinearLayout textContainer, @NonNull AppCompatTextView textViewEmptyMessage,
      @NonNull TextView textViewHeadline, @NonNull TextView textViewLink,
      @NonNull SeeMoreTextView textViewMessage, @NonNull MaterialToolbar toolbar,
      @NonNull TextView username, @NonNull ZoomableImageLayout zoomLayout) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.avatarView = avatarView;
    this.editBtn = editBtn;
    this.emptyTextContainer = emptyTextContainer;
    this.imageViewPhoto = imageViewPhoto;
    this.photoContainer = photoContainer;
    this.textContainer = textContainer;
    this.textViewEmptyMessage = textViewEmptyMessage;
    this.textViewHeadline = textViewHeadline;
    this.textViewLink = textViewLink;
    this.textViewMessage = textViewMessage;
    this.toolbar = toolbar;
    this.username = username;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentYourSolvotixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourSolvotixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step; the view is attached below through
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_your_solvotix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already part of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentYourSolvotixBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The layout id is app_bar while the field is appBar, so the lookup does not follow the
      // field's name.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatarView;
      // Each typed assignment makes Java insert a cast, so a view of another class under this id
      // throws ClassCastException rather than taking the null branch.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.editBtn;
      AppCompatTextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.emptyTextContainer;
      LinearLayout emptyTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextContainer == null) {
        break missingId;
      }

      id = R.id.imageViewPhoto;
      View imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.photoContainer;
      LinearLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.textViewEmptyMessage;
      AppCompatTextView textViewEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyMessage == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      TextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = R.id.textViewLink;
      TextView textViewLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewLink == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      SeeMoreTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.zoomLayout;
      ZoomableImageLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null; the root cast throws
      // ClassCastException if rootView is not a CoordinatorLayout, since nothing before checks its
      // type.
      return new FragmentYourSolvotixBinding((CoordinatorLayout) rootView, appBar, avatarView, editBtn,
          emptyTextContainer, imageViewPhoto, photoContainer, textContainer, textViewEmptyMessage,
          textViewHeadline, textViewLink, textViewMessage, toolbar, username, zoomLayout);
    }
    // Example: if textViewLink is missing, the nine lookups before it succeed, id holds
    // R.id.textViewLink, the four views after it are skipped, and the message ends with that id's
    // package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
