/*
 * Shows a row that starts date-period selection when tapped. The Factory inflates the date layout
 * for view type 3, and bind only attaches a click listener that sends SelectDatePeriod through
 * onIntention. The row shows nothing from its state. It also keeps the base no-op applyPayloads,
 * so payload updates leave the row unchanged.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import me.solvotix.android.databinding.ItemSelectDateBinding
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider.SolvotixListViewHolderComponentProvider
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListIntention
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

class SelectDatePeriodSolvotixListViewHolder(
    viewBinding: ItemSelectDateBinding
) : SolvotixListViewHolder<SolvotixListItemUiState.SelectDatePeriod, ItemSelectDateBinding>(viewBinding) {

    object Factory : SolvotixListViewHolder.Factory {
        override val viewType: Int
            get() = 3

        @Suppress("UNCHECKED_CAST")
        override fun newInstance(componentProvider: SolvotixListViewHolderComponentProvider, parent: ViewGroup): SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding> {
            val binding = ItemSelectDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SelectDatePeriodSolvotixListViewHolder(binding) as SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding>
        }
    }

    override fun bind(uiState: SolvotixListItemUiState.SelectDatePeriod) {
        // The listener is set again on each bind. It uses no field of the state, so every bound
        // row sends the same intention.
        viewBinding.root.setOnClickListener { onIntention(SolvotixListIntention.SelectDatePeriod) }
    }
}
