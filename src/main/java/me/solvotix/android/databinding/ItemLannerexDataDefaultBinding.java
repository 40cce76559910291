/*
 * Holds typed references to the views of the item_lannerex_data_default layout. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind looks up each required child
 * in a fixed order, stops at the first one not found and throws with its resource name, and
 * otherwise builds the binding from the found views. rootLayout and rootView both end up as the
 * same root object, and getRoot returns it. ItemLannerexDataBinding calls bind on its included
 * child to build one of these.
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
 * Binds item_lannerex_data_default. It has the same fields as ItemLannerexDataExpandedBinding but
 * inflates a different layout.
 */
public final class ItemLannerexDataDefaultBinding implements ViewBinding {
  /**
   * Same object as rootView; both come from casting the view given to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AvatarView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  /**
   * Set from the local rootView_ in bind, so it is the root itself and not a separate child looked
   * up by id.
   */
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

  public ItemLannerexDataDefaultBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
      @NonNull ConstraintLayout header, @NonNull AvatarView imageViewAvatar,
      @NonNull AppCompatImageView imageViewIcon, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewLocationName, @NonNull SeeMoreTextView textViewMessage,
      @NonNull TextView textViewNickName, @NonNull TextView textViewStartChat,
      @NonNull AppCompatTextView textViewTime) {
    this.rootLayout = rootLayout;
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
    return rootLayout;
  }

  @NonNull
  public static ItemLannerexDataDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLannerexDataDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done by addView below,
    // and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_lannerex_data_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLannerexDataDefaultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an id carried only by the root counts as missing.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      // The found view is assigned straight to the declared type. A view of another class under
      // this id fails with ClassCastException here rather than as a missing view.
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

      // The root is cast only after the first four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here, while a missing divider, header or image
      // view is still reported first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      // The root is cast again for rootLayout; this passes whenever the cast for rootView_ did.
      return new ItemLannerexDataDefaultBinding((ConstraintLayout) rootView, divider, header,
          imageViewAvatar, imageViewIcon, rootView_, textViewLocationName, textViewMessage,
          textViewNickName, textViewStartChat, textViewTime);
    }
    // Only the id of the first missing view is reported. If textViewTime and textViewNickName are
    // both absent, id holds R.id.textViewNickName when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
