/*
 * Shows a single count as text. A full bind and a payload update both cast the state to
 * NumberOfUniqueProxxings and write the same text view. The holder is typed with the base
 * SolvotixListItemUiState, so the cast inside bind is where an item of the wrong type would throw
 * ClassCastException.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import me.solvotix.android.databinding.ItemLannerexNumberOfUniqueSolvotixBinding
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider.SolvotixListViewHolderComponentProvider
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

class NumberOfUniqueProxxesViewHolder(
    viewBinding: ItemLannerexNumberOfUniqueSolvotixBinding,
) : SolvotixListViewHolder<SolvotixListItemUiState, ItemLannerexNumberOfUniqueSolvotixBinding>(viewBinding) {

    object Factory : SolvotixListViewHolder.Factory {
        /**
         * Differs from the 0 and 1 used by the locations and date header factories.
         */
        override val viewType: Int get() = 5

        override fun newInstance(componentProvider: SolvotixListViewHolderComponentProvider, parent: ViewGroup): SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding> = NumberOfUniqueProxxesViewHolder(
            viewBinding = ItemLannerexNumberOfUniqueSolvotixBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        ) as SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding>
    }

    override fun bind(state: SolvotixListItemUiState) {
        state as SolvotixListItemUiState.NumberOfUniqueProxxings
        bindNumberOfUniqueProxxings(
            numberOfUniqueProxxings = state.numberOfUniqueProxxings
        )
    }

    override fun applyPayloads(payloads: Any) {
        payloads as SolvotixListItemUiState.NumberOfUniqueProxxings
        bindNumberOfUniqueProxxings(
            numberOfUniqueProxxings = payloads.numberOfUniqueProxxings
        )
    }

    private fun bindNumberOfUniqueProxxings(
        numberOfUniqueProxxings: Int,
    ): Unit = with(viewBinding.numberOfUniqueProxxesTextView) {
        // Formats with toString, so 1200 shows as 1200 with no digit grouping, and a negative
        // count keeps its minus sign.
        text = numberOfUniqueProxxings.toString()
    }
}
