/*
 * Shows a header row whose only content is a title. The Factory inflates the search-info layout
 * for view type 4, and bind copies the state's title into the root view of the binding, which is
 * itself the text view. Payload updates reuse bind.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import me.solvotix.android.databinding.ItemSearchInfoBinding
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider.SolvotixListViewHolderComponentProvider
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState

class SearchInfoViewHolder(
    viewBinding: ItemSearchInfoBinding
) : SolvotixListViewHolder<SolvotixListItemUiState.SearchInfoHeader, ItemSearchInfoBinding>(viewBinding) {

    object Factory : SolvotixListViewHolder.Factory {
        override val viewType: Int
            get() = 4

        @Suppress("UNCHECKED_CAST")
        override fun newInstance(componentProvider: SolvotixListViewHolderComponentProvider, parent: ViewGroup): SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding> {
            val binding = ItemSearchInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The cast is unchecked, so the holder depends on getting only SearchInfoHeader
            // states.
            return SearchInfoViewHolder(binding) as SolvotixListViewHolder<SolvotixListItemUiState, ViewBinding>
        }
    }

    override fun applyPayloads(payloads: Any) {
        // A payload of any type other than SearchInfoHeader makes this cast throw.
        bind(payloads as SolvotixListItemUiState.SearchInfoHeader)
    }

    override fun bind(uiState: SolvotixListItemUiState.SearchInfoHeader) {
        viewBinding.root.text = uiState.title
    }
}
