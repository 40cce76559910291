/*
 * Binds the dialog_select_file layout and holds its LinearLayout root and three TextViews. inflate
 * creates the tree and passes it to bind, which looks up each child by id under the root and
 * throws NullPointerException naming the first missing id, so a binding from bind has all three
 * views.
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
 * View Binding Class for dialog_select_file.xml
 */
public final class DialogSelectFileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textViewFromFiles;

    @NonNull
    public final TextView textViewFromGallery;

    @NonNull
    public final TextView tvBottomSheetHeading;

    /**
     * Stores the views as given; only bind verifies that they exist.
     */
    public DialogSelectFileBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textViewFromFiles, @NonNull TextView textViewFromGallery,
            @NonNull TextView tvBottomSheetHeading) {
        this. rootLayout = rootView;
        this. textViewFromFiles = textViewFromFiles;
        this. textViewFromGallery = textViewFromGallery;
        this. tvBottomSheetHeading = tvBottomSheetHeading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only supplies layout params; attachToParent
        // true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_select_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectFileBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the three lookups, so if textViewFromFiles is missing, the
        // block exits at once and the error names it, without the later two being searched.
        missingId: {
            id = R.id.textViewFromFiles;
            TextView textViewFromFiles = ViewBindings.findChildViewById(rootView, id);
            if (textViewFromFiles == null) {
                break missingId;
            }

            id = R.id.textViewFromGallery;
            TextView textViewFromGallery = ViewBindings.findChildViewById(rootView, id);
            if (textViewFromGallery == null) {
                break missingId;
            }

            // This is the same tv_bottom_sheet_heading id that DialogPhotoPickerBinding looks up;
            // each binding searches only beneath the root it is given, so each finds the heading
            // in its own tree.
            id = R.id.tv_bottom_sheet_heading;
            TextView tvBottomSheetHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSheetHeading == null) {
                break missingId;
            }

            // Throws ClassCastException when rootView is not a LinearLayout.
            return new DialogSelectFileBinding((LinearLayout) rootView, textViewFromFiles,
                    textViewFromGallery, tvBottomSheetHeading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
