/*
 * Wraps the settings screen's views: a toolbar plus nine text rows, each held in a typed, non-null
 * field. inflate builds the layout tree and passes its root to bind. bind can also be called
 * directly on an existing tree. It resolves the ten children by id one after another and stops at
 * the first one missing, throwing a NullPointerException that carries that id's resource name. A
 * returned instance therefore never holds a null field, and the fields never change after
 * construction.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;

/**
 * Binds the views of the fragment_settings layout, whose root is a LinearLayout.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the text-row fields below are its descendants, found by id
   * under it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewChangeLanguage;

  @NonNull
  public final TextView textViewPermissions;

  @NonNull
  public final TextView textViewPrivacy;

  @NonNull
  public final TextView textViewSelletixRewards;

  @NonNull
  public final TextView textViewSendLogs;

  @NonNull
  public final TextView textViewSetPinCode;

  @NonNull
  public final TextView textViewTerms;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextView textViewWhySolvotix;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Public constructor that stores references without checking them. Views passed here need not
   * come from the fragment_settings layout, unlike those found by bind.
   */
  public FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewChangeLanguage, @NonNull TextView textViewPermissions, @NonNull TextView textViewPrivacy, @NonNull TextView textViewSelletixRewards, @NonNull TextView textViewSendLogs, @NonNull TextView textViewSetPinCode, @NonNull TextView textViewTerms, @NonNull TextView textViewVersion, @NonNull TextView textViewWhySolvotix, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.textViewChangeLanguage = textViewChangeLanguage;
    this.textViewPermissions = textViewPermissions;
    this.textViewPrivacy = textViewPrivacy;
    this.textViewSelletixRewards = textViewSelletixRewards;
    this.textViewSendLogs = textViewSendLogs;
    this.textViewSetPinCode = textViewSetPinCode;
    this.textViewTerms = textViewTerms;
    this.textViewVersion = textViewVersion;
    this.textViewWhySolvotix = textViewWhySolvotix;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this point. Passing parent only lets the root's layout
    // attributes become LayoutParams, and the later addView does the attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one exit: any null result breaks here, and id keeps the value of the
    // lookup that failed. The block itself can only finish by returning.
    missingId: {
      id = R.id.textViewChangeLanguage;
      TextView textViewChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeLanguage == null) {
        break missingId;
      }

      id = R.id.textViewPermissions;
      TextView textViewPermissions = ViewBindings.findChildViewById(rootView, id);
      if (textViewPermissions == null) {
        break missingId;
      }

      id = R.id.textViewPrivacy;
      TextView textViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacy == null) {
        break missingId;
      }

      id = R.id.textViewSelletixRewards;
      TextView textViewSelletixRewards = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelletixRewards == null) {
        break missingId;
      }

      id = R.id.textViewSendLogs;
      TextView textViewSendLogs = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendLogs == null) {
        break missingId;
      }

      id = R.id.textViewSetPinCode;
      TextView textViewSetPinCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetPinCode == null) {
        break missingId;
      }

      id = R.id.textViewTerms;
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      id = R.id.textViewWhySolvotix;
      TextView textViewWhySolvotix = ViewBindings.findChildViewById(rootView, id);
      if (textViewWhySolvotix == null) {
        break missingId;
      }

      // The toolbar is looked up last. If it and any text row are both missing, the text row's id
      // is the one reported.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentSettingsBinding((LinearLayout) rootView, textViewChangeLanguage, textViewPermissions, textViewPrivacy, textViewSelletixRewards, textViewSendLogs, textViewSetPinCode, textViewTerms, textViewVersion, textViewWhySolvotix, toolbar);
    }
    // Converts the numeric id into its resource name for the message. This line runs only after a
    // break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
