/*
 * Binds the fragment_game layout to typed fields so callers reach its root ConstraintLayout and
 * four children without repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind, which resolves each child by id and fails on the first absent one. bind can also be
 * called directly on a view inflated elsewhere.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

import me.solvotix.android.R;

public final class FragmentGameBinding implements ViewBinding {
  /**
   * When built through bind, this is the very view bind received, cast to ConstraintLayout, and it
   * is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView appCompatTextView2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the views as given without checking them; only the bind path guarantees each was
   * actually found.
   */
  public FragmentGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appCompatTextView2, @NonNull ImageView logo,
      @NonNull LottieAnimationView lottieView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.logo = logo;
    this.lottieView = lottieView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params from the
    // parent while leaving attachment to the explicit addView below; attachToParent true with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // the code after it names that view; if logo and toolbar are both absent, the checks stop at
    // logo and toolbar is never searched.
    missingId: {
      id = R.id.appCompatTextView2;
      TextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentGameBinding((ConstraintLayout) rootView, appCompatTextView2, logo,
          lottieView, toolbar);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/logo rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
