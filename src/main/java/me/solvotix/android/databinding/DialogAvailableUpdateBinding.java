/*
 * Binding for dialog_available_update: inflate builds the layout, and bind looks up version,
 * newVersion, goToMarket and skipBtn in that order under the LinearLayout root. The constructor
 * and the root field are private, so instances come only from bind, and callers reach the root
 * through getRoot. A missing child stops binding with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Generated class from viewBinding
 */
public final class DialogAvailableUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView version;

    @NonNull
    public final TextView newVersion;

    @NonNull
    public final Button goToMarket;

    @NonNull
    public final Button skipBtn;

    /**
     * The constructor is private, so no binding can be built from views that bind has not checked.
     */
    private DialogAvailableUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView version,
            @NonNull TextView newVersion,
            @NonNull Button goToMarket,
            @NonNull Button skipBtn) {
        this.rootView = rootView;
        this.version = version;
        this.newVersion = newVersion;
        this.goToMarket = goToMarket;
        this.skipBtn = skipBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAvailableUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAvailableUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that bind receives its root; attachToParent
        // true then adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.dialog_available_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAvailableUpdateBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            id = R.id.newVersion;
            TextView newVersion = ViewBindings.findChildViewById(rootView, id);
            if (newVersion == null) {
                break missingId;
            }

            // goToMarket and skipBtn are typed as Button, so the views under those IDs in the
            // layout must be a Button or a subclass of it.
            id = R.id.goToMarket;
            Button goToMarket = ViewBindings.findChildViewById(rootView, id);
            if (goToMarket == null) {
                break missingId;
            }

            id = R.id.skipBtn;
            Button skipBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipBtn == null) {
                break missingId;
            }

            return new DialogAvailableUpdateBinding((LinearLayout) rootView, version, newVersion, goToMarket, skipBtn);
        }
        // id still holds whichever lookup failed first; for example, if version and newVersion
        // exist but goToMarket does not, the message names goToMarket.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
