/*
 * Binds the dialog_send_money_network_fee_choice layout and holds its ConstraintLayout root, a
 * Button, a plain View, a LinearLayout container and two TextViews. inflate builds the tree and
 * passes it to bind, which finds five children by id beneath the root and throws
 * NullPointerException with the name of the first one missing. bind fills clMain from the root
 * itself, so a binding it makes holds the root in both rootLayout and clMain.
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
 * View Binding Class for dialog_send_money_network_fee_choice.xml
 */
public final class DialogSendMoneyNetworkFeeChoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button buttonSave;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final View divider;

    /**
     * Typed as LinearLayout, so the view carrying the feesListContainer id must be one; a view of
     * any other class throws ClassCastException in bind instead of the missing-view error.
     */
    @NonNull
    public final LinearLayout feesListContainer;

    @NonNull
    public final TextView networkFeeChoiceDescription;

    @NonNull
    public final TextView networkFeeChoiceTitle;

    /**
     * Stores the views without checks; bind is what guarantees that each one was found.
     */
    public DialogSendMoneyNetworkFeeChoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonSave, @NonNull ConstraintLayout clMain, @NonNull View divider,
            @NonNull LinearLayout feesListContainer, @NonNull TextView networkFeeChoiceDescription,
            @NonNull TextView networkFeeChoiceTitle) {
        this. rootLayout = rootView;
        this. buttonSave = buttonSave;
        this. clMain = clMain;
        this. divider = divider;
        this. feesListContainer = feesListContainer;
        this. networkFeeChoiceDescription = networkFeeChoiceDescription;
        this. networkFeeChoiceTitle = networkFeeChoiceTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSendMoneyNetworkFeeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendMoneyNetworkFeeChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the new root detached while a non-null parent supplies layout
        // params; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_send_money_network_fee_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendMoneyNetworkFeeChoiceBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned ahead of each lookup, so a break leaves it on the failing view; if
        // buttonSave and divider exist but feesListContainer does not, the third lookup breaks and
        // the last two are skipped.
        missingId: {
            id = R.id.buttonSave;
            Button buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            // clMain is not searched for and id is not changed, so the only failure here is a
            // ClassCastException for a root that is not a ConstraintLayout.
            ConstraintLayout clMain = (ConstraintLayout) rootView;

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.feesListContainer;
            LinearLayout feesListContainer = ViewBindings.findChildViewById(rootView, id);
            if (feesListContainer == null) {
                break missingId;
            }

            id = R.id.networkFeeChoiceDescription;
            TextView networkFeeChoiceDescription = ViewBindings.findChildViewById(rootView, id);
            if (networkFeeChoiceDescription == null) {
                break missingId;
            }

            id = R.id.networkFeeChoiceTitle;
            TextView networkFeeChoiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (networkFeeChoiceTitle == null) {
                break missingId;
            }

            // Repeats the cast already done for clMain on the same view, so it cannot fail at this
            // point.
            return new DialogSendMoneyNetworkFeeChoiceBinding((ConstraintLayout) rootView,
                    buttonSave, clMain, divider, feesListContainer, networkFeeChoiceDescription,
                    networkFeeChoiceTitle);
        }
        // id here is always one of the five looked-up resources, since the block is left early
        // only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
