/*
 * Wraps item_lannerex_number_of_unique_solvotix, a LinearLayout root with one required TextView.
 * Inflation goes through bind, which looks up that child by id. It then either builds the binding
 * with the cast root or throws a NullPointerException naming the missing id.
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

import me.solvotix.android.R;

/**
 * Binds item_lannerex_number_of_unique_solvotix: a LinearLayout root holding one required TextView.
 */
public final class ItemLannerexNumberOfUniqueSolvotixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView numberOfUniqueProxxesTextView;

  public ItemLannerexNumberOfUniqueSolvotixBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numberOfUniqueProxxesTextView) {
    this.rootView = rootView;
    this.numberOfUniqueProxxesTextView = numberOfUniqueProxxesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLannerexNumberOfUniqueSolvotixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLannerexNumberOfUniqueSolvotixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. Attaching is done explicitly
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lannerex_number_of_unique_solvotix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLannerexNumberOfUniqueSolvotixBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only leave id as R.id.numberOfUniqueProxxesTextView.
    missingId: {
      id = R.id.numberOfUniqueProxxesTextView;
      TextView numberOfUniqueProxxesTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfUniqueProxxesTextView == null) {
        break missingId;
      }

      return new ItemLannerexNumberOfUniqueSolvotixBinding((LinearLayout) rootView,
          numberOfUniqueProxxesTextView);
    }
    // getResourceName maps the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
