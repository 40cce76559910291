/*
 * Binds the dialog_photo_picker layout and holds its LinearLayout root and five TextViews as final
 * fields. inflate builds the tree from the layout resource and passes it to bind. bind searches
 * beneath the root for each child by id in a fixed order and throws NullPointerException with the
 * resource name of the first one missing, so it never returns a binding with a view absent.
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
 * View Binding Class for dialog_photo_picker.xml
 */
public final class DialogPhotoPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textViewDelete;

    @NonNull
    public final TextView textViewFromGallery;

    @NonNull
    public final TextView textViewFromUploaded;

    @NonNull
    public final TextView textViewTakePhoto;

    /**
     * Filled from the snake-case id tv_bottom_sheet_heading, unlike the other fields, whose names
     * match their ids letter for letter.
     */
    @NonNull
    public final TextView tvBottomSheetHeading;

    /**
     * Keeps the views as passed in; no lookup or null check happens here.
     */
    public DialogPhotoPickerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textViewDelete, @NonNull TextView textViewFromGallery,
            @NonNull TextView textViewFromUploaded, @NonNull TextView textViewTakePhoto,
            @NonNull TextView tvBottomSheetHeading) {
        this. rootLayout = rootView;
        this. textViewDelete = textViewDelete;
        this. textViewFromGallery = textViewFromGallery;
        this. textViewFromUploaded = textViewFromUploaded;
        this. textViewTakePhoto = textViewTakePhoto;
        this. tvBottomSheetHeading = tvBottomSheetHeading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are built for the root and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a non-null parent only supplies layout params; the
        // attaching is done by addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_photo_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoPickerBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups run in field order, and each assigns id first; with textViewDelete and
        // textViewFromGallery found but textViewFromUploaded missing, the third lookup breaks out,
        // the last two are skipped, and the error names textViewFromUploaded.
        missingId: {
            id = R.id.textViewDelete;
            TextView textViewDelete = ViewBindings.findChildViewById(rootView, id);
            if (textViewDelete == null) {
                break missingId;
            }

            id = R.id.textViewFromGallery;
            TextView textViewFromGallery = ViewBindings.findChildViewById(rootView, id);
            if (textViewFromGallery == null) {
                break missingId;
            }

            id = R.id.textViewFromUploaded;
            TextView textViewFromUploaded = ViewBindings.findChildViewById(rootView, id);
            if (textViewFromUploaded == null) {
                break missingId;
            }

            id = R.id.textViewTakePhoto;
            TextView textViewTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (textViewTakePhoto == null) {
                break missingId;
            }

            id = R.id.tv_bottom_sheet_heading;
            TextView tvBottomSheetHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSheetHeading == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new DialogPhotoPickerBinding((LinearLayout) rootView, textViewDelete,
                    textViewFromGallery, textViewFromUploaded, textViewTakePhoto,
                    tvBottomSheetHeading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
