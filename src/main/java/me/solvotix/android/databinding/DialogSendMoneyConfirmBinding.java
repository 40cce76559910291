/*
 * Binds the dialog_send_money_confirm layout and holds its ConstraintLayout root, a Button, a
 * plain View and twelve TextViews as final fields. inflate builds the tree and hands it to bind,
 * which looks up fourteen children by id beneath the root in constructor order and throws
 * NullPointerException with the resource name of the first one it cannot find. clMain is not
 * looked up: bind fills it with the root itself, so in a binding made by bind, clMain and
 * rootLayout point at one object.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * View Binding Class for dialog_send_money_confirm.xml
 */
public final class DialogSendMoneyConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button buttonSend;

    /**
     * When built by bind, this is the root view itself, so changes made through clMain and through
     * rootLayout act on the same layout.
     */
    @NonNull
    public final ConstraintLayout clMain;

    /**
     * Typed as a plain View, so a widget of any class with the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView textViewAddress;

    @NonNull
    public final TextView textViewAddressValue;

    @NonNull
    public final TextView textViewAmount;

    @NonNull
    public final TextView textViewCryptoValue;

    @NonNull
    public final TextView textViewFeeWarning;

    @NonNull
    public final TextView textViewFiatValue;

    @NonNull
    public final TextView textViewMinerFee;

    @NonNull
    public final TextView textViewMinerFeeValue;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewTotal;

    @NonNull
    public final TextView textViewTotalCryptoValue;

    @NonNull
    public final TextView textViewTotalFiatValue;

    /**
     * Takes the views as given with no checks; the tie between clMain and rootView holds only for
     * instances made by bind.
     */
    public DialogSendMoneyConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonSend, @NonNull ConstraintLayout clMain, @NonNull View divider,
            @NonNull TextView textViewAddress, @NonNull TextView textViewAddressValue,
            @NonNull TextView textViewAmount, @NonNull TextView textViewCryptoValue,
            @NonNull TextView textViewFeeWarning, @NonNull TextView textViewFiatValue,
            @NonNull TextView textViewMinerFee, @NonNull TextView textViewMinerFeeValue,
            @NonNull TextView textViewTitle, @NonNull TextView textViewTotal,
            @NonNull TextView textViewTotalCryptoValue, @NonNull TextView textViewTotalFiatValue) {
        this. rootLayout = rootView;
        this. buttonSend = buttonSend;
        this. clMain = clMain;
        this. divider = divider;
        this. textViewAddress = textViewAddress;
        this. textViewAddressValue = textViewAddressValue;
        this. textViewAmount = textViewAmount;
        this. textViewCryptoValue = textViewCryptoValue;
        this. textViewFeeWarning = textViewFeeWarning;
        this. textViewFiatValue = textViewFiatValue;
        this. textViewMinerFee = textViewMinerFee;
        this. textViewMinerFeeValue = textViewMinerFeeValue;
        this. textViewTitle = textViewTitle;
        this. textViewTotal = textViewTotal;
        this. textViewTotalCryptoValue = textViewTotalCryptoValue;
        this. textViewTotalFiatValue = textViewTotalFiatValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSendMoneyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are derived for the root and it is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendMoneyConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets a non-null parent provide layout params only; attachToParent
        // true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_send_money_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendMoneyConfirmBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break leaves id on the failing view; if
        // textViewFeeWarning is absent, six lookups succeed, the seventh breaks, the remaining
        // seven are skipped, and the error names textViewFeeWarning.
        missingId: {
            id = R.id.buttonSend;
            // findChildViewById returns its generic type, so assigning the result to Button casts
            // the found view; a view with this id that is not a Button throws ClassCastException
            // instead of breaking out.
            Button buttonSend = ViewBindings.findChildViewById(rootView, id);
            if (buttonSend == null) {
                break missingId;
            }

            // id is not updated here, so the only failure is ClassCastException when the root is
            // not a ConstraintLayout, and a later break still reports the right id.
            ConstraintLayout clMain = (ConstraintLayout) rootView;

            id = R.id.divider;
            // Because it is a plain View, this lookup fails only when no child has the id, never
            // because of a type mismatch.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.textViewAddress;
            TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddress == null) {
                break missingId;
            }

            id = R.id.textViewAddressValue;
            TextView textViewAddressValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddressValue == null) {
                break missingId;
            }

            id = R.id.textViewAmount;
            TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewAmount == null) {
                break missingId;
            }

            id = R.id.textViewCryptoValue;
            TextView textViewCryptoValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewCryptoValue == null) {
                break missingId;
            }

            id = R.id.textViewFeeWarning;
            TextView textViewFeeWarning = ViewBindings.findChildViewById(rootView, id);
            if (textViewFeeWarning == null) {
                break missingId;
            }

            id = R.id.textViewFiatValue;
            TextView textViewFiatValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewFiatValue == null) {
                break missingId;
            }

            id = R.id.textViewMinerFee;
            TextView textViewMinerFee = ViewBindings.findChildViewById(rootView, id);
            if (textViewMinerFee == null) {
                break missingId;
            }

            id = R.id.textViewMinerFeeValue;
            TextView textViewMinerFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewMinerFeeValue == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.textViewTotal;
            TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotal == null) {
                break missingId;
            }

            id = R.id.textViewTotalCryptoValue;
            TextView textViewTotalCryptoValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalCryptoValue == null) {
                break missingId;
            }

            id = R.id.textViewTotalFiatValue;
            TextView textViewTotalFiatValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalFiatValue == null) {
                break missingId;
            }

            // rootView is cast again, giving the same object already held in clMain; this cast
            // cannot fail, because the same cast succeeded above.
            return new DialogSendMoneyConfirmBinding((ConstraintLayout) rootView, buttonSend,
                    clMain, divider, textViewAddress, textViewAddressValue, textViewAmount,
                    textViewCryptoValue, textViewFeeWarning, textViewFiatValue, textViewMinerFee,
                    textViewMinerFeeValue, textViewTitle, textViewTotal, textViewTotalCryptoValue,
                    textViewTotalFiatValue);
        }
        // This line is reached only by a break, so id is always one of the fourteen looked-up
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
