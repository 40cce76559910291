/*
 * Inflates or wraps the item_lannerex_data_no_description layout and resolves nine required child
 * views plus the root into final fields. Both inflate overloads funnel into bind, so every path
 * runs the same lookups, and the one-argument overload just forwards a null parent and false. bind
 * looks up each child id in a fixed order inside a labeled block. On the first lookup that returns
 * null it leaves the block with that id still held, so the error can name it. The resulting object
 * only holds references and does no further work.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.AvatarView;
import me.solvotix.android.base.ui.view.SeeMoreTextView;

/**
 * Holds the views of item_lannerex_data_no_description. The root and rootView fields refer to the
 * same ConstraintLayout, and getRoot returns it.
 */
public final class ItemLannerexDataNoDescriptionBinding implements ViewBinding {
  /**
   * Set from the cast root view passed as the first constructor argument, and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AvatarView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewLocationName;

  @NonNull
  public final SeeMoreTextView textViewMessage;

  @NonNull
  public final TextView textViewNickName;

  @NonNull
  public final TextView textViewStartChat;

  @NonNull
  public final AppCompatTextView textViewTime;

  /**
   * Stores the views as given without checks; bind is the path that ensures each argument was
   * actually found.
   */
  public ItemLannerexDataNoDescriptionBinding(@NonNull ConstraintLayout root,
      @NonNull View divider, @NonNull ConstraintLayout header, @NonNull AvatarView imageViewAvatar,
      @NonNull AppCompatImageView imageViewIcon, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewLocationName, @NonNull SeeMoreTextView textViewMessage,
      @NonNull TextView textViewNickName, @NonNull TextView textViewStartChat,
      @NonNull AppCompatTextView textViewTime) {
    this.root = root;
    this.divider = divider;
    this.header = header;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewIcon = imageViewIcon;
    this.rootView = rootView;
    this.textViewLocationName = textViewLocationName;
    this.textViewMessage = textViewMessage;
    this.textViewNickName = textViewNickName;
    this.textViewStartChat = textViewStartChat;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLannerexDataNoDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLannerexDataNoDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Passing false keeps the new view detached, and the explicit addView below attaches it when
    // asked. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_lannerex_data_no_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLannerexDataNoDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing view and
    // later lookups are skipped. For example, if divider is found but header is not, id is
    // R.id.header and the exception message carries that resource name.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      AvatarView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // The cast runs only after the first four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than reporting a later missing
      // view.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textViewLocationName;
      AppCompatTextView textViewLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationName == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      SeeMoreTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewNickName;
      TextView textViewNickName = ViewBindings.findChildViewById(rootView, id);
      if (textViewNickName == null) {
        break missingId;
      }

      id = R.id.textViewStartChat;
      TextView textViewStartChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartChat == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      AppCompatTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The same rootView object is passed twice, once as root and once as rootView.
      return new ItemLannerexDataNoDescriptionBinding((ConstraintLayout) rootView, divider, header,
          imageViewAvatar, imageViewIcon, root, textViewLocationName, textViewMessage,
          textViewNickName, textViewStartChat, textViewTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
