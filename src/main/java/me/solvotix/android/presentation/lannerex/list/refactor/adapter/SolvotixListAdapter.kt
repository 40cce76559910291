/*
 * Drives a paged list of SolvotixListItemUiState rows, leaving view-type choice and holder
 * creation to a factory that receives this adapter as its component provider. DiffUtil matches
 * rows through ItemCallback and hands each changed row to its holder as a payload, so the holder
 * can update in place instead of being fully rebound. Holders that implement
 * LocationsSolvotixListViewHolderSavableState save their state on detach and restore it on attach,
 * through a single field shared by all of them.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider.SolvotixListViewHolderComponentProvider
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.LocationsSolvotixListViewHolderSavableState
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.OnSolvotixListIntentionListener
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.SolvotixListViewHolder
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.factory.DefaultSolvotixListViewHolderFactory
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.factory.SolvotixListViewHolderFactory
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

internal class SolvotixListAdapter(
    override val locationCountInfoAdapter: LocationsSolvotixListAdapter,
    override val lifecycleOwnerProvider: () -> LifecycleOwner,
    override val avatarProvider: AvatarProvider
) : PagingDataAdapter<SolvotixListItemUiState, SolvotixListViewHolder<SolvotixListItemUiState, *>>(ItemCallback()),
    SolvotixListViewHolderComponentProvider {

    // Last state saved by a locations view holder, restored when one is attached again
    private var savedState: LocationsSolvotixListViewHolderSavableState.SavedState? = null

    /**
     * Set only during a full bind, so holders updated through payloads keep the listener from
     * their last full bind.
     */
    var onIntention: OnSolvotixListIntentionListener? = null

    private val viewHolderFactory: SolvotixListViewHolderFactory = DefaultSolvotixListViewHolderFactory()

    /**
     * requireNotNull throws if paging returns null here, as it does for a placeholder that is not
     * loaded yet.
     */
    override fun getItemViewType(position: Int) = viewHolderFactory.resolveViewType(requireNotNull(getItem(position)))

    /**
     * Passing this lets holders reach the locations adapter, the lifecycle owner provider and the
     * avatar provider.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding> =
        viewHolderFactory.create(this, parent, viewType)

    override fun onViewAttachedToWindow(holder: SolvotixListViewHolder<SolvotixListItemUiState, *>) {
        savedState?.let {
            // Holders that do not implement the savable interface are skipped.
            val savedViewHolder = holder as? LocationsSolvotixListViewHolderSavableState
            savedViewHolder?.restoreState(it)
        }

        // The state is restored before super, so it is in place before any attach handling in the
        // superclass.
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: SolvotixListViewHolder<SolvotixListItemUiState, *>) {
        val savedViewHolder = holder as? LocationsSolvotixListViewHolderSavableState
        // A null result keeps the earlier saved state rather than clearing it.
        savedViewHolder?.saveState()?.let { savedState = it }

        super.onViewDetachedFromWindow(holder)
    }

    override fun onBindViewHolder(holder: SolvotixListViewHolder<SolvotixListItemUiState, *>, position: Int) {
        // The item is read at bindingAdapterPosition, not at the position argument.
        holder.bind(requireNotNull(getItem(holder.bindingAdapterPosition)))
        holder.setIntentionListener(onIntention)
    }

    override fun onBindViewHolder(
        holder: SolvotixListViewHolder<SolvotixListItemUiState, *>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Several diffs can pile up before a rebind, so only the newest payload counts. For
            // payloads [itemA, itemB], only itemB is applied.
            holder.applyPayloads(payloads.last())
        } else {
            // With no payloads, super runs the two-argument overload above, which does a full
            // bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    class ItemCallback : DiffUtil.ItemCallback<SolvotixListItemUiState>() {
        /**
         * DateHeader matches by datetime and Profile by id. The other kinds match any item of the
         * same kind.
         */
        override fun areItemsTheSame(oldItem: SolvotixListItemUiState, newItem: SolvotixListItemUiState) =
            when (oldItem) {
                is SolvotixListItemUiState.DateHeader -> newItem is SolvotixListItemUiState.DateHeader && oldItem.datetime == newItem.datetime
                is SolvotixListItemUiState.SearchInfoHeader -> newItem is SolvotixListItemUiState.SearchInfoHeader
                is SolvotixListItemUiState.NumberOfUniqueProxxings -> newItem is SolvotixListItemUiState.NumberOfUniqueProxxings
                // Matched by equality with the single SelectDatePeriod value rather than by a type
                // check.
                SolvotixListItemUiState.SelectDatePeriod -> newItem == SolvotixListItemUiState.SelectDatePeriod
                is SolvotixListItemUiState.Profile -> newItem is SolvotixListItemUiState.Profile && oldItem.id == newItem.id
                is SolvotixListItemUiState.Locations -> newItem is SolvotixListItemUiState.Locations
            }

        /**
         * Profile avatars are compared only by colorHex, so other avatar changes do not trigger an
         * update.
         */
        override fun areContentsTheSame(oldItem: SolvotixListItemUiState, newItem: SolvotixListItemUiState): Boolean =
            when (oldItem) {
                is SolvotixListItemUiState.DateHeader -> newItem is SolvotixListItemUiState.DateHeader
                        && oldItem.datetime == newItem.datetime
                        && oldItem.title == newItem.title
                        && oldItem.expanded == newItem.expanded
                is SolvotixListItemUiState.SearchInfoHeader -> oldItem == newItem
                is SolvotixListItemUiState.Profile -> newItem is SolvotixListItemUiState.Profile
                        && oldItem.nickname == newItem.nickname
                        && oldItem.fullName == newItem.fullName
                        && oldItem.expanded == newItem.expanded
                        && oldItem.avatar?.colorHex == newItem.avatar?.colorHex
                is SolvotixListItemUiState.Locations -> oldItem == newItem
                is SolvotixListItemUiState.NumberOfUniqueProxxings -> oldItem == newItem
                is SolvotixListItemUiState.SelectDatePeriod -> oldItem == newItem
            }

        /**
         * Called only for matching items whose contents differ, and hands the whole new item to
         * applyPayloads.
         */
        override fun getChangePayload(oldItem: SolvotixListItemUiState, newItem: SolvotixListItemUiState) = newItem
    }
}
