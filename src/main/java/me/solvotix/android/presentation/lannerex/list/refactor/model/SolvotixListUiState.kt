/*
 * Holds the screen's nickname and its paged row stream; empty() gives a starting state with a
 * blank nickname and no rows.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.model

import androidx.paging.PagingData

data class SolvotixListUiState(
    val nickname: String,
    val solvotixListItems: PagingData<SolvotixListItemUiState>,
) {
    companion object {
        fun empty() = SolvotixListUiState(
            nickname = "",
            solvotixListItems = PagingData.empty(),
        )
    }
}
