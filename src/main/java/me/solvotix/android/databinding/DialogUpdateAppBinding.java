/*
 * Keeps direct references to the views of the dialog_update_app layout so callers can reach them
 * without looking each one up again. Both inflate overloads inflate that layout and pass its root
 * to bind. bind finds each required child by id in a fixed order and stops at the first one that
 * is absent. When every child is found it builds the binding around the same root, and getRoot
 * hands that root back.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Generated class from viewBinding
 */
public final class DialogUpdateAppBinding implements ViewBinding {

    /**
     * The view given to bind, kept under its layout type. It is the one view here that bind does
     * not look up by id, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView descriptionWeAdded;
    @NonNull
    public final TextView descriptionWeFixed;

    @NonNull
    public final Button goToSolvotix;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout slideHandleButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleWeAFixed;

    @NonNull
    public final TextView titleWeAdded;

    @NonNull
    public final TextView version;

    /**
     * Only stores its arguments. It checks nothing, so bind is the route that takes every view
     * from one root.
     */
    public DialogUpdateAppBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionWeAdded,
            @NonNull TextView descriptionWeFixed,

            @NonNull Button goToSolvotix,

            @NonNull View line,

            @NonNull LinearLayout slideHandleButton,

            @NonNull TextView title,

            @NonNull TextView titleWeAFixed,

            @NonNull TextView titleWeAdded,

            @NonNull TextView version) {
        root = rootView;
        this.descriptionWeAdded = descriptionWeAdded;
        this.descriptionWeFixed = descriptionWeFixed;
        this.goToSolvotix = goToSolvotix;
        this.line = line;
        this.slideHandleButton = slideHandleButton;
        this.title = title;
        this.titleWeAFixed = titleWeAFixed;
        this.titleWeAdded = titleWeAdded;
        this.version = version;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogUpdateAppBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves through the single labeled break. id still holds the last id
        // tried, so the code after the block names the first missing view in this order.
        missingId:
        {
            id = R.id.descriptionWeAdded;
            TextView descriptionWeAdded = ViewBindings.findChildViewById(rootView, id);
            if (descriptionWeAdded == null) {
                break missingId;
            }

            id = R.id.descriptionWeFixed;
            TextView descriptionWeFixed = ViewBindings.findChildViewById(rootView, id);
            if (descriptionWeFixed == null) {
                break missingId;
            }

            id = R.id.goToSolvotix;
            Button goToSolvotix = ViewBindings.findChildViewById(rootView, id);
            if (goToSolvotix == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.slideHandleButton;
            LinearLayout slideHandleButton = ViewBindings.findChildViewById(rootView, id);
            if (slideHandleButton == null) {
                break missingId;
            }

            // This lookup uses the title constant from com.facebook.R, not the app's own R. It
            // matches whichever child carries that integer id.
            id = com.facebook.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleWeAFixed;
            TextView titleWeAFixed = ViewBindings.findChildViewById(rootView, id);
            if (titleWeAFixed == null) {
                break missingId;
            }

            id = R.id.titleWeAdded;
            TextView titleWeAdded = ViewBindings.findChildViewById(rootView, id);
            if (titleWeAdded == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // The cast runs only after all nine children are found. A root of another type fails
            // here with ClassCastException, not with the missing-view message.
            return new DialogUpdateAppBinding((ConstraintLayout) rootView, descriptionWeAdded, descriptionWeFixed, goToSolvotix, line, slideHandleButton, title, titleWeAFixed, titleWeAdded, version);
        }
        // getResourceName turns the integer id into its full resource name. For example, if every
        // lookup before version succeeds and version fails, the message names the version id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout's root gets no layout params from a parent, and the caller
        // must place the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
        if (attachToParent) {
            // This attaches by hand. With attachToParent true and a null parent, the call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

}
