/*
 * Shows a nested RecyclerView of paged location entries and forwards the selection of an entry as
 * an intention. bind wires the injected adapter and a decoration into the inner list, then submits
 * paging data, while payload updates only resubmit data. Each submission runs in the lifecycle
 * scope of the owner returned at that moment and cancels the previous one. saveState and
 * restoreState record and reapply the inner scroll position as the first visible index and that
 * item's left-edge offset.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.solvotix.android.databinding.ItemLocationsBinding
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.LocationsSolvotixListAdapter
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.decoration.LocationsSolvotixListItemDecoration
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider.SolvotixListViewHolderComponentProvider
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

class LocationsSolvotixListViewHolder(
    viewBinding: ItemLocationsBinding,
    private val adapter: LocationsSolvotixListAdapter,
    private val lifecycleOwnerProvider: () -> LifecycleOwner,
) : SolvotixListViewHolder<SolvotixListItemUiState.Locations, ItemLocationsBinding>(viewBinding),
    LocationsSolvotixListViewHolderSavableState {

    object Factory : SolvotixListViewHolder.Factory {
        override val viewType: Int get() = 0

        override fun newInstance(componentProvider: SolvotixListViewHolderComponentProvider, parent: ViewGroup): SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding> = LocationsSolvotixListViewHolder(
            viewBinding = ItemLocationsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            adapter = componentProvider.locationCountInfoAdapter,
            lifecycleOwnerProvider = componentProvider.lifecycleOwnerProvider,
        ) as SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding>
    }

    /**
     * Holds the latest submitData coroutine so that a newer submission can cancel it.
     */
    private var pendingJob: Job? = null

    private fun submitLocations(locations: PagingData<SolvotixListItemUiState.Locations.LocationInfo>) {
        val lifecycleOwner = lifecycleOwnerProvider()

        // Cancelling first keeps an older PagingData stream from feeding the adapter after a newer
        // one has been submitted.
        pendingJob?.cancel()
        pendingJob = lifecycleOwner.lifecycleScope.launch {
            adapter.submitData(lifecycleOwner.lifecycle, locations)
        }
    }

    override fun bind(uiState: SolvotixListItemUiState.Locations) {

        viewBinding.recyclerView.run {
            // With no item animator, paged updates are applied without change animations.
            itemAnimator = null
            adapter = this@LocationsSolvotixListViewHolder.adapter
            // bind can run many times on a recycled holder, and this check adds the decoration
            // only once instead of adding a duplicate each time.
            if (itemDecorationCount < 1) {
                addItemDecoration(LocationsSolvotixListItemDecoration())
            }
        }

        submitLocations(uiState.locationCountInfos)

        // Reassigned on every bind so selections go through this holder's onIntention; if several
        // holders share one adapter, the last one bound receives the callback.
        adapter.onLocationCountInfoSelected = { locationCountInfo ->
            onIntention(SolvotixListIntention.SelectOrUnselectLocation(locationCountInfo))
        }
    }

    /**
     * Only the paging data is resubmitted; the adapter, the decoration and the selection callback
     * set in bind stay in place.
     */
    override fun applyPayloads(payloads: Any) {
        payloads as SolvotixListItemUiState.Locations
        submitLocations(payloads.locationCountInfos)
    }

    /**
     * Falls back to position 0 and offset 0 when the layout manager is not linear or the first
     * visible item has no view, e.g. an empty list, where findFirstVisibleItemPosition returns
     * NO_POSITION (-1).
     */
    override fun saveState(): LocationsSolvotixListViewHolderSavableState.SavedState {
        val (currentPosition, currentOffset) = with(viewBinding.recyclerView) {
            val layoutManager = layoutManager as? LinearLayoutManager

            if (layoutManager == null) {
                0 to 0
            } else {
                val index = layoutManager.findFirstVisibleItemPosition()
                val view = layoutManager.findViewByPosition(index)

                // The offset is the view's left edge, so it is negative when the first item is
                // partly scrolled out, e.g. -40 when 40 pixels are hidden.
                if (view != null) {
                    index to view.left
                } else {
                    0 to 0
                }
            }
        }

        return LocationsSolvotixListViewHolderSavableState.SavedState(
            position = currentPosition,
            offset = currentOffset,
        )
    }

    // Scrolling is deferred until the item view is attached to a window.
    override fun restoreState(state: LocationsSolvotixListViewHolderSavableState.SavedState): Unit = with(viewBinding.root) {
        // The scroll is skipped without error if the layout manager is not a LinearLayoutManager.
        if (ViewCompat.isAttachedToWindow(this)) {
            (viewBinding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(state.position, state.offset)
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself on the first attach, so the scroll is applied
                    // once and not on every later reattach.
                    removeOnAttachStateChangeListener(this)

                    (viewBinding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(state.position, state.offset)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }
}
