/*
 * Shows a date group header with an arrow that reflects the group's expanded state, and turns taps
 * into expand or collapse intentions. A full bind sets the arrow rotation at once, while a payload
 * update animates it from its current angle. Both paths go through updateHeader, which keeps the
 * local expanded flag in step with the last state shown. The click handler reads that flag when
 * the user taps to decide whether to send a position.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import me.solvotix.android.databinding.ItemLannerexExpandableBinding
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider.SolvotixListViewHolderComponentProvider
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

class DateSolvotixListViewHolder(
    viewBinding: ItemLannerexExpandableBinding,
) : SolvotixListViewHolder<SolvotixListItemUiState.DateHeader, ItemLannerexExpandableBinding>(viewBinding) {

    object Factory : SolvotixListViewHolder.Factory {

        /**
         * Differs from the 0 used by the locations factory and the 5 used by the unique-count
         * factory.
         */
        override val viewType: Int get() = 1

        override fun newInstance(
            componentProvider: SolvotixListViewHolderComponentProvider,
            parent: ViewGroup,
        ): SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding> = DateSolvotixListViewHolder(
            viewBinding = ItemLannerexExpandableBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        ) as SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding>
    }

    private companion object {
        const val ARROW_ROTATION_DEGREES_EXPANDED = 180f

        const val ARROW_ROTATION_DEGREES_COLLAPSED = 0f
    }

    /**
     * Mirrors the state most recently passed to bind or applyPayloads, so a tap after a
     * payload-only update still sees the current value.
     */
    var expanded = false

    override fun bind(uiState: SolvotixListItemUiState.DateHeader) {
        updateHeader(uiState)

        val arrowRotationDegrees = if (uiState.expanded) ARROW_ROTATION_DEGREES_EXPANDED else ARROW_ROTATION_DEGREES_COLLAPSED

        viewBinding.headerIndicator.rotation = arrowRotationDegrees

        // The listener captures this bind's datetime but reads expanded and
        // absoluteAdapterPosition at tap time: when expanded, a null index is sent; otherwise the
        // current position is sent, e.g. 4 for the fifth item.
        viewBinding.root.setOnClickListener {
            onIntention(
                SolvotixListIntention.ExpandOrCollapseDateGroup(
                    datetime = uiState.datetime,
                    expandItemIndex = if (expanded) null else absoluteAdapterPosition,
                )
            )
        }
    }

    /**
     * A payload of any other type makes this cast throw ClassCastException.
     */
    override fun applyPayloads(payloads: Any) {
        payloads as SolvotixListItemUiState.DateHeader

        updateHeader(payloads)

        val arrowRotationDegrees = if (payloads.expanded) ARROW_ROTATION_DEGREES_EXPANDED else ARROW_ROTATION_DEGREES_COLLAPSED

        // Animates from whatever rotation the arrow has now, so going from collapsed (0) to
        // expanded turns it a further 180 degrees.
        with(viewBinding.headerIndicator) {
            clearAnimation()
            animate().rotation(arrowRotationDegrees).start()
        }
    }

    private fun updateHeader(header: SolvotixListItemUiState.DateHeader) {
        expanded = header.expanded
        viewBinding.textViewExpandedTitle.text =  header.title
    }
}
