/*
 * Binds a layout whose top view is a CoordinatorLayout and whose required views include an
 * AppBarLayout, a MaterialToolbar, a NestedScrollView, an AvatarView, a ZoomableImageLayout and
 * several image and text views. Both inflate overloads inflate R.layout.fragment_bot_profile and
 * pass the tree to bind, which can also be called on a tree inflated elsewhere. bind looks up each
 * required id in a fixed order and either returns a binding of all of them or throws an exception
 * naming the first id it could not find. Every field is final and set once by the constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.AvatarView;
import me.solvotix.android.base.ui.view.SeeMoreTextView;
import me.solvotix.android.base.ui.view.ZoomableImageLayout;

public final class FragmentCytaDexBinding implements ViewBinding {
  /**
   * Top view, cast from the view given to bind; a tree whose top view is not a CoordinatorLayout
   * fails there with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Looked up under the id app_bar, so the field name and the layout id differ in spelling.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final AppCompatImageView imageViewMap;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final LinearLayout photoContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView textViewHeadline;

  @NonNull
  public final TextView textViewLink;

  @NonNull
  public final SeeMoreTextView textViewMessage;

  @NonNull
  public final TextView textViewToolbarUserName;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView username;

  @NonNull
  public final ZoomableImageLayout zoomLayout;

  public FragmentCytaDexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AvatarView avatarView,
      @NonNull AppCompatImageView buttonBack, @NonNull AppCompatImageView imageViewMap,
      @NonNull ImageView imageViewPhoto, @NonNull LinearLayout photoContainer,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout textContainer,
      @NonNull TextView textViewHeadline, @NonNull TextView textViewLink,
      @NonNull SeeMoreTextView textViewMessage, @NonNull TextView textViewToolbarUserName,
      @NonNull MaterialToolbar toolbar, @NonNull TextView username,
      @NonNull ZoomableImageLayout zoomLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatarView = avatarView;
    this.buttonBack = buttonBack;
    this.imageViewMap = imageViewMap;
    this.imageViewPhoto = imageViewPhoto;
    this.photoContainer = photoContainer;
    this.scrollView = scrollView;
    this.textContainer = textContainer;
    this.textViewHeadline = textViewHeadline;
    this.textViewLink = textViewLink;
    this.textViewMessage = textViewMessage;
    this.textViewToolbarUserName = textViewToolbarUserName;
    this.toolbar = toolbar;
    this.username = username;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCytaDexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCytaDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_bot_profile, so every id that bind requires must exist
    // in that layout; a tree inflated from any other layout works only if it has all of them.
    View root = inflater.inflate(R.layout.fragment_bot_profile, parent, false);
    // attachToParent true requires a non-null parent, and the view joins parent before bind checks
    // it, so a failed lookup leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCytaDexBinding bind(@NonNull View rootView) {
    // Set right before each lookup; for example, if username and zoomLayout are both missing, the
    // first thirteen lookups succeed, the break comes at username, and zoomLayout is never
    // searched.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.imageViewMap;
      AppCompatImageView imageViewMap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMap == null) {
        break missingId;
      }

      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.photoContainer;
      LinearLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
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
      // The view under textViewMessage is returned as SeeMoreTextView, so a plain TextView under
      // that id causes a ClassCastException here instead of a null break.
      SeeMoreTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewToolbarUserName;
      TextView textViewToolbarUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarUserName == null) {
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

      // Reached only when all fifteen lookups found a view, so every constructor argument is
      // non-null.
      return new FragmentCytaDexBinding((CoordinatorLayout) rootView, appBar, avatarView,
          buttonBack, imageViewMap, imageViewPhoto, photoContainer, scrollView, textContainer,
          textViewHeadline, textViewLink, textViewMessage, textViewToolbarUserName, toolbar,
          username, zoomLayout);
    }
    // Reached only via a break. The message carries the full resource name of the missing id, such
    // as "me.solvotix.android:id/zoomLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
