/*
 * Wraps the fragment_help_selletix layout in a ViewBinding whose public final fields point at its
 * views. A caller either calls inflate, which inflates the layout and passes its root to bind, or
 * calls bind directly on a hierarchy inflated elsewhere. bind looks up each required child by ID
 * under the root. Only when all of them are present does it pass them, with the root cast to
 * CoordinatorLayout, to the constructor. The object holds no state besides these references and
 * never changes them after construction.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Holds a direct reference to each view in the fragment_help_selletix layout that callers use. An
 * instance exists only once every one of those views has been found, so no field is ever null.
 */
public final class FragmentHelpSelletixBinding implements ViewBinding {
    /**
     * The same object bind received, returned by getRoot. Because bind casts it, the layout's top
     * view must be a CoordinatorLayout or binding fails with ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
     * references at once. Which views it references is set in the layout, not here.
     */
    @NonNull
    public final Group blockHowToGet;

    @NonNull
    public final TextView blockHowToGetTextEight;

    @NonNull
    public final TextView blockHowToGetTextEleven;

    @NonNull
    public final TextView blockHowToGetTextFive;

    @NonNull
    public final TextView blockHowToGetTextFour;

    @NonNull
    public final TextView blockHowToGetTextNine;

    @NonNull
    public final TextView blockHowToGetTextOne;

    @NonNull
    public final TextView blockHowToGetTextTen;

    @NonNull
    public final TextView blockHowToGetTextThree;

    @NonNull
    public final TextView blockHowToGetTextTwo;

    @NonNull
    public final Group blockSELLETIX;

    @NonNull
    public final Group blockTwoThree;

    @NonNull
    public final TextView descriptionJaltaTra;

    @NonNull
    public final TextView descriptionValueFive;

    @NonNull
    public final TextView descriptionValueFour;

    @NonNull
    public final TextView descriptionValueOne;

    @NonNull
    public final TextView descriptionValueThree;

    @NonNull
    public final TextView descriptionValueTwo;

    @NonNull
    public final TextView formula;

    @NonNull
    public final Button inviteFriendsButton;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView titleJaltaTra;

    @NonNull
    public final TextView titleValue;

    /**
     * Only assigns and checks none of the arguments. The no-null guarantee therefore holds for
     * instances made through bind, which passes only views it has found.
     */
    public FragmentHelpSelletixBinding(@NonNull CoordinatorLayout rootView,
                                     @NonNull Group blockHowToGet, @NonNull TextView blockHowToGetTextEight,
                                     @NonNull TextView blockHowToGetTextEleven,
                                     @NonNull TextView blockHowToGetTextFive,
                                     @NonNull TextView blockHowToGetTextFour,
                                     @NonNull TextView blockHowToGetTextNine,
                                     @NonNull TextView blockHowToGetTextOne,
                                     @NonNull TextView blockHowToGetTextTen,
                                     @NonNull TextView blockHowToGetTextThree,
                                     @NonNull TextView blockHowToGetTextTwo, @NonNull Group blockSELLETIX,
                                     @NonNull Group blockTwoThree, @NonNull TextView descriptionJaltaTra,
                                     @NonNull TextView descriptionValueFive,
                                     @NonNull TextView descriptionValueFour,
                                     @NonNull TextView descriptionValueOne,
                                     @NonNull TextView descriptionValueThree,
                                     @NonNull TextView descriptionValueTwo, @NonNull TextView formula,
                                     @NonNull Button inviteFriendsButton,
                                     @NonNull NestedScrollView nestedScrollView,
                                     @NonNull TextView titleJaltaTra, @NonNull TextView titleValue) {
        this.rootView = rootView;
        this.blockHowToGet = blockHowToGet;
        this.blockHowToGetTextEight = blockHowToGetTextEight;
        this.blockHowToGetTextEleven = blockHowToGetTextEleven;
        this.blockHowToGetTextFive = blockHowToGetTextFive;
        this.blockHowToGetTextFour = blockHowToGetTextFour;
        this.blockHowToGetTextNine = blockHowToGetTextNine;
        this.blockHowToGetTextOne = blockHowToGetTextOne;
        this.blockHowToGetTextTen = blockHowToGetTextTen;
        this.blockHowToGetTextThree = blockHowToGetTextThree;
        this.blockHowToGetTextTwo = blockHowToGetTextTwo;
        this.blockSELLETIX = blockSELLETIX;
        this.blockTwoThree = blockTwoThree;
        this.descriptionJaltaTra = descriptionJaltaTra;
        this.descriptionValueFive = descriptionValueFive;
        this.descriptionValueFour = descriptionValueFour;
        this.descriptionValueOne = descriptionValueOne;
        this.descriptionValueThree = descriptionValueThree;
        this.descriptionValueTwo = descriptionValueTwo;
        this.formula = formula;
        this.inviteFriendsButton = inviteFriendsButton;
        this.nestedScrollView = nestedScrollView;
        this.titleJaltaTra = titleJaltaTra;
        this.titleValue = titleValue;
    }

