/*
 * Binds an item_chat_disconnected_bt tree, rooted at a ConstraintLayout, to typed fields for its
 * container, icon and text. The inflate overloads create the tree and pass it to bind. bind
 * resolves the three ids in order and throws a NullPointerException naming the first absent one.
 * No state is shared between calls, and each bind call builds a fresh binding.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;

public final class ItemChatDisconnectedBtBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  public ItemChatDisconnectedBtBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDisconnectedBtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDisconnectedBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so this call returns the layout's own root.
    // Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(me.solvotix.android.R.layout.item_chat_disconnected_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDisconnectedBtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container id comes from the Material library's R class imported above, while icon and
      // text use the app's R class. The layout's LinearLayout must carry that exact id for the
      // lookup to succeed.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = me.solvotix.android.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = me.solvotix.android.R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three children resolved. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemChatDisconnectedBtBinding((ConstraintLayout) rootView, container, icon, text);
    }
    // id still holds the lookup that broke out, for example the app's text id when only the text
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
