/*
 * Connects the fragment_preview_profile_onboarding layout to fifteen typed child fields under a
 * LinearLayout root: a toolbar, a user name text, two icon images, a title, an avatar, a photo, a
 * text container, a see-more message view, a message link text, two buttons, a back text, and
 * headline and link texts. Both inflate overloads inflate this layout and pass its root to bind.
 * bind resolves the fifteen ids in declaration order and returns a binding only when every one is
 * found; otherwise it throws naming the first absent id. The fields are final and keep pointing at
 * that one tree.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;
import me.solvotix.android.base.ui.view.AvatarView;
import me.solvotix.android.base.ui.view.SeeMoreTextView;

import me.solvotix.android.R;

/**
 * Binding for fragment_preview_profile_onboarding.
 */
public final class FragmentPreviewProfileOnboardingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView userNameDeviceToolbar;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconRead;

  @NonNull
  public final TextView title;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * textViewMessage is the app's SeeMoreTextView type; bind fails with a ClassCastException if the
   * view under that id is of a different class.
   */
  @NonNull
  public final SeeMoreTextView textViewMessage;

  @NonNull
  public final TextView messageLink;

  @NonNull
  public final Button editSolvotixBtn;

  @NonNull
  public final Button meetTheWorldBtn;

  /**
   * backBtn is typed as a TextView while the two fields above are Buttons; code using it must
   * treat it as a TextView, not a Button.
   */
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView textViewHeadline;

  @NonNull
  public final TextView textViewLink;

  /**
   * Assigns each of the sixteen arguments to its field in order; nothing is looked up or validated
   * here.
   */
  public FragmentPreviewProfileOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView userNameDeviceToolbar,
      @NonNull ImageView iconBack,
      @NonNull ImageView iconRead,
      @NonNull TextView title,
      @NonNull AvatarView avatarView,
      @NonNull ImageView imageViewPhoto,
      @NonNull LinearLayout textContainer,
      @NonNull SeeMoreTextView textViewMessage,
      @NonNull TextView messageLink,
      @NonNull Button editSolvotixBtn,
      @NonNull Button meetTheWorldBtn,
      @NonNull TextView backBtn,
      @NonNull TextView textViewHeadline,
      @NonNull TextView textViewLink) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userNameDeviceToolbar = userNameDeviceToolbar;
    this.iconBack = iconBack;
    this.iconRead = iconRead;
    this.title = title;
    this.avatarView = avatarView;
    this.imageViewPhoto = imageViewPhoto;
    this.textContainer = textContainer;
    this.textViewMessage = textViewMessage;
    this.messageLink = messageLink;
    this.editSolvotixBtn = editSolvotixBtn;
    this.meetTheWorldBtn = meetTheWorldBtn;
    this.backBtn = backBtn;
    this.textViewHeadline = textViewHeadline;
    this.textViewLink = textViewLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewProfileOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root receives no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewProfileOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive layout params from it
    // yet return the layout's own root; adding it is left to the check below.
    View root = inflater.inflate(R.layout.fragment_preview_profile_onboarding, parent, false);
    if (attachToParent) {
      // addView requires a non-null parent; callers passing attachToParent true must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewProfileOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before the search, so when a search returns null the break leaves id on
    // that view. Example: if iconRead is missing, toolbar, userNameDeviceToolbar and iconBack are
    // found first, id becomes R.id.iconRead, and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userNameDeviceToolbar;
      TextView userNameDeviceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (userNameDeviceToolbar == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconRead;
      ImageView iconRead = ViewBindings.findChildViewById(rootView, id);
      if (iconRead == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      SeeMoreTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.messageLink;
      TextView messageLink = ViewBindings.findChildViewById(rootView, id);
      if (messageLink == null) {
        break missingId;
      }

      id = R.id.editSolvotixBtn;
      Button editSolvotixBtn = ViewBindings.findChildViewById(rootView, id);
      if (editSolvotixBtn == null) {
        break missingId;
      }

      id = R.id.meetTheWorldBtn;
      Button meetTheWorldBtn = ViewBindings.findChildViewById(rootView, id);
      if (meetTheWorldBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      // All fifteen children were found by this point; the cast requires the root to be a
      // LinearLayout.
      return new FragmentPreviewProfileOnboardingBinding((LinearLayout) rootView, toolbar, userNameDeviceToolbar, iconBack, iconRead, title, avatarView, imageViewPhoto, textContainer, textViewMessage, messageLink, editSolvotixBtn, meetTheWorldBtn, backBtn, textViewHeadline, textViewLink);
    }
    // getResourceName converts the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
