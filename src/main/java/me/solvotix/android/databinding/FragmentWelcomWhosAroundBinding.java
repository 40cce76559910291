/*
 * Wraps the view tree inflated from R.layout.fragment_welcom_whos_around and exposes its nine
 * child views and its ConstraintLayout root as final fields. Callers get an instance through
 * inflate, which builds the tree and may attach it to a parent, or through bind on a tree they
 * already hold. Both paths end in bind, which looks up every child by id before calling the
 * constructor. A missing child, or a root that is not a ConstraintLayout, makes bind throw instead
 * of returning a partly filled binding.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;
import me.solvotix.android.presentation.whosaround.views.WhoIsAroundView;

public final class FragmentWelcomWhosAroundBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button createMyProfileBtn;

  @NonNull
  public final TextView descriptionOneBehavior;

  @NonNull
  public final TextView descriptionTwoBehavior;

  @NonNull
  public final FrameLayout helloBottomSheet;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView skipForNowBtn;

  @NonNull
  public final LinearLayout slideHandleButton;

  @NonNull
  public final ImageView whosAroundIcon;

  @NonNull
  public final WhoIsAroundView whosAroundView;

  /**
   * Stores the views as given and checks none of them; only bind guarantees that each argument was
   * actually found under the root.
   */
  public FragmentWelcomWhosAroundBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button createMyProfileBtn, @NonNull TextView descriptionOneBehavior,
      @NonNull TextView descriptionTwoBehavior, @NonNull FrameLayout helloBottomSheet,
      @NonNull TextView nickName, @NonNull TextView skipForNowBtn,
      @NonNull LinearLayout slideHandleButton, @NonNull ImageView whosAroundIcon,
      @NonNull WhoIsAroundView whosAroundView) {
    this.rootLayout = rootLayout;
    this.createMyProfileBtn = createMyProfileBtn;
    this.descriptionOneBehavior = descriptionOneBehavior;
    this.descriptionTwoBehavior = descriptionTwoBehavior;
    this.helloBottomSheet = helloBottomSheet;
    this.nickName = nickName;
    this.skipForNowBtn = skipForNowBtn;
    this.slideHandleButton = slideHandleButton;
    this.whosAroundIcon = whosAroundIcon;
    this.whosAroundView = whosAroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWelcomWhosAroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomWhosAroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, and false keeps it
    // detached so attaching is decided just below; attachToParent true needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_welcom_whos_around, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomWhosAroundBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one so that after a break it
      // names exactly the view that came back null.
      id = R.id.createMyProfileBtn;
      Button createMyProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (createMyProfileBtn == null) {
        break missingId;
      }

      id = R.id.descriptionOneBehavior;
      TextView descriptionOneBehavior = ViewBindings.findChildViewById(rootView, id);
      if (descriptionOneBehavior == null) {
        break missingId;
      }

      id = R.id.descriptionTwoBehavior;
      TextView descriptionTwoBehavior = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTwoBehavior == null) {
        break missingId;
      }

      id = R.id.helloBottomSheet;
      FrameLayout helloBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (helloBottomSheet == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.skipForNowBtn;
      TextView skipForNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipForNowBtn == null) {
        break missingId;
      }

      id = R.id.slideHandleButton;
      LinearLayout slideHandleButton = ViewBindings.findChildViewById(rootView, id);
      if (slideHandleButton == null) {
        break missingId;
      }

      id = R.id.whosAroundIcon;
      ImageView whosAroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (whosAroundIcon == null) {
        break missingId;
      }

      id = R.id.whosAroundView;
      WhoIsAroundView whosAroundView = ViewBindings.findChildViewById(rootView, id);
      if (whosAroundView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout, since no earlier step checks the root's type.
      return new FragmentWelcomWhosAroundBinding((ConstraintLayout) rootView, createMyProfileBtn,
          descriptionOneBehavior, descriptionTwoBehavior, helloBottomSheet, nickName, skipForNowBtn,
          slideHandleButton, whosAroundIcon, whosAroundView);
    }
    // Example: if nickName is absent but the four views before it exist, id still holds
    // R.id.nickName, the message ends with its package:type/entry name, and the four later views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
