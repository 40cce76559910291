/*
 * Wraps the view tree of the dialog_link_message layout and exposes its LinearLayout root and four
 * TextViews as final fields. An instance comes either from inflate, which builds the tree from the
 * layout resource and passes it to bind, or from bind on a tree the caller already holds. bind
 * finds each child by id beneath the root and throws NullPointerException naming the first id it
 * cannot find, so every instance it returns has all four child views.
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
 * View Binding Class for dialog_link_message.xml
 */
public final class DialogLinkMessageBinding implements ViewBinding {
    /**
     * This is the same object passed to the constructor as rootView, and getRoot returns it on
     * every call.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView linkTextView;

    @NonNull
    public final TextView textViewCopy;

    @NonNull
    public final TextView textViewOpenInBrowser;

    @NonNull
    public final TextView textViewShare;

    /**
     * Stores each view exactly as given and checks nothing; the existence checks happen only in
     * bind.
     */
    public DialogLinkMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView linkTextView,
            @NonNull TextView textViewCopy, @NonNull TextView textViewOpenInBrowser,
            @NonNull TextView textViewShare) {
        this. rootLayout = rootView;
        this. linkTextView = linkTextView;
        this. textViewCopy = textViewCopy;
        this. textViewOpenInBrowser = textViewOpenInBrowser;
        this. textViewShare = textViewShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogLinkMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no container to build layout params from and
        // the root's layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLinkMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params and the
        // attaching happens below; attachToParent true needs a non-null parent because addView is
        // called on it.
        View root = inflater.inflate(R.layout.dialog_link_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLinkMessageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the first view not found; with
        // linkTextView present and textViewCopy absent, the error names textViewCopy and the last
        // two lookups never run.
        missingId: {
            id = R.id.linkTextView;
            TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
            if (linkTextView == null) {
                break missingId;
            }

            id = R.id.textViewCopy;
            TextView textViewCopy = ViewBindings.findChildViewById(rootView, id);
            if (textViewCopy == null) {
                break missingId;
            }

            id = R.id.textViewOpenInBrowser;
            TextView textViewOpenInBrowser = ViewBindings.findChildViewById(rootView, id);
            if (textViewOpenInBrowser == null) {
                break missingId;
            }

            id = R.id.textViewShare;
            TextView textViewShare = ViewBindings.findChildViewById(rootView, id);
            if (textViewShare == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new DialogLinkMessageBinding((LinearLayout) rootView, linkTextView,
                    textViewCopy, textViewOpenInBrowser, textViewShare);
        }
        // The full resource name, such as "me.solvotix.android:id/linkTextView", tells which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
