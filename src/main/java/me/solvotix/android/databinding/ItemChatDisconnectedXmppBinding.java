/*
 * Binds an item_chat_disconnected_xmpp tree, rooted at a ConstraintLayout, to typed fields for a
 * Flow container, an icon and a text view. inflate creates the tree and hands it to bind. bind
 * finds the three ids in order, builds the binding only if all are present, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;

public final class ItemChatDisconnectedXmppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Flow container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  public ItemChatDisconnectedXmppBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow container, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView text) {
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
  public static ItemChatDisconnectedXmppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root keeps no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDisconnectedXmppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(me.solvotix.android.R.layout.item_chat_disconnected_xmpp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDisconnectedXmppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is a Flow helper, and its id is taken from the Material library's R class,
      // while icon and text use the app's R class. Under that same id name the bt binding expects
      // a LinearLayout, so a layout only satisfies one of the two bindings.
      id = R.id.container;
      Flow container = ViewBindings.findChildViewById(rootView, id);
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

      // The ConstraintLayout cast runs after all three lookups succeed; another root type throws
      // ClassCastException.
      return new ItemChatDisconnectedXmppBinding((ConstraintLayout) rootView, container, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
