/*
 * Holds references to every required view of the fragment_additional_backup layout, which has a
 * CoordinatorLayout root. The inflate overloads inflate the layout and pass it to bind. bind
 * resolves twelve child views by id, one after another, and throws on the first one it cannot
 * find. Only after all twelve are present does it cast the root and call the constructor. Every
 * field is final, so a binding stays tied to the one view tree it was built from.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

import me.solvotix.android.R;

/**
 * Generated class from viewBinding
 */
public final class FragmentAdditionalBackupBinding implements ViewBinding {

    /**
     * The same object that bind received as rootView, typed as CoordinatorLayout. It is not found
     * by a child search, and getRoot returns it.
     */
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialCheckBox checkbox;
    @NonNull
    public final TextView descriptionOne;
    @NonNull
    public final TextView descriptionThree;
    @NonNull
    public final TextView descriptionTwo;
    @NonNull
    public final ImageView iconWarning;
    @NonNull
    public final Button makeBackupBtn;
    @NonNull
    public final TextView messageCheckbox;
    @NonNull
    public final TextView title;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView warningDescription;
    @NonNull
    public final TextView warningTitle;

    /**
     * Assigns each argument to the field of the same name and does no checks. The argument order
     * must match the call at the end of bind.
     */
    public FragmentAdditionalBackupBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull MaterialCheckBox checkbox,
            @NonNull TextView descriptionOne,
            @NonNull TextView descriptionThree,
            @NonNull TextView descriptionTwo,
            @NonNull ImageView iconWarning,
            @NonNull Button makeBackupBtn,
            @NonNull TextView messageCheckbox,
            @NonNull TextView title,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView warningDescription,
            @NonNull TextView warningTitle) {
        root = rootView;
        this.appBar = appBar;
        this.checkbox = checkbox;
        this.descriptionOne = descriptionOne;
        this.descriptionThree = descriptionThree;
        this.descriptionTwo = descriptionTwo;
        this.iconWarning = iconWarning;
        this.makeBackupBtn = makeBackupBtn;
        this.messageCheckbox = messageCheckbox;
        this.title = title;
        this.toolbar = toolbar;
        this.warningDescription = warningDescription;
        this.warningTitle = warningTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAdditionalBackupBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before searching, so when a lookup returns null and breaks out,
        // id identifies exactly that view for the error message.
        missingId:
        {
            // The resource id is app_bar while the field is appBar. Matching always goes through
            // this R.id constant, so renaming the field alone does not change which view is found.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.checkbox;
            // MaterialCheckBox is typed more narrowly than View. The found view is returned as
            // that type, so a child with this id must be a MaterialCheckBox.
            MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.descriptionOne;
            TextView descriptionOne = ViewBindings.findChildViewById(rootView, id);
            if (descriptionOne == null) {
                break missingId;
            }

            id = R.id.descriptionThree;
            TextView descriptionThree = ViewBindings.findChildViewById(rootView, id);
            if (descriptionThree == null) {
                break missingId;
            }

            id = R.id.descriptionTwo;
            TextView descriptionTwo = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTwo == null) {
                break missingId;
            }

            id = R.id.iconWarning;
            ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
            if (iconWarning == null) {
                break missingId;
            }

            id = R.id.makeBackupBtn;
            Button makeBackupBtn = ViewBindings.findChildViewById(rootView, id);
            if (makeBackupBtn == null) {
                break missingId;
            }

            id = R.id.messageCheckbox;
            TextView messageCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (messageCheckbox == null) {
                break missingId;
            }

            // Uses the title id from com.facebook.R rather than the app's R class. The child must
            // carry that integer id to be found.
            id = com.facebook.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.warningDescription;
            TextView warningDescription = ViewBindings.findChildViewById(rootView, id);
            if (warningDescription == null) {
                break missingId;
            }

            id = R.id.warningTitle;
            TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
            if (warningTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. Only here is rootView cast to
            // CoordinatorLayout, so a root of another type fails with ClassCastException after the
            // children are found.
            return new FragmentAdditionalBackupBinding((CoordinatorLayout) rootView, appBar, checkbox, descriptionOne, descriptionThree, descriptionTwo, iconWarning, makeBackupBtn, messageCheckbox, title, toolbar, warningDescription, warningTitle);
        }
        // Turns the failing integer id into its resource name. For example, if only the toolbar is
        // absent, the exception names the toolbar id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentAdditionalBackupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The returned root has no parent, and its
        // layout params from a parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdditionalBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root. When a parent is given it
        // still supplies layout params for that root.
        View root = inflater.inflate(R.layout.fragment_additional_backup, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null, or this addView call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

}
