/*
 * Binds the fragment_maps layout, whose root is a CoordinatorLayout, to typed references for a
 * toolbar, a FrameLayout and the text, image and custom views under it. inflate creates the tree
 * and hands its root to bind. bind looks up ten required children by id in a fixed order and
 * builds the binding only if all of them are found. The first absent id aborts with a
 * NullPointerException naming it. AvatarView and SeeMoreTextView pass through the same generic
 * lookup and cast, so the layout must declare those types or their subclasses.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;
import me.solvotix.android.base.ui.view.AvatarView;
import me.solvotix.android.base.ui.view.SeeMoreTextView;

public final class FragmentMapsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final AvatarView imageViewAvatar;

  @NonNull
  public final ImageView imageViewPin;

  @NonNull
  public final View mapOverlay;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewHeadline;

  /**
   * Must be a SeeMoreTextView; a plain TextView with this id fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final SeeMoreTextView textViewMessageText;

  @NonNull
  public final TextView textViewStartChat;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentMapsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull AvatarView imageViewAvatar,
      @NonNull ImageView imageViewPin, @NonNull View mapOverlay, @NonNull TextView textViewAddress,
      @NonNull TextView textViewHeadline, @NonNull SeeMoreTextView textViewMessageText,
      @NonNull TextView textViewStartChat, @NonNull TextView textViewTime,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewPin = imageViewPin;
    this.mapOverlay = mapOverlay;
    this.textViewAddress = textViewAddress;
    this.textViewHeadline = textViewHeadline;
    this.textViewMessageText = textViewMessageText;
    this.textViewStartChat = textViewStartChat;
    this.textViewTime = textViewTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes get no parent layout params and the
    // view stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call, so bind gets the inflated root even when a
    // parent is given. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      AvatarView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewPin;
      ImageView imageViewPin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPin == null) {
        break missingId;
      }

      id = R.id.mapOverlay;
      // Typed as plain View, so any view class with this id is accepted; only its absence can make
      // this step fail.
      View mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      TextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = R.id.textViewMessageText;
      SeeMoreTextView textViewMessageText = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageText == null) {
        break missingId;
      }

      id = R.id.textViewStartChat;
      TextView textViewStartChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartChat == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is unchecked. A different root type throws ClassCastException,
      // and only after all ten lookups have succeeded.
      return new FragmentMapsBinding((CoordinatorLayout) rootView, bottomSheet, imageViewAvatar,
          imageViewPin, mapOverlay, textViewAddress, textViewHeadline, textViewMessageText,
          textViewStartChat, textViewTime, toolbar);
    }
    // For example, if bottomSheet through textViewTime are found but toolbar is not, id is
    // R.id.toolbar, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