    /**
     * Implements ViewBinding.getRoot and narrows the interface's View return type to the concrete
     * CoordinatorLayout stored in rootView.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. The inflated root gets no layout parameters
     * from a parent and comes back detached.
     */
    @NonNull
    public static FragmentHelpSelletixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the attach
     * step calls parent.addView directly.
     */
    @NonNull
    public static FragmentHelpSelletixBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here, because LayoutInflater would otherwise
        // return the parent instead of the layout's root, and bind needs the root. parent is still
        // passed so the root receives layout parameters generated by that parent.
        View root = inflater.inflate(R.layout.fragment_help_selletix, parent, false);
        // Attaching by hand after inflation gives the same end result as letting the inflater
        // attach, while root keeps pointing at the layout's own top view.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching. Its lookups search only below root, so being added to
        // parent does not change what it finds.
        return bind(root);
    }

    /**
     * Binds an already inflated fragment_help_selletix hierarchy. It either returns a binding with
     * every view set or throws a NullPointerException; it never returns a partial binding.
     */
    @NonNull
    public static FragmentHelpSelletixBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Labeled block: any failed lookup breaks out past the return to the throw below, and id
        // still holds the ID of that lookup because each step sets id before searching. For
        // example, if blockHowToGet and blockHowToGetTextEight are found but
        // blockHowToGetTextEleven is not, id equals R.id.blockHowToGetTextEleven at the break.
        missingId:
        {
            // Lookups run in alphabetical order of the field names. That order matters only for
            // which ID is reported when several views are missing, since the first failure ends
            // the search.
            id = R.id.blockHowToGet;
            // findChildViewById is generic, so assigning its result to Group inserts a cast. A
            // view that has this ID but a different class fails here with ClassCastException
            // instead of the missing-view exception.
            Group blockHowToGet = ViewBindings.findChildViewById(rootView, id);
            if (blockHowToGet == null) {
                break missingId;
            }

            id = R.id.blockHowToGetTextEight;
            TextView blockHowToGetTextEight = ViewBindings.findChildViewById(rootView, id);
            if (blockHowToGetTextEight == null) {
                break missingId;
            }

            id = R.id.blockHowToGetTextEleven;
            TextView blockHowToGetTextEleven = ViewBindings.findChildViewById(rootView, id);
            if (blockHowToGetTextEleven == null) {
                break missingId;
            }

            id = R.id.blockHowToGetTextFive;
            TextView blockHowToGetTextFive = ViewBindings.findChildViewById(rootView, id);
            if (blockHowToGetTextFive == null) {
                break missingId;
            }

            id = R.id.blockHowToGetTextFour;
            TextView blockHowToGetTextFour = ViewBindings.findChildViewById(rootView, id);
            if (blockHowToGetTextFour == null) {
                break missingId;
            }

            id = R.id.blockHowToGetTextNine;
            TextView blockHowToGetTextNine = ViewBindings.findChildViewById(rootView, id);
            if (blockHowToGetTextNine == null) {
                break missingId;
            }

            id = R.id.blockHowToGetTextOne;
            TextView blockHowToGetTextOne = ViewBindings.findChildViewById(rootView, id);
            if (blockHowToGetTextOne == null) {
                break missingId;
            }

            id = R.id.blockHowToGetTextTen;
            TextView blockHowToGetTextTen = ViewBindings.findChildViewById(rootView, id);
            if (blockHowToGetTextTen == null) {
                break missingId;
            }

            id = R.id.blockHowToGetTextThree;
            TextView blockHowToGetTextThree = ViewBindings.findChildViewById(rootView, id);
            if (blockHowToGetTextThree == null) {
                break missingId;
            }

            id = R.id.blockHowToGetTextTwo;
            TextView blockHowToGetTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (blockHowToGetTextTwo == null) {
                break missingId;
            }

            id = R.id.blockSELLETIX;
            Group blockSELLETIX = ViewBindings.findChildViewById(rootView, id);
            if (blockSELLETIX == null) {
                break missingId;
            }

            id = R.id.blockTwoThree;
            Group blockTwoThree = ViewBindings.findChildViewById(rootView, id);
            if (blockTwoThree == null) {
                break missingId;
            }

            id = R.id.descriptionJaltaTra;
            TextView descriptionJaltaTra = ViewBindings.findChildViewById(rootView, id);
            if (descriptionJaltaTra == null) {
                break missingId;
            }

            id = R.id.descriptionValueFive;
            TextView descriptionValueFive = ViewBindings.findChildViewById(rootView, id);
            if (descriptionValueFive == null) {
                break missingId;
            }

            id = R.id.descriptionValueFour;
            TextView descriptionValueFour = ViewBindings.findChildViewById(rootView, id);
            if (descriptionValueFour == null) {
                break missingId;
            }

            id = R.id.descriptionValueOne;
            TextView descriptionValueOne = ViewBindings.findChildViewById(rootView, id);
            if (descriptionValueOne == null) {
                break missingId;
            }

            id = R.id.descriptionValueThree;
            TextView descriptionValueThree = ViewBindings.findChildViewById(rootView, id);
            if (descriptionValueThree == null) {
                break missingId;
            }

            id = R.id.descriptionValueTwo;
            TextView descriptionValueTwo = ViewBindings.findChildViewById(rootView, id);
            if (descriptionValueTwo == null) {
                break missingId;
            }

            id = R.id.formula;
            TextView formula = ViewBindings.findChildViewById(rootView, id);
            if (formula == null) {
                break missingId;
            }

            id = R.id.inviteFriendsButton;
            Button inviteFriendsButton = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendsButton == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.titleJaltaTra;
            TextView titleJaltaTra = ViewBindings.findChildViewById(rootView, id);
            if (titleJaltaTra == null) {
                break missingId;
            }

            id = R.id.titleValue;
            TextView titleValue = ViewBindings.findChildViewById(rootView, id);
            if (titleValue == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast only here, after all
            // children were found, so a hierarchy whose top view is not a CoordinatorLayout fails
            // with ClassCastException rather than the missing-view exception.
            return new FragmentHelpSelletixBinding((CoordinatorLayout) rootView, blockHowToGet,
                    blockHowToGetTextEight, blockHowToGetTextEleven, blockHowToGetTextFive,
                    blockHowToGetTextFour, blockHowToGetTextNine, blockHowToGetTextOne,
                    blockHowToGetTextTen, blockHowToGetTextThree, blockHowToGetTextTwo, blockSELLETIX,
                    blockTwoThree, descriptionJaltaTra, descriptionValueFive, descriptionValueFour,
                    descriptionValueOne, descriptionValueThree, descriptionValueTwo, formula, inviteFriendsButton,
                    nestedScrollView, titleJaltaTra, titleValue);
        }
        // Resolves the ID to its full resource name in package:type/entry form, so the message
        // names the view rather than showing a raw integer. For example, a missing formula view
        // yields a name ending in id/formula.
        String missingResourceName = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended. Callers that handle a
        // broken layout must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));

    }
}
