/*
 * Wraps the fragment_indopacific_bitcoin_tab layout in a ViewBinding whose public final fields
 * point at its views, including a nested binding for an included sub-layout. inflate turns the
 * layout into views and passes the root to bind, and bind can also be called directly on a
 * hierarchy inflated elsewhere. bind finds each required child by ID under the root and binds the
 * constraint_state child through StateBalanceOneLineBinding. Only when everything is present does
 * it call the constructor with the root cast to SwipeRefreshLayout. The fields are final
 * references that nothing changes after construction.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Binding for fragment_indopacific_bitcoin_tab. Instances produced by bind have every field set,
 * since bind throws before construction when any required view is absent.
 */
public final class FragmentIndopacificBitcoinTabBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final TextView allTransactionButton;

    @NonNull
    public final Group blockDistributionSoon;

    /**
     * A ConstraintLayout Barrier, which takes its position from the outermost edge of the views it
     * references, so other views can be constrained against that edge.
     */
    @NonNull
    public final Barrier blocksProxxings;

    @NonNull
    public final ImageView buttonQr;

    /**
     * Holds the nested binding for the constraint_state view, not the view itself. That view's own
     * children are reached through this object.
     */
    @NonNull
    public final StateBalanceOneLineBinding constraintState;

    /**
     * A ConstraintLayout Group: its visibility is applied to every view it references at once.
     */
    @NonNull
    public final Group content;

    /**
     * Typed as plain View, so bind accepts a view of any class with this ID without a cast
     * failure.
     */
    @NonNull
    public final View distributionSoonBlock;

    @NonNull
    public final TextView distributionSoonReadMoreAbout;

    @NonNull
    public final TextView distributionSoonTitle;

    /**
     * A ConstraintLayout Flow helper, which lays out its referenced views as a chain or wrapped
     * rows according to its layout attributes.
     */
    @NonNull
    public final Flow flowButton;

    @NonNull
    public final Flow flowButtonReceive;

    @NonNull
    public final Flow flowButtonSend;

    @NonNull
    public final ImageView iconBitcoinReceive;

    @NonNull
    public final ImageView iconBitcoinSent;

    @NonNull
    public final TextView learnMoreAboutLink;

    @NonNull
    public final ProgressBar progressBarContent;

    /**
     * Refers to the same object as rootView, because bind casts the root itself instead of
     * searching for a child.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textViewBtcAddress;

    @NonNull
    public final TextView textViewBtcAddressTitle;

    @NonNull
    public final TextView textViewBtcBalanceTitle;

    @NonNull
    public final TextView textViewLatestTransactionsTitle;

    @NonNull
    public final TextView titleButtonReceive;

    @NonNull
    public final TextView titleButtonSend;

    @NonNull
    public final RecyclerView transactionList;

    @NonNull
    public final View view;

    /**
     * Assigns each argument without checking it. The non-null promise rests on bind, which calls
     * this only after every lookup has succeeded.
     */
    public FragmentIndopacificBitcoinTabBinding(@NonNull SwipeRefreshLayout rootView,
                                                 @NonNull TextView allTransactionButton,
                                                 @NonNull Group blockDistributionSoon,
                                                 @NonNull Barrier blocksProxxings, @NonNull ImageView buttonQr,
                                                 @NonNull StateBalanceOneLineBinding constraintState,
                                                 @NonNull Group content, @NonNull View distributionSoonBlock,
                                                 @NonNull TextView distributionSoonReadMoreAbout,
                                                 @NonNull TextView distributionSoonTitle,
                                                 @NonNull Flow flowButton, @NonNull Flow flowButtonReceive,
                                                 @NonNull Flow flowButtonSend,
                                                 @NonNull ImageView iconBitcoinReceive,
                                                 @NonNull ImageView iconBitcoinSent,
                                                 @NonNull TextView learnMoreAboutLink,
                                                 @NonNull ProgressBar progressBarContent,
                                                 @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                                 @NonNull TextView textViewBtcAddress,
                                                 @NonNull TextView textViewBtcAddressTitle,
                                                 @NonNull TextView textViewBtcBalanceTitle,
                                                 @NonNull TextView textViewLatestTransactionsTitle,
                                                 @NonNull TextView titleButtonReceive,
                                                 @NonNull TextView titleButtonSend,
                                                 @NonNull RecyclerView transactionList, @NonNull View view) {
        this.rootView = rootView;
        this.allTransactionButton = allTransactionButton;
        this.blockDistributionSoon = blockDistributionSoon;
        this.blocksProxxings = blocksProxxings;
        this.buttonQr = buttonQr;
        this.constraintState = constraintState;
        this.content = content;
        this.distributionSoonBlock = distributionSoonBlock;
        this.distributionSoonReadMoreAbout = distributionSoonReadMoreAbout;
        this.distributionSoonTitle = distributionSoonTitle;
        this.flowButton = flowButton;
        this.flowButtonReceive = flowButtonReceive;
        this.flowButtonSend = flowButtonSend;
        this.iconBitcoinReceive = iconBitcoinReceive;
        this.iconBitcoinSent = iconBitcoinSent;
        this.learnMoreAboutLink = learnMoreAboutLink;
        this.progressBarContent = progressBarContent;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewBtcAddress = textViewBtcAddress;
        this.textViewBtcAddressTitle = textViewBtcAddressTitle;
        this.textViewBtcBalanceTitle = textViewBtcBalanceTitle;
        this.textViewLatestTransactionsTitle = textViewLatestTransactionsTitle;
        this.titleButtonReceive = titleButtonReceive;
        this.titleButtonSend = titleButtonSend;
        this.transactionList = transactionList;
        this.view = view;
    }

    /**
     * Returns the stored root with its concrete SwipeRefreshLayout type, narrowing the View return
     * type of ViewBinding.getRoot.
     */
    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching. The root comes back
     * detached and without parent-generated layout parameters.
     */
    @NonNull
    public static FragmentIndopacificBitcoinTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is used directly for addView.
     */
    @NonNull
    public static FragmentIndopacificBitcoinTabBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout's own root, which bind needs.
        // Passing parent still lets it build the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_indopacific_bitcoin_tab, parent, false);
        // Attaching manually after inflation adds the same root that is then bound.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching first does not affect binding, since every lookup in bind searches below root.
        return bind(root);
    }

    /**
     * Binds an inflated fragment_indopacific_bitcoin_tab hierarchy, either returning a complete
     * binding or throwing. A missing view raises NullPointerException naming it, and a typed view
     * of an unexpected class raises ClassCastException.
     */
    @NonNull
    public static FragmentIndopacificBitcoinTabBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Labeled block: each failed lookup breaks past the return to the throw, with id still
        // holding the ID that failed. For example, if every view up to buttonQr is found but
        // constraint_state is not, id equals R.id.constraint_state and the message names that
        // resource.
        missingId:
        {
            id = R.id.allTransactionButton;
            TextView allTransactionButton = ViewBindings.findChildViewById(rootView, id);
            if (allTransactionButton == null) {
                break missingId;
            }

            id = R.id.blockDistributionSoon;
            Group blockDistributionSoon = ViewBindings.findChildViewById(rootView, id);
            if (blockDistributionSoon == null) {
                break missingId;
            }

            id = R.id.blocksProxxings;
            Barrier blocksProxxings = ViewBindings.findChildViewById(rootView, id);
            if (blocksProxxings == null) {
                break missingId;
            }

            id = R.id.buttonQr;
            ImageView buttonQr = ViewBindings.findChildViewById(rootView, id);
            if (buttonQr == null) {
                break missingId;
            }

            id = R.id.constraint_state;
            // Found as a plain View because it is not stored directly; it becomes the root handed
            // to the nested binding below.
            View constraintState = ViewBindings.findChildViewById(rootView, id);
            if (constraintState == null) {
                break missingId;
            }
            // If the nested bind throws, the exception leaves this method directly and the
            // remaining lookups never run. The missing-view throw below reports only IDs looked up
            // here.
            StateBalanceOneLineBinding binding_constraintState =
                    StateBalanceOneLineBinding.bind(constraintState);

            id = R.id.content;
            Group content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.distributionSoonBlock;
            View distributionSoonBlock = ViewBindings.findChildViewById(rootView, id);
            if (distributionSoonBlock == null) {
                break missingId;
            }

            id = R.id.distributionSoonReadMoreAbout;
            TextView distributionSoonReadMoreAbout = ViewBindings.findChildViewById(rootView, id);
            if (distributionSoonReadMoreAbout == null) {
                break missingId;
            }

            id = R.id.distributionSoonTitle;
            TextView distributionSoonTitle = ViewBindings.findChildViewById(rootView, id);
            if (distributionSoonTitle == null) {
                break missingId;
            }

            id = R.id.flowButton;
            Flow flowButton = ViewBindings.findChildViewById(rootView, id);
            if (flowButton == null) {
                break missingId;
            }

            id = R.id.flowButtonReceive;
            Flow flowButtonReceive = ViewBindings.findChildViewById(rootView, id);
            if (flowButtonReceive == null) {
                break missingId;
            }

            id = R.id.flowButtonSend;
            Flow flowButtonSend = ViewBindings.findChildViewById(rootView, id);
            if (flowButtonSend == null) {
                break missingId;
            }

            id = R.id.iconBitcoinReceive;
            ImageView iconBitcoinReceive = ViewBindings.findChildViewById(rootView, id);
            if (iconBitcoinReceive == null) {
                break missingId;
            }

            id = R.id.iconBitcoinSent;
            ImageView iconBitcoinSent = ViewBindings.findChildViewById(rootView, id);
            if (iconBitcoinSent == null) {
                break missingId;
            }

            id = R.id.learnMoreAboutLink;
            TextView learnMoreAboutLink = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreAboutLink == null) {
                break missingId;
            }

            id = R.id.progressBarContent;
            ProgressBar progressBarContent = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContent == null) {
                break missingId;
            }

            // No lookup for this one: the root itself is cast. A hierarchy whose top view is not a
            // SwipeRefreshLayout therefore fails here with ClassCastException, after the earlier
            // lookups but before the later ones.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.textViewBtcAddress;
            TextView textViewBtcAddress = ViewBindings.findChildViewById(rootView, id);
            if (textViewBtcAddress == null) {
                break missingId;
            }

            id = R.id.textViewBtcAddressTitle;
            TextView textViewBtcAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewBtcAddressTitle == null) {
                break missingId;
            }

            id = R.id.textViewBtcBalanceTitle;
            TextView textViewBtcBalanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewBtcBalanceTitle == null) {
                break missingId;
            }

            id = R.id.textViewLatestTransactionsTitle;
            TextView textViewLatestTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewLatestTransactionsTitle == null) {
                break missingId;
            }

            id = R.id.titleButtonReceive;
            TextView titleButtonReceive = ViewBindings.findChildViewById(rootView, id);
            if (titleButtonReceive == null) {
                break missingId;
            }

            id = R.id.titleButtonSend;
            TextView titleButtonSend = ViewBindings.findChildViewById(rootView, id);
            if (titleButtonSend == null) {
                break missingId;
            }

            id = R.id.transactionList;
            RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
            if (transactionList == null) {
                break missingId;
            }

            // Last lookup. The search follows the alphabetical order of the field names, with
            // swipeRefreshLayout taken from the root in its place. That order only decides which
            // ID is reported when several views are missing, because the first failure stops the
            // search.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all lookups succeed. The root is cast again for rootView, and the
            // nested binding, not the constraint_state view, is passed on.
            return new FragmentIndopacificBitcoinTabBinding((SwipeRefreshLayout) rootView,
                    allTransactionButton, blockDistributionSoon, blocksProxxings, buttonQr,
                    binding_constraintState, content, distributionSoonBlock,
                    distributionSoonReadMoreAbout, distributionSoonTitle, flowButton,
                    flowButtonReceive, flowButtonSend, iconBitcoinReceive, iconBitcoinSent,
                    learnMoreAboutLink, progressBarContent, swipeRefreshLayout, textViewBtcAddress,
                    textViewBtcAddressTitle, textViewBtcBalanceTitle, textViewLatestTransactionsTitle,
                    titleButtonReceive, titleButtonSend, transactionList, view);
        }
        // getResourceName gives the full package:type/entry name, so the message shows the view's
        // ID name rather than a number. For example, a missing transactionList yields a name
        // ending in id/transactionList.
        String missingResourceName = rootView.getResources().getResourceName(id);
        // Callers that need to handle a layout lacking one of these views must catch
        // NullPointerException, since no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
