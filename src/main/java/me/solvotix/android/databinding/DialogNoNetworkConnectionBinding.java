/*
 * Binds the dialog_no_network_connection layout and holds its ConstraintLayout root and three
 * TextViews. inflate builds the tree and hands it to bind, which looks up each child by id under
 * the root and throws NullPointerException naming the first missing id, so a binding from bind
 * always has all three views.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * View Binding Class for dialog_no_network_connection.xml
 */
public final class DialogNoNetworkConnectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView positiveBtn;

    @NonNull
    public final TextView title;

    /**
     * Assigns the views as given, without searching for them or checking them.
     */
    public DialogNoNetworkConnectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView description, @NonNull TextView positiveBtn, @NonNull TextView title) {
        this. rootLayout = rootView;
        this. description = description;
        this. positiveBtn = positiveBtn;
        this. title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only lends layout params; attachToParent true
        // requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_no_network_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoNetworkConnectionBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run description, positiveBtn, title, and each updates id first; if
        // positiveBtn is absent, the search stops there, title is never checked, and the error
        // names positiveBtn.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.positiveBtn;
            TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (positiveBtn == null) {
                break missingId;
            }

            // This id is taken from com.facebook.R and not from the app's own R class, so the
            // lookup succeeds only if a view in the layout carries that same id value.
            id = com.facebook.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new DialogNoNetworkConnectionBinding((ConstraintLayout) rootView, description,
                    positiveBtn, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
