/*
 * Sets the expanded flag on Profile and DateHeader items by matching them against the selected
 * profile id or date-time, and returns other item types unchanged.
 */
package welnetra

import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState.DateHeader
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState.Profile

class SelectedItemMarker(private val profileId: Long?, private val dateTime: Long?) {
    suspend operator fun invoke(item: SolvotixListItemUiState) = when (item) {
        is Profile -> item.copy(
            expanded = profileId != null && item.id == profileId
        )
        is DateHeader -> item.copy(
            expanded = dateTime != null && item.datetime == dateTime
        )
        else -> item
    }
}
