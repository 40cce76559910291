/*
 * Bundles the twenty views of the user-profile layout under one object, with a CoordinatorLayout
 * as the root that getRoot returns. Both inflate overloads end in bind, which also accepts trees
 * inflated elsewhere. bind looks the views up one by one in a fixed order and stops at the first
 * one that is absent. It reports that view by resource name in a NullPointerException, so a holder
 * is built only when every field can be non-null. Each call creates a fresh holder; nothing is
 * cached or shared between instances.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Typed as an image view although named like a button, so it exposes image-view methods rather
   * than Button ones.
   */
  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final Button buttonStartChat;

  @NonNull
  public final Button buttonSupport;

  @NonNull
  public final LinearLayout buttonsBlock;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageViewMap;

  @NonNull
  public final AppCompatImageView imageViewMenu;

  /**
   * Held as a plain View, so callers must cast it to reach any more specific methods.
   */
  @NonNull
  public final View imageViewPhoto;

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

  /**
   * Takes each view as already resolved; bind, the only caller shown, passes views it has checked
   * for null.
   */
  public FragmentUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AvatarView avatarView,
      @NonNull AppCompatImageView buttonBack, @NonNull Button buttonStartChat,
      @NonNull Button buttonSupport, @NonNull LinearLayout buttonsBlock,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView imageViewMap,
      @NonNull AppCompatImageView imageViewMenu, @NonNull View imageViewPhoto,
      @NonNull LinearLayout photoContainer, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout textContainer, @NonNull TextView textViewHeadline,
      @NonNull TextView textViewLink, @NonNull SeeMoreTextView textViewMessage,
      @NonNull TextView textViewToolbarUserName, @NonNull MaterialToolbar toolbar,
      @NonNull TextView username, @NonNull ZoomableImageLayout zoomLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatarView = avatarView;
    this.buttonBack = buttonBack;
    this.buttonStartChat = buttonStartChat;
    this.buttonSupport = buttonSupport;
    this.buttonsBlock = buttonsBlock;
    this.container = container;
    this.imageViewMap = imageViewMap;
    this.imageViewMenu = imageViewMenu;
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
    // Returns the CoordinatorLayout stored as rootView, which is the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so the returned view is always the layout root and
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // Calling this with attachToParent true and a null parent fails on addView, so such a caller
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so leaving the block early leaves id naming the first
    // missing view. The error path after the block relies on this.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches below rootView; null means the layout has no view with this id.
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

      id = R.id.buttonStartChat;
      Button buttonStartChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartChat == null) {
        break missingId;
      }

      id = R.id.buttonSupport;
      Button buttonSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonSupport == null) {
        break missingId;
      }

      id = R.id.buttonsBlock;
      LinearLayout buttonsBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBlock == null) {
        break missingId;
      }

      // This id comes from a library's R class instead of the app's, so the ConstraintLayout in
      // the layout must carry that id value.
      id = com.google.android.material.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageViewMap;
      AppCompatImageView imageViewMap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMap == null) {
        break missingId;
      }

      id = R.id.imageViewMenu;
      AppCompatImageView imageViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu == null) {
        break missingId;
      }

      id = R.id.imageViewPhoto;
      // Requested as a View, so a widget of any type with this id passes the lookup.
      View imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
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
      // The result is cast to the app's SeeMoreTextView at this assignment; a widget of another
      // type with this id would throw ClassCastException here rather than break.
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

      // Casting rootView requires the layout's top view to be a CoordinatorLayout; the arguments
      // follow the constructor's parameter order exactly.
      return new FragmentUserProfileBinding((CoordinatorLayout) rootView, appBar, avatarView,
          buttonBack, buttonStartChat, buttonSupport, buttonsBlock, container, imageViewMap,
          imageViewMenu, imageViewPhoto, photoContainer, scrollView, textContainer, textViewHeadline,
          textViewLink, textViewMessage, textViewToolbarUserName, toolbar, username, zoomLayout);
    }
    // id still holds the value set just before the failing lookup, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
