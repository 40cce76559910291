/*
 * Holds references to the views of the fragment_african_bitcoin_tab layout, whose root is a
 * SwipeRefreshLayout. That root is stored twice: as root, and again as swipeRefreshLayout. bind
 * looks up twenty-four children by id in a fixed order and builds a nested binding for the child
 * found under constraint_state. It casts the root partway through the sequence and throws on the
 * first child that is absent. Only when every step succeeds does it call the constructor, and
 * getRoot hands back the root it was given.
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
 * Generated class from viewBinding
 */
public final class FragmentAfricanBitcoinTabBinding implements ViewBinding {

    /**
     * The view passed to bind, typed as SwipeRefreshLayout. It is the same object as
     * swipeRefreshLayout below.
     */
    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final TextView allTransactionButton;
    /**
     * Group and Barrier are ConstraintLayout helper views. bind finds them by id like any other
     * child, so the layout must give them those ids.
     */
    @NonNull
    public final Group blockDistributionSoon;

    @NonNull
    public final Barrier blocksProxxings;

    @NonNull
    public final ImageView buttonQr;

    /**
     * Not a view but a nested binding, built in bind from the view found under the
     * constraint_state id.
     */
    @NonNull
    public final StateBalanceOneLineBinding constraintState;

    @NonNull
    public final Group content;
    @NonNull
    public final View distributionSoonBlock;

    @NonNull
    public final TextView distributionSoonReadMoreAbout;

    @NonNull
    public final TextView distributionSoonTitle;

    /**
     * The three Flow helpers are ordinary children as far as bind is concerned. Each must exist,
     * or bind throws.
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
     * Holds the same object as root. bind takes it by casting rootView instead of searching for it
     * by id.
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
    /**
     * Found under R.id.view and typed only as View, so any kind of view with that id matches.
     */
    @NonNull
    public final View view;

    /**
     * Takes twenty-six arguments and stores them unchanged. The order must match the call at the
     * end of bind, or views of the same type would land in the wrong fields.
     */
    public FragmentAfricanBitcoinTabBinding(
            @NonNull SwipeRefreshLayout rootView,
            @NonNull TextView allTransactionButton,
            @NonNull Group blockDistributionSoon,
            @NonNull Barrier blocksProxxings,
            @NonNull ImageView buttonQr,
            @NonNull StateBalanceOneLineBinding constraintState,
            @NonNull Group content,
            @NonNull View distributionSoonBlock,
            @NonNull TextView distributionSoonReadMoreAbout,
            @NonNull TextView distributionSoonTitle,
            @NonNull Flow flowButton,
            @NonNull Flow flowButtonReceive,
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
            @NonNull RecyclerView transactionList,
            @NonNull View view) {
        root = rootView;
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

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAfricanBitcoinTabBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first sets id and then breaks out of this block on null. After the block,
        // id therefore names the first missing view in the order below.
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

            // The child under constraint_state is fetched as a plain View. It is then handed to
            // the nested binding rather than stored directly.
            id = R.id.constraint_state;
            View constraintState = ViewBindings.findChildViewById(rootView, id);
            if (constraintState == null) {
                break missingId;
            }
            // The nested binding is built right after its container is found, before the remaining
            // siblings here are checked. Its own lookups use its own bind, and they do not set id
            // in this method.
            StateBalanceOneLineBinding binding_constraintState = StateBalanceOneLineBinding.bind(constraintState);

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

            // There is no id lookup for this view: it is rootView cast to SwipeRefreshLayout.
            // Because the cast runs mid-sequence, a root of another type throws ClassCastException
            // here, before textViewBtcAddress and the later children are checked.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.textViewBtcAddress;
            // id is set again here. A failure from this point on is reported by the id just
            // assigned and not by constraint_state or any earlier id.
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

            // The final lookup. If only this child is absent, the error message names R.id.view.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // rootView is cast a second time for root. root and swipeRefreshLayout therefore hold
            // the same object, and the nested binding is passed in place of the constraint_state
            // view.
            return new FragmentAfricanBitcoinTabBinding((SwipeRefreshLayout) rootView, allTransactionButton, blockDistributionSoon, blocksProxxings, buttonQr, binding_constraintState, content, distributionSoonBlock, distributionSoonReadMoreAbout, distributionSoonTitle, flowButton, flowButtonReceive, flowButtonSend, iconBitcoinReceive, iconBitcoinSent, learnMoreAboutLink, progressBarContent, swipeRefreshLayout, textViewBtcAddress, textViewBtcAddressTitle, textViewBtcBalanceTitle, textViewLatestTransactionsTitle, titleButtonReceive, titleButtonSend, transactionList, view);
        }
        // getResourceName maps the integer id to its full resource name. For example, if only
        // transactionList is absent, every earlier lookup succeeds and the message names the
        // transactionList id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentAfricanBitcoinTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and the
        // caller must place it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAfricanBitcoinTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the SwipeRefreshLayout root rather than the
        // parent. That root is what bind requires for its casts.
        View root = inflater.inflate(R.layout.fragment_african_bitcoin_tab, parent, false);
        if (attachToParent) {
            // Attachment happens by hand after inflation. With attachToParent true, parent must be
            // non-null, or this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

}
