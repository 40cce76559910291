/*
 * Binds the views of the fragment_my_solvotix layout to typed final fields: app bar and collapsing
 * toolbar parts, two avatars, user name texts, a location-permission hint, tabs and a ViewPager2.
 * inflate builds the view tree without attaching it, optionally adds it to a parent, then passes
 * it to bind. bind looks up each id in a fixed order and calls the constructor only when all of
 * them are found; the first absent id ends it with an exception carrying that id's resource name.
 * The root must be a CoordinatorLayout, which is checked by a cast only after every lookup has
 * succeeded.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.AvatarView;

/**
 * Binding for fragment_my_solvotix, with a CoordinatorLayout root. All seventeen views are required
 * and set once in the constructor.
 */
public final class FragmentZalneNiaBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView allowLocationBtn;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This avatar and avatarViewToolbar are two distinct views found under ids avatar_view and
   * avatar_view_toolbar, so an update shown in both places has to be applied to each.
   */
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AvatarView avatarViewToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imageViewEdit;

  @NonNull
  public final ImageView imageViewMenu;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutToolbarAvatar;

  @NonNull
  public final LinearLayout locationPermissionHint;

  /**
   * The tabs and viewPager are stored as separate fields, and nothing in this binding links them
   * to each other.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final TextView textViewToolbarUserName;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores every reference without checking it. bind calls this only after all sixteen lookups
   * have returned non-null, and the seventeenth value is the root itself.
   */
  public FragmentZalneNiaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView allowLocationBtn, @NonNull AppBarLayout appBar,
      @NonNull AvatarView avatarView, @NonNull AvatarView avatarViewToolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView imageViewEdit,
      @NonNull ImageView imageViewMenu, @NonNull ConstraintLayout layoutHeader,
      @NonNull LinearLayout layoutToolbarAvatar, @NonNull LinearLayout locationPermissionHint,
      @NonNull TabLayout tabLayout, @NonNull TextView textViewToolbarTitle,
      @NonNull TextView textViewToolbarUserName, @NonNull TextView textViewUserName,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.allowLocationBtn = allowLocationBtn;
    this.appBar = appBar;
    this.avatarView = avatarView;
    this.avatarViewToolbar = avatarViewToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.imageViewEdit = imageViewEdit;
    this.imageViewMenu = imageViewMenu;
    this.layoutHeader = layoutHeader;
    this.layoutToolbarAvatar = layoutToolbarAvatar;
    this.locationPermissionHint = locationPermissionHint;
    this.tabLayout = tabLayout;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.textViewToolbarUserName = textViewToolbarUserName;
    this.textViewUserName = textViewUserName;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root typed as CoordinatorLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static FragmentZalneNiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalneNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not the parent; a given
    // parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_my_solvotix, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalneNiaBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves the first missing id for the throw
    // below. The order matters for the message: if both tabLayout and viewPager are absent,
    // tabLayout is reported.
    missingId: {
      id = R.id.allowLocationBtn;
      TextView allowLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowLocationBtn == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The layout ids use underscores while the field names are camelCase, so renaming the id in
      // the layout changes the R.id constant referenced here.
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatar_view_toolbar;
      AvatarView avatarViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewToolbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imageViewEdit;
      ImageView imageViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = R.id.imageViewMenu;
      ImageView imageViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMenu == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutToolbarAvatar;
      LinearLayout layoutToolbarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarAvatar == null) {
        break missingId;
      }

      id = R.id.locationPermissionHint;
      LinearLayout locationPermissionHint = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionHint == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textViewToolbarUserName;
      TextView textViewToolbarUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarUserName == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes after all child lookups, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      return new FragmentZalneNiaBinding((CoordinatorLayout) rootView, allowLocationBtn, appBar,
          avatarView, avatarViewToolbar, collapsingToolbar, imageViewEdit, imageViewMenu,
          layoutHeader, layoutToolbarAvatar, locationPermissionHint, tabLayout, textViewToolbarTitle,
          textViewToolbarUserName, textViewUserName, toolbar, viewPager);
    }
    // Reached only through a break. getResourceName converts the integer id into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; any missing view aborts binding with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
