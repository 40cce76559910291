/*
 * Binds the views of the start-guide layout into typed, non-null fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which then pass the new view tree to bind, or calls bind directly on a tree it already
 * has. bind looks up each required child by id in a fixed order. It either returns a fully
 * populated instance or throws naming the first id it could not find. Instances hold only final
 * view references, and getRoot returns the tree's outermost ConstraintLayout.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import me.solvotix.android.R;

/**
 * Every field is final and assigned once in the constructor, so an instance keeps pointing at the
 * views of the tree it was bound to even after that tree is no longer shown.
 */
public final class FragmentStartGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group blockInfo;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionOneInfoBlock;

  @NonNull
  public final TextView descriptionTwoInfoBlock;

  @NonNull
  public final EditText editTextHeadline;

  @NonNull
  public final Group headerTextViewsGroup;

  @NonNull
  public final View infoBgBlock;

  @NonNull
  public final TextInputLayout inputLayoutHeadline;

  @NonNull
  public final Button letsGoBtn;

  @NonNull
  public final TextView lostSymbolsCount;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView restoreLink;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textViewTos;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleInfoBlock;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final ImageView warningIcon;

  /**
   * The constructor checks nothing; the non-null guarantee comes from bind, which calls it only
   * after all seventeen lookups and the root cast have succeeded.
   */
  public FragmentStartGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Group blockInfo,
      @NonNull TextView description, @NonNull TextView descriptionOneInfoBlock,
      @NonNull TextView descriptionTwoInfoBlock, @NonNull EditText editTextHeadline,
      @NonNull Group headerTextViewsGroup, @NonNull View infoBgBlock,
      @NonNull TextInputLayout inputLayoutHeadline, @NonNull Button letsGoBtn,
      @NonNull TextView lostSymbolsCount, @NonNull ProgressBar progressIndicator,
      @NonNull TextView restoreLink, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView textViewTos, @NonNull TextView title, @NonNull TextView titleInfoBlock,
      @NonNull ImageView topLogo, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.blockInfo = blockInfo;
    this.description = description;
    this.descriptionOneInfoBlock = descriptionOneInfoBlock;
    this.descriptionTwoInfoBlock = descriptionTwoInfoBlock;
    this.editTextHeadline = editTextHeadline;
    this.headerTextViewsGroup = headerTextViewsGroup;
    this.infoBgBlock = infoBgBlock;
    this.inputLayoutHeadline = inputLayoutHeadline;
    this.letsGoBtn = letsGoBtn;
    this.lostSymbolsCount = lostSymbolsCount;
    this.progressIndicator = progressIndicator;
    this.restoreLink = restoreLink;
    this.rootLayout = rootLayout;
    this.textViewTos = textViewTos;
    this.title = title;
    this.titleInfoBlock = titleInfoBlock;
    this.topLogo = topLogo;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes from the XML are not resolved
    // against any container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but passing false lets it build layout params for the root
    // from that parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.fragment_start_guide, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartGuideBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // failed lookup, which the error message at the end reads.
    int id;
    // Each step sets id first, then searches the children of rootView; a null result breaks out of
    // the block and skips the constructor. Because the order is fixed, if several views are
    // missing only the first one in this sequence is reported.
    missingId: {
      id = R.id.blockInfo;
      Group blockInfo = ViewBindings.findChildViewById(rootView, id);
      if (blockInfo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionOneInfoBlock;
      TextView descriptionOneInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionOneInfoBlock == null) {
        break missingId;
      }

      id = R.id.descriptionTwoInfoBlock;
      TextView descriptionTwoInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTwoInfoBlock == null) {
        break missingId;
      }

      id = R.id.editTextHeadline;
      EditText editTextHeadline = ViewBindings.findChildViewById(rootView, id);
      if (editTextHeadline == null) {
        break missingId;
      }

      id = R.id.headerTextViewsGroup;
      Group headerTextViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerTextViewsGroup == null) {
        break missingId;
      }

      id = R.id.infoBgBlock;
      View infoBgBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBgBlock == null) {
        break missingId;
      }

      id = R.id.inputLayoutHeadline;
      TextInputLayout inputLayoutHeadline = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutHeadline == null) {
        break missingId;
      }

      id = R.id.letsGoBtn;
      Button letsGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (letsGoBtn == null) {
        break missingId;
      }

      id = R.id.lostSymbolsCount;
      TextView lostSymbolsCount = ViewBindings.findChildViewById(rootView, id);
      if (lostSymbolsCount == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.restoreLink;
      TextView restoreLink = ViewBindings.findChildViewById(rootView, id);
      if (restoreLink == null) {
        break missingId;
      }

      // No lookup is needed here, but the root must itself be a ConstraintLayout: the cast throws
      // ClassCastException otherwise, before any of the later lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textViewTos;
      TextView textViewTos = ViewBindings.findChildViewById(rootView, id);
      if (textViewTos == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the other ids, so the layout's title
      // view must carry that id for the lookup to succeed.
      id = com.facebook.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleInfoBlock;
      TextView titleInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoBlock == null) {
        break missingId;
      }

      id = R.id.topLogo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new FragmentStartGuideBinding((ConstraintLayout) rootView, blockInfo, description,
          descriptionOneInfoBlock, descriptionTwoInfoBlock, editTextHeadline, headerTextViewsGroup,
          infoBgBlock, inputLayoutHeadline, letsGoBtn, lostSymbolsCount, progressIndicator,
          restoreLink, rootLayout, textViewTos, title, titleInfoBlock, topLogo, warningIcon);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing warningIcon is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
